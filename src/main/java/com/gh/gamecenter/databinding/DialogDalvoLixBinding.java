/*
 * Wraps the views of the dialog_collapsed_games layout: a FrameLayout root holding a close
 * ImageView, a gameRv RecyclerView and a title TextView. inflate loads that layout and passes the
 * result to bind, which locates the three children and builds the binding. inflateStandalone is
 * inflate without a parent.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogDalvoLixBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RecyclerView gameRv;

  @NonNull
  public final TextView titleTv;

  public DialogDalvoLixBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeIv,
      @NonNull RecyclerView gameRv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.gameRv = gameRv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDalvoLixBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go closeIv, gameRv, titleTv; a null result exits the block early with id left on the
    // failing view for the message below.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.gameRv;
      RecyclerView gameRv = ViewBindings.findChildViewById(rootView, id);
      if (gameRv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Succeeds only when the layout root is a FrameLayout.
      return new DialogDalvoLixBinding((FrameLayout) rootView, closeIv, gameRv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogDalvoLixBinding inflateStandalone(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDalvoLixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource inflated is dialog_collapsed_games, so the ids checked in bind must exist in
    // that layout.
    View root = inflater.inflate(R.layout.dialog_collapsed_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
