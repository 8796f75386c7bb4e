/*
 * Wraps the real-name tips popup, whose root is a ConstraintLayout, and exposes a description
 * TextView and a background view. inflate feeds bind, which resolves both children by id. bind
 * throws NullPointerException naming the first one missing, so a returned binding never holds a
 * null child.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopRealNameTipsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from R.id.tv_real_name_description.
   */
  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final View vRealNameBackground;

  public PopRealNameTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionTv, @NonNull View vRealNameBackground) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
    this.vRealNameBackground = vRealNameBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRealNameTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRealNameTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so root is the layout's own root. The optional addView afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_real_name_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRealNameTipsBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Only two lookups. If tv_real_name_description is absent, the block exits before
    // v_real_name_background is checked, and the message names the text view's id.
    missingId: {
      id = R.id.tv_real_name_description;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.v_real_name_background;
      View vRealNameBackground = ViewBindings.findChildViewById(rootView, id);
      if (vRealNameBackground == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new PopRealNameTipsBinding((ConstraintLayout) rootView, descriptionTv,
          vRealNameBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
