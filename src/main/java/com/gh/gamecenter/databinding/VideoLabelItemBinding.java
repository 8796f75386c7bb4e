/*
 * Binds the video_label_item layout: a ConstraintLayout root with content, title, description and
 * name text views and a selection ImageView. The inflate overloads build the tree and pass it to
 * bind, which resolves the five children by id. It returns the binding, or throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoLabelItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView selectedIv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Parameters come in the order contentTv, selectedIv, titleTv, descTv, nameTv, which differs
   * from the field declaration order; bind passes them in this order, and any direct caller must
   * too, since three share the TextView type and a swap would still compile.
   */
  public VideoLabelItemBinding(@NonNull ConstraintLayout root, @NonNull TextView contentTv,
      @NonNull ImageView selectedIv, @NonNull TextView titleTv, @NonNull TextView descTv, @NonNull TextView nameTv) {
    this.root = root;
    this.contentTv = contentTv;
    this.selectedIv = selectedIv;
    this.titleTv = titleTv;
    this.descTv = descTv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView, since attaching is done there
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.video_label_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoLabelItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the constructor order; the first absent id ends the block with id still
    // holding it.
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.selectedIv;
      ImageView selectedIv = ViewBindings.findChildViewById(rootView, id);
      if (selectedIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new VideoLabelItemBinding((ConstraintLayout) rootView, contentTv, selectedIv, titleTv, descTv, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
