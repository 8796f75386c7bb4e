/*
 * Binds the item_moderator_task layout, exposing four child views and its ConstraintLayout root.
 * The field names do not match the view ids: the ids end in Tv or Iv, and the button is found
 * under finishTv. The inflate overloads create the layout and delegate to bind, which resolves
 * each id and either builds the binding or throws naming the first missing id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemModeratorTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the view with id finishTv; taskDescription, taskIcon and taskName likewise come
   * from taskDesTv, taskIconIv and taskNameTv.
   */
  @NonNull
  public final TextView taskButton;

  @NonNull
  public final TextView taskDescription;

  @NonNull
  public final ImageView taskIcon;

  @NonNull
  public final TextView taskName;

  public ItemModeratorTaskBinding(@NonNull ConstraintLayout rootView, @NonNull TextView taskButton,
      @NonNull TextView taskDescription, @NonNull ImageView taskIcon, @NonNull TextView taskName) {
    this.rootView = rootView;
    this.taskButton = taskButton;
    this.taskDescription = taskDescription;
    this.taskIcon = taskIcon;
    this.taskName = taskName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModeratorTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModeratorTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false keeps the returned view as the layout root while
    // applying the parent's layout params.
    View root = inflater.inflate(R.layout.item_moderator_task, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModeratorTaskBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // Checks run finishTv, taskDesTv, taskIconIv, taskNameTv and stop at the first null. A message
    // therefore names the id, not the field, as in finishTv for a missing taskButton.
    missingId: {
      id = R.id.finishTv;
      TextView taskButton = ViewBindings.findChildViewById(rootView, id);
      if (taskButton == null) {
        break missingId;
      }

      id = R.id.taskDesTv;
      TextView taskDescription = ViewBindings.findChildViewById(rootView, id);
      if (taskDescription == null) {
        break missingId;
      }

      id = R.id.taskIconIv;
      ImageView taskIcon = ViewBindings.findChildViewById(rootView, id);
      if (taskIcon == null) {
        break missingId;
      }

      id = R.id.taskNameTv;
      TextView taskName = ViewBindings.findChildViewById(rootView, id);
      if (taskName == null) {
        break missingId;
      }

      // Reached only when all four views exist; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ItemModeratorTaskBinding((ConstraintLayout) rootView, taskButton, taskDescription,
          taskIcon, taskName);
    }
    // A missing taskIcon yields a message whose name ends in id/taskIconIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
