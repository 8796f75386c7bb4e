/*
 * Wraps the activity_install_skeleton layout in an object holding its root LinearLayout and five
 * child views found by id. The inflate overloads create the tree and pass its root to bind. bind
 * checks the children in a fixed order and builds the instance only when all five are found.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityInstallSkeletonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView downloadBtn;

  @NonNull
  public final TextView gameDes;

  /**
   * Typed as a plain View, so widget-specific methods on it need a cast.
   */
  @NonNull
  public final View gameIcon;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView gameOrder;

  public ActivityInstallSkeletonBinding(@NonNull LinearLayout root, @NonNull TextView downloadBtn,
      @NonNull TextView gameDes, @NonNull View gameIcon, @NonNull TextView gameName,
      @NonNull TextView gameOrder) {
    this.root = root;
    this.downloadBtn = downloadBtn;
    this.gameDes = gameDes;
    this.gameIcon = gameIcon;
    this.gameName = gameName;
    this.gameOrder = gameOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityInstallSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstallSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below, so the value handed to bind is the inflated root and
    // not the parent.
    View root = inflater.inflate(R.layout.activity_install_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstallSkeletonBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its resource name.
    int id;
    // Lookups run from download_btn to game_order. When several views are absent, only the first
    // in this order is named in the exception.
    missingId: {
      id = R.id.download_btn;
      TextView downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.game_des;
      TextView gameDes = ViewBindings.findChildViewById(rootView, id);
      if (gameDes == null) {
        break missingId;
      }

      id = R.id.game_icon;
      View gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.game_name;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.game_order;
      TextView gameOrder = ViewBindings.findChildViewById(rootView, id);
      if (gameOrder == null) {
        break missingId;
      }

      // Reached only when all five lookups are non-null. The root must be a LinearLayout or the
      // cast fails.
      return new ActivityInstallSkeletonBinding((LinearLayout) rootView, downloadBtn, gameDes,
          gameIcon, gameName, gameOrder);
    }
    // getResourceName turns the numeric id into a readable name, so the NullPointerException
    // message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
