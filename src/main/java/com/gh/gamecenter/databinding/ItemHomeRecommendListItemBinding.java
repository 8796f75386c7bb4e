/*
 * Binds a recommend list entry: a LinearLayout root with an icon image and a name label. inflate
 * builds the tree from R.layout.item_home_recommend_list_item, and bind looks up iconIv, then
 * nameTv. The first one missing stops the lookup and is named in a NullPointerException, so both
 * fields are set on any returned binding.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

public final class ItemHomeRecommendListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView iconIv;

  @NonNull
  public final TextView nameTv;

  public ItemHomeRecommendListItemBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView iconIv, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecommendListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached and, with no parent, without parent-based layout params; the
    // caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_recommend_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecommendListItemBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, for the error message below.
    int id;
    missingId: {
      id = R.id.iconIv;
      SimpleDraweeView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      // Only reached when iconIv was found, so if both are missing the error names iconIv.
      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      return new ItemHomeRecommendListItemBinding((LinearLayout) rootView, iconIv, nameTv);
    }
    // The message carries the full resource name of the failed id, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
