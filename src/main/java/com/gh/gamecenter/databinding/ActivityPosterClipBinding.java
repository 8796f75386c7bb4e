/*
 * Holds view references for the activity_poster_clip layout. inflate builds the layout and passes
 * its root to bind. bind looks up five required child views and returns them in one object. If any
 * view is missing, it throws a NullPointerException that names the missing resource.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.StatusBarView;

public final class ActivityPosterClipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView menuNext;

  @NonNull
  public final TextView normalTitle;

  @NonNull
  public final Toolbar normalToolbar;

  @NonNull
  public final StatusBarView statusBar;

  public ActivityPosterClipBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout fragmentContainer, @NonNull TextView menuNext,
      @NonNull TextView normalTitle, @NonNull Toolbar normalToolbar,
      @NonNull StatusBarView statusBar) {
    this.root = root;
    this.fragmentContainer = fragmentContainer;
    this.menuNext = menuNext;
    this.normalTitle = normalTitle;
    this.normalToolbar = normalToolbar;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPosterClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so bind gets the layout's own root rather than the
    // parent. When attachToParent is true, parent must be non-null, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_poster_clip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPosterClipBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // The labeled block runs the lookups in order and stops at the first null. At that point id
    // still holds the id that failed, and control falls through to the throw.
    missingId: {
      id = R.id.layout_fragment_content;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.menu_next;
      TextView menuNext = ViewBindings.findChildViewById(rootView, id);
      if (menuNext == null) {
        break missingId;
      }

      id = R.id.normal_title;
      TextView normalTitle = ViewBindings.findChildViewById(rootView, id);
      if (normalTitle == null) {
        break missingId;
      }

      id = R.id.normal_toolbar;
      Toolbar normalToolbar = ViewBindings.findChildViewById(rootView, id);
      if (normalToolbar == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // The cast requires that rootView is the LinearLayout root of this layout. Any other root
      // type throws ClassCastException here.
      return new ActivityPosterClipBinding((LinearLayout) rootView, fragmentContainer, menuNext,
          normalTitle, normalToolbar, statusBar);
    }
    // getResourceName turns the failing id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
