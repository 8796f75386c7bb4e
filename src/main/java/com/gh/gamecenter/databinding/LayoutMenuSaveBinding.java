/*
 * Binds layout_menu_save, a RelativeLayout root holding one TextView, so callers reach the text
 * without a lookup. bind throws a NullPointerException naming menu_save_text if that child is
 * absent.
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

public final class LayoutMenuSaveBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView menuSaveText;

  public LayoutMenuSaveBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView menuSaveText) {
    this.rootView = rootView;
    this.menuSaveText = menuSaveText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. The root is added to it below only when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_menu_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuSaveBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.menu_save_text;
      TextView menuSaveText = ViewBindings.findChildViewById(rootView, id);
      // With a single child the check is inverted: success returns at once, and only the failure
      // path falls through to the break and the error below.
      if (menuSaveText != null) {
        // The cast requires a RelativeLayout root, otherwise ClassCastException is thrown.
        return new LayoutMenuSaveBinding((RelativeLayout) rootView, menuSaveText);
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
