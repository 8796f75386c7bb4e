/*
 * Binds the daily_task_item layout and also shows one task in it. inflate creates the views and
 * bind finds six required children under the FrameLayout root. A caller then stores a task with
 * setTask and calls executePendingBindings to copy that task's icon, name and energy into
 * taskIcon, taskName and taskEnergy. Views change only on that second call, and only when a task
 * has been set.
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
 * View binding for daily_task_item: a FrameLayout root and the views its callers read.
 */
public final class DailyTaskItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * recyclerView and taskDetail are typed as plain View, so bind checks only that views with these
   * ids exist, whatever their class.
   */
  @NonNull
  public final View recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final View taskDetail;

  @NonNull
  public final SimpleDraweeView taskIcon;

  @NonNull
  public final TextView taskName;

  @NonNull
  public final TextView taskEnergy;

  /**
   * Private; reached only from bind once all six lookups have returned non-null views.
   */
  private DailyTaskItemBinding(@NonNull FrameLayout rootView,
      @NonNull View recyclerView,
      @NonNull TextView title,
      @NonNull View taskDetail,
      @NonNull SimpleDraweeView taskIcon,
      @NonNull TextView taskName,
      @NonNull TextView taskEnergy) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.title = title;
    this.taskDetail = taskDetail;
    this.taskIcon = taskIcon;
    this.taskName = taskName;
    this.taskEnergy = taskEnergy;
  }

  /** The layout's task variable: set by setTask, shown by executePendingBindings. */
  @Nullable
  private TaskEntity mTask;

  /**
   * Only stores the task; the views keep their old content until executePendingBindings runs.
   * Passing null makes the next executePendingBindings do nothing.
   */
  public void setTask(@Nullable TaskEntity task) {
    this.mTask = task;
  }

  /** Shows the task set last: its icon, name and energy. */
  public void executePendingBindings() {
    // With no task set, returns before touching any view, so the icon, name and energy keep
    // whatever they last showed.
    if (mTask == null) {
      return;
    }
    ImageUtils.display(taskIcon, mTask.getIcon());
    taskName.setText(mTask.getName());
    // Converting to text first matters because setText with a bare int looks the number up as a
    // string resource id. An energy of 20 shows "20" instead of failing to find resource 20.
    taskEnergy.setText(String.valueOf(mTask.getEnergy()));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyTaskItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done once below, on request, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.daily_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyTaskItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break reports the first missing id in the order
    // recyclerView, title, taskDetail, taskIcon, taskName, taskEnergy.
    missingId: {
      id = R.id.recyclerView;
      View recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.taskDetail;
      View taskDetail = ViewBindings.findChildViewById(rootView, id);
      if (taskDetail == null) {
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

      // The cast requires a FrameLayout root. The new binding starts with no task.
      return new DailyTaskItemBinding((FrameLayout) rootView, recyclerView, title, taskDetail, taskIcon, taskName, taskEnergy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
