/*
 * Holds typed references to the views of the fragment_teenager_mode layout, whose root is a
 * ConstraintLayout. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up seven ids in a fixed order, wraps the view under include in its own toolbar binding,
 * and builds the instance only when every id is found; otherwise it throws, naming the first
 * absent id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseToolbarBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTeenagerModeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView changePwdTv;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final TextView hintTv;

  /**
   * Nested binding rather than a view, found under the id include; the toolbar's own children are
   * reached through it, not through this class.
   */
  @NonNull
  public final ReuseToolbarBinding includeToolbar;

  @NonNull
  public final TextView switchTv;

  @NonNull
  public final ImageView teenagerIv;

  @NonNull
  public final TextView titleTv;

  /**
   * Stores its arguments without checks; bind is the route that verifies each view exists before
   * calling it.
   */
  public FragmentTeenagerModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView changePwdTv, @NonNull TextView desTv, @NonNull TextView hintTv,
      @NonNull ReuseToolbarBinding includeToolbar, @NonNull TextView switchTv,
      @NonNull ImageView teenagerIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.changePwdTv = changePwdTv;
    this.desTv = desTv;
    this.hintTv = hintTv;
    this.includeToolbar = includeToolbar;
    this.switchTv = switchTv;
    this.teenagerIv = teenagerIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeenagerModeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeenagerModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because attaching here would make inflate return
    // the parent; the parent only supplies layout params, and the root is added by hand below so
    // bind receives it.
    View root = inflater.inflate(R.layout.fragment_teenager_mode, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeenagerModeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; id then names it.
    int id;
    missingId: {
      id = R.id.changePwdTv;
      TextView changePwdTv = ViewBindings.findChildViewById(rootView, id);
      if (changePwdTv == null) {
        break missingId;
      }

      id = R.id.desTv;
      TextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      ReuseToolbarBinding includeToolbar = ReuseToolbarBinding.bind(include);

      id = R.id.switchTv;
      TextView switchTv = ViewBindings.findChildViewById(rootView, id);
      if (switchTv == null) {
        break missingId;
      }

      id = R.id.teenagerIv;
      ImageView teenagerIv = ViewBindings.findChildViewById(rootView, id);
      if (teenagerIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new FragmentTeenagerModeBinding((ConstraintLayout) rootView, changePwdTv, desTv, hintTv,
          includeToolbar, switchTv, teenagerIv, titleTv);
    }
    // getResourceName yields the full name, such as package:id/titleTv, so the message names the
    // exact view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
