/*
 * Binds item_updatable_game: a ConstraintLayout root with a current version and a new version
 * TextView, a name TextView, a GameIconView, two ImageViews and a DownloadButton. bind finds these
 * seven children one by one and throws a NullPointerException naming the first missing id, so a
 * binding exists only with all of them present. rootLayout is not looked up; it is the root itself
 * under a second name. The inflate overloads create the root from the layout resource and pass it
 * to bind.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.gamecenter.feature.view.GameIconView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemUpdatableGameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root instead of searching for a child with
   * this name.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView currentVersionTv;

  /**
   * Found under R.id.iconIv, not under an id matching the field name.
   */
  @NonNull
  public final GameIconView iconView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView newVersionTv;

  @NonNull
  public final ImageView optionIv;

  @NonNull
  public final ImageView otherVersionHintIv;

  @NonNull
  public final DownloadButton updateBtn;

  public ItemUpdatableGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView currentVersionTv,
      @NonNull GameIconView iconView, @NonNull TextView nameTv, @NonNull TextView newVersionTv,
      @NonNull ImageView optionIv, @NonNull ImageView otherVersionHintIv,
      @NonNull DownloadButton updateBtn) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.currentVersionTv = currentVersionTv;
    this.iconView = iconView;
    this.nameTv = nameTv;
    this.newVersionTv = newVersionTv;
    this.optionIv = optionIv;
    this.otherVersionHintIv = otherVersionHintIv;
    this.updateBtn = updateBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpdatableGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpdatableGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_updatable_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpdatableGameBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before missing children are reported.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Children are checked in this order; with several missing, only the first, e.g.
      // currentVersionTv ahead of updateBtn, appears in the exception message.
      id = R.id.currentVersionTv;
      TextView currentVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (currentVersionTv == null) {
        break missingId;
      }

      id = R.id.iconIv;
      GameIconView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.newVersionTv;
      TextView newVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (newVersionTv == null) {
        break missingId;
      }

      id = R.id.optionIv;
      ImageView optionIv = ViewBindings.findChildViewById(rootView, id);
      if (optionIv == null) {
        break missingId;
      }

      id = R.id.otherVersionHintIv;
      ImageView otherVersionHintIv = ViewBindings.findChildViewById(rootView, id);
      if (otherVersionHintIv == null) {
        break missingId;
      }

      id = R.id.updateBtn;
      // The generic lookup result is cast to DownloadButton on assignment, so a view of another
      // type under this id throws ClassCastException here.
      DownloadButton updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      // rootView is cast again here, giving the same reference already stored in rootLayout.
      return new ItemUpdatableGameBinding((ConstraintLayout) rootView, rootLayout,
          currentVersionTv, iconView, nameTv, newVersionTv, optionIv, otherVersionHintIv,
          updateBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
