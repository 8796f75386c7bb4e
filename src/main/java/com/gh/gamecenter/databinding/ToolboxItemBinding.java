/*
 * Binds the toolbox_item layout, exposing its RelativeLayout root with a title, a description and
 * a SimpleDraweeView thumbnail as final fields. Inflating passes the tree to bind, which finds the
 * three children by id. It returns the binding, or throws a NullPointerException naming the first
 * id that is absent.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolboxItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView toolboxItemDes;

  @NonNull
  public final SimpleDraweeView toolboxItemGameThumb;

  @NonNull
  public final TextView toolboxItemTitle;

  /**
   * Stores the views as given without checks; bind supplies only non-null views.
   */
  public ToolboxItemBinding(@NonNull RelativeLayout root, @NonNull TextView toolboxItemDes,
      @NonNull SimpleDraweeView toolboxItemGameThumb, @NonNull TextView toolboxItemTitle) {
    this.root = root;
    this.toolboxItemDes = toolboxItemDes;
    this.toolboxItemGameThumb = toolboxItemGameThumb;
    this.toolboxItemTitle = toolboxItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolboxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below with addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbox_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolboxItemBinding bind(@NonNull View rootView) {
    int id;
    // Checks run toolbox_item_des, toolbox_item_game_thumb, toolbox_item_title; id is reassigned
    // before each lookup, so a break leaves it on the missing one.
    missingId: {
      id = R.id.toolbox_item_des;
      TextView toolboxItemDes = ViewBindings.findChildViewById(rootView, id);
      if (toolboxItemDes == null) {
        break missingId;
      }

      id = R.id.toolbox_item_game_thumb;
      SimpleDraweeView toolboxItemGameThumb = ViewBindings.findChildViewById(rootView, id);
      if (toolboxItemGameThumb == null) {
        break missingId;
      }

      id = R.id.toolbox_item_title;
      TextView toolboxItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolboxItemTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException when the root view is not a RelativeLayout.
      return new ToolboxItemBinding((RelativeLayout) rootView, toolboxItemDes, toolboxItemGameThumb,
          toolboxItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
