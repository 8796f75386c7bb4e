/*
 * Wraps the community_calbe_tor_item layout: a FrameLayout root holding three required TextViews.
 * Both inflate overloads delegate to bind, which checks deleteBtn, forumName and title in that
 * order. bind throws a NullPointerException naming the first id that is absent.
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
import com.gh.gamecenter.R;

/**
 * View binding for community_calbe_tor_item: a FrameLayout root and the views its callers read
 * (the draft's title, its forum name and the delete button).
 */
public final class CommunityCalbeTorItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView deleteBtn;

  @NonNull
  public final TextView forumName;

  @NonNull
  public final TextView title;

  /**
   * Private; bind calls it only after all three lookups have returned non-null views.
   */
  private CommunityCalbeTorItemBinding(@NonNull FrameLayout rootView, @NonNull TextView deleteBtn,
      @NonNull TextView forumName, @NonNull TextView title) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.forumName = forumName;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityCalbeTorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityCalbeTorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and then adding manually keeps the parent's layout params while
    // attaching at most once. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.community_calbe_tor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityCalbeTorItemBinding bind(@NonNull View rootView) {
    int id;
    // On any failed lookup the break skips the return, and id still holds the id that was just
    // searched for.
    missingId: {
      id = R.id.deleteBtn;
      TextView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.forumName;
      TextView forumName = ViewBindings.findChildViewById(rootView, id);
      if (forumName == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Requires the layout's root to be a FrameLayout; a different root type throws a
      // ClassCastException at this cast.
      return new CommunityCalbeTorItemBinding((FrameLayout) rootView, deleteBtn, forumName, title);
    }
    // The numeric id becomes a readable package:type/name string for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
