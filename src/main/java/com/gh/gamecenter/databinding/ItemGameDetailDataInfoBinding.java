/*
 * Binds the data-info item layout, a LinearLayout holding a name text view and an info text view,
 * to typed final fields. bind looks up infoTv and then nameTv and builds the binding only if both
 * exist, otherwise throwing with the first missing id.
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

public final class ItemGameDetailDataInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final TextView nameTv;

  public ItemGameDetailDataInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView infoTv,
      @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.infoTv = infoTv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameDetailDataInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameDetailDataInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, so the root is returned detached unless
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_game_detail_data_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameDetailDataInfoBinding bind(@NonNull View rootView) {
    int id;
    // With infoTv checked first, a layout missing both views reports R.id.infoTv and never
    // searches for nameTv.
    missingId: {
      id = R.id.infoTv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // This root must be a LinearLayout; any other root class throws ClassCastException.
      return new ItemGameDetailDataInfoBinding((LinearLayout) rootView, infoTv, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
