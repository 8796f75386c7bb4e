/*
 * Holds typed references to the views of the downloadmanager layout, so callers can reach them
 * without their own id lookups. Either inflate overload reads the layout and hands its root to
 * bind. bind finds seven required child views by id and builds the binding from them. If one is
 * missing, it throws a NullPointerException naming that id. The binding keeps no other state, and
 * its fields are fixed once it is built.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.RecyclerViewExtended;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final. A binding built by bind exists only if all seven child views were found.
 */
public final class DownloadmanagerBinding implements ViewBinding {
  /**
   * The inflated layout root itself, returned by getRoot. bind gets it by casting the view it was
   * given, not by a lookup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout downloadingContainer;

  @NonNull
  public final RelativeLayout downloadingHintContainer;

  @NonNull
  public final LinearLayout headContainer;

  /**
   * The lookup's declared type must match the view in the layout, or the assignment in bind fails
   * with a ClassCastException.
   */
  @NonNull
  public final RecyclerViewExtended recyclerView;

  @NonNull
  public final TextView allStartView;

  @NonNull
  public final TextView taskView;

  @NonNull
  public final View shadowView;

  public DownloadmanagerBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout downloadingContainer,
      @NonNull RelativeLayout downloadingHintContainer, @NonNull LinearLayout headContainer,
      @NonNull RecyclerViewExtended recyclerView, @NonNull TextView allStartView,
      @NonNull TextView taskView, @NonNull View shadowView) {
    this.root = root;
    this.downloadingContainer = downloadingContainer;
    this.downloadingHintContainer = downloadingHintContainer;
    this.headContainer = headContainer;
    this.recyclerView = recyclerView;
    this.allStartView = allStartView;
    this.taskView = taskView;
    this.shadowView = shadowView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DownloadmanagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadmanagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind needs.
    // parent is passed only so the root gets layout parameters suited to it. When attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.downloadmanager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadmanagerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Each break jumps past the block with id still holding the last id tried. Only the first
    // missing view in this order is reported, even if later ones are absent too.
    missingId: {
      id = R.id.downloadingContainer;
      RelativeLayout downloadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (downloadingContainer == null) {
        break missingId;
      }

      id = R.id.downloadingHintContainer;
      RelativeLayout downloadingHintContainer = ViewBindings.findChildViewById(rootView, id);
      if (downloadingHintContainer == null) {
        break missingId;
      }

      id = R.id.downloadmanager_head_container;
      LinearLayout headContainer = ViewBindings.findChildViewById(rootView, id);
      if (headContainer == null) {
        break missingId;
      }

      id = R.id.downloadmanager_rv_show;
      RecyclerViewExtended recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.downloadmanager_tv_allstart;
      TextView allStartView = ViewBindings.findChildViewById(rootView, id);
      if (allStartView == null) {
        break missingId;
      }

      id = R.id.downloadmanager_tv_task;
      TextView taskView = ViewBindings.findChildViewById(rootView, id);
      if (taskView == null) {
        break missingId;
      }

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      // The cast assumes rootView is this layout's RelativeLayout root; any other root type throws
      // a ClassCastException.
      return new DownloadmanagerBinding((RelativeLayout) rootView, downloadingContainer,
          downloadingHintContainer, headContainer, recyclerView, allStartView, taskView, shadowView
      );
    }
    // Reached only through a break. getResourceName turns the remembered numeric id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
