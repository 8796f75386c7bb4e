/*
 * Turns the fragment_answer_detail layout into a FragmentAnswerDetailBinding with one reference
 * per listed view, where five of the entries are nested bindings for sub-layouts rather than
 * views. inflate and inflateWithoutParent inflate the layout and pass its root to bind. bind walks
 * the ids in a fixed order; for each of the five nested entries it first finds the sub-layout's
 * root view and then at once calls that layout's own bind on it. The first id that cannot be found
 * ends the walk with a NullPointerException naming it; on success every result is passed by
 * position to the constructor, which copies them into final fields.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.common.view.RichEditor;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseDataExceptionBinding;
import com.gh.gamecenter.common.databinding.ReuseNoConnectionBinding;
import com.gh.gamecenter.common.databinding.ReuseNoneDataBinding;
import com.gh.gamecenter.common.view.AvatarBorderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of fragment_answer_detail, rooted at a FrameLayout; when built through bind,
 * every field refers to an object found under that root.
 */
public final class FragmentAnswerDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RelativeLayout answerContainer;

  @NonNull
  public final LinearLayout answerCountContainer;

  @NonNull
  public final TextView answerCountTv;

  @NonNull
  public final RelativeLayout answerDetailTitleRl;

  /**
   * A nested binding, not a view: it is built by PieceArticleInputContainerBinding.bind from the
   * view found under R.id.bottom_controller.
   */
  @NonNull
  public final PieceArticleInputContainerBinding bottomController;

  @NonNull
  public final View bottomDividerView;

  @NonNull
  public final View bottomShadowView;

  @NonNull
  public final TextView followHintTv;

  @NonNull
  public final TextView followTv;

  @NonNull
  public final PieceQuestionContentBinding pieceQuestionContent;

  @NonNull
  public final LinearLayout questionContainer;

  @NonNull
  public final View questionDividerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * reuseDataException, reuseNoConnection and reuseNoneData are all nested bindings from the
   * common.databinding package, each bound to the view found under its own id in this layout.
   */
  @NonNull
  public final ReuseDataExceptionBinding reuseDataException;

  @NonNull
  public final ReuseNoConnectionBinding reuseNoConnection;

  @NonNull
  public final ReuseNoneDataBinding reuseNoneData;

  @NonNull
  public final RichEditor richEditor;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SimpleDraweeView sdvUserBadge;

  @NonNull
  public final View skeletonMask;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final RelativeLayout titleContainer;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View topPaddingView;

  @NonNull
  public final TextView tvBadgeName;

  @NonNull
  public final AvatarBorderView userIconIv;

  @NonNull
  public final TextView usernameTv;

  /**
   * Declared and looked up last, after the alphabetical run of the other ids; since bind stops at
   * the first missing view, this one is reported only when all earlier views are present.
   */
  @NonNull
  public final View firstAnswerHint;

  /**
   * Arguments are positional and many share a type, such as the eight TextView and six View
   * parameters, so swapping two of them still compiles; keep this order in step with the
   * constructor call at the end of bind.
   */
  public FragmentAnswerDetailBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout answerContainer, @NonNull LinearLayout answerCountContainer,
      @NonNull TextView answerCountTv, @NonNull RelativeLayout answerDetailTitleRl,
      @NonNull PieceArticleInputContainerBinding bottomController,
      @NonNull View bottomDividerView, @NonNull View bottomShadowView,
      @NonNull TextView followHintTv, @NonNull TextView followTv,
      @NonNull PieceQuestionContentBinding pieceQuestionContent,
      @NonNull LinearLayout questionContainer, @NonNull View questionDividerView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ReuseDataExceptionBinding reuseDataException,
      @NonNull ReuseNoConnectionBinding reuseNoConnection,
      @NonNull ReuseNoneDataBinding reuseNoneData, @NonNull RichEditor richEditor,
      @NonNull ScrollView scrollView, @NonNull SimpleDraweeView sdvUserBadge,
      @NonNull View skeletonMask, @NonNull TextView statusTv, @NonNull TextView timeTv,
      @NonNull RelativeLayout titleContainer, @NonNull TextView titleTv,
      @NonNull View topPaddingView, @NonNull TextView tvBadgeName,
      @NonNull AvatarBorderView userIconIv, @NonNull TextView usernameTv,
      @NonNull View firstAnswerHint) {
    this.rootView = rootView;
    this.answerContainer = answerContainer;
    this.answerCountContainer = answerCountContainer;
    this.answerCountTv = answerCountTv;
    this.answerDetailTitleRl = answerDetailTitleRl;
    this.bottomController = bottomController;
    this.bottomDividerView = bottomDividerView;
    this.bottomShadowView = bottomShadowView;
    this.followHintTv = followHintTv;
    this.followTv = followTv;
    this.pieceQuestionContent = pieceQuestionContent;
    this.questionContainer = questionContainer;
    this.questionDividerView = questionDividerView;
    this.refreshLayout = refreshLayout;
    this.reuseDataException = reuseDataException;
    this.reuseNoConnection = reuseNoConnection;
    this.reuseNoneData = reuseNoneData;
    this.richEditor = richEditor;
    this.scrollView = scrollView;
    this.sdvUserBadge = sdvUserBadge;
    this.skeletonMask = skeletonMask;
    this.statusTv = statusTv;
    this.timeTv = timeTv;
    this.titleContainer = titleContainer;
    this.titleTv = titleTv;
    this.topPaddingView = topPaddingView;
    this.tvBadgeName = tvBadgeName;
    this.userIconIv = userIconIv;
    this.usernameTv = usernameTv;
    this.firstAnswerHint = firstAnswerHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the layout root's own layout_ attributes are ignored until it is added
   * to a parent that supplies params.
   */
  @NonNull
  public static FragmentAnswerDetailBinding inflateWithoutParent(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnswerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, which bind expects, rather
    // than parent; attaching is done separately below, and a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_answer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnswerDetailBinding bind(@NonNull View rootView) {
    // Set before every lookup, so when a lookup fails it still holds the id that was not found,
    // and the code after the labeled block turns that id into the error message.
    int id;
    // Every null result breaks out of this block; only a complete set of views reaches the return
    // inside it.
    missingId: {
      id = R.id.answer_container;
      // findChildViewById searches rootView's descendants and casts the match to the declared
      // type, so an id on a view of another class throws ClassCastException instead of reaching
      // the missing-view error.
      RelativeLayout answerContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerContainer == null) {
        break missingId;
      }

      id = R.id.answer_count_container;
      LinearLayout answerCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerCountContainer == null) {
        break missingId;
      }

      id = R.id.answer_count_tv;
      TextView answerCountTv = ViewBindings.findChildViewById(rootView, id);
      if (answerCountTv == null) {
        break missingId;
      }

      id = R.id.answer_detail_title_rl;
      RelativeLayout answerDetailTitleRl = ViewBindings.findChildViewById(rootView, id);
      if (answerDetailTitleRl == null) {
        break missingId;
      }

      id = R.id.bottom_controller;
      // The sub-layout is looked up as a plain View because only its presence is checked here; its
      // inner views are handled by the nested bind on the next line.
      View bottomController = ViewBindings.findChildViewById(rootView, id);
      if (bottomController == null) {
        break missingId;
      }
      // Runs right after its root is found, before the remaining outer ids are checked, so
      // anything this call throws surfaces ahead of a later missing outer view.
      PieceArticleInputContainerBinding binding_bottomController = PieceArticleInputContainerBinding.bind(bottomController);

      id = R.id.bottom_divider_view;
      View bottomDividerView = ViewBindings.findChildViewById(rootView, id);
      if (bottomDividerView == null) {
        break missingId;
      }

      id = R.id.bottom_shadow_view;
      View bottomShadowView = ViewBindings.findChildViewById(rootView, id);
      if (bottomShadowView == null) {
        break missingId;
      }

      id = R.id.follow_hint_tv;
      TextView followHintTv = ViewBindings.findChildViewById(rootView, id);
      if (followHintTv == null) {
        break missingId;
      }

      id = R.id.follow_tv;
      TextView followTv = ViewBindings.findChildViewById(rootView, id);
      if (followTv == null) {
        break missingId;
      }

      id = R.id.piece_question_content;
      View pieceQuestionContent = ViewBindings.findChildViewById(rootView, id);
      if (pieceQuestionContent == null) {
        break missingId;
      }
      // Same two-step pattern as bottom_controller: find the sub-layout root, then wrap it in its
      // own binding.
      PieceQuestionContentBinding binding_pieceQuestionContent = PieceQuestionContentBinding.bind(pieceQuestionContent);

      id = R.id.question_container;
      LinearLayout questionContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionContainer == null) {
        break missingId;
      }

      id = R.id.question_divider_view;
      View questionDividerView = ViewBindings.findChildViewById(rootView, id);
      if (questionDividerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.reuse_data_exception;
      // The three reuse_ sub-layouts follow the same pattern; each raw view is used only to build
      // its binding, and only the binding is kept.
      View reuseDataException = ViewBindings.findChildViewById(rootView, id);
      if (reuseDataException == null) {
        break missingId;
      }
      ReuseDataExceptionBinding binding_reuseDataException = ReuseDataExceptionBinding.bind(reuseDataException);

      id = R.id.reuse_no_connection;
      View reuseNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (reuseNoConnection == null) {
        break missingId;
      }
      ReuseNoConnectionBinding binding_reuseNoConnection = ReuseNoConnectionBinding.bind(reuseNoConnection);

      id = R.id.reuse_none_data;
      View reuseNoneData = ViewBindings.findChildViewById(rootView, id);
      if (reuseNoneData == null) {
        break missingId;
      }
      ReuseNoneDataBinding binding_reuseNoneData = ReuseNoneDataBinding.bind(reuseNoneData);

      id = R.id.rich_editor;
      RichEditor richEditor = ViewBindings.findChildViewById(rootView, id);
      if (richEditor == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // sdv_user_badge is also an id in bravimex_comment_item. The lookup is scoped to rootView's
      // tree, so the same id in another inflated layout does not interfere.
      id = R.id.sdv_user_badge;
      SimpleDraweeView sdvUserBadge = ViewBindings.findChildViewById(rootView, id);
      if (sdvUserBadge == null) {
        break missingId;
      }

      id = R.id.skeleton_mask;
      View skeletonMask = ViewBindings.findChildViewById(rootView, id);
      if (skeletonMask == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title_container;
      RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_padding_view;
      View topPaddingView = ViewBindings.findChildViewById(rootView, id);
      if (topPaddingView == null) {
        break missingId;
      }

      id = R.id.tv_badge_name;
      TextView tvBadgeName = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeName == null) {
        break missingId;
      }

      id = R.id.user_icon_iv;
      AvatarBorderView userIconIv = ViewBindings.findChildViewById(rootView, id);
      if (userIconIv == null) {
        break missingId;
      }

      id = R.id.username_tv;
      TextView usernameTv = ViewBindings.findChildViewById(rootView, id);
      if (usernameTv == null) {
        break missingId;
      }

      // Like scrollView, this id is camelCase, so its field name matches the id exactly, unlike
      // the snake_case ids whose fields are converted.
      id = R.id.firstAnswerHint;
      View firstAnswerHint = ViewBindings.findChildViewById(rootView, id);
      if (firstAnswerHint == null) {
        break missingId;
      }

      // Passes the nested bindings (the binding_ locals) in place of the raw sub-layout views, and
      // casts rootView to FrameLayout only now, so a root of another type throws
      // ClassCastException after all lookups succeed.
      return new FragmentAnswerDetailBinding((FrameLayout) rootView, answerContainer,
          answerCountContainer, answerCountTv, answerDetailTitleRl, binding_bottomController,
          bottomDividerView, bottomShadowView, followHintTv, followTv, binding_pieceQuestionContent,
          questionContainer, questionDividerView, refreshLayout, binding_reuseDataException,
          binding_reuseNoConnection, binding_reuseNoneData, richEditor, scrollView, sdvUserBadge,
          skeletonMask, statusTv, timeTv, titleContainer, titleTv, topPaddingView, tvBadgeName,
          userIconIv, usernameTv, firstAnswerHint);
    }
    // Builds the message from the resource name of the failing id, in the form package:id/entry;
    // for example, a layout without reuse_none_data yields a name ending in id/reuse_none_data,
    // provided every earlier id was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
