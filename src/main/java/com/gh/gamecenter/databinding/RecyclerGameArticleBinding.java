/*
 * Wraps the recycler_game_article layout in a ViewBinding whose eight public fields point at its
 * icon, image container and six text views. Both inflate overloads create the view tree and pass
 * it to bind. bind looks up each child by id, in field order, before it creates the instance. As a
 * result, an instance always has all eight references filled, and a layout lacking any of them
 * raises a NullPointerException naming the missing id rather than yielding a partial binding.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.common.view.ImageContainerView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.GameIconView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerGameArticleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GameIconView ivIcon;

  @NonNull
  public final ImageContainerView ivImagesContainer;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only assigns. No lookup or validation happens here, so code that calls this directly must
   * supply real views itself.
   */
  public RecyclerGameArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull GameIconView ivIcon, @NonNull ImageContainerView ivImagesContainer,
      @NonNull TextView tvComment, @NonNull TextView tvDescription, @NonNull TextView tvGameName,
      @NonNull TextView tvShare, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivImagesContainer = ivImagesContainer;
    this.tvComment = tvComment;
    this.tvDescription = tvDescription;
    this.tvGameName = tvGameName;
    this.tvShare = tvShare;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerGameArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root created with no parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerGameArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps attachment under this method's control. The parent, when present,
    // still shapes the layout parameters, and the addView below attaches the view only when asked.
    View root = inflater.inflate(R.layout.recycler_game_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerGameArticleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_icon;
      GameIconView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_images_container;
      // findChildViewById is generic, so the assignment casts to ImageContainerView. A view with
      // this id of another type throws ClassCastException instead of being treated as missing.
      ImageContainerView ivImagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivImagesContainer == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Last required lookup. If tv_title is absent, the exception message carries the tv_title
      // resource name even though the seven earlier views were found.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RecyclerGameArticleBinding((ConstraintLayout) rootView, ivIcon, ivImagesContainer,
          tvComment, tvDescription, tvGameName, tvShare, tvTime, tvTitle);
    }
    // Turns the numeric id left by the block into its "package:type/entry" resource name, so the
    // message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
