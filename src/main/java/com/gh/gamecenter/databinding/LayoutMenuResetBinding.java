/*
 * Holds the layout_menu_reset menu layout: a RelativeLayout root with one required TextView,
 * menuResetText. inflate creates the view tree and hands it to bind, which finds the TextView by
 * id and returns a holder with both references. When the view is absent, bind throws a
 * NullPointerException that names the id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutMenuResetBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView menuResetText;

  public LayoutMenuResetBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView menuResetText) {
    this.rootView = rootView;
    this.menuResetText = menuResetText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root its layout params but returns
    // the root itself. attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_menu_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuResetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.menu_reset_text;
      TextView menuResetText = ViewBindings.findChildViewById(rootView, id);
      if (menuResetText == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast.
      return new LayoutMenuResetBinding((RelativeLayout) rootView, menuResetText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
