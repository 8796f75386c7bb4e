/*
 * Gives typed access to the views of the recycler_followed_list_person layout through the androidx
 * ViewBinding contract. You get an instance in one of two ways: call inflate to create a new view
 * tree, or call bind on a tree that already exists. Either way the work ends in bind, which looks
 * up six required children by id and then builds the instance. The fields are final and are set
 * only by the constructor.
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

public final class RecyclerFollowedListPersonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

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

  public RecyclerFollowedListPersonBinding(@NonNull ConstraintLayout rootView,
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
  public static RecyclerFollowedListPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerFollowedListPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false and adds the view by hand afterwards. If a parent is given, it
    // still supplies layout parameters. Passing attachToParent true with a null parent fails at
    // parent.addView.
    View root = inflater.inflate(R.layout.recycler_followed_list_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerFollowedListPersonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. For example, if g_indicator is found
      // but iv_icon is not, id still holds the iv_icon id when the block is left. The later four
      // ids are then never checked.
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

      // The root passed to bind must itself be a ConstraintLayout, or this cast throws
      // ClassCastException after all the lookups have succeeded.
      return new RecyclerFollowedListPersonBinding((ConstraintLayout) rootView, gIndicator, ivIcon,
          tvName, vIconBackground, vIndicator, vIndicatorBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
