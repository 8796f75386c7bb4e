/*
 * Binds the item_toolbox layout: a LinearLayout root holding a divider view, a description and a
 * title TextView, and a SimpleDraweeView thumbnail. bind looks the four children up in a fixed
 * order, and the first one not found stops the lookup and raises a NullPointerException carrying
 * that id's resource name. The inflate methods create the root and hand it to bind, so every path
 * goes through those checks.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemToolboxBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final SimpleDraweeView thumbView;

  @NonNull
  public final TextView titleTv;

  public ItemToolboxBinding(@NonNull LinearLayout rootView, @NonNull View dividerView,
      @NonNull TextView desTv, @NonNull SimpleDraweeView thumbView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.desTv = desTv;
    this.thumbView = thumbView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_toolbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolboxBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so if both the divider and a later view are missing, the
      // message names divider: id holds only the last id tried.
      id = R.id.divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.toolbox_item_des;
      TextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.toolbox_item_game_thumb;
      SimpleDraweeView thumbView = ViewBindings.findChildViewById(rootView, id);
      if (thumbView == null) {
        break missingId;
      }

      id = R.id.toolbox_item_title;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // All four children exist at this point; the root is cast last, so a wrong root type shows
      // up as ClassCastException only after the children are found.
      return new ItemToolboxBinding((LinearLayout) rootView, dividerView, desTv, thumbView,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
