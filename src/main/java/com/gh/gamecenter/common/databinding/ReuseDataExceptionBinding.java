/*
 * Binds the reuse_data_exception layout: a LinearLayout root that holds an ImageView. The inflate
 * overloads inflate the layout, attach it only on request and pass it to bind. bind exposes the
 * root both as rootView and as contentLayout, and it throws with the resource name when empty_icon
 * cannot be found.
 */
package com.gh.gamecenter.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;

public final class ReuseDataExceptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView emptyIcon;

  public ReuseDataExceptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageView emptyIcon) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.emptyIcon = emptyIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReuseDataExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReuseDataExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView below does when attachToParent is true, so
    // parent must be non-null then.
    View root = inflater.inflate(R.layout.reuse_data_exception, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReuseDataExceptionBinding bind(@NonNull View rootView) {
    int id;
    // A missing child view breaks out to report its resource name.
    missingId: {
      // contentLayout is the root itself, not a looked-up child; a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // empty_icon is the only lookup, so it is the only ID the error message can name.
      id = R.id.empty_icon;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      return new ReuseDataExceptionBinding((LinearLayout) rootView, contentLayout, emptyIcon);
    }
    // Converts the int ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
