/*
 * Binds the dialog_guide layout: a FrameLayout root and thirteen required children. These include
 * title, content, hint and three action texts, close and hint images, a rounded head image, an
 * inner ConstraintLayout, and two checkable views. inflate and inflateWithoutParent load the
 * layout and give the root to bind. bind resolves each ID in a fixed order into a local. If every
 * lookup succeeds, it builds the binding. On the first failure, it throws a NullPointerException
 * carrying that ID's resource name. After construction, the fields are final and are never
 * reassigned.
 */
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

public final class DialogGuideBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView alternativeCancelTv;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final RelativeLayout closeContainer;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView extraHintIv;

  @NonNull
  public final ShapeableImageView headIv;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final CheckableLinearLayout selectorContainer;

  /**
   * Filled from R.id.guideCheckableImageView, not from an ID named after the field.
   */
  @NonNull
  public final CheckableImageView checkableImageView;

  @NonNull
  public final TextView titleTv;

  public DialogGuideBinding(@NonNull FrameLayout rootLayout, @NonNull TextView alternativeCancelTv,
      @NonNull TextView cancelTv, @NonNull RelativeLayout closeContainer,
      @NonNull ImageView closeIv, @NonNull TextView confirmTv, @NonNull TextView contentTv,
      @NonNull ImageView extraHintIv, @NonNull ShapeableImageView headIv,
      @NonNull TextView hintTv, @NonNull ConstraintLayout rootContainer,
      @NonNull CheckableLinearLayout selectorContainer,
      @NonNull CheckableImageView checkableImageView, @NonNull TextView titleTv) {
    this.rootLayout = rootLayout;
    this.alternativeCancelTv = alternativeCancelTv;
    this.cancelTv = cancelTv;
    this.closeContainer = closeContainer;
    this.closeIv = closeIv;
    this.confirmTv = confirmTv;
    this.contentTv = contentTv;
    this.extraHintIv = extraHintIv;
    this.headIv = headIv;
    this.hintTv = hintTv;
    this.rootContainer = rootContainer;
    this.selectorContainer = selectorContainer;
    this.checkableImageView = checkableImageView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogGuideBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // The order is alternative_cancel_tv, cancel_tv, close_container, close_iv, confirm_tv,
      // content_tv, extra_hint_iv, head_iv, hint_tv, root_container, selector_container,
      // guideCheckableImageView, title_tv. Only the first absent ID in this order is reported.
      id = R.id.alternative_cancel_tv;
      TextView alternativeCancelTv = ViewBindings.findChildViewById(view, id);
      if (alternativeCancelTv == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(view, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.close_container;
      RelativeLayout closeContainer = ViewBindings.findChildViewById(view, id);
      if (closeContainer == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(view, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TextView confirmTv = ViewBindings.findChildViewById(view, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(view, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.extra_hint_iv;
      ImageView extraHintIv = ViewBindings.findChildViewById(view, id);
      if (extraHintIv == null) {
        break missingId;
      }

      // head_iv must be a ShapeableImageView. A plain ImageView under this ID passes the lookup
      // but fails this typed assignment with ClassCastException.
      id = R.id.head_iv;
      ShapeableImageView headIv = ViewBindings.findChildViewById(view, id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.hint_tv;
      TextView hintTv = ViewBindings.findChildViewById(view, id);
      if (hintTv == null) {
        break missingId;
      }

      // root_container is a ConstraintLayout below the FrameLayout root. It is distinct from the
      // view returned by getRoot.
      id = R.id.root_container;
      ConstraintLayout rootContainer = ViewBindings.findChildViewById(view, id);
      if (rootContainer == null) {
        break missingId;
      }

      // The two checkable views must be the fenvifen checkable classes.
      id = R.id.selector_container;
      CheckableLinearLayout selectorContainer = ViewBindings.findChildViewById(view, id);
      if (selectorContainer == null) {
        break missingId;
      }

      id = R.id.guideCheckableImageView;
      CheckableImageView checkableImageView = ViewBindings.findChildViewById(view, id);
      if (checkableImageView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(view, id);
      if (titleTv == null) {
        break missingId;
      }

      // This line is reached only after all thirteen lookups succeed. The root is then cast to
      // FrameLayout, and a root of another type throws ClassCastException.
      return new DialogGuideBinding((FrameLayout) view, alternativeCancelTv, cancelTv, closeContainer,
          closeIv, confirmTv, contentTv, extraHintIv, headIv, hintTv,
          rootContainer, selectorContainer, checkableImageView, titleTv);
    }
    // id still holds the last ID assigned before the break. For example, if hint_tv is absent, the
    // message ends with the resource name of R.id.hint_tv.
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
    // attachToParent is honoured by addView rather than by the inflater, so the root gets parent's
    // layout params in both cases. A null parent with true throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
