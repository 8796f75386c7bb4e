/*
 * Holds the views of the forum_record_item layout, a ConstraintLayout root with a plain View named
 * border, a game icon, a text view and an image. The inflate methods build the tree and hand it to
 * bind. bind resolves the four child ids once in a fixed order, then either returns the filled
 * holder or throws naming the first id it could not find.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.GameIconView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ForumRecordItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Typed as a plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View border;

  @NonNull
  public final GameIconView forumIv;

  @NonNull
  public final TextView gameNameTv;

  @NonNull
  public final ImageView unreadHint;

  public ForumRecordItemBinding(@NonNull ConstraintLayout root, @NonNull View border,
      @NonNull GameIconView forumIv, @NonNull TextView gameNameTv,
      @NonNull ImageView unreadHint) {
    this.root = root;
    this.border = border;
    this.forumIv = forumIv;
    this.gameNameTv = gameNameTv;
    this.unreadHint = unreadHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ForumRecordItemBinding inflateWithoutParent(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself; attaching, if asked
    // for, happens on the next line.
    View root = inflater.inflate(R.layout.forum_record_item, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumRecordItemBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // Leaving this block early is the only way to reach the throw below; a full pass returns from
    // inside it.
    missingId: {
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.forumIv;
      GameIconView forumIv = ViewBindings.findChildViewById(rootView, id);
      if (forumIv == null) {
        break missingId;
      }

      id = R.id.gameNameTv;
      TextView gameNameTv = ViewBindings.findChildViewById(rootView, id);
      if (gameNameTv == null) {
        break missingId;
      }

      id = R.id.unreadHint;
      ImageView unreadHint = ViewBindings.findChildViewById(rootView, id);
      if (unreadHint == null) {
        break missingId;
      }

      // The root cast requires the given view to be a ConstraintLayout.
      return new ForumRecordItemBinding((ConstraintLayout) rootView, border, forumIv, gameNameTv,
          unreadHint);
    }
    // id still holds the failing lookup, for example R.id.gameNameTv when border and forumIv were
    // found but gameNameTv was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
