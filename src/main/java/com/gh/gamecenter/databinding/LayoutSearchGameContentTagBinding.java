/*
 * Turns the layout_search_game_content_tag layout into typed references to its LinearLayout root,
 * a Fresco SimpleDraweeView image and a TextView. inflate creates the views and passes the root to
 * bind, which builds the binding only when both children are found.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSearchGameContentTagBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView tagIv;

  @NonNull
  public final TextView tagTv;

  /**
   * Stores the views unchecked; bind supplies them only after both lookups succeed.
   */
  public LayoutSearchGameContentTagBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView tagIv, @NonNull TextView tagTv) {
    this.rootView = rootView;
    this.tagIv = tagIv;
    this.tagTv = tagTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchGameContentTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchGameContentTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout params, and attaching happens
    // explicitly below. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_search_game_content_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchGameContentTagBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.tagIv;
      SimpleDraweeView tagIv = ViewBindings.findChildViewById(rootView, id);
      if (tagIv == null) {
        break missingId;
      }

      id = R.id.tagTv;
      TextView tagTv = ViewBindings.findChildViewById(rootView, id);
      if (tagTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException.
      return new LayoutSearchGameContentTagBinding((LinearLayout) rootView, tagIv, tagTv);
    }
    // id is tagTv if the image was found but the text was not, otherwise tagIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
