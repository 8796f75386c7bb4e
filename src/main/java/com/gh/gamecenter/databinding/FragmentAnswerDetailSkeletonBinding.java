/*
 * Wraps the fragment_answer_detail_skeleton layout in typed, final references to its
 * RelativeLayout root and twenty-three child views. These cover title rows, user-icon and follow
 * views, dividers, a scrolling content area, and like, dislike, collect, comment and share
 * controls. Both inflate methods end in bind, which looks up every child in the same order as the
 * constructor parameters. Only after all twenty-three lookups succeed does bind cast the root and
 * build the object. The first missing child ends the lookup with a NullPointerException naming its
 * resource, so a built binding holds no null references from bind.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAnswerDetailSkeletonBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout answerContainer;

  /**
   * A ScrollView, so content placed under it scrolls independently of the title and control rows.
   */
  @NonNull
  public final ScrollView answerDetailContent;

  @NonNull
  public final TextView answerDetailFollow;

  /**
   * The three lines and answerDetailRd are typed as plain View, so any view class in the layout
   * satisfies their lookups, but only View methods are available without a cast.
   */
  @NonNull
  public final View answerDetailLine;

  @NonNull
  public final View answerDetailLine2;

  @NonNull
  public final View answerDetailRd;

  @NonNull
  public final TextView answerDetailTitle;

  @NonNull
  public final RelativeLayout answerDetailTitleContainer;

  @NonNull
  public final RelativeLayout answerDetailTitleRl;

  @NonNull
  public final RelativeLayout answerDetailUsericonContainer;

  @NonNull
  public final TextView answerDetailUsername;

  @NonNull
  public final RelativeLayout containerControl;

  @NonNull
  public final LinearLayout containerDislike;

  @NonNull
  public final LinearLayout containerLike;

  /**
   * ivCollect, ivComment and ivShare are typed as View, while ivDislike and ivLike are ImageView.
   * Changing one of the first three to an image call needs a cast, and changing the layout class
   * of the last two to a non-ImageView breaks binding.
   */
  @NonNull
  public final View ivCollect;

  @NonNull
  public final View ivComment;

  @NonNull
  public final ImageView ivDislike;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final View ivShare;

  @NonNull
  public final View lineDivider;

  @NonNull
  public final LinearLayout questionContent;

  @NonNull
  public final View questionsdetailLine;

  @NonNull
  public final TextView tvLike;

  /**
   * All twenty-four arguments are positional, and many share a type such as RelativeLayout or
   * View. Passing two of the same type in swapped order still compiles but binds the wrong views.
   */
  public FragmentAnswerDetailSkeletonBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout answerContainer, @NonNull ScrollView answerDetailContent,
      @NonNull TextView answerDetailFollow, @NonNull View answerDetailLine,
      @NonNull View answerDetailLine2, @NonNull View answerDetailRd,
      @NonNull TextView answerDetailTitle,
      @NonNull RelativeLayout answerDetailTitleContainer,
      @NonNull RelativeLayout answerDetailTitleRl,
      @NonNull RelativeLayout answerDetailUsericonContainer,
      @NonNull TextView answerDetailUsername, @NonNull RelativeLayout containerControl,
      @NonNull LinearLayout containerDislike, @NonNull LinearLayout containerLike,
      @NonNull View ivCollect, @NonNull View ivComment, @NonNull ImageView ivDislike,
      @NonNull ImageView ivLike, @NonNull View ivShare, @NonNull View lineDivider,
      @NonNull LinearLayout questionContent, @NonNull View questionsdetailLine,
      @NonNull TextView tvLike) {
    // Assignments only; the constructor does no lookups or checks, and @NonNull is not enforced at
    // run time.
    this.rootView = rootView;
    this.answerContainer = answerContainer;
    this.answerDetailContent = answerDetailContent;
    this.answerDetailFollow = answerDetailFollow;
    this.answerDetailLine = answerDetailLine;
    this.answerDetailLine2 = answerDetailLine2;
    this.answerDetailRd = answerDetailRd;
    this.answerDetailTitle = answerDetailTitle;
    this.answerDetailTitleContainer = answerDetailTitleContainer;
    this.answerDetailTitleRl = answerDetailTitleRl;
    this.answerDetailUsericonContainer = answerDetailUsericonContainer;
    this.answerDetailUsername = answerDetailUsername;
    this.containerControl = containerControl;
    this.containerDislike = containerDislike;
    this.containerLike = containerLike;
    this.ivCollect = ivCollect;
    this.ivComment = ivComment;
    this.ivDislike = ivDislike;
    this.ivLike = ivLike;
    this.ivShare = ivShare;
    this.lineDivider = lineDivider;
    this.questionContent = questionContent;
    this.questionsdetailLine = questionsdetailLine;
    this.tvLike = tvLike;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnswerDetailSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout params come only from the layout file, not from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnswerDetailSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and attaching is done below by hand. attachToParent set to
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_answer_detail_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attaching, bind runs after the root is already in the parent, so a failed bind leaves
    // that root attached.
    return bind(root);
  }

  @NonNull
  public static FragmentAnswerDetailSkeletonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.answer_container;
      // findChildViewById searches inside rootView, so ids must belong to descendants of the root.
      RelativeLayout answerContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerContainer == null) {
        break missingId;
      }

      id = R.id.answer_detail_content;
      // Each assignment takes the result as the declared type. A view with this id but of an
      // incompatible class throws ClassCastException here rather than the missing-view exception.
      ScrollView answerDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (answerDetailContent == null) {
        break missingId;
      }

      id = R.id.answer_detail_follow;
      TextView answerDetailFollow = ViewBindings.findChildViewById(rootView, id);
      if (answerDetailFollow == null) {
        break missingId;
      }

      id = R.id.answer_detail_line;
      View answerDetailLine = ViewBindings.findChildViewById(rootView, id);
      if (answerDetailLine == null) {
        break missingId;
      }

      id = R.id.answer_detail_line2;
      View answerDetailLine2 = ViewBindings.findChildViewById(rootView, id);
      if (answerDetailLine2 == null) {
        break missingId;
      }

      // The id is referenced with its exact casing, answer_detail_Rd, and must match the layout's
      // id exactly.
      id = R.id.answer_detail_Rd;
      View answerDetailRd = ViewBindings.findChildViewById(rootView, id);
      if (answerDetailRd == null) {
        break missingId;
      }

      id = R.id.answer_detail_title;
      TextView answerDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (answerDetailTitle == null) {
        break missingId;
      }

      id = R.id.answer_detail_title_container;
      RelativeLayout answerDetailTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerDetailTitleContainer == null) {
        break missingId;
      }

      id = R.id.answer_detail_title_rl;
      RelativeLayout answerDetailTitleRl = ViewBindings.findChildViewById(rootView, id);
      if (answerDetailTitleRl == null) {
        break missingId;
      }

      id = R.id.answer_detail_usericon_container;
      RelativeLayout answerDetailUsericonContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerDetailUsericonContainer == null) {
        break missingId;
      }

      id = R.id.answer_detail_username;
      TextView answerDetailUsername = ViewBindings.findChildViewById(rootView, id);
      if (answerDetailUsername == null) {
        break missingId;
      }

      id = R.id.container_control;
      RelativeLayout containerControl = ViewBindings.findChildViewById(rootView, id);
      if (containerControl == null) {
        break missingId;
      }

      id = R.id.container_dislike;
      // The dislike and like containers are distinct from ivDislike, ivLike and tvLike, which are
      // looked up later as their own children.
      LinearLayout containerDislike = ViewBindings.findChildViewById(rootView, id);
      if (containerDislike == null) {
        break missingId;
      }

      id = R.id.container_like;
      LinearLayout containerLike = ViewBindings.findChildViewById(rootView, id);
      if (containerLike == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      // Typed as View, so this lookup fails only when the id is absent, not when the view's class
      // changes.
      View ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      View ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_dislike;
      ImageView ivDislike = ViewBindings.findChildViewById(rootView, id);
      if (ivDislike == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_share;
      View ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.line_divider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = R.id.question_content;
      LinearLayout questionContent = ViewBindings.findChildViewById(rootView, id);
      if (questionContent == null) {
        break missingId;
      }

      // questionsdetail_line is a separate id from answer_detail_line, answer_detail_line2 and
      // line_divider, and each of the four is required.
      id = R.id.questionsdetail_line;
      View questionsdetailLine = ViewBindings.findChildViewById(rootView, id);
      if (questionsdetailLine == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeed. The RelativeLayout cast throws
      // ClassCastException if the root is of another class.
      return new FragmentAnswerDetailSkeletonBinding((RelativeLayout) rootView, answerContainer,
          answerDetailContent, answerDetailFollow, answerDetailLine, answerDetailLine2,
          answerDetailRd, answerDetailTitle, answerDetailTitleContainer, answerDetailTitleRl,
          answerDetailUsericonContainer, answerDetailUsername, containerControl, containerDislike,
          containerLike, ivCollect, ivComment, ivDislike, ivLike, ivShare, lineDivider,
          questionContent, questionsdetailLine, tvLike);
    }
    // With twenty-three checks in sequence, only the first absent view is reported. If
    // answer_detail_line2 is missing, the four earlier lookups passed, id equals
    // answer_detail_line2, and later views are never examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
