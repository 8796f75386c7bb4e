/*
 * Binds the item_detail_more_menu layout, a LinearLayout root with an actionNameTv TextView and an
 * iconIv ImageView found by id. inflate builds the tree and calls bind. bind checks actionNameTv
 * first, so a layout missing both views reports actionNameTv.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDetailMoreMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView actionNameTv;

  @NonNull
  public final ImageView iconIv;

  public ItemDetailMoreMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView actionNameTv,
      @NonNull ImageView iconIv) {
    this.rootView = rootView;
    this.actionNameTv = actionNameTv;
    this.iconIv = iconIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailMoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; the addView below needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_detail_more_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailMoreMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.actionNameTv;
      TextView actionNameTv = ViewBindings.findChildViewById(rootView, id);
      if (actionNameTv == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      // Both lookups succeeded; the root must be a LinearLayout or the cast throws.
      return new ItemDetailMoreMenuBinding((LinearLayout) rootView, actionNameTv, iconIv);
    }
    // id holds the lookup that broke out, so the message names the one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
