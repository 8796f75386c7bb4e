/*
 * Binds the fragment_game_collection_square layout, with a SwipeRefreshLayout root holding an app
 * bar, toolbar, list, floating buttons and guide views. Three included sub-layouts become nested
 * bindings: the header, the post button and the tag filter. Their own bind calls check their own
 * children. bind resolves nineteen ids in a fixed order and reuses the root for the refresh
 * layout. It builds the holder only when every lookup succeeds and otherwise throws naming the
 * first missing id. inflate always goes through bind.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.ScrimAwareCollapsingToolbarLayout;
import com.gh.gamecenter.common.view.StatusBarView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * All twenty-one fields are final and non-null after a successful bind; rootView and refreshLayout
 * are the same object.
 */
public final class FragmentGameCollectionSquareBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ScrimAwareCollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout guideContainer;

  @NonNull
  public final FrameLayout guideView;

  /**
   * Holds the binding built from the view with id headerContainer, so the field name does not
   * match the layout id.
   */
  @NonNull
  public final ItemGameCollectionHeaderBinding headerBinding;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView listRv;

  @NonNull
  public final View placeholder;

  /**
   * A nested binding for the post button include, not the included view itself; that view is
   * reached through this binding.
   */
  @NonNull
  public final LayoutPostFabBinding postFab;

  @NonNull
  public final FrameLayout refreshFab;

  @NonNull
  public final LottieAnimationView refreshLottie;

  @NonNull
  public final FrameLayout skeletonPlaceholder;

  @NonNull
  public final TextView sloganTv;

  @NonNull
  public final StatusBarView statusBar;

  /**
   * Also a nested binding built from an included view, here the one with id tagFilterContainer.
   */
  @NonNull
  public final ItemGameCollectionFilterBinding tagFilterContainer;

  @NonNull
  public final ImageView titleIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout toolbarContainer;

  /**
   * Parameter order mirrors the field order and must match the argument order in bind, since
   * several parameters share a type and a swap would compile.
   */
  public FragmentGameCollectionSquareBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ScrimAwareCollapsingToolbarLayout collapsingToolbar,
      @NonNull ConstraintLayout container, @NonNull LinearLayout guideContainer,
      @NonNull FrameLayout guideView, @NonNull ItemGameCollectionHeaderBinding headerBinding,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView listRv,
      @NonNull View placeholder, @NonNull LayoutPostFabBinding postFab,
      @NonNull FrameLayout refreshFab, @NonNull LottieAnimationView refreshLottie,
      @NonNull FrameLayout skeletonPlaceholder, @NonNull TextView sloganTv,
      @NonNull StatusBarView statusBar, @NonNull ItemGameCollectionFilterBinding tagFilterContainer,
      @NonNull ImageView titleIv, @NonNull TextView titleTv, @NonNull Toolbar toolbar,
      @NonNull LinearLayout toolbarContainer) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.container = container;
    this.guideContainer = guideContainer;
    this.guideView = guideView;
    this.headerBinding = headerBinding;
    this.refreshLayout = refreshLayout;
    this.listRv = listRv;
    this.placeholder = placeholder;
    this.postFab = postFab;
    this.refreshFab = refreshFab;
    this.refreshLottie = refreshLottie;
    this.skeletonPlaceholder = skeletonPlaceholder;
    this.sloganTv = sloganTv;
    this.statusBar = statusBar;
    this.tagFilterContainer = tagFilterContainer;
    this.titleIv = titleIv;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameCollectionSquareBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameCollectionSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here; attaching is handled below so the binding, not the
    // parent, is returned.
    View root = inflater.inflate(R.layout.fragment_game_collection_square, parent, false);
    // When true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameCollectionSquareBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Any break in this block skips the constructor and drops to the exception below.
    missingId: {
      // Lookups run in this fixed order, and id tracks the current one; if appbar and
      // collapsingToolbar exist but container does not, the exception names container and no later
      // view is checked.
      id = R.id.appbar;
      // The search covers the root's children and their descendants but not the root.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      ScrimAwareCollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.guideContainer;
      LinearLayout guideContainer = ViewBindings.findChildViewById(rootView, id);
      if (guideContainer == null) {
        break missingId;
      }

      id = R.id.guideView;
      FrameLayout guideView = ViewBindings.findChildViewById(rootView, id);
      if (guideView == null) {
        break missingId;
      }

      // Found as a plain View first, so a missing include reports headerContainer itself rather
      // than an id inside the header layout.
      id = R.id.headerContainer;
      View headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }
      // The nested bind can throw its own missing-view error for a child inside the header, before
      // any later lookup here runs.
      ItemGameCollectionHeaderBinding binding_headerContainer = ItemGameCollectionHeaderBinding.bind(headerContainer);

      // The refresh layout is the root, which id lookup cannot return, so it is taken by casting;
      // a root of another type throws ClassCastException here.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.list_rv;
      RecyclerView listRv = ViewBindings.findChildViewById(rootView, id);
      if (listRv == null) {
        break missingId;
      }

      id = R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.postFab;
      // If the include is absent, this null check breaks out; if it is present but incomplete, the
      // nested bind below throws instead.
      View postFab = ViewBindings.findChildViewById(rootView, id);
      if (postFab == null) {
        break missingId;
      }
      // Wraps the included post button so callers reach its inner views through the nested
      // binding.
      LayoutPostFabBinding binding_postFab = LayoutPostFabBinding.bind(postFab);

      id = R.id.refreshFab;
      FrameLayout refreshFab = ViewBindings.findChildViewById(rootView, id);
      if (refreshFab == null) {
        break missingId;
      }

      id = R.id.refreshLottie;
      LottieAnimationView refreshLottie = ViewBindings.findChildViewById(rootView, id);
      if (refreshLottie == null) {
        break missingId;
      }

      id = R.id.skeletonPlaceholder;
      FrameLayout skeletonPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (skeletonPlaceholder == null) {
        break missingId;
      }

      id = R.id.sloganTv;
      TextView sloganTv = ViewBindings.findChildViewById(rootView, id);
      if (sloganTv == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tagFilterContainer;
      View tagFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagFilterContainer == null) {
        break missingId;
      }
      // Same two-stage check as the other includes: the include must exist, then its own children
      // must exist.
      ItemGameCollectionFilterBinding binding_tagFilterContainer = ItemGameCollectionFilterBinding.bind(tagFilterContainer);

      id = R.id.titleIv;
      ImageView titleIv = ViewBindings.findChildViewById(rootView, id);
      if (titleIv == null) {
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

      // Final lookup; reaching the constructor means all nineteen lookups and all three nested
      // binds succeeded.
      id = R.id.toolbarContainer;
      LinearLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and refreshLayout end up as two
      // references to one view.
      return new FragmentGameCollectionSquareBinding((SwipeRefreshLayout) rootView, appBar,
          collapsingToolbar, container, guideContainer, guideView, binding_headerContainer,
          refreshLayout, listRv, placeholder, binding_postFab, refreshFab, refreshLottie,
          skeletonPlaceholder, sloganTv, statusBar, binding_tagFilterContainer, titleIv, titleTv,
          toolbar, toolbarContainer);
    }
    // id still holds the failing lookup's resource id; getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
