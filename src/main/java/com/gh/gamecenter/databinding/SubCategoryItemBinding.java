/*
 * Binds the sub-category item layout to typed fields for its ConstraintLayout root, a recommend
 * ImageView and a name TextView. Both inflate overloads end in bind. bind needs only two id
 * lookups because contentLayout is the root itself, so rootView and contentLayout always refer to
 * the same object.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SubCategoryItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView recommendIcon;

  @NonNull
  public final TextView nameText;

  public SubCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView recommendIcon,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.recommendIcon = recommendIcon;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the item root rather than parent, while still letting a non-null
    // parent supply layout params. attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.sub_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubCategoryItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // No id is assigned or searched for here, so this step never produces the missing-view
      // error. A root that is not a ConstraintLayout fails at once with a ClassCastException,
      // before recommendIv is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // Field names differ from their ids here: recommendIcon is bound from recommendIv, and
      // nameText from tv_name.
      id = R.id.recommendIv;
      ImageView recommendIcon = ViewBindings.findChildViewById(rootView, id);
      if (recommendIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new SubCategoryItemBinding((ConstraintLayout) rootView, contentLayout, recommendIcon,
          nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
