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

/**
 * Binds dorsania_code_item: two required TextViews, the code and the copy button, under a
 * RelativeLayout root.
 */
public final class DorsaniaCodeItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView codeTv;

  @NonNull
  public final TextView copyBtn;

  public DorsaniaCodeItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView codeTv,
      @NonNull TextView copyBtn) {
    this.rootView = rootView;
    this.codeTv = codeTv;
    this.copyBtn = copyBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DorsaniaCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not applied until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DorsaniaCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dorsania_code_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DorsaniaCodeItemBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // dorsania_code_tv is checked before dorsania_copy_btn. If both are missing, only dorsania_code_tv is
      // reported.
      id = R.id.dorsania_code_tv;
      TextView codeTv = ViewBindings.findChildViewById(rootView, id);
      if (codeTv == null) {
        break missingId;
      }

      id = R.id.dorsania_copy_btn;
      TextView copyBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyBtn == null) {
        break missingId;
      }

      // Assumes the layout's root is a RelativeLayout, otherwise ClassCastException.
      return new DorsaniaCodeItemBinding((RelativeLayout) rootView, codeTv, copyBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
