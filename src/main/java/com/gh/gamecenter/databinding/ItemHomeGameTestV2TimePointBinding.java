/*
 * Binds a time point item made of a ConstraintLayout root with two line views, a point TextView
 * and a CheckedTextView. inflate builds the layout and passes its root to bind. bind finds
 * line_left, line_right, point and tv_time_point in that order. The first id it fails to find
 * stops the search and is named in the thrown exception.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHomeGameTestV2TimePointBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under line_left is accepted; lineRight works the same
   * way.
   */
  @NonNull
  public final View lineLeft;

  @NonNull
  public final View lineRight;

  @NonNull
  public final TextView point;

  /**
   * The field is named timePoint, but bind fills it from R.id.tv_time_point, so the layout must
   * use that id.
   */
  @NonNull
  public final CheckedTextView timePoint;

  public ItemHomeGameTestV2TimePointBinding(@NonNull ConstraintLayout rootView,
      @NonNull View lineLeft, @NonNull View lineRight, @NonNull TextView point,
      @NonNull CheckedTextView timePoint) {
    this.rootView = rootView;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.point = point;
    this.timePoint = timePoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeGameTestV2TimePointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGameTestV2TimePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root layout params for parent; addView
    // below attaches it and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_home_game_test_v2_time_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeGameTestV2TimePointBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the view that was not found.
    int id;
    missingId: {
      id = R.id.line_left;
      View lineLeft = ViewBindings.findChildViewById(rootView, id);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.line_right;
      View lineRight = ViewBindings.findChildViewById(rootView, id);
      if (lineRight == null) {
        break missingId;
      }

      // Failing this lookup leaves id equal to R.id.point, so the exception names point even
      // though both line views were found.
      id = R.id.point;
      TextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.tv_time_point;
      // The checked state of this view is the one part of the item with a checked or unchecked
      // form.
      CheckedTextView timePoint = ViewBindings.findChildViewById(rootView, id);
      if (timePoint == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four children are found, so a missing
      // id is reported before a wrong root type would be.
      return new ItemHomeGameTestV2TimePointBinding((ConstraintLayout) rootView, lineLeft,
          lineRight, point, timePoint);
    }
    // Reports the id by resource name, for example a missing tv_time_point, rather than as an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
