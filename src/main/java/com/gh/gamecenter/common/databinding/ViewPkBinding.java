/*
 * Holds typed references to the views of the view_pk layout. The layout has a root
 * ConstraintLayout with score, name and title text on two sides, a background view, a center panel
 * with a progress bar and icon, and two LinearLayout groups of positive and negative texts.
 * inflate builds the layout and passes its root to bind. bind finds all seventeen children by id
 * and hands them to the constructor, so a finished instance has every field set to a found view.
 * The fields are final, and any later change to these views goes through the references kept here.
 */
package com.gh.gamecenter.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.common.view.PKBackgroundView;
import com.gh.gamecenter.common.view.TrapezoidProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gh.gamecenter.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.LinearLayout;

public final class ViewPkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * These three views belong to the left side, and rightScore, rightName and rightTitle further
   * down are their counterparts on the right.
   */
  @NonNull
  public final TextView leftScore;

  @NonNull
  public final TextView leftName;

  @NonNull
  public final TextView leftTitle;

  @NonNull
  public final PKBackgroundView background;

  /**
   * rightPanel and centerPanel are ConstraintLayouts found inside the root by id, separate from
   * rootView itself.
   */
  @NonNull
  public final ConstraintLayout rightPanel;

  @NonNull
  public final TextView rightScore;

  @NonNull
  public final TextView rightName;

  @NonNull
  public final TextView rightTitle;

  @NonNull
  public final ConstraintLayout centerPanel;

  @NonNull
  public final TrapezoidProgressBar progressBar;

  @NonNull
  public final ImageView icon;

  /**
   * pkContainer holds positiveTv and negativeTv, and resultContainer holds the two percent texts,
   * judging only by the order in which bind looks them up. The layout decides the actual nesting.
   */
  @NonNull
  public final LinearLayout pkContainer;

  @NonNull
  public final TextView positiveTv;

  @NonNull
  public final TextView negativeTv;

  @NonNull
  public final LinearLayout resultContainer;

  @NonNull
  public final TextView positivePercentTv;

  @NonNull
  public final TextView negativePercentTv;

  /**
   * Eighteen arguments in the same order as the fields. Most share the TextView type, so a swap in
   * bind's call would compile and silently bind the wrong view.
   */
  public ViewPkBinding(@NonNull ConstraintLayout rootView, @NonNull TextView leftScore,
      @NonNull TextView leftName, @NonNull TextView leftTitle,
      @NonNull PKBackgroundView background, @NonNull ConstraintLayout rightPanel,
      @NonNull TextView rightScore, @NonNull TextView rightName, @NonNull TextView rightTitle,
      @NonNull ConstraintLayout centerPanel, @NonNull TrapezoidProgressBar progressBar,
      @NonNull ImageView icon, @NonNull LinearLayout pkContainer, @NonNull TextView positiveTv, @NonNull TextView negativeTv, @NonNull LinearLayout resultContainer, @NonNull TextView positivePercentTv, @NonNull TextView negativePercentTv) {
    this.rootView = rootView;
    this.leftScore = leftScore;
    this.leftName = leftName;
    this.leftTitle = leftTitle;
    this.background = background;
    this.rightPanel = rightPanel;
    this.rightScore = rightScore;
    this.rightName = rightName;
    this.rightTitle = rightTitle;
    this.centerPanel = centerPanel;
    this.progressBar = progressBar;
    this.icon = icon;
    this.pkContainer = pkContainer;
    this.positiveTv = positiveTv;
    this.negativeTv = negativeTv;
    this.resultContainer = resultContainer;
    this.positivePercentTv = positivePercentTv;
    this.negativePercentTv = negativePercentTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run from left_score down to negativePercentTv, and the first null leaves the block
   * with id still set. For example, a layout lacking both icon and resultContainer reports only
   * icon, since icon is searched first.
   */
  @NonNull
  public static ViewPkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.left_score;
      TextView leftScore = ViewBindings.findChildViewById(rootView, id);
      if (leftScore == null) {
        break missingId;
      }

      id = R.id.left_name;
      TextView leftName = ViewBindings.findChildViewById(rootView, id);
      if (leftName == null) {
        break missingId;
      }

      id = R.id.left_title;
      TextView leftTitle = ViewBindings.findChildViewById(rootView, id);
      if (leftTitle == null) {
        break missingId;
      }

      id = R.id.background;
      PKBackgroundView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.right_panel;
      ConstraintLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.right_score;
      TextView rightScore = ViewBindings.findChildViewById(rootView, id);
      if (rightScore == null) {
        break missingId;
      }

      id = R.id.right_name;
      TextView rightName = ViewBindings.findChildViewById(rootView, id);
      if (rightName == null) {
        break missingId;
      }

      id = R.id.right_title;
      TextView rightTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightTitle == null) {
        break missingId;
      }

      id = R.id.center_panel;
      ConstraintLayout centerPanel = ViewBindings.findChildViewById(rootView, id);
      if (centerPanel == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      TrapezoidProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // From here on the ids are used as spelled in the layout, without the underscore form of the
      // earlier ones. Each field name must match its R.id entry exactly.
      id = R.id.pkContainer;

      LinearLayout pkContainer = ViewBindings.findChildViewById(rootView, id);

      if (pkContainer == null) {

        break missingId;

      }


      id = R.id.positiveTv;

      TextView positiveTv = ViewBindings.findChildViewById(rootView, id);

      if (positiveTv == null) {

        break missingId;

      }


      id = R.id.negativeTv;

      TextView negativeTv = ViewBindings.findChildViewById(rootView, id);

      if (negativeTv == null) {

        break missingId;

      }


      id = R.id.resultContainer;

      LinearLayout resultContainer = ViewBindings.findChildViewById(rootView, id);

      if (resultContainer == null) {

        break missingId;

      }


      id = R.id.positivePercentTv;

      TextView positivePercentTv = ViewBindings.findChildViewById(rootView, id);

      if (positivePercentTv == null) {

        break missingId;

      }


      id = R.id.negativePercentTv;

      TextView negativePercentTv = ViewBindings.findChildViewById(rootView, id);

      if (negativePercentTv == null) {

        break missingId;

      }


      // Reached only when all seventeen lookups succeeded. The cast throws ClassCastException if
      // the passed view is not a ConstraintLayout.
      return new ViewPkBinding((ConstraintLayout) rootView, leftScore, leftName, leftTitle,
          background, rightPanel, rightScore, rightName, rightTitle, centerPanel, progressBar,
          icon, pkContainer, positiveTv, negativeTv, resultContainer, positivePercentTv, negativePercentTv);
    }
    // Turns the id left over from the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewPkBinding inflateDetached(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root, so bind searches the view_pk
    // tree and not the parent. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_pk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
