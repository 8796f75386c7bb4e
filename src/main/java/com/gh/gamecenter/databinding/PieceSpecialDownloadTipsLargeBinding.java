/*
 * Binds the piece_special_download_tips_large layout, a FrameLayout root with two image views and
 * two text views, to typed fields. Both inflate methods end in bind. bind looks each child up by
 * id and either builds the binding with all four or throws, naming the first id it did not find.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PieceSpecialDownloadTipsLargeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView hintIv;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final ImageView tipsTextIv;

  @NonNull
  public final TextView tipsTextTv;

  /**
   * Stores the views as given. Only bind checks that they come from one inflated layout.
   */
  public PieceSpecialDownloadTipsLargeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView hintIv, @NonNull TextView hintTv, @NonNull ImageView tipsTextIv,
      @NonNull TextView tipsTextTv) {
    this.rootView = rootView;
    this.hintIv = hintIv;
    this.hintTv = hintTv;
    this.tipsTextIv = tipsTextIv;
    this.tipsTextTv = tipsTextTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PieceSpecialDownloadTipsLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PieceSpecialDownloadTipsLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off during inflation and is done by addView instead. A true
    // attachToParent with a null parent fails at that call.
    View root = inflater.inflate(R.layout.piece_special_download_tips_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PieceSpecialDownloadTipsLargeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The lookups run in the order hintIv, hintTv, tipsTextIv, tipsTextTv. If both hintTv and
    // tipsTextTv were absent, the message names hintTv, because id holds the last id tried when
    // the break jumps out.
    missingId: {
      id = R.id.hintIv;
      ImageView hintIv = ViewBindings.findChildViewById(rootView, id);
      if (hintIv == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.tipsTextIv;
      ImageView tipsTextIv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTextIv == null) {
        break missingId;
      }

      id = R.id.tipsTextTv;
      TextView tipsTextTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTextTv == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root must be a FrameLayout, or this cast
      // throws ClassCastException.
      return new PieceSpecialDownloadTipsLargeBinding((FrameLayout) rootView, hintIv, hintTv,
          tipsTextIv, tipsTextTv);
    }
    // getResourceName turns the failing numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
