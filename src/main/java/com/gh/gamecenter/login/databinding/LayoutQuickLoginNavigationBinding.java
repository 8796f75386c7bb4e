/*
 * Holds the view reference for the layout_quick_login_navigation layout, a RelativeLayout root
 * with one required back ImageView. inflate builds the layout detached and passes it to bind. bind
 * throws a NullPointerException naming backIv if that view is missing.
 */
package com.gh.gamecenter.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;

/**
 * The view binding for the layout_quick_login_navigation layout.
 */
public final class LayoutQuickLoginNavigationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView backIv;

  public LayoutQuickLoginNavigationBinding(@NonNull RelativeLayout root,
      @NonNull ImageView backIv) {
    this.root = root;
    this.backIv = backIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflate using a custom LayoutInflater.
   */
  @NonNull
  public static LayoutQuickLoginNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_quick_login_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind a view hierarchy using a View which is the root view of the layout.
   */
  @NonNull
  public static LayoutQuickLoginNavigationBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup fails, the labeled block exits with id still set, and the error below names
    // it.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new LayoutQuickLoginNavigationBinding((RelativeLayout) rootView, backIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
