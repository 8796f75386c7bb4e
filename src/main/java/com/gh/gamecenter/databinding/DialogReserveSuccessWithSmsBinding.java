/*
 * Holds typed references to the views of the dialog_reserve_success_with_sms layout, including a
 * CheckBox, a ConstraintLayout Group, three ImageViews and a Space. inflate builds the tree and
 * hands its root to bind. bind looks up nine ids in a fixed order and, only if all resolve, passes
 * them to the constructor with the root cast to ConstraintLayout. Nothing is kept beyond these
 * final fields. The first missing id stops the lookups and raises a NullPointerException with that
 * id's name.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogReserveSuccessWithSmsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAutoDownload;

  /**
   * Typed as LinearLayout, so the view with id fl_content_container must be one or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout flContentContainer;

  /**
   * A ConstraintLayout Group is itself a child view, so it is found by id like the others; its
   * visibility setting applies to the views it references.
   */
  @NonNull
  public final Group gAutoDownload;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final View vBackground;

  public DialogReserveSuccessWithSmsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbAutoDownload, @NonNull LinearLayout flContentContainer,
      @NonNull Group gAutoDownload, @NonNull ImageView ivClose, @NonNull ImageView ivQuestion,
      @NonNull ImageView ivTitle, @NonNull Space spaceBottom, @NonNull TextView tvContent,
      @NonNull View vBackground) {
    this.rootView = rootView;
    this.cbAutoDownload = cbAutoDownload;
    this.flContentContainer = flContentContainer;
    this.gAutoDownload = gAutoDownload;
    this.ivClose = ivClose;
    this.ivQuestion = ivQuestion;
    this.ivTitle = ivTitle;
    this.spaceBottom = spaceBottom;
    this.tvContent = tvContent;
    this.vBackground = vBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReserveSuccessWithSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReserveSuccessWithSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's root; a non-null parent
    // still lends its layout params to that root.
    View root = inflater.inflate(R.layout.dialog_reserve_success_with_sms, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReserveSuccessWithSmsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Nine lookups run in order from cb_auto_download to v_background; because id is written
    // before each one, a break always leaves id on the first view that is absent.
    missingId: {
      id = R.id.cb_auto_download;
      CheckBox cbAutoDownload = ViewBindings.findChildViewById(rootView, id);
      if (cbAutoDownload == null) {
        break missingId;
      }

      id = R.id.fl_content_container;
      LinearLayout flContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContentContainer == null) {
        break missingId;
      }

      id = R.id.g_auto_download;
      Group gAutoDownload = ViewBindings.findChildViewById(rootView, id);
      if (gAutoDownload == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.v_background;
      View vBackground = ViewBindings.findChildViewById(rootView, id);
      if (vBackground == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // when all nine children were found.
      return new DialogReserveSuccessWithSmsBinding((ConstraintLayout) rootView, cbAutoDownload,
          flContentContainer, gAutoDownload, ivClose, ivQuestion, ivTitle, spaceBottom, tvContent,
          vBackground);
    }
    // getResourceName expands the int id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
