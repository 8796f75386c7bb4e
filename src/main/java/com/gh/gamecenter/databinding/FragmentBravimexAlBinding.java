/*
 * Inflates or wraps the fragment_bravimex_al layout and holds its views as final fields of one
 * immutable object. Both inflate overloads inflate the layout without attaching it, optionally add
 * the root to the parent, and then hand the root to bind. bind resolves eleven children by id in a
 * fixed order and throws on the first one it cannot find. rootView and rootLayout end up as the
 * same SwipeRefreshLayout, because the root is cast rather than looked up, and the class keeps no
 * other state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;

/**
 * Typed holder for the views of fragment_bravimex_al. Every field except the root is a descendant
 * looked up by id in bind, so renaming or removing one of those ids in the layout makes bind
 * throw.
 */
public final class FragmentBravimexAlBinding implements ViewBinding {
  /**
   * The inflated or bound root, returned unchanged by getRoot.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView fab;

  @NonNull
  public final View firstBackground;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final TextView introContentTv;

  @NonNull
  public final ImageView introIv;

  @NonNull
  public final TextView introTitleTv;

  /**
   * Same instance as rootView, since bind fills both from one cast of the root, so either name
   * reaches the same view.
   */
  @NonNull
  public final SwipeRefreshLayout rootLayout;

  @NonNull
  public final RecyclerView listRv;

  @NonNull
  public final View reuseLlLoading;

  @NonNull
  public final View secondBackground;

  @NonNull
  public final FrameLayout skeletonPlaceholder;

  @NonNull
  public final ImageView topBackgroundView;

  /**
   * Stores the references as given and checks none of them; only bind guarantees that every field
   * points at a real view.
   */
  public FragmentBravimexAlBinding(@NonNull SwipeRefreshLayout rootView, @NonNull ImageView fab,
      @NonNull View firstBackground, @NonNull ConstraintLayout headerContainer,
      @NonNull TextView introContentTv, @NonNull ImageView introIv, @NonNull TextView introTitleTv,
      @NonNull SwipeRefreshLayout rootLayout, @NonNull RecyclerView listRv,
      @NonNull View reuseLlLoading, @NonNull View secondBackground,
      @NonNull FrameLayout skeletonPlaceholder, @NonNull ImageView topBackgroundView) {
    this.rootView = rootView;
    this.fab = fab;
    this.firstBackground = firstBackground;
    this.headerContainer = headerContainer;
    this.introContentTv = introContentTv;
    this.introIv = introIv;
    this.introTitleTv = introTitleTv;
    this.rootLayout = rootLayout;
    this.listRv = listRv;
    this.reuseLlLoading = reuseLlLoading;
    this.secondBackground = secondBackground;
    this.skeletonPlaceholder = skeletonPlaceholder;
    this.topBackgroundView = topBackgroundView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBravimexAlBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBravimexAlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout's own root and not the
    // parent; passing parent still lets it build layout params for that root.
    View root = inflater.inflate(R.layout.fragment_bravimex_al, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root that was inflated elsewhere; findChildViewById searches the views below
   * rootView, so a view with one of these ids on the root itself does not count.
   */
  @NonNull
  public static FragmentBravimexAlBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fab;
      ImageView fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.firstBackground;
      View firstBackground = ViewBindings.findChildViewById(rootView, id);
      if (firstBackground == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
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

      // The root needs no lookup and no id update; the cast throws ClassCastException if bind is
      // given a view that is not a SwipeRefreshLayout.
      SwipeRefreshLayout rootLayout = (SwipeRefreshLayout) rootView;

      id = R.id.list_rv;
      RecyclerView listRv = ViewBindings.findChildViewById(rootView, id);
      if (listRv == null) {
        break missingId;
      }

      id = R.id.reuse_ll_loading;
      View reuseLlLoading = ViewBindings.findChildViewById(rootView, id);
      if (reuseLlLoading == null) {
        break missingId;
      }

      id = R.id.secondBackground;
      View secondBackground = ViewBindings.findChildViewById(rootView, id);
      if (secondBackground == null) {
        break missingId;
      }

      id = R.id.skeletonPlaceholder;
      FrameLayout skeletonPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (skeletonPlaceholder == null) {
        break missingId;
      }

      id = R.id.topBackgroundView;
      ImageView topBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (topBackgroundView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view.
      return new FragmentBravimexAlBinding((SwipeRefreshLayout) rootView, fab, firstBackground,
          headerContainer, introContentTv, introIv, introTitleTv, rootLayout, listRv,
          reuseLlLoading, secondBackground, skeletonPlaceholder, topBackgroundView);
    }
    // Reached only by a break, so id still holds the failed lookup: if the first five views exist
    // and introTitleTv does not, the message names introTitleTv, and list_rv and the later ids are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
