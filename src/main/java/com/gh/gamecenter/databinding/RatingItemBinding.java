/*
 * Binds the rating_item layout to typed fields, which include two nested RatingCommentItemBinding
 * instances for the views included from the comment layout. The inflate overloads create the tree
 * and pass its root to bind. bind looks up each child by ID and, for the two includes, runs
 * RatingCommentItemBinding.bind on the included view. The constructor receives the finished nested
 * bindings, not raw views. Any lookup that returns null ends bind with a NullPointerException that
 * names the ID. A failure inside a nested bind throws from there with the nested view's ID.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RatingItemBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so a layout whose root is another type fails with
   * ClassCastException after all lookups have succeeded.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionButtonContainer;

  @NonNull
  public final RelativeLayout allComment;

  @NonNull
  public final TextView allCommentBar;

  @NonNull
  public final TextView filter;

  /**
   * A nested binding rather than a View; getRoot on it gives the included ConstraintLayout. Reach
   * the comment views through this object, because both includes contain views with the same IDs.
   */
  @NonNull
  public final RatingCommentItemBinding includeMyComment;

  /**
   * Built from the same layout as includeMyComment, so it holds a second, separate set of
   * identically named views; the nested bind searches only under its own include root, which keeps
   * the two sets apart.
   */
  @NonNull
  public final RatingCommentItemBinding includeServiceComment;

  @NonNull
  public final LinearLayout myCommentContainer;

  @NonNull
  public final TextView myCommentTitle;

  @NonNull
  public final TextView notEnoughCommentTips;

  @NonNull
  public final LinearLayout ratingBravimexBtn;

  @NonNull
  public final LinearLayout ratingEditBtn;

  /**
   * The five rating_score_* bars are separate fields with no array or index linking them, so code
   * that fills them must pick each bar by name.
   */
  @NonNull
  public final ProgressBar ratingScoreFive;

  @NonNull
  public final ProgressBar ratingScoreFour;

  @NonNull
  public final ProgressBar ratingScoreOne;

  @NonNull
  public final ProgressBar ratingScoreThree;

  @NonNull
  public final ProgressBar ratingScoreTwo;

  @NonNull
  public final LinearLayout scoreProgressContainer;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final LinearLayout serviceCommentContainer;

  @NonNull
  public final TextView serviceCommentTitle;

  @NonNull
  public final TextView sort;

  @NonNull
  public final ConstraintLayout stopServerContainer;

  @NonNull
  public final ImageView stopServerIv;

  @NonNull
  public final TextView stopServerTitleTv;

  @NonNull
  public final ImageView stopServerTopIcon;

  @NonNull
  public final TextView stopServerTv;

  /**
   * Only stores references. The arguments are positional, and several share the types TextView,
   * LinearLayout or ProgressBar, so swapping two still compiles but binds a field to the wrong
   * view.
   */
  public RatingItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionButtonContainer, @NonNull RelativeLayout allComment,
      @NonNull TextView allCommentBar, @NonNull TextView filter,
      @NonNull RatingCommentItemBinding includeMyComment,
      @NonNull RatingCommentItemBinding includeServiceComment,
      @NonNull LinearLayout myCommentContainer, @NonNull TextView myCommentTitle,
      @NonNull TextView notEnoughCommentTips, @NonNull LinearLayout ratingBravimexBtn,
      @NonNull LinearLayout ratingEditBtn, @NonNull ProgressBar ratingScoreFive,
      @NonNull ProgressBar ratingScoreFour, @NonNull ProgressBar ratingScoreOne,
      @NonNull ProgressBar ratingScoreThree, @NonNull ProgressBar ratingScoreTwo,
      @NonNull LinearLayout scoreProgressContainer, @NonNull TextView scoreTv,
      @NonNull LinearLayout serviceCommentContainer, @NonNull TextView serviceCommentTitle,
      @NonNull TextView sort, @NonNull ConstraintLayout stopServerContainer,
      @NonNull ImageView stopServerIv, @NonNull TextView stopServerTitleTv,
      @NonNull ImageView stopServerTopIcon, @NonNull TextView stopServerTv) {
    this.rootView = rootView;
    this.actionButtonContainer = actionButtonContainer;
    this.allComment = allComment;
    this.allCommentBar = allCommentBar;
    this.filter = filter;
    this.includeMyComment = includeMyComment;
    this.includeServiceComment = includeServiceComment;
    this.myCommentContainer = myCommentContainer;
    this.myCommentTitle = myCommentTitle;
    this.notEnoughCommentTips = notEnoughCommentTips;
    this.ratingBravimexBtn = ratingBravimexBtn;
    this.ratingEditBtn = ratingEditBtn;
    this.ratingScoreFive = ratingScoreFive;
    this.ratingScoreFour = ratingScoreFour;
    this.ratingScoreOne = ratingScoreOne;
    this.ratingScoreThree = ratingScoreThree;
    this.ratingScoreTwo = ratingScoreTwo;
    this.scoreProgressContainer = scoreProgressContainer;
    this.scoreTv = scoreTv;
    this.serviceCommentContainer = serviceCommentContainer;
    this.serviceCommentTitle = serviceCommentTitle;
    this.sort = sort;
    this.stopServerContainer = stopServerContainer;
    this.stopServerIv = stopServerIv;
    this.stopServerTitleTv = stopServerTitleTv;
    this.stopServerTopIcon = stopServerTopIcon;
    this.stopServerTv = stopServerTv;
  }

  /**
   * Returns the root typed as LinearLayout, narrowing the View return type declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no layout params from a container until it is added
   * to one.
   */
  @NonNull
  public static RatingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root, while attachToRoot
    // false makes the call return the layout root itself, which bind requires.
    View root = inflater.inflate(R.layout.rating_item, parent, false);
    // The root is added here only on request, after inflation, so bind sees the same root whether
    // or not it is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingItemBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the constructor call and goes straight to the throw
    // after the block.
    missingId: {
      id = R.id.actionButtonContainer;
      LinearLayout actionButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonContainer == null) {
        break missingId;
      }

      id = R.id.all_comment;
      RelativeLayout allComment = ViewBindings.findChildViewById(rootView, id);
      if (allComment == null) {
        break missingId;
      }

      id = R.id.all_comment_bar;
      TextView allCommentBar = ViewBindings.findChildViewById(rootView, id);
      if (allCommentBar == null) {
        break missingId;
      }

      id = R.id.filter;
      TextView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.include_my_comment;
      // The include is found as a plain View because its type is checked only by the nested bind,
      // which casts it to ConstraintLayout.
      View includeMyComment = ViewBindings.findChildViewById(rootView, id);
      if (includeMyComment == null) {
        break missingId;
      }
      // The nested bind looks up its own children; if one is missing it throws its own
      // NullPointerException with that child's ID, which leaves this method directly rather than
      // through break missingId.
      RatingCommentItemBinding binding_includeMyComment = RatingCommentItemBinding.bind(includeMyComment);

      id = R.id.include_service_comment;
      View includeServiceComment = ViewBindings.findChildViewById(rootView, id);
      if (includeServiceComment == null) {
        break missingId;
      }
      // Same steps as the first include; the order matters only for which error appears first when
      // both includes are incomplete.
      RatingCommentItemBinding binding_includeServiceComment = RatingCommentItemBinding.bind(includeServiceComment);

      id = R.id.myCommentContainer;
      LinearLayout myCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (myCommentContainer == null) {
        break missingId;
      }

      id = R.id.my_comment_title;
      TextView myCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (myCommentTitle == null) {
        break missingId;
      }

      id = R.id.notEnoughCommentTips;
      TextView notEnoughCommentTips = ViewBindings.findChildViewById(rootView, id);
      if (notEnoughCommentTips == null) {
        break missingId;
      }

      id = R.id.rating_bravimex_btn;
      LinearLayout ratingBravimexBtn = ViewBindings.findChildViewById(rootView, id);
      if (ratingBravimexBtn == null) {
        break missingId;
      }

      id = R.id.rating_edit_btn;
      LinearLayout ratingEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (ratingEditBtn == null) {
        break missingId;
      }

      id = R.id.rating_score_five;
      ProgressBar ratingScoreFive = ViewBindings.findChildViewById(rootView, id);
      if (ratingScoreFive == null) {
        break missingId;
      }

      id = R.id.rating_score_four;
      ProgressBar ratingScoreFour = ViewBindings.findChildViewById(rootView, id);
      if (ratingScoreFour == null) {
        break missingId;
      }

      id = R.id.rating_score_one;
      ProgressBar ratingScoreOne = ViewBindings.findChildViewById(rootView, id);
      if (ratingScoreOne == null) {
        break missingId;
      }

      id = R.id.rating_score_three;
      ProgressBar ratingScoreThree = ViewBindings.findChildViewById(rootView, id);
      if (ratingScoreThree == null) {
        break missingId;
      }

      id = R.id.rating_score_two;
      ProgressBar ratingScoreTwo = ViewBindings.findChildViewById(rootView, id);
      if (ratingScoreTwo == null) {
        break missingId;
      }

      id = R.id.scoreProgressContainer;
      LinearLayout scoreProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (scoreProgressContainer == null) {
        break missingId;
      }

      id = R.id.scoreTv;
      TextView scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      id = R.id.serviceCommentContainer;
      LinearLayout serviceCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (serviceCommentContainer == null) {
        break missingId;
      }

      id = R.id.service_comment_title;
      TextView serviceCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceCommentTitle == null) {
        break missingId;
      }

      id = R.id.sort;
      TextView sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.stopServerContainer;
      ConstraintLayout stopServerContainer = ViewBindings.findChildViewById(rootView, id);
      if (stopServerContainer == null) {
        break missingId;
      }

      id = R.id.stopServerIv;
      ImageView stopServerIv = ViewBindings.findChildViewById(rootView, id);
      if (stopServerIv == null) {
        break missingId;
      }

      id = R.id.stopServerTitleTv;
      TextView stopServerTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (stopServerTitleTv == null) {
        break missingId;
      }

      id = R.id.stopServerTopIcon;
      ImageView stopServerTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (stopServerTopIcon == null) {
        break missingId;
      }

      id = R.id.stopServerTv;
      TextView stopServerTv = ViewBindings.findChildViewById(rootView, id);
      if (stopServerTv == null) {
        break missingId;
      }

      // Reached only after every lookup and both nested binds succeeded; the root is cast here,
      // last.
      return new RatingItemBinding((LinearLayout) rootView, actionButtonContainer, allComment,
          allCommentBar, filter, binding_includeMyComment, binding_includeServiceComment,
          myCommentContainer, myCommentTitle, notEnoughCommentTips, ratingBravimexBtn, ratingEditBtn,
          ratingScoreFive, ratingScoreFour, ratingScoreOne, ratingScoreThree, ratingScoreTwo,
          scoreProgressContainer, scoreTv, serviceCommentContainer, serviceCommentTitle, sort,
          stopServerContainer, stopServerIv, stopServerTitleTv, stopServerTopIcon, stopServerTv);
    }
    // id holds the ID of the lookup that returned null, and getResourceName turns it into a
    // readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
