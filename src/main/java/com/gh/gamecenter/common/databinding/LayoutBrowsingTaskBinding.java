/*
 * Wraps an inflated task layout: a LinearLayout root holding task and reward containers, a title,
 * a ProgressBar and a count text. Both inflate overloads pass the new tree to bind, which resolves
 * the five children by id in declaration order. It either builds the holder or stops at the first
 * absent id and throws with that id's resource name. No state is kept beyond the final fields.
 */
package com.gh.gamecenter.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;

public final class LayoutBrowsingTaskBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout taskContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout rewardContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView countText;

  /**
   * Takes the views without checks; bind is the path that makes sure each one exists beneath
   * rootView.
   */
  public LayoutBrowsingTaskBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout taskContainer, @NonNull TextView title,
      @NonNull LinearLayout rewardContainer, @NonNull ProgressBar progressBar,
      @NonNull TextView countText) {
    this.root = rootView;
    this.taskContainer = taskContainer;
    this.title = title;
    this.rewardContainer = rewardContainer;
    this.progressBar = progressBar;
    this.countText = countText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutBrowsingTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBrowsingTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is a separate addView step below
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_browsing_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBrowsingTaskBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.taskContainer;
      LinearLayout taskContainer = ViewBindings.findChildViewById(rootView, id);
      if (taskContainer == null) {
        break missingId;
      }

      // The title field comes from id taskTitle, not from an id named title.
      id = R.id.taskTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.rewardContainer;
      LinearLayout rewardContainer = ViewBindings.findChildViewById(rootView, id);
      if (rewardContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The root is cast last, so a missing child is reported before a root that is not a
      // LinearLayout, which throws ClassCastException.
      return new LayoutBrowsingTaskBinding((LinearLayout) rootView, taskContainer, title,
          rewardContainer, progressBar, countText);
    }
    // id holds the lookup that failed, e.g. R.id.progressBar when the first three children were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
