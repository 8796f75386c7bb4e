/*
 * Holds typed references to the activity_libaodetail_skeleton layout: its root LinearLayout, three
 * inner LinearLayouts and five TextViews. Both inflate overloads create the tree and delegate to
 * bind. bind finds the eight children by id in a fixed order and constructs the instance only when
 * every one is found. The root field here is named rootView, and getRoot returns that field.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLibaodetailSkeletonBinding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout. getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView libaodetailCondition;

  @NonNull
  public final TextView libaodetailContent;

  @NonNull
  public final LinearLayout libaodetailContentLl;

  @NonNull
  public final TextView libaodetailDes;

  @NonNull
  public final LinearLayout libaodetailDesLl;

  @NonNull
  public final TextView libaodetailTimeEnd;

  @NonNull
  public final LinearLayout libaodetailTimeLl;

  @NonNull
  public final TextView libaodetailTimeStart;

  /**
   * Several parameters share a type (five TextViews, three LinearLayouts), so the compiler will
   * not catch two swapped arguments. bind passes them in declaration order.
   */
  public ActivityLibaodetailSkeletonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView libaodetailCondition, @NonNull TextView libaodetailContent,
      @NonNull LinearLayout libaodetailContentLl, @NonNull TextView libaodetailDes,
      @NonNull LinearLayout libaodetailDesLl, @NonNull TextView libaodetailTimeEnd,
      @NonNull LinearLayout libaodetailTimeLl, @NonNull TextView libaodetailTimeStart) {
    this.rootView = rootView;
    this.libaodetailCondition = libaodetailCondition;
    this.libaodetailContent = libaodetailContent;
    this.libaodetailContentLl = libaodetailContentLl;
    this.libaodetailDes = libaodetailDes;
    this.libaodetailDesLl = libaodetailDesLl;
    this.libaodetailTimeEnd = libaodetailTimeEnd;
    this.libaodetailTimeLl = libaodetailTimeLl;
    this.libaodetailTimeStart = libaodetailTimeStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLibaodetailSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the root carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLibaodetailSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflated root, not the parent, is returned and bound. Adding to
    // the parent is done next if requested.
    View root = inflater.inflate(R.layout.activity_libaodetail_skeleton, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLibaodetailSkeletonBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its resource name.
    int id;
    // Lookups proceed in field order, and the first null one ends the block. Example: if
    // libaodetail_time_ll is absent, the six earlier views are found, id is
    // R.id.libaodetail_time_ll, libaodetail_time_start is never looked up, and the message names
    // time_ll.
    missingId: {
      id = R.id.libaodetail_condition;
      TextView libaodetailCondition = ViewBindings.findChildViewById(rootView, id);
      if (libaodetailCondition == null) {
        break missingId;
      }

      id = R.id.libaodetail_content;
      TextView libaodetailContent = ViewBindings.findChildViewById(rootView, id);
      if (libaodetailContent == null) {
        break missingId;
      }

      id = R.id.libaodetail_content_ll;
      LinearLayout libaodetailContentLl = ViewBindings.findChildViewById(rootView, id);
      if (libaodetailContentLl == null) {
        break missingId;
      }

      id = R.id.libaodetail_des;
      TextView libaodetailDes = ViewBindings.findChildViewById(rootView, id);
      if (libaodetailDes == null) {
        break missingId;
      }

      id = R.id.libaodetail_des_ll;
      LinearLayout libaodetailDesLl = ViewBindings.findChildViewById(rootView, id);
      if (libaodetailDesLl == null) {
        break missingId;
      }

      id = R.id.libaodetail_time_end;
      TextView libaodetailTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (libaodetailTimeEnd == null) {
        break missingId;
      }

      id = R.id.libaodetail_time_ll;
      LinearLayout libaodetailTimeLl = ViewBindings.findChildViewById(rootView, id);
      if (libaodetailTimeLl == null) {
        break missingId;
      }

      id = R.id.libaodetail_time_start;
      TextView libaodetailTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (libaodetailTimeStart == null) {
        break missingId;
      }

      // Runs only when all eight lookups succeed. The cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityLibaodetailSkeletonBinding((LinearLayout) rootView, libaodetailCondition,
          libaodetailContent, libaodetailContentLl, libaodetailDes, libaodetailDesLl,
          libaodetailTimeEnd, libaodetailTimeLl, libaodetailTimeStart);
    }
    // id still holds the id whose lookup returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
