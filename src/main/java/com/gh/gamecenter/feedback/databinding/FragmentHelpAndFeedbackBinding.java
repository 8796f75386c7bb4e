/*
 * Binds the help and feedback screen, whose 32 looked-up views include three toolbars, an app bar
 * with a collapsing toolbar, a swipe-to-refresh container, category and help lists, and loading,
 * error and empty state views for the help sections. inflate creates the tree from
 * fragment_help_and_feedback and passes it to bind. bind finds every view by id in one fixed
 * sequence, wrapping the three reused loading and no-connection includes in their own bindings and
 * the help content container in a minimal one. Any absent id stops the sequence and is reported by
 * name through a NullPointerException, so a binding is returned only when every view exists.
 */
package com.gh.gamecenter.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseLoadingBinding;
import com.gh.gamecenter.common.databinding.ReuseNoConnectionBinding;
import com.gh.gamecenter.common.view.ScaleIndicatorView;
import com.google.android.material.appbar.AppBarLayout;
import com.gh.gamecenter.common.view.ScrimAwareCollapsingToolbarLayout;

/**
 * View binding for fragment_help_and_feedback: a FrameLayout root and the views its callers read.
 */
public final class FragmentHelpAndFeedbackBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot; bind casts it, so the layout's root element has
   * to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * One of three Toolbar fields, along with menuBar and menuToolbar; each is bound from its own
   * id, so they are three separate views.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Toolbar menuBar;

  @NonNull
  public final ScrimAwareCollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final View searchContainer;

  @NonNull
  public final RecyclerView categoryRv;

  @NonNull
  public final View categoryContainer;

  /**
   * helpVideoCv and helpContentCv are the only CardView fields; the cast in bind means the layout
   * must keep those ids on card views.
   */
  @NonNull
  public final CardView helpVideoCv;

  @NonNull
  public final CardView helpContentCv;

  @NonNull
  public final View helpVideoLoading;

  @NonNull
  public final RecyclerView helpVideoRv;

  @NonNull
  public final View helpVideoIndicator;

  @NonNull
  public final View categoryMoreIv;

  @NonNull
  public final View categoryMoreBackground;

  @NonNull
  public final View helpContentLoading;

  @NonNull
  public final View helpContentError;

  @NonNull
  public final View helpContentEmpty;

  @NonNull
  public final View helpContentDivider;

  @NonNull
  public final View helpContentMoreTv;

  @NonNull
  public final RecyclerView helpContentRv;

  @NonNull
  public final Toolbar menuToolbar;

  @NonNull
  public final View searchBar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * videoLoadingLayout and loadingLayout share the ReuseLoadingBinding type but come from
   * different ids, so each wraps its own copy of the loading layout with its own inner views.
   */
  @NonNull
  public final ReuseLoadingBinding videoLoadingLayout;

  @NonNull
  public final ReuseLoadingBinding loadingLayout;

  /**
   * Wraps the reused no-connection layout, bound from the errorLayout include so its inner views
   * resolve under that include.
   */
  @NonNull
  public final ReuseNoConnectionBinding errorLayout;

  /**
   * Found by id like every other child, so the app bar may sit at any depth below the root.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final View topBackground;

  @NonNull
  public final View headerContainer;

  /**
   * A project view type; bind casts the found view to it, so this id must sit on a view of that
   * class in the layout.
   */
  @NonNull
  public final ScaleIndicatorView videoIndicator;

  /**
   * Typed only as ViewBinding, so callers reach the container just through getRoot and must look
   * up any inner views themselves.
   */
  @NonNull
  public final ViewBinding helpContentContainer;

  @NonNull
  public final View searchLl;

  /**
   * Takes the views in exactly the order bind finds them; many neighbouring parameters are plain
   * View, so a swapped pair compiles yet binds the wrong view to a field.
   */
  private FragmentHelpAndFeedbackBinding(@NonNull FrameLayout rootView,
      @NonNull Toolbar toolbar,
      @NonNull TextView titleTv,
      @NonNull Toolbar menuBar,
      @NonNull ScrimAwareCollapsingToolbarLayout collapsingToolbar,
      @NonNull View searchContainer,
      @NonNull RecyclerView categoryRv,
      @NonNull View categoryContainer,
      @NonNull CardView helpVideoCv,
      @NonNull CardView helpContentCv,
      @NonNull View helpVideoLoading,
      @NonNull RecyclerView helpVideoRv,
      @NonNull View helpVideoIndicator,
      @NonNull View categoryMoreIv,
      @NonNull View categoryMoreBackground,
      @NonNull View helpContentLoading,
      @NonNull View helpContentError,
      @NonNull View helpContentEmpty,
      @NonNull View helpContentDivider,
      @NonNull View helpContentMoreTv,
      @NonNull RecyclerView helpContentRv,
      @NonNull Toolbar menuToolbar,
      @NonNull View searchBar,
      @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ReuseLoadingBinding videoLoadingLayout,
      @NonNull ReuseLoadingBinding loadingLayout,
      @NonNull ReuseNoConnectionBinding errorLayout,
      @NonNull AppBarLayout appbar,
      @NonNull View topBackground,
      @NonNull View headerContainer,
      @NonNull ScaleIndicatorView videoIndicator,
      @NonNull ViewBinding helpContentContainer,
      @NonNull View searchLl) {
    // Only field assignment happens here; every null check has already run in bind, the one caller
    // of this private constructor.
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.titleTv = titleTv;
    this.menuBar = menuBar;
    this.collapsingToolbar = collapsingToolbar;
    this.searchContainer = searchContainer;
    this.categoryRv = categoryRv;
    this.categoryContainer = categoryContainer;
    this.helpVideoCv = helpVideoCv;
    this.helpContentCv = helpContentCv;
    this.helpVideoLoading = helpVideoLoading;
    this.helpVideoRv = helpVideoRv;
    this.helpVideoIndicator = helpVideoIndicator;
    this.categoryMoreIv = categoryMoreIv;
    this.categoryMoreBackground = categoryMoreBackground;
    this.helpContentLoading = helpContentLoading;
    this.helpContentError = helpContentError;
    this.helpContentEmpty = helpContentEmpty;
    this.helpContentDivider = helpContentDivider;
    this.helpContentMoreTv = helpContentMoreTv;
    this.helpContentRv = helpContentRv;
    this.menuToolbar = menuToolbar;
    this.searchBar = searchBar;
    this.refreshLayout = refreshLayout;
    this.videoLoadingLayout = videoLoadingLayout;
    this.loadingLayout = loadingLayout;
    this.errorLayout = errorLayout;
    this.appbar = appbar;
    this.topBackground = topBackground;
    this.headerContainer = headerContainer;
    this.videoIndicator = videoIndicator;
    this.helpContentContainer = helpContentContainer;
    this.searchLl = searchLl;
  }

  /**
   * Returns FrameLayout rather than View, narrowing the interface's return type so callers need no
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpAndFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout params during inflation; attaching happens separately
   * below, and attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static FragmentHelpAndFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_help_and_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a FrameLayout holding all 32 ids, whether it came from
   * inflate or was inflated elsewhere.
   */
  @NonNull
  public static FragmentHelpAndFeedbackBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the failure branch after the labeled block knows which id was
    // missing.
    int id;
    // Leaving this block by break skips the return and falls through to the exception; finishing
    // every lookup returns from inside it.
    missingId: {
      // Lookups run in a fixed order; when several views are absent, the message names only the
      // first in this sequence, and adding it back may reveal the next.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.menuBar;
      Toolbar menuBar = ViewBindings.findChildViewById(rootView, id);
      if (menuBar == null) {
        break missingId;
      }

      // The cast to the project's collapsing toolbar type happens on assignment, so a view of any
      // other class under this id throws ClassCastException.
      id = R.id.collapsingToolbar;
      ScrimAwareCollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      View searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.categoryRv;
      RecyclerView categoryRv = ViewBindings.findChildViewById(rootView, id);
      if (categoryRv == null) {
        break missingId;
      }

      id = R.id.categoryContainer;
      View categoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoryContainer == null) {
        break missingId;
      }

      id = R.id.helpVideoCv;
      CardView helpVideoCv = ViewBindings.findChildViewById(rootView, id);
      if (helpVideoCv == null) {
        break missingId;
      }

      id = R.id.helpContentCv;
      CardView helpContentCv = ViewBindings.findChildViewById(rootView, id);
      if (helpContentCv == null) {
        break missingId;
      }

      id = R.id.helpVideoLoading;
      View helpVideoLoading = ViewBindings.findChildViewById(rootView, id);
      if (helpVideoLoading == null) {
        break missingId;
      }

      id = R.id.helpVideoRv;
      RecyclerView helpVideoRv = ViewBindings.findChildViewById(rootView, id);
      if (helpVideoRv == null) {
        break missingId;
      }

      id = R.id.helpVideoIndicator;
      View helpVideoIndicator = ViewBindings.findChildViewById(rootView, id);
      if (helpVideoIndicator == null) {
        break missingId;
      }

      id = R.id.categoryMoreIv;
      View categoryMoreIv = ViewBindings.findChildViewById(rootView, id);
      if (categoryMoreIv == null) {
        break missingId;
      }

      id = R.id.categoryMoreBackground;
      View categoryMoreBackground = ViewBindings.findChildViewById(rootView, id);
      if (categoryMoreBackground == null) {
        break missingId;
      }

      id = R.id.helpContentLoading;
      View helpContentLoading = ViewBindings.findChildViewById(rootView, id);
      if (helpContentLoading == null) {
        break missingId;
      }

      id = R.id.helpContentError;
      View helpContentError = ViewBindings.findChildViewById(rootView, id);
      if (helpContentError == null) {
        break missingId;
      }

      id = R.id.helpContentEmpty;
      View helpContentEmpty = ViewBindings.findChildViewById(rootView, id);
      if (helpContentEmpty == null) {
        break missingId;
      }

      id = R.id.helpContentDivider;
      View helpContentDivider = ViewBindings.findChildViewById(rootView, id);
      if (helpContentDivider == null) {
        break missingId;
      }

      id = R.id.helpContentMoreTv;
      View helpContentMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (helpContentMoreTv == null) {
        break missingId;
      }

      id = R.id.helpContentRv;
      RecyclerView helpContentRv = ViewBindings.findChildViewById(rootView, id);
      if (helpContentRv == null) {
        break missingId;
      }

      id = R.id.menuToolbar;
      Toolbar menuToolbar = ViewBindings.findChildViewById(rootView, id);
      if (menuToolbar == null) {
        break missingId;
      }

      id = R.id.searchBar;
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Includes are found as plain views first and wrapped afterwards; the null check comes
      // before the nested bind, so a missing include reports this id rather than failing inside
      // the nested binding.
      id = R.id.videoLoadingLayout;
      View videoLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLoadingLayout == null) {
        break missingId;
      }
      // ReuseLoadingBinding.bind runs its own lookups inside the include and can throw for a view
      // missing there.
      ReuseLoadingBinding binding_videoLoadingLayout = ReuseLoadingBinding.bind(videoLoadingLayout);

      // A second include of the same loading layout; the separate id keeps it distinct from
      // videoLoadingLayout.
      id = R.id.loadingLayout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      ReuseLoadingBinding binding_loadingLayout = ReuseLoadingBinding.bind(loadingLayout);

      // Bound the same way as the loading includes, but wrapped in the no-connection binding type.
      id = R.id.errorLayout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      ReuseNoConnectionBinding binding_errorLayout = ReuseNoConnectionBinding.bind(errorLayout);

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.topBackground;
      View topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      View headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.videoIndicator;
      ScaleIndicatorView videoIndicator = ViewBindings.findChildViewById(rootView, id);
      if (videoIndicator == null) {
        break missingId;
      }

      // Unlike the other includes, no typed binding is built here, so nothing inside the container
      // is checked by bind.
      id = R.id.helpContentContainer;
      View helpContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (helpContentContainer == null) {
        break missingId;
      }
      // An included layout: its binding's root is the included view.
      ViewBinding binding_helpContentContainer = () -> helpContentContainer;

      // Last lookup; once it passes, every field of the binding receives a non-null value.
      id = R.id.searchLl;
      View searchLl = ViewBindings.findChildViewById(rootView, id);
      if (searchLl == null) {
        break missingId;
      }

      // Arguments must line up one for one with the constructor parameters; the root is cast here,
      // only after all lookups succeed.
      return new FragmentHelpAndFeedbackBinding((FrameLayout) rootView, toolbar, titleTv, menuBar, collapsingToolbar, searchContainer, categoryRv, categoryContainer, helpVideoCv, helpContentCv, helpVideoLoading, helpVideoRv, helpVideoIndicator, categoryMoreIv, categoryMoreBackground, helpContentLoading, helpContentError, helpContentEmpty, helpContentDivider, helpContentMoreTv, helpContentRv, menuToolbar, searchBar, refreshLayout, binding_videoLoadingLayout, binding_loadingLayout, binding_errorLayout, appbar, topBackground, headerContainer, videoIndicator, binding_helpContentContainer, searchLl);
    }
    // getResourceName gives the id's full resource name, including package and type, so the
    // message points at the layout entry; it throws Resources.NotFoundException for an id these
    // resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding survives; the caller receives only the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
