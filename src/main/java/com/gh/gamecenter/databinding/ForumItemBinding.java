/*
 * Holds the four child views of one forum_item row: a follow text, a forum icon, a name text and a
 * hot text, all under a ConstraintLayout root. Both inflate overloads feed the inflated row to
 * bind. bind resolves the children in a fixed order and throws for the first missing ID. A binding
 * is therefore returned only with all four views present.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.GameIconView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ForumItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView followTv;

  @NonNull
  public final GameIconView forumIcon;

  @NonNull
  public final TextView forumNameTv;

  @NonNull
  public final TextView hotTv;

  /**
   * Stores the resolved views without checks; bind calls it only after every lookup has succeeded.
   */
  public ForumItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView followTv,
      @NonNull GameIconView forumIcon, @NonNull TextView forumNameTv, @NonNull TextView hotTv) {
    this.rootView = rootView;
    this.followTv = followTv;
    this.forumIcon = forumIcon;
    this.forumNameTv = forumNameTv;
    this.hotTv = hotTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but attaching is left to the explicit
    // addView so that it happens only on request.
    View root = inflater.inflate(R.layout.forum_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so that the failure path can name it.
    int id;
    missingId: {
      // Order of checks: followTv, forumIcon, forumNameTv, hotTv. A layout missing both forumIcon
      // and hotTv is reported as missing forumIcon.
      id = R.id.followTv;
      TextView followTv = ViewBindings.findChildViewById(rootView, id);
      if (followTv == null) {
        break missingId;
      }

      id = R.id.forumIcon;
      GameIconView forumIcon = ViewBindings.findChildViewById(rootView, id);
      if (forumIcon == null) {
        break missingId;
      }

      id = R.id.forumNameTv;
      TextView forumNameTv = ViewBindings.findChildViewById(rootView, id);
      if (forumNameTv == null) {
        break missingId;
      }

      id = R.id.hotTv;
      TextView hotTv = ViewBindings.findChildViewById(rootView, id);
      if (hotTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails with ClassCastException even when all four
      // children were found.
      return new ForumItemBinding((ConstraintLayout) rootView, followTv, forumIcon, forumNameTv,
          hotTv);
    }
    // Runs only after a break; getResourceName converts the failed ID into a readable name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
