/*
 * Inflates or wraps fragment_bravimex, a SwipeRefreshLayout root holding a collapsing app bar with
 * a toolbar, and a list, and exposes its views as one immutable binding. inflate always inflates
 * detached, attaches only on request, and delegates to bind. bind looks up twelve children one
 * after another, stops at the first absent id and throws with that id's resource name. The root is
 * stored twice, as rootView and as rootLayout, from the same cast.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.ScrimAwareCollapsingToolbarLayout;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Typed holder for the views of fragment_bravimex, including the collapsing app bar and toolbar. All
 * fields except the root come from id lookups in bind, and each of them is required.
 */
public final class FragmentBravimexBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  /**
   * Found under the id appbar; the field name differs from the id only in case.
   */
  @NonNull
  public final AppBarLayout appBar;

  /**
   * Typed as the project's ScrimAwareCollapsingToolbarLayout, so the view with the id
   * collapsingToolbar must be that class or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ScrimAwareCollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView fab;

  @NonNull
  public final TextView introContentTv;

  @NonNull
  public final ImageView introIv;

  @NonNull
  public final TextView introTitleTv;

  /**
   * The same object as rootView, taken from one cast of the root in bind.
   */
  @NonNull
  public final SwipeRefreshLayout rootLayout;

  @NonNull
  public final RecyclerView listRv;

  @NonNull
  public final View nightMaskView;

  @NonNull
  public final View reuseLlLoading;

  @NonNull
  public final FrameLayout skeletonPlaceholder;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Assigns all fourteen references without checking them; bind is the route that ensures each one
   * was found in the layout.
   */
  public FragmentBravimexBinding(@NonNull SwipeRefreshLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ScrimAwareCollapsingToolbarLayout collapsingToolbar, @NonNull ImageView fab,
      @NonNull TextView introContentTv, @NonNull ImageView introIv, @NonNull TextView introTitleTv,
      @NonNull SwipeRefreshLayout rootLayout, @NonNull RecyclerView listRv,
      @NonNull View nightMaskView, @NonNull View reuseLlLoading,
      @NonNull FrameLayout skeletonPlaceholder, @NonNull TextView titleTv,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.fab = fab;
    this.introContentTv = introContentTv;
    this.introIv = introIv;
    this.introTitleTv = introTitleTv;
    this.rootLayout = rootLayout;
    this.listRv = listRv;
    this.nightMaskView = nightMaskView;
    this.reuseLlLoading = reuseLlLoading;
    this.skeletonPlaceholder = skeletonPlaceholder;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBravimexBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params, since no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBravimexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; the parent, if any, is
    // used only to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_bravimex, parent, false);
    // Adding the root here, not in the inflate call, keeps the returned view the layout root; a
    // true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go through findChildViewById, which checks only views below rootView, so each id must
   * sit on a descendant.
   */
  @NonNull
  public static FragmentBravimexBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      ScrimAwareCollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.fab;
      ImageView fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.introContentTv;
      TextView introContentTv = ViewBindings.findChildViewById(rootView, id);
      if (introContentTv == null) {
        break missingId;
      }

      id = R.id.introIv;
      ImageView introIv = ViewBindings.findChildViewById(rootView, id);
      if (introIv == null) {
        break missingId;
      }

      id = R.id.introTitleTv;
      TextView introTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (introTitleTv == null) {
        break missingId;
      }

      // No id is recorded for this step because nothing is looked up; a root that is not a
      // SwipeRefreshLayout makes the cast throw ClassCastException.
      SwipeRefreshLayout rootLayout = (SwipeRefreshLayout) rootView;

      id = R.id.list_rv;
      RecyclerView listRv = ViewBindings.findChildViewById(rootView, id);
      if (listRv == null) {
        break missingId;
      }

      id = R.id.nightMaskView;
      View nightMaskView = ViewBindings.findChildViewById(rootView, id);
      if (nightMaskView == null) {
        break missingId;
      }

      id = R.id.reuse_ll_loading;
      View reuseLlLoading = ViewBindings.findChildViewById(rootView, id);
      if (reuseLlLoading == null) {
        break missingId;
      }

      id = R.id.skeletonPlaceholder;
      FrameLayout skeletonPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (skeletonPlaceholder == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached after all twelve lookups succeed; the root is cast again for the rootView
      // argument.
      return new FragmentBravimexBinding((SwipeRefreshLayout) rootView, appBar, collapsingToolbar, fab,
          introContentTv, introIv, introTitleTv, rootLayout, listRv, nightMaskView, reuseLlLoading,
          skeletonPlaceholder, titleTv, toolbar);
    }
    // id still holds the lookup that broke out: with appbar and collapsingToolbar present but fab
    // missing, the message names fab and nothing after it is searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
