/*
 * Binds the home toolbar wrapper layout: a LinearLayout root holding a status bar view, an
 * included toolbar block and a main content frame. bind resolves the status bar, the toolbar and
 * the content frame by id, and it wraps the toolbar in its own binding. It reuses the root for
 * wrapperLl, so rootView and wrapperLl are the same object. A missing id stops binding with a
 * NullPointerException that names it.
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
import com.gh.gamecenter.common.databinding.ReuseToolbarBinding;
import com.gh.gamecenter.common.view.StatusBarView;

public final class FragmentHomeToolbarWrapperBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final ReuseToolbarBinding toolbar;

  /**
   * Refers to the same object as rootView, because bind fills both from the one root cast.
   */
  @NonNull
  public final LinearLayout wrapperLl;

  @NonNull
  public final FrameLayout wrapperMainContent;

  public FragmentHomeToolbarWrapperBinding(@NonNull LinearLayout rootView,
      @NonNull StatusBarView statusBar, @NonNull ReuseToolbarBinding toolbar,
      @NonNull LinearLayout wrapperLl, @NonNull FrameLayout wrapperMainContent) {
    this.rootView = rootView;
    this.statusBar = statusBar;
    this.toolbar = toolbar;
    this.wrapperLl = wrapperLl;
    this.wrapperMainContent = wrapperMainContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeToolbarWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeToolbarWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root; a non-null parent still supplies
    // layout params, and addView attaches it only when asked.
    View root = inflater.inflate(R.layout.fragment_home_toolbar_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeToolbarWrapperBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the return and carries the failing id to the error
    // code below.
    missingId: {
      id = R.id.statusBar;
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View, then ReuseToolbarBinding.bind gives typed access to the toolbar
      // block's inner views.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ReuseToolbarBinding binding_toolbar = ReuseToolbarBinding.bind(toolbar);

      // The root view itself is the wrapper layout
      LinearLayout wrapperLl = (LinearLayout) rootView;

      id = R.id.wrapper_main_content;
      FrameLayout wrapperMainContent = ViewBindings.findChildViewById(rootView, id);
      if (wrapperMainContent == null) {
        break missingId;
      }

      // The first and fourth arguments come from the same root, so a root that is not a
      // LinearLayout has already thrown ClassCastException at the wrapperLl cast above.
      return new FragmentHomeToolbarWrapperBinding((LinearLayout) rootView, statusBar,
          binding_toolbar, wrapperLl, wrapperMainContent);
    }
    // Only statusBar, toolbar or wrapper_main_content can be reported here, because the root needs
    // no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
