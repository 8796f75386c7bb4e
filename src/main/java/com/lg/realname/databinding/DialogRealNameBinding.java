/*
 * Binds the real-name dialog layout, its root RelativeLayout and two text views. Both inflate
 * methods end in bind, which finds each child by ID and throws an error naming the first one
 * missing.
 */
package com.lg.realname.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;

/**
 * A view binding for view dialog_real_name.xml.
 */
public final class DialogRealNameBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView backGameTv;

  @NonNull
  public final TextView contentTv;

  public DialogRealNameBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView backGameTv, @NonNull TextView contentTv) {
    this.rootView = rootView;
    this.backGameTv = backGameTv;
    this.contentTv = contentTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRealNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout detached and adds it to parent only when attachToParent is true, in which
   * case parent must not be null.
   */
  @NonNull
  public static DialogRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_real_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRealNameBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the error path can report which ID failed; backGameTv is
    // checked before contentTv.
    int id;
    missingId: {
      id = R.id.backGameTv;
      TextView backGameTv = ViewBindings.findChildViewById(rootView, id);
      if (backGameTv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout, or the cast throws.
      return new DialogRealNameBinding((RelativeLayout) rootView, backGameTv,
          contentTv);
    }
    // Reached only through a break, which means one of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
