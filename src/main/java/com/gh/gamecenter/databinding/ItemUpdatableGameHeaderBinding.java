/*
 * Binds item_updatable_game_header: a ConstraintLayout root with two TextViews, infoTv and
 * updateAllTv, found by id in bind. A missing child stops bind with a NullPointerException
 * carrying that child's resource name, and both inflate overloads finish through bind.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemUpdatableGameHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView infoTv;

  /**
   * Held as a TextView though its id is updateAllBtn, so only TextView methods are available
   * through this field.
   */
  @NonNull
  public final TextView updateAllTv;

  public ItemUpdatableGameHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView infoTv, @NonNull TextView updateAllTv) {
    this.rootView = rootView;
    this.infoTv = infoTv;
    this.updateAllTv = updateAllTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpdatableGameHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpdatableGameHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done after inflation so bind receives the inflated root rather than parent.
    View root = inflater.inflate(R.layout.item_updatable_game_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpdatableGameHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.infoTv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      // Checked after infoTv, so when both are missing the message names infoTv.
      id = R.id.updateAllBtn;
      TextView updateAllTv = ViewBindings.findChildViewById(rootView, id);
      if (updateAllTv == null) {
        break missingId;
      }

      // The root cast comes last; a root of another type throws ClassCastException only after both
      // children were found.
      return new ItemUpdatableGameHeaderBinding((ConstraintLayout) rootView, infoTv,
          updateAllTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
