/*
 * Binds the novice_task_item layout to five views (taskBtn, taskHint, taskIcon, taskName,
 * taskEnergy) and adds a two-step display path for a TaskEntity. A caller stores a task with
 * setTaskEntity, then calls executePendingBindings to push it into the icon, name and energy
 * views; setting alone changes nothing on screen. taskBtn and taskHint are exposed for the caller
 * to drive directly, because the display path never touches them.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.energy.entity.TaskEntity;

/**
 * View binding for novice_task_item: a FrameLayout root and the views its callers read.
 */
public final class NoviceTaskItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView taskBtn;

  @NonNull
  public final View taskHint;

  @NonNull
  public final SimpleDraweeView taskIcon;

  @NonNull
  public final TextView taskName;

  @NonNull
  public final TextView taskEnergy;

  /**
   * Private, so only bind creates instances. mTaskEntity starts out null until setTaskEntity is
   * called.
   */
  private NoviceTaskItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView taskBtn,
      @NonNull View taskHint,
      @NonNull SimpleDraweeView taskIcon,
      @NonNull TextView taskName,
      @NonNull TextView taskEnergy) {
    this.rootView = rootView;
    this.taskBtn = taskBtn;
    this.taskHint = taskHint;
    this.taskIcon = taskIcon;
    this.taskName = taskName;
    this.taskEnergy = taskEnergy;
  }

  /** The layout's task variable: set by setTaskEntity, shown by executePendingBindings. */
  @Nullable
  private TaskEntity mTaskEntity;

  /**
   * Only records the task, which may be null. The views keep their current content until
   * executePendingBindings runs.
   */
  public void setTaskEntity(@Nullable TaskEntity task) {
    this.mTaskEntity = task;
  }

  /** Shows the task set last: its icon, name and energy. */
  public void executePendingBindings() {
    // A null task leaves every view as it was instead of clearing it, so text from any earlier
    // task stays visible.
    if (mTaskEntity == null) {
      return;
    }
    // Hands the task's icon value to ImageUtils.display, which drives the SimpleDraweeView.
    ImageUtils.display(taskIcon, mTaskEntity.getIcon());
    taskName.setText(mTaskEntity.getName());
    // String.valueOf turns the energy into display text; for example, an energy of 20 shows as
    // "20".
    taskEnergy.setText(String.valueOf(mTaskEntity.getEnergy()));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoviceTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoviceTaskItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes layout params here. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.novice_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoviceTaskItemBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in the order button, hint, icon, name, energy. The first one absent
    // stops the search and is the one named in the exception.
    missingId: {
      id = R.id.taskBtn;
      TextView taskBtn = ViewBindings.findChildViewById(rootView, id);
      if (taskBtn == null) {
        break missingId;
      }

      id = R.id.taskHint;
      View taskHint = ViewBindings.findChildViewById(rootView, id);
      if (taskHint == null) {
        break missingId;
      }

      id = R.id.taskIcon;
      SimpleDraweeView taskIcon = ViewBindings.findChildViewById(rootView, id);
      if (taskIcon == null) {
        break missingId;
      }

      id = R.id.taskName;
      TextView taskName = ViewBindings.findChildViewById(rootView, id);
      if (taskName == null) {
        break missingId;
      }

      id = R.id.taskEnergy;
      TextView taskEnergy = ViewBindings.findChildViewById(rootView, id);
      if (taskEnergy == null) {
        break missingId;
      }

      return new NoviceTaskItemBinding((FrameLayout) rootView, taskBtn, taskHint, taskIcon, taskName, taskEnergy);
    }
    // For example, if taskBtn and taskHint exist but taskIcon does not, id still holds
    // R.id.taskIcon and the message ends with "id/taskIcon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
