/*
 * Holds typed references to the view_segmented_icon_filter layout, whose root is a MotionLayout.
 * The layout has three label texts, three icons and an indicator view. inflate builds the layout
 * and passes its root to bind, which finds the seven children by id. bind stores the root twice:
 * once as rootView and once as motionContainer. Both fields therefore name the same MotionLayout,
 * and code may use either one to reach it.
 */
package com.gh.gamecenter.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gh.gamecenter.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewSegmentedIconFilterBinding implements ViewBinding {
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  /**
   * A plain View, so the lookup accepts any view class under the indicator id.
   */
  @NonNull
  public final View indicator;

  /**
   * Not looked up by id; bind sets it to the root itself, so it is always the same object as
   * rootView.
   */
  @NonNull
  public final MotionLayout motionContainer;

  /**
   * Labels and icons are passed first, second, third in each group. A swap would compile and bind
   * one segment's views to another.
   */
  public ViewSegmentedIconFilterBinding(@NonNull MotionLayout rootView,
      @NonNull TextView firstLabel, @NonNull TextView secondLabel, @NonNull TextView thirdLabel,
      @NonNull ImageView firstIcon, @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon,
      @NonNull View indicator, @NonNull MotionLayout motionContainer) {
    this.rootView = rootView;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.indicator = indicator;
    this.motionContainer = motionContainer;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * Labels are searched before icons and the indicator last. If several are absent, only the
   * earliest in that order is named, for example first_icon when it and indicator are both
   * missing.
   */
  @NonNull
  public static ViewSegmentedIconFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.first_label;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.second_label;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.third_label;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.first_icon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.second_icon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.third_icon;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The root is reused instead of searched for, so this step cannot fail the way the lookups
      // above can. It throws ClassCastException only if the root is not a MotionLayout.
      MotionLayout motionContainer = (MotionLayout) rootView;

      return new ViewSegmentedIconFilterBinding((MotionLayout) rootView, firstLabel, secondLabel,
          thirdLabel, firstIcon, secondIcon, thirdIcon, indicator, motionContainer);
    }
    // Builds the exception text from the resource name of whichever id was being searched when the
    // block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewSegmentedIconFilterBinding inflateDetached(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSegmentedIconFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the MotionLayout that bind casts. addView runs only
    // on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_segmented_icon_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
