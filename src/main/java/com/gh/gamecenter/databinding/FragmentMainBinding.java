/*
 * Binds the fragment_main layout, whose root is a MaterializedConstraintLayout, and exposes twelve
 * child views. These are a bottom tab container, a ViewPager2, a shadow view, a skeleton frame,
 * and two groups of views prefixed installApi and realNameError. Each group has a container, a
 * close image and text. inflate inflates the layout and passes the root to bind. bind checks the
 * twelve ids one after another and throws on the first one that is missing. Because each group's
 * container and its children are bound separately, callers can change the container's state and
 * still reach its children directly.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.MaterializedConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  public final MaterializedConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomTabContainer;

  /**
   * First of four installApi views: a ConstraintLayout container with a content TextView, this
   * button TextView and a close ImageView.
   */
  @NonNull
  public final TextView installApiBtn;

  @NonNull
  public final ImageView installApiCloseIv;

  @NonNull
  public final ConstraintLayout installApiContainer;

  @NonNull
  public final TextView installApiContentTv;

  /**
   * First of four realNameError views: a ConstraintLayout container with a close ImageView, a hint
   * ImageView and a hint TextView.
   */
  @NonNull
  public final ImageView realNameErrorCloseIv;

  @NonNull
  public final ConstraintLayout realNameErrorContainer;

  @NonNull
  public final ImageView realNameErrorHintIv;

  @NonNull
  public final TextView realNameErrorHintTv;

  /**
   * FrameLayout bound by id skeleton.
   */
  @NonNull
  public final FrameLayout skeleton;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Held as a plain View, so any view type with id view_shadow binds without a cast.
   */
  @NonNull
  public final View viewShadow;

  public FragmentMainBinding(@NonNull MaterializedConstraintLayout rootView,
      @NonNull LinearLayout bottomTabContainer, @NonNull TextView installApiBtn,
      @NonNull ImageView installApiCloseIv, @NonNull ConstraintLayout installApiContainer,
      @NonNull TextView installApiContentTv, @NonNull ImageView realNameErrorCloseIv,
      @NonNull ConstraintLayout realNameErrorContainer, @NonNull ImageView realNameErrorHintIv,
      @NonNull TextView realNameErrorHintTv, @NonNull FrameLayout skeleton,
      @NonNull ViewPager2 viewPager, @NonNull View viewShadow) {
    this.rootView = rootView;
    this.bottomTabContainer = bottomTabContainer;
    this.installApiBtn = installApiBtn;
    this.installApiCloseIv = installApiCloseIv;
    this.installApiContainer = installApiContainer;
    this.installApiContentTv = installApiContentTv;
    this.realNameErrorCloseIv = realNameErrorCloseIv;
    this.realNameErrorContainer = realNameErrorContainer;
    this.realNameErrorHintIv = realNameErrorHintIv;
    this.realNameErrorHintTv = realNameErrorHintTv;
    this.skeleton = skeleton;
    this.viewPager = viewPager;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public MaterializedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the MaterializedConstraintLayout itself, which
    // bind casts below.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order, and the first null leaves the block. For example, if
    // bottomTabContainer is absent, the error names it even when later ids are also missing.
    missingId: {
      id = R.id.bottomTabContainer;
      LinearLayout bottomTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomTabContainer == null) {
        break missingId;
      }

      id = R.id.installApiBtn;
      TextView installApiBtn = ViewBindings.findChildViewById(rootView, id);
      if (installApiBtn == null) {
        break missingId;
      }

      id = R.id.installApiCloseIv;
      ImageView installApiCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (installApiCloseIv == null) {
        break missingId;
      }

      id = R.id.installApiContainer;
      ConstraintLayout installApiContainer = ViewBindings.findChildViewById(rootView, id);
      if (installApiContainer == null) {
        break missingId;
      }

      id = R.id.installApiContentTv;
      TextView installApiContentTv = ViewBindings.findChildViewById(rootView, id);
      if (installApiContentTv == null) {
        break missingId;
      }

      id = R.id.realNameErrorCloseIv;
      ImageView realNameErrorCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (realNameErrorCloseIv == null) {
        break missingId;
      }

      id = R.id.realNameErrorContainer;
      ConstraintLayout realNameErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (realNameErrorContainer == null) {
        break missingId;
      }

      id = R.id.realNameErrorHintIv;
      ImageView realNameErrorHintIv = ViewBindings.findChildViewById(rootView, id);
      if (realNameErrorHintIv == null) {
        break missingId;
      }

      id = R.id.realNameErrorHintTv;
      TextView realNameErrorHintTv = ViewBindings.findChildViewById(rootView, id);
      if (realNameErrorHintTv == null) {
        break missingId;
      }

      id = R.id.skeleton;
      FrameLayout skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The layout id uses an underscore (view_shadow) while the field is viewShadow.
      id = R.id.view_shadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // The root must be a MaterializedConstraintLayout, otherwise the cast throws
      // ClassCastException.
      return new FragmentMainBinding((MaterializedConstraintLayout) rootView, bottomTabContainer,
          installApiBtn, installApiCloseIv, installApiContainer, installApiContentTv,
          realNameErrorCloseIv, realNameErrorContainer, realNameErrorHintIv, realNameErrorHintTv,
          skeleton, viewPager, viewShadow);
    }
    // id is the last one assigned before the break, so the message names the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
