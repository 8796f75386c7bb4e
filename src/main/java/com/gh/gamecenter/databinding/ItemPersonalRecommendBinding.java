/*
 * Binds the item_personal_recommend layout to one object whose public fields give direct access to
 * the root and its six child views. Both inflate overloads end in bind, and bind can also be
 * called alone on a view already inflated from this layout. bind looks up each child by ID. If any
 * child is missing, binding stops with a NullPointerException that names the missing ID.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

public final class ItemPersonalRecommendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView descView;

  @NonNull
  public final SimpleDraweeView iconView;

  @NonNull
  public final View leftDividerView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final View redDotView;

  @NonNull
  public final View topDividerView;

  public ItemPersonalRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descView, @NonNull SimpleDraweeView iconView,
      @NonNull View leftDividerView, @NonNull TextView nameView, @NonNull View redDotView,
      @NonNull View topDividerView) {
    this.rootView = rootView;
    this.descView = descView;
    this.iconView = iconView;
    this.leftDividerView = leftDividerView;
    this.nameView = nameView;
    this.redDotView = redDotView;
    this.topDividerView = topDividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params that fit it, but attaching is always
    // left to the next step, so the root is added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_personal_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of the labeled block
    // leaves id naming the first child that was not found. For example, if redDot is absent, the
    // first four lookups succeed and the error names redDot.
    missingId: {
      id = R.id.descTv;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.iconIv;
      SimpleDraweeView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.leftDivider;
      View leftDividerView = ViewBindings.findChildViewById(rootView, id);
      if (leftDividerView == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.redDot;
      View redDotView = ViewBindings.findChildViewById(rootView, id);
      if (redDotView == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDividerView = ViewBindings.findChildViewById(rootView, id);
      if (topDividerView == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ItemPersonalRecommendBinding((ConstraintLayout) rootView, descView, iconView,
          leftDividerView, nameView, redDotView, topDividerView);
    }
    // getResourceName turns the numeric ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
