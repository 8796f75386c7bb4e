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

/**
 * Holds the four children of item_moderator_task under a ConstraintLayout root. All are required;
 * none of the fields is ever null.
 */
public final class ItemModeratorTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView finishTv;

  @NonNull
  public final TextView taskDesTv;

  @NonNull
  public final ImageView taskIconIv;

  @NonNull
  public final TextView taskNameTv;

  public ItemModeratorTaskBinding(@NonNull ConstraintLayout rootView, @NonNull TextView finishTv,
      @NonNull TextView taskDesTv, @NonNull ImageView taskIconIv, @NonNull TextView taskNameTv) {
    this.rootView = rootView;
    this.finishTv = finishTv;
    this.taskDesTv = taskDesTv;
    this.taskIconIv = taskIconIv;
    this.taskNameTv = taskNameTv;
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
    // False is passed even when attaching, so the parent only supplies layout params and the add
    // happens below.
    View root = inflater.inflate(R.layout.item_moderator_task, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModeratorTaskBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in declaration order; the first missing view ends the search, and only its id
      // is named in the exception.
      id = R.id.finishTv;
      TextView finishTv = ViewBindings.findChildViewById(rootView, id);
      if (finishTv == null) {
        break missingId;
      }

      id = R.id.taskDesTv;
      TextView taskDesTv = ViewBindings.findChildViewById(rootView, id);
      if (taskDesTv == null) {
        break missingId;
      }

      id = R.id.taskIconIv;
      ImageView taskIconIv = ViewBindings.findChildViewById(rootView, id);
      if (taskIconIv == null) {
        break missingId;
      }

      id = R.id.taskNameTv;
      TextView taskNameTv = ViewBindings.findChildViewById(rootView, id);
      if (taskNameTv == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root throws ClassCastException.
      return new ItemModeratorTaskBinding((ConstraintLayout) rootView, finishTv, taskDesTv,
          taskIconIv, taskNameTv);
    }
    // A missing taskIconIv yields a message whose name ends in id/taskIconIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
