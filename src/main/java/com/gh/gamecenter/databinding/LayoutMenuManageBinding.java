/*
 * Wraps the layout_menu_manage menu layout: a FrameLayout root with one required TextView,
 * manageTv. Both inflate overloads build the tree and pass it to bind, which checks that manageTv
 * exists and then creates the holder that keeps both views.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutMenuManageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView manageTv;

  public LayoutMenuManageBinding(@NonNull FrameLayout rootView, @NonNull TextView manageTv) {
    this.rootView = rootView;
    this.manageTv = manageTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so bind always receives the inflated root, never the parent.
    // With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_menu_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuManageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.manageTv;
      // A null result means the layout lacks manageTv, and control jumps to the exception after
      // the block.
      TextView manageTv = ViewBindings.findChildViewById(rootView, id);
      if (manageTv == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root.
      return new LayoutMenuManageBinding((FrameLayout) rootView, manageTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
