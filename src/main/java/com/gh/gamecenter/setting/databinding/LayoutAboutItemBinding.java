/*
 * Wraps one inflated layout_about_item row: a LinearLayout root holding three TextViews. inflate
 * builds the row and hands it to bind. bind finds titleTv, hintTv and detailTv in that order and
 * either returns the binding or throws, naming the first id it could not find.
 */
package com.gh.gamecenter.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;

/**
 * View binding for layout_about_item: one row of the about page (title, hint, detail arrow text).
 */
public final class LayoutAboutItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final TextView detailTv;

  /**
   * Private, so an instance exists only once bind has found all three TextViews.
   */
  private LayoutAboutItemBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTv,
      @NonNull TextView hintTv, @NonNull TextView detailTv) {
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.hintTv = hintTv;
    this.detailTv = detailTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAboutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAboutItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only lends layout params. An attachToParent of true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.layout_about_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAboutItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titleTv;
      // The generic lookup casts to TextView on assignment, so a view of another class under this
      // id throws ClassCastException instead of the missing-id exception.
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.detailTv;
      TextView detailTv = ViewBindings.findChildViewById(rootView, id);
      if (detailTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new LayoutAboutItemBinding((LinearLayout) rootView, titleTv, hintTv, detailTv);
    }
    // id still holds the lookup that failed. For example, a row without hintTv reports the name
    // ending in id/hintTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
