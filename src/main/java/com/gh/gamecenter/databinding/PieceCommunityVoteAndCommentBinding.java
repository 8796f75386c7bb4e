/*
 * Binds piece_community_vote_and_comment to typed fields: a row with a vote icon, a vote
 * animation, a vote count, a comment count and an invite text. inflate builds the tree and calls
 * bind, which looks up six children by id and wraps them with the ConstraintLayout root. The first
 * missing child aborts the bind with a NullPointerException naming its id. rootView and
 * containerLayout are the same object.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.gh.gamecenter.R;
import com.fenvifen.view.CheckableImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PieceCommunityVoteAndCommentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView inviteAnswer;

  @NonNull
  public final LottieAnimationView voteAnimation;

  @NonNull
  public final TextView voteCount;

  /**
   * A nested ConstraintLayout found by id. Unlike containerLayout, it is a different object from
   * the root.
   */
  @NonNull
  public final ConstraintLayout voteCountContainer;

  @NonNull
  public final CheckableImageView voteIcon;

  /**
   * Three TextView and two ConstraintLayout parameters share types, so a swapped argument still
   * compiles but binds the wrong view.
   */
  public PieceCommunityVoteAndCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commentCount, @NonNull ConstraintLayout containerLayout,
      @NonNull TextView inviteAnswer, @NonNull LottieAnimationView voteAnimation,
      @NonNull TextView voteCount, @NonNull ConstraintLayout voteCountContainer,
      @NonNull CheckableImageView voteIcon) {
    this.rootView = rootView;
    this.commentCount = commentCount;
    this.containerLayout = containerLayout;
    this.inviteAnswer = inviteAnswer;
    this.voteAnimation = voteAnimation;
    this.voteCount = voteCount;
    this.voteCountContainer = voteCountContainer;
    this.voteIcon = voteIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PieceCommunityVoteAndCommentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.comment_count;
      TextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      // The root cast comes after the comment_count lookup. A layout lacking comment_count
      // therefore reports that id even if the root is not a ConstraintLayout; otherwise a wrong
      // root type throws ClassCastException here.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.inviteAnswer;
      TextView inviteAnswer = ViewBindings.findChildViewById(rootView, id);
      if (inviteAnswer == null) {
        break missingId;
      }

      id = R.id.vote_animation;
      LottieAnimationView voteAnimation = ViewBindings.findChildViewById(rootView, id);
      if (voteAnimation == null) {
        break missingId;
      }

      id = R.id.vote_count;
      TextView voteCount = ViewBindings.findChildViewById(rootView, id);
      if (voteCount == null) {
        break missingId;
      }

      id = R.id.vote_count_container;
      // A view with this id that is not a ConstraintLayout fails with ClassCastException here, not
      // on the missing-view path.
      ConstraintLayout voteCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (voteCountContainer == null) {
        break missingId;
      }

      id = R.id.vote_icon;
      CheckableImageView voteIcon = ViewBindings.findChildViewById(rootView, id);
      if (voteIcon == null) {
        break missingId;
      }

      return new PieceCommunityVoteAndCommentBinding((ConstraintLayout) rootView, commentCount,
          containerLayout, inviteAnswer, voteAnimation, voteCount, voteCountContainer, voteIcon);
    }
    // id is the one assigned just before the failed lookup. For example, it is R.id.vote_count
    // when vote_animation was found but vote_count was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PieceCommunityVoteAndCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PieceCommunityVoteAndCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so parent only provides layout params. The manual addView follows and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.piece_community_vote_and_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
