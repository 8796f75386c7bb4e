/*
 * Binds the fragment_wrapper_toolbar layout, whose LinearLayout root holds a StatusBarView and two
 * FrameLayouts. bind finds those three by id. It treats the root itself as wrapperLl, so wrapperLl
 * and rootView are the same object.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.StatusBarView;

public final class FragmentWrapperToolbarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final StatusBarView statusBar;

  /**
   * Aliases rootView; it is never looked up by id.
   */
  @NonNull
  public final LinearLayout wrapperLl;

  @NonNull
  public final FrameLayout wrapperMainContent;

  @NonNull
  public final FrameLayout wrapperToolbar;

  public FragmentWrapperToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull StatusBarView statusBar, @NonNull LinearLayout wrapperLl,
      @NonNull FrameLayout wrapperMainContent, @NonNull FrameLayout wrapperToolbar) {
    this.rootView = rootView;
    this.statusBar = statusBar;
    this.wrapperLl = wrapperLl;
    this.wrapperMainContent = wrapperMainContent;
    this.wrapperToolbar = wrapperToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWrapperToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWrapperToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here, and a true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_wrapper_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWrapperToolbarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break reports the first missing view. Example: if
    // statusBar exists but wrapper_main_content does not, the message names wrapper_main_content.
    missingId: {
      id = R.id.statusBar;
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // This cast throws ClassCastException for a non-LinearLayout root, before
      // wrapper_main_content is checked, and id still holds R.id.statusBar.
      LinearLayout wrapperLl = (LinearLayout) rootView;

      id = R.id.wrapper_main_content;
      FrameLayout wrapperMainContent = ViewBindings.findChildViewById(rootView, id);
      if (wrapperMainContent == null) {
        break missingId;
      }

      id = R.id.wrapper_toolbar;
      FrameLayout wrapperToolbar = ViewBindings.findChildViewById(rootView, id);
      if (wrapperToolbar == null) {
        break missingId;
      }

      return new FragmentWrapperToolbarBinding((LinearLayout) rootView, statusBar, wrapperLl,
          wrapperMainContent, wrapperToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
