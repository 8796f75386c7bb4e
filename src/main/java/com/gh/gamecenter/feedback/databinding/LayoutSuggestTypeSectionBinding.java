/*
 * Binds layout_suggest_type_section: a LinearLayout root with a title, an expand ImageView, a
 * FlexboxLayout, a description TextView and a divider. The inflate overloads inflate the layout
 * and pass its root to bind, which resolves those five children in declaration order. The binding
 * is built only when every child exists. Otherwise the first missing ID is reported by resource
 * name in a NullPointerException.
 */
package com.gh.gamecenter.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * View binding for layout_suggest_type_section: a titled, collapsible row of problem or option chips with a description under it.
 */
public final class LayoutSuggestTypeSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView expandIv;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final View divider;

  private LayoutSuggestTypeSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTv, @NonNull ImageView expandIv, @NonNull FlexboxLayout flexboxLayout, @NonNull TextView descTv, @NonNull View divider) {
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.expandIv = expandIv;
    this.flexboxLayout = flexboxLayout;
    this.descTv = descTv;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSuggestTypeSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSuggestTypeSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached with parent-derived layout params. It is added only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_suggest_type_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSuggestTypeSectionBinding bind(@NonNull View rootView) {
    // The ID of the lookup in progress; it survives the break so the message can name it.
    int id;
    missingId: {
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.expandIv;
      ImageView expandIv = ViewBindings.findChildViewById(rootView, id);
      if (expandIv == null) {
        break missingId;
      }

      id = R.id.flexboxLayout;
      // FlexboxLayout comes from the Google flexbox library. The assignment casts, so a different
      // view class under this ID throws ClassCastException.
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is typed as View, so a view of any class with this ID passes.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // All five views are present; the root is cast to LinearLayout.
      return new LayoutSuggestTypeSectionBinding((LinearLayout) rootView, titleTv, expandIv, flexboxLayout, descTv, divider);
    }
    // Example: if titleTv, expandIv and flexboxLayout are found but descTv is absent, id is
    // R.id.descTv and divider is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
