/*
 * Binds the novice_tasks_item layout, a FrameLayout holding a RecyclerView, a title TextView and a
 * taskDetail view, and exposes all three as public fields. The binding only finds and holds views.
 * Filling the list and title is up to the caller that obtains it from inflate or bind. Both
 * inflate overloads end in bind, which requires all three views.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;

/**
 * View binding for novice_tasks_item: a FrameLayout root and the views its callers read.
 */
public final class NoviceTasksItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final View taskDetail;

  private NoviceTasksItemBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView title,
      @NonNull View taskDetail) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.title = title;
    this.taskDetail = taskDetail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoviceTasksItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoviceTasksItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, supplies layout params only. A true attachToParent then adds the root
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.novice_tasks_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoviceTasksItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is recyclerView, title, taskDetail. The first missing view exits the block and
    // its id is reported.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.taskDetail;
      // taskDetail is typed as a plain View, so any view type carrying that id satisfies bind.
      View taskDetail = ViewBindings.findChildViewById(rootView, id);
      if (taskDetail == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a FrameLayout, or bind fails with
      // ClassCastException.
      return new NoviceTasksItemBinding((FrameLayout) rootView, recyclerView, title, taskDetail);
    }
    // For example, a layout lacking only title gives a message ending in "id/title", since
    // recyclerView was found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
