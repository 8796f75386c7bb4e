/*
 * Holds the two text views of the forum_top_link_item layout under a ConstraintLayout root.
 * inflate creates the tree and passes it to bind, which resolves linkNameTv and then tagView. bind
 * then either builds the holder or throws naming the first id that was not found.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ForumTopLinkItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView linkNameTv;

  @NonNull
  public final TextView tagView;

  public ForumTopLinkItemBinding(@NonNull ConstraintLayout root, @NonNull TextView linkNameTv,
      @NonNull TextView tagView) {
    this.root = root;
    this.linkNameTv = linkNameTv;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ForumTopLinkItemBinding inflateWithoutParent(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumTopLinkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view stays the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.forum_top_link_item, parent, false);
    // A true value requires a non-null parent, because addView is called on it directly.
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumTopLinkItemBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // With only two lookups, a tree lacking both views reports linkNameTv, since the block is left
    // at the first null.
    missingId: {
      id = R.id.linkNameTv;
      TextView linkNameTv = ViewBindings.findChildViewById(rootView, id);
      if (linkNameTv == null) {
        break missingId;
      }

      id = R.id.tagView;
      TextView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      // The given root must be a ConstraintLayout, or the cast throws.
      return new ForumTopLinkItemBinding((ConstraintLayout) rootView, linkNameTv, tagView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
