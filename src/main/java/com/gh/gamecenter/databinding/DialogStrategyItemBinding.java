package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

import app.meta.m0_2;
import app.meta.o0_2;

import f4.c_2;
import f4.d_2;

/**
 * Binding for R.layout.dialog_strategy_item: an icon and a name under a RelativeLayout root.
 */
public final class DialogStrategyItemBinding implements c_2 {
  @m0_2
  public final RelativeLayout rootView;

  @m0_2
  public final ImageView iconImage;

  @m0_2
  public final TextView nameText;

  public DialogStrategyItemBinding(@m0_2 RelativeLayout rootView, @m0_2 ImageView iconImage,
      @m0_2 TextView nameText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.nameText = nameText;
  }

  @Override
  @m0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @m0_2
  public static DialogStrategyItemBinding inflate(@m0_2 LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @m0_2
  public static DialogStrategyItemBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_strategy_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @m0_2
  public static DialogStrategyItemBinding bind(@m0_2 View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // The icon is checked first, so it is the one reported when both views are missing.
    missingId: {
      id = R.id.dialog_strategy_item_icon;
      ImageView iconImage = (ImageView) d_2.a(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.dialog_strategy_item_name;
      TextView nameText = (TextView) d_2.a(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new DialogStrategyItemBinding((RelativeLayout) rootView, iconImage, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
