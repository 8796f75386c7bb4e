/*
 * Gives typed access to the views of the fragment_avatar_border layout, so callers skip repeated
 * findViewById calls and casts. Both inflate variants lead into bind. bind resolves fourteen
 * descendant views by ID under a RelativeLayout root and passes them, with the root, to the
 * constructor. The instance only keeps references into the tree it was handed. If any lookup comes
 * back empty, no instance is built, and a NullPointerException names the first ID that could not
 * be found.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.AvatarBorderView;
import com.gh.gamecenter.common.view.ScrimAwareCollapsingToolbarLayout;
import com.gh.gamecenter.common.view.StatusBarView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.gh.common.view.NoScrollableViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAvatarBorderBinding implements ViewBinding {
  /**
   * Set from the view given to bind, which bind casts to RelativeLayout. A layout whose top
   * element is another type fails at that cast with ClassCastException.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * Looked up under R.id.appbar, whose spelling differs from this field name. A rename on either
   * side must keep the lookup in bind in step.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final TextView changeAvatarTv;

  @NonNull
  public final ScrimAwareCollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView commitTv;

  @NonNull
  public final SimpleDraweeView forumBackground;

  @NonNull
  public final CoordinatorLayout forumContainer;

  @NonNull
  public final ConstraintLayout headContainer;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AvatarBorderView userAvatar;

  /**
   * Looked up under R.id.viewpager, in lower case, unlike the field name.
   */
  @NonNull
  public final NoScrollableViewPager viewPager;

  /**
   * Only stores what it is given. The presence checks live in bind, so calling this directly
   * bypasses them.
   */
  public FragmentAvatarBorderBinding(@NonNull RelativeLayout root, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout bottomContainer, @NonNull TextView changeAvatarTv,
      @NonNull ScrimAwareCollapsingToolbarLayout collapsingToolbar, @NonNull TextView commitTv,
      @NonNull SimpleDraweeView forumBackground, @NonNull CoordinatorLayout forumContainer,
      @NonNull ConstraintLayout headContainer, @NonNull StatusBarView statusBar,
      @NonNull TabLayout tabLayout, @NonNull TextView titleTv, @NonNull Toolbar toolbar,
      @NonNull AvatarBorderView userAvatar, @NonNull NoScrollableViewPager viewPager) {
    this.root = root;
    this.appBar = appBar;
    this.bottomContainer = bottomContainer;
    this.changeAvatarTv = changeAvatarTv;
    this.collapsingToolbar = collapsingToolbar;
    this.commitTv = commitTv;
    this.forumBackground = forumBackground;
    this.forumContainer = forumContainer;
    this.headContainer = headContainer;
    this.statusBar = statusBar;
    this.tabLayout = tabLayout;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
    this.userAvatar = userAvatar;
    this.viewPager = viewPager;
  }

  /**
   * Returns exactly the view passed to bind, typed as the layout's RelativeLayout root rather than
   * a plain View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Same as inflate(inflater, null, false). With no container, the root gets no layout params from
   * a parent and is attached nowhere.
   */
  @NonNull
  public static FragmentAvatarBorderBinding inflateWithoutParent(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, so the inflater returns the layout's own
   * root and not the parent. A non-null parent still supplies layout params, and the root is then
   * added by hand. Passing attachToParent true requires a non-null parent, because addView is
   * called on it unchecked.
   */
  @NonNull
  public static FragmentAvatarBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_avatar_border, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the addView, so if a view is missing, the exception is thrown with the
    // root already inside parent.
    return bind(root);
  }

  /**
   * Checks each required child in a fixed order and constructs the binding only once all are
   * present. ViewBindings.findChildViewById searches the descendants of rootView, never rootView
   * itself, and yields null on a miss.
   */
  @NonNull
  public static FragmentAvatarBorderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and lands on the throw below, with id
    // still holding the failed ID. For example, if appbar is found but bottomContainer is not, the
    // message names bottomContainer and the twelve later lookups never run.
    missingId: {
      id = R.id.appbar;
      // Each cast assumes the view under this ID has the stated type. A view of another type
      // throws ClassCastException instead of the missing-view error.
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      LinearLayout bottomContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.changeAvatarTv;
      TextView changeAvatarTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (changeAvatarTv == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      ScrimAwareCollapsingToolbarLayout collapsingToolbar = (ScrimAwareCollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.commitTv;
      TextView commitTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commitTv == null) {
        break missingId;
      }

      id = R.id.forumBackground;
      SimpleDraweeView forumBackground = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (forumBackground == null) {
        break missingId;
      }

      id = R.id.forumContainer;
      CoordinatorLayout forumContainer = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (forumContainer == null) {
        break missingId;
      }

      id = R.id.headContainer;
      ConstraintLayout headContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headContainer == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StatusBarView statusBar = (StatusBarView) ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      AvatarBorderView userAvatar = (AvatarBorderView) ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoScrollableViewPager viewPager = (NoScrollableViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentAvatarBorderBinding((RelativeLayout) rootView, appBar, bottomContainer,
          changeAvatarTv, collapsingToolbar, commitTv, forumBackground, forumContainer,
          headContainer, statusBar, tabLayout, titleTv, toolbar, userAvatar, viewPager);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if the ID is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
