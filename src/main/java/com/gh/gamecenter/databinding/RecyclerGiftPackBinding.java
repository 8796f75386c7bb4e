/*
 * Binds the recycler_gift_pack layout. This includes a constraint Group named gCode, a Button and
 * several text views. inflate builds the view tree and delegates to bind. bind must find all ten
 * children, in declaration order, before it calls the constructor. A tree that lacks any of them
 * ends in a NullPointerException naming the first absent id, and no binding is returned.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.GameIconView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerGiftPackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, which applies changes such as visibility to the views it references.
   * Which views those are is set in the layout, not here.
   */
  @NonNull
  public final Group gCode;

  @NonNull
  public final GameIconView ivIcon;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCodeTips;

  /**
   * Typed as Button, so the view with id tv_copy must be a Button or a subclass of it.
   */
  @NonNull
  public final Button tvCopy;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGiftPackContent;

  @NonNull
  public final TextView tvGiftPackName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vCodeBackground;

  /**
   * Eleven arguments in a fixed positional order. Because so many share the TextView type,
   * swapping two of them still compiles, so keep the order the same as in bind's call.
   */
  public RecyclerGiftPackBinding(@NonNull ConstraintLayout rootView, @NonNull Group gCode,
      @NonNull GameIconView ivIcon, @NonNull TextView tvCode, @NonNull TextView tvCodeTips,
      @NonNull Button tvCopy, @NonNull TextView tvGameName, @NonNull TextView tvGiftPackContent,
      @NonNull TextView tvGiftPackName, @NonNull TextView tvTime, @NonNull View vCodeBackground) {
    this.rootView = rootView;
    this.gCode = gCode;
    this.ivIcon = ivIcon;
    this.tvCode = tvCode;
    this.tvCodeTips = tvCodeTips;
    this.tvCopy = tvCopy;
    this.tvGameName = tvGameName;
    this.tvGiftPackContent = tvGiftPackContent;
    this.tvGiftPackName = tvGiftPackName;
    this.tvTime = tvTime;
    this.vCodeBackground = vCodeBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerGiftPackBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerGiftPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually. attachToParent true needs a non-null parent,
    // because parent.addView is called on it.
    View root = inflater.inflate(R.layout.recycler_gift_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerGiftPackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.g_code;
      // If the first lookup fails, id is still g_code and none of the other nine views are looked
      // for.
      Group gCode = ViewBindings.findChildViewById(rootView, id);
      if (gCode == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      GameIconView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_code_tips;
      TextView tvCodeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeTips == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      // The generic lookup casts to Button on assignment. A non-Button view with this id raises
      // ClassCastException, not the missing-view exception.
      Button tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_gift_pack_content;
      TextView tvGiftPackContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftPackContent == null) {
        break missingId;
      }

      id = R.id.tv_gift_pack_name;
      TextView tvGiftPackName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftPackName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Tenth and last lookup. Reaching the return below means every required view was found.
      id = R.id.v_code_background;
      View vCodeBackground = ViewBindings.findChildViewById(rootView, id);
      if (vCodeBackground == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which differs from a grouping by type. The cast
      // requires a ConstraintLayout root.
      return new RecyclerGiftPackBinding((ConstraintLayout) rootView, gCode, ivIcon, tvCode,
          tvCodeTips, tvCopy, tvGameName, tvGiftPackContent, tvGiftPackName, tvTime,
          vCodeBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
