/*
 * Gives typed access to the views of the fragment_video_cover_edit layout: a CropImageCustom,
 * preview and take-photo images, a remove icon, an image RecyclerView, a status bar view, cancel
 * and submit texts, a bottom title, background and a divider line. inflate always produces the
 * root first and then calls bind. bind resolves eleven required children in declaration order and
 * stops with a NullPointerException on the first that is absent. On success, bind returns an
 * immutable instance whose getRoot is the ConstraintLayout root. Every field is non-null, so code
 * using an instance needs no null checks.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.CropImageCustom;
import com.gh.gamecenter.common.view.DividerView;
import com.gh.gamecenter.common.view.StatusBarView;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentVideoCoverEditBinding implements ViewBinding {
  /**
   * The ConstraintLayout root returned by getRoot; the eleven other fields are views found beneath
   * it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CropImageCustom cropImageCustom;

  /**
   * Both this and ivTakePhoto are typed as ShapeableImageView, so the layout must declare those
   * ids with that class or the lookup throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivPreviewBorder;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final ShapeableImageView ivTakePhoto;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final TextView tvBottomTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final View vBottomBackground;

  /**
   * Typed as DividerView rather than a plain View, unlike vBottomBackground; the view with id
   * v_line must match that class.
   */
  @NonNull
  public final DividerView vLine;

  /**
   * Assigns the references without checking that they belong together; bind is what guarantees
   * they come from one inflated layout.
   */
  public FragmentVideoCoverEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull CropImageCustom cropImageCustom, @NonNull ShapeableImageView ivPreviewBorder,
      @NonNull ImageView ivRemove, @NonNull ShapeableImageView ivTakePhoto,
      @NonNull RecyclerView rvImages, @NonNull StatusBarView statusBarView,
      @NonNull TextView tvBottomTitle, @NonNull TextView tvCancel, @NonNull TextView tvSubmit,
      @NonNull View vBottomBackground, @NonNull DividerView vLine) {
    this.rootView = rootView;
    this.cropImageCustom = cropImageCustom;
    this.ivPreviewBorder = ivPreviewBorder;
    this.ivRemove = ivRemove;
    this.ivTakePhoto = ivTakePhoto;
    this.rvImages = rvImages;
    this.statusBarView = statusBarView;
    this.tvBottomTitle = tvBottomTitle;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
    this.vBottomBackground = vBottomBackground;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoCoverEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoCoverEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is fixed; attaching happens only through the addView below, and then only
    // with a non-null parent, else it throws.
    View root = inflater.inflate(R.layout.fragment_video_cover_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoCoverEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before searching, which keeps id in step with the view being looked for
      // when the block is left.
      id = R.id.crop_image_custom;
      CropImageCustom cropImageCustom = ViewBindings.findChildViewById(rootView, id);
      if (cropImageCustom == null) {
        // A missing view ends all further lookups at once. For example, if crop_image_custom is
        // absent, none of the other ten ids are searched, and the error names crop_image_custom.
        break missingId;
      }

      id = R.id.iv_preview_border;
      ShapeableImageView ivPreviewBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewBorder == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.iv_take_photo;
      ShapeableImageView ivTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePhoto == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      StatusBarView statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tv_bottom_title;
      TextView tvBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.v_bottom_background;
      View vBottomBackground = ViewBindings.findChildViewById(rootView, id);
      if (vBottomBackground == null) {
        break missingId;
      }

      id = R.id.v_line;
      DividerView vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only after all eleven children are found; a root that is not a ConstraintLayout
      // fails with ClassCastException here.
      return new FragmentVideoCoverEditBinding((ConstraintLayout) rootView, cropImageCustom,
          ivPreviewBorder, ivRemove, ivTakePhoto, rvImages, statusBarView, tvBottomTitle, tvCancel,
          tvSubmit, vBottomBackground, vLine);
    }
    // Maps the id left over from the failed step to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
