/*
 * Holds direct references to the views of the forum_my_follow layout, a LinearLayout root with
 * three text views, a game icon and an image. inflate or inflateWithoutParent create the view tree
 * and pass it to bind. bind looks up each child by id once and builds the holder, so callers read
 * the public final fields instead of searching the tree again. bind can also be called on its own,
 * on a tree inflated elsewhere.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.GameIconView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ForumMyFollowBinding implements ViewBinding {
  /**
   * This is the same object as the view given to bind, narrowed to LinearLayout; getRoot returns
   * it.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView followTv;

  @NonNull
  public final GameIconView forumIcon;

  @NonNull
  public final TextView forumNameTv;

  @NonNull
  public final TextView hotTv;

  @NonNull
  public final ImageView moreIv;

  public ForumMyFollowBinding(@NonNull LinearLayout root, @NonNull TextView followTv,
      @NonNull GameIconView forumIcon, @NonNull TextView forumNameTv, @NonNull TextView hotTv,
      @NonNull ImageView moreIv) {
    this.root = root;
    this.followTv = followTv;
    this.forumIcon = forumIcon;
    this.forumNameTv = forumNameTv;
    this.hotTv = hotTv;
    this.moreIv = moreIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ForumMyFollowBinding inflateWithoutParent(@NonNull LayoutInflater inflater) {
    // Because the parent is null, the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumMyFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root rather than the parent,
    // so bind always receives the right view; a parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.forum_my_follow, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumMyFollowBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // Lookups run in a fixed order, and the first null one breaks out with id still set to it; for
    // example, if followTv is found but forumIcon is not, id holds R.id.forumIcon when the block
    // is left.
    missingId: {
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

      id = R.id.moreIv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      // This is reached only when all five lookups succeed; the cast throws a ClassCastException
      // if the given root is not a LinearLayout.
      return new ForumMyFollowBinding((LinearLayout) rootView, followTv, forumIcon, forumNameTv,
          hotTv, moreIv);
    }
    // The recorded id is turned into its resource name for the message; later lookups are never
    // attempted, so only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
