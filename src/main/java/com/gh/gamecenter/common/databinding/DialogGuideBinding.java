package com.gh.gamecenter.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenvifen.view.CheckableImageView;
import com.fenvifen.view.CheckableLinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;

/**
 * Guide dialog binding with fourteen required views. Some IDs are guide-specific and some are
 * shared with the default alert layout.
 */
public final class DialogGuideBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ShapeableImageView shapeableImageView;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CheckableLinearLayout checkableLinearLayout;

  @NonNull
  public final CheckableImageView checkableImageView;

  @NonNull
  public final TextView textView6;

  public DialogGuideBinding(@NonNull FrameLayout rootLayout, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull RelativeLayout relativeLayout,
      @NonNull ImageView imageView1, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull ImageView imageView2, @NonNull ShapeableImageView shapeableImageView,
      @NonNull TextView textView5, @NonNull ConstraintLayout constraintLayout,
      @NonNull CheckableLinearLayout checkableLinearLayout,
      @NonNull CheckableImageView checkableImageView, @NonNull TextView textView6) {
    this.rootLayout = rootLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.relativeLayout = relativeLayout;
    this.imageView1 = imageView1;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.imageView2 = imageView2;
    this.shapeableImageView = shapeableImageView;
    this.textView5 = textView5;
    this.constraintLayout = constraintLayout;
    this.checkableLinearLayout = checkableLinearLayout;
    this.checkableImageView = checkableImageView;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogGuideBinding bind(@NonNull View view) {
    // The lookup order follows field order, so the first missing view decides the message. No
    // later view is searched.
    int id;
    missingId: {
      id = R.id.guideTextView1;
      TextView textView1 = ViewBindings.findChildViewById(view, id);
      if (textView1 == null) {
        break missingId;
      }

      // Field names do not match ID numbers here. textView2–textView4 come from
      // defaultAlertTextView1–3.
      id = R.id.defaultAlertTextView1;
      TextView textView2 = ViewBindings.findChildViewById(view, id);
      if (textView2 == null) {
        break missingId;
      }

      // This is the same relative-layout ID the default alert binding uses.
      id = R.id.defaultAlertRelativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.guideImageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(view, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.defaultAlertTextView2;
      TextView textView3 = ViewBindings.findChildViewById(view, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.defaultAlertTextView3;
      TextView textView4 = ViewBindings.findChildViewById(view, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.guideImageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(view, id);
      if (imageView2 == null) {
        break missingId;
      }

      // The view under this ID must be a material ShapeableImageView, not a plain ImageView.
      id = R.id.guideShapeableImageView;
      ShapeableImageView shapeableImageView = ViewBindings.findChildViewById(view, id);
      if (shapeableImageView == null) {
        break missingId;
      }

      // textView5 and textView6 come from defaultAlertTextView5 and 6. defaultAlertTextView4 and
      // the dividers are not looked up.
      id = R.id.defaultAlertTextView5;
      TextView textView5 = ViewBindings.findChildViewById(view, id);
      if (textView5 == null) {
        break missingId;
      }

      // The constraint layout must be the androidx class, or the assignment throws
      // ClassCastException.
      id = R.id.guideConstraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // The two checkable views must be the fenvifen checkable classes.
      id = R.id.guideCheckableLinearLayout;
      CheckableLinearLayout checkableLinearLayout = ViewBindings.findChildViewById(view, id);
      if (checkableLinearLayout == null) {
        break missingId;
      }

      id = R.id.guideCheckableImageView;
      CheckableImageView checkableImageView = ViewBindings.findChildViewById(view, id);
      if (checkableImageView == null) {
        break missingId;
      }

      id = R.id.defaultAlertTextView6;
      TextView textView6 = ViewBindings.findChildViewById(view, id);
      if (textView6 == null) {
        break missingId;
      }

      // The root must be a FrameLayout.
      return new DialogGuideBinding((FrameLayout) view, textView1, textView2, relativeLayout,
          imageView1, textView3, textView4, imageView2, shapeableImageView, textView5,
          constraintLayout, checkableLinearLayout, checkableImageView, textView6);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogGuideBinding inflateWithoutParent(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so a null parent is fine unless attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
