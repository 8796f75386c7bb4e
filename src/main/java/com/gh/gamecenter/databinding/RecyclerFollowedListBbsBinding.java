/*
 * Binds a list item whose ConstraintLayout root holds an indicator group, an icon, a name text and
 * three plain views. Each inflate overload passes its root to bind, which searches for the six
 * children by id in declaration order. The first one missing stops the search with a
 * NullPointerException naming it, so a returned binding has every field non-null. All fields are
 * final, so one binding always refers to the same view tree.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.GameIconView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerFollowedListBbsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: visibility set on it applies to each view it references, and which
   * views those are is decided in the layout file, not here.
   */
  @NonNull
  public final Group gIndicator;

  @NonNull
  public final GameIconView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vIconBackground;

  @NonNull
  public final View vIndicator;

  @NonNull
  public final View vIndicatorBackground;

  /**
   * Stores the views exactly as passed; null checks happen only in bind, so other callers must
   * supply non-null views.
   */
  public RecyclerFollowedListBbsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group gIndicator, @NonNull GameIconView ivIcon, @NonNull TextView tvName,
      @NonNull View vIconBackground, @NonNull View vIndicator,
      @NonNull View vIndicatorBackground) {
    this.rootView = rootView;
    this.gIndicator = gIndicator;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.vIconBackground = vIconBackground;
    this.vIndicator = vIndicator;
    this.vIndicatorBackground = vIndicatorBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerFollowedListBbsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerFollowedListBbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_followed_list_bbs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerFollowedListBbsBinding bind(@NonNull View rootView) {
    // Breaks out with id holding the first view that could not be found.
    int id;
    // Every step sets id before its search, so on a break id names exactly the view that failed.
    missingId: {
      id = R.id.g_indicator;
      Group gIndicator = ViewBindings.findChildViewById(rootView, id);
      if (gIndicator == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      GameIconView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_icon_background;
      View vIconBackground = ViewBindings.findChildViewById(rootView, id);
      if (vIconBackground == null) {
        break missingId;
      }

      id = R.id.v_indicator;
      View vIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vIndicator == null) {
        break missingId;
      }

      id = R.id.v_indicator_background;
      View vIndicatorBackground = ViewBindings.findChildViewById(rootView, id);
      if (vIndicatorBackground == null) {
        break missingId;
      }

      // The root is cast only after all six lookups pass, so a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new RecyclerFollowedListBbsBinding((ConstraintLayout) rootView, gIndicator, ivIcon,
          tvName, vIconBackground, vIndicator, vIndicatorBackground);
    }
    // Reached only through a break; the resource name replaces the raw integer in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
