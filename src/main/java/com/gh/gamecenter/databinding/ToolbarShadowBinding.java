/*
 * Gives typed access to the toolbar_shadow layout, whose MaterializedRelativeLayout root holds a
 * FrameLayout for content, a shadow view, a StatusBarView and a ConstraintLayout toolbar
 * container. The inflate overloads create the tree and hand it to bind, which looks up the four
 * children by id in a fixed order. The binding is built only when every one is found; a missing
 * child ends the search and raises a NullPointerException carrying that child's resource name.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.MaterializedRelativeLayout;
import com.gh.gamecenter.common.view.StatusBarView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarShadowBinding implements ViewBinding {
  @NonNull
  public final MaterializedRelativeLayout rootView;

  @NonNull
  public final FrameLayout normalContent;

  @NonNull
  public final View shadowView;

  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  public ToolbarShadowBinding(@NonNull MaterializedRelativeLayout rootView,
      @NonNull FrameLayout normalContent,
      @NonNull View shadowView, @NonNull StatusBarView statusBarView,
      @NonNull ConstraintLayout toolbarContainer) {
    this.rootView = rootView;
    this.normalContent = normalContent;
    this.shadowView = shadowView;
    this.statusBarView = statusBarView;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public MaterializedRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarShadowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout_ attributes unresolved, so use the
    // three-argument overload when the target container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false here and done by addView below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarShadowBinding bind(@NonNull View rootView) {
    int id;
    // Because id is overwritten before each lookup, after a break it holds the first id not found,
    // in the order normal_content, shadowView, statusBarView, toolbar_container.
    missingId: {
      id = R.id.normal_content;
      FrameLayout normalContent = ViewBindings.findChildViewById(rootView, id);
      if (normalContent == null) {
        break missingId;
      }

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      StatusBarView statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      ConstraintLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a MaterializedRelativeLayout.
      return new ToolbarShadowBinding((MaterializedRelativeLayout) rootView,
          normalContent, shadowView, statusBarView, toolbarContainer);
    }
    // getResourceName turns the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
