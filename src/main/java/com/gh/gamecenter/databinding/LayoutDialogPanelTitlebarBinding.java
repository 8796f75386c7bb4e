/*
 * Binds a title bar layout whose RelativeLayout root holds a close ImageView and a count TextView.
 * inflate builds it from R.layout.layout_dialog_panel_titlebar, and bind locates both children by
 * id, building the binding only when both exist.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutDialogPanelTitlebarBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView countText;

  public LayoutDialogPanelTitlebarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeImage, @NonNull TextView countText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.countText = countText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogPanelTitlebarBinding bind(@NonNull View rootView) {
    // Lookups run close icon first, then count text. id keeps the one being tried, so the
    // exception names the first absent view; if both are missing, it names comment_close_iv.
    int id;
    missingId: {
      id = R.id.comment_close_iv;
      ImageView closeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.comment_dialog_count_tv;
      TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The root cast happens last, so a root of another type yields ClassCastException only when
      // both children were found.
      return new LayoutDialogPanelTitlebarBinding((RelativeLayout) rootView, closeImage, countText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutDialogPanelTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogPanelTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the inflated root, which bind needs.
    // attachToParent true then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_panel_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}
