/*
 * Holds typed references to the views of the dialog_reserve layout. inflate builds the view tree
 * from that layout and hands its root to bind. bind looks up seven child views by id in a fixed
 * order and passes them, with the root cast to ConstraintLayout, to the constructor. Every field
 * is final and set once. When a lookup finds nothing, bind stops there and throws a
 * NullPointerException that names the view.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogReserveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvGames;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TextView tvAutoDownloadTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewAllAppointment;

  @NonNull
  public final View vBackground;

  public DialogReserveBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvGames, @NonNull Space spaceBottom,
      @NonNull TextView tvAutoDownloadTips, @NonNull TextView tvTitle,
      @NonNull TextView tvViewAllAppointment, @NonNull View vBackground) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvGames = rvGames;
    this.spaceBottom = spaceBottom;
    this.tvAutoDownloadTips = tvAutoDownloadTips;
    this.tvTitle = tvTitle;
    this.tvViewAllAppointment = tvViewAllAppointment;
    this.vBackground = vBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReserveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root, which bind needs; a
    // non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.dialog_reserve, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReserveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step writes id before its lookup, so a break leaves id on the view that came back null:
    // if iv_close is found but rv_games is not, id ends as R.id.rv_games and the later lookups
    // never run.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_games;
      RecyclerView rvGames = ViewBindings.findChildViewById(rootView, id);
      if (rvGames == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tv_auto_download_tips;
      TextView tvAutoDownloadTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoDownloadTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_all_appointment;
      TextView tvViewAllAppointment = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllAppointment == null) {
        break missingId;
      }

      id = R.id.v_background;
      View vBackground = ViewBindings.findChildViewById(rootView, id);
      if (vBackground == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogReserveBinding((ConstraintLayout) rootView, ivClose, rvGames, spaceBottom,
          tvAutoDownloadTips, tvTitle, tvViewAllAppointment, vBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
