/*
 * Holds typed references to the views of a header item whose root is a ConstraintLayout, built by
 * inflating its layout or from an existing view. Both inflate overloads pass the root to bind,
 * which finds six required children by id in declaration order and stops at the first that is
 * missing, throwing a NullPointerException that names it. A binding is only returned once every
 * lookup succeeded, and its final fields keep pointing at that one view tree.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerFollowHomeHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: visibility or elevation set on it is applied to each view it
   * references, and the layout file, not this class, decides which views those are.
   */
  @NonNull
  public final Group gLogin;

  @NonNull
  public final RecyclerView rvFollowed;

  /**
   * Declared as a Button, so button calls work on it without a cast, and bind fails with a
   * ClassCastException if the view found under this id is of another type.
   */
  @NonNull
  public final Button tvLogin;

  @NonNull
  public final TextView tvLoginTips;

  @NonNull
  public final TextView tvNoDataTips;

  @NonNull
  public final View vLoginBackground;

  public RecyclerFollowHomeHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group gLogin, @NonNull RecyclerView rvFollowed, @NonNull Button tvLogin,
      @NonNull TextView tvLoginTips, @NonNull TextView tvNoDataTips,
      @NonNull View vLoginBackground) {
    this.rootView = rootView;
    this.gLogin = gLogin;
    this.rvFollowed = rvFollowed;
    this.tvLogin = tvLogin;
    this.tvLoginTips = tvLoginTips;
    this.tvNoDataTips = tvNoDataTips;
    this.vLoginBackground = vLoginBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerFollowHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerFollowHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_follow_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerFollowHomeHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with id holding the first view that could not be found.
    int id;
    // Each step sets id before its lookup, so on a break id always names the view that failed.
    missingId: {
      id = R.id.g_login;
      Group gLogin = ViewBindings.findChildViewById(rootView, id);
      if (gLogin == null) {
        break missingId;
      }

      id = R.id.rv_followed;
      RecyclerView rvFollowed = ViewBindings.findChildViewById(rootView, id);
      if (rvFollowed == null) {
        break missingId;
      }

      id = R.id.tv_login;
      Button tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_tips;
      TextView tvLoginTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTips == null) {
        break missingId;
      }

      id = R.id.tv_no_data_tips;
      TextView tvNoDataTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataTips == null) {
        break missingId;
      }

      id = R.id.v_login_background;
      View vLoginBackground = ViewBindings.findChildViewById(rootView, id);
      if (vLoginBackground == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six lookups pass, so a root of another
      // type throws ClassCastException here.
      return new RecyclerFollowHomeHeaderBinding((ConstraintLayout) rootView, gLogin, rvFollowed,
          tvLogin, tvLoginTips, tvNoDataTips, vLoginBackground);
    }
    // Runs only after a break, turning the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
