/*
 * Binds the downloadmanager_item_head layout. inflate reads the layout, and bind looks up the
 * divider and the two text views by id. bind then wraps them with the root in one object whose
 * fields never change. A missing view stops bind at the first gap, and it throws a
 * NullPointerException naming that id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DownloadmanagerItemHeadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView allStartView;

  @NonNull
  public final TextView taskView;

  /**
   * Stores the references as given and checks none of them. The non-null guarantee comes only from
   * bind's lookups.
   */
  public DownloadmanagerItemHeadBinding(@NonNull LinearLayout root, @NonNull View divider,
      @NonNull TextView allStartView, @NonNull TextView taskView) {
    this.root = root;
    this.divider = divider;
    this.allStartView = allStartView;
    this.taskView = taskView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DownloadmanagerItemHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadmanagerItemHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the head layout's root rather than parent, so bind
    // receives the view it expects.
    View root = inflater.inflate(R.layout.downloadmanager_item_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadmanagerItemHeadBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Lookups run in the order divider, all-start text, task text. If divider is missing, id stays
    // R.id.divider when the block is left, and that name is reported even if the others are absent
    // as well.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dm_item_head_tv_allstart;
      TextView allStartView = ViewBindings.findChildViewById(rootView, id);
      if (allStartView == null) {
        break missingId;
      }

      id = R.id.dm_item_head_tv_task;
      TextView taskView = ViewBindings.findChildViewById(rootView, id);
      if (taskView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, the head layout's root, or this cast throws a
      // ClassCastException.
      return new DownloadmanagerItemHeadBinding((LinearLayout) rootView, divider, allStartView,
          taskView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
