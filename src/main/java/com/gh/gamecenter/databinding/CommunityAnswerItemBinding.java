/*
 * Builds a typed holder for the community_answer_item layout. The inflate overloads create the
 * view tree and hand it to bind, which looks up 32 child views by id in a fixed order. Once every
 * one is present, bind stores them in public final fields next to the LinearLayout root. The
 * footer row is not kept as a bare view: bind wraps it in its own
 * PieceCommunityVoteAndCommentBinding, so its children are reached through footerContainer. A
 * single missing id stops the whole binding with a NullPointerException that names that id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.common.view.AvatarBorderView;
import com.gh.common.view.ImageContainerView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.TrimmedPaddingTextView;
import com.gh.gamecenter.forum.home.ArticleItemVideoView;

/**
 * View binding for community_answer_item (a question, answer or article card of the community lists): a
 * LinearLayout root and the views its callers read. The vote-and-comment row and the forum row are
 * found by id by BaseAnswerOrArticleItemViewHolder.
 */
public final class CommunityAnswerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View topLine;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final AvatarBorderView userIcon;

  @NonNull
  public final TextView userName;

  @NonNull
  public final SimpleDraweeView userBadgeIcon;

  @NonNull
  public final TextView userBadgeName;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView concernBtn;

  @NonNull
  public final TextView statusTv;

  /**
   * questionTitle, title and content are all TrimmedPaddingTextView. A plain TextView carrying one
   * of these ids would fail at the typed assignment in bind.
   */
  @NonNull
  public final TrimmedPaddingTextView questionTitle;

  @NonNull
  public final TrimmedPaddingTextView title;

  @NonNull
  public final TrimmedPaddingTextView content;

  @NonNull
  public final ImageContainerView imageContainer;

  /**
   * The horizontal and the vertical video views are both required. bind fails if either is absent,
   * no matter which one a caller actually shows.
   */
  @NonNull
  public final ArticleItemVideoView horizontalVideoView;

  @NonNull
  public final ArticleItemVideoView verticalVideoView;

  @NonNull
  public final LinearLayout commentContainer;

  @NonNull
  public final SimpleDraweeView commentUserIcon;

  @NonNull
  public final TextView commentUserName;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final TextView forumNameTv;

  @NonNull
  public final View line;

  @NonNull
  public final TextView authTv;

  @NonNull
  public final LinearLayout quoteContainer;

  @NonNull
  public final SimpleDraweeView quoteUserIcon;

  @NonNull
  public final TextView quoteUserName;

  @NonNull
  public final TextView quoteContent;

  @NonNull
  public final View divider;

  /**
   * Typed as plain View, so bind checks only that something with id forum_container exists. Unlike
   * the other ids, this one is snake_case.
   */
  @NonNull
  public final View forumContainer;

  @NonNull
  public final TextView titleLabel;

  /**
   * Holds the nested binding that bind creates from the view with id footerContainer, not that
   * view itself.
   */
  @NonNull
  public final PieceCommunityVoteAndCommentBinding footerContainer;

  @NonNull
  public final CheckBox selectIv;

  @NonNull
  public final View unreadDot;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * succeeded.
   */
  private CommunityAnswerItemBinding(@NonNull LinearLayout rootView,
      @NonNull View topLine,
      @NonNull LinearLayout contentContainer,
      @NonNull AvatarBorderView userIcon,
      @NonNull TextView userName,
      @NonNull SimpleDraweeView userBadgeIcon,
      @NonNull TextView userBadgeName,
      @NonNull TextView timeTv,
      @NonNull TextView concernBtn,
      @NonNull TextView statusTv,
      @NonNull TrimmedPaddingTextView questionTitle,
      @NonNull TrimmedPaddingTextView title,
      @NonNull TrimmedPaddingTextView content,
      @NonNull ImageContainerView imageContainer,
      @NonNull ArticleItemVideoView horizontalVideoView,
      @NonNull ArticleItemVideoView verticalVideoView,
      @NonNull LinearLayout commentContainer,
      @NonNull SimpleDraweeView commentUserIcon,
      @NonNull TextView commentUserName,
      @NonNull TextView commentContent,
      @NonNull TextView forumNameTv,
      @NonNull View line,
      @NonNull TextView authTv,
      @NonNull LinearLayout quoteContainer,
      @NonNull SimpleDraweeView quoteUserIcon,
      @NonNull TextView quoteUserName,
      @NonNull TextView quoteContent,
      @NonNull View divider,
      @NonNull View forumContainer,
      @NonNull TextView titleLabel,
      @NonNull PieceCommunityVoteAndCommentBinding footerContainer,
      @NonNull CheckBox selectIv,
      @NonNull View unreadDot) {
    this.rootView = rootView;
    this.topLine = topLine;
    this.contentContainer = contentContainer;
    this.userIcon = userIcon;
    this.userName = userName;
    this.userBadgeIcon = userBadgeIcon;
    this.userBadgeName = userBadgeName;
    this.timeTv = timeTv;
    this.concernBtn = concernBtn;
    this.statusTv = statusTv;
    this.questionTitle = questionTitle;
    this.title = title;
    this.content = content;
    this.imageContainer = imageContainer;
    this.horizontalVideoView = horizontalVideoView;
    this.verticalVideoView = verticalVideoView;
    this.commentContainer = commentContainer;
    this.commentUserIcon = commentUserIcon;
    this.commentUserName = commentUserName;
    this.commentContent = commentContent;
    this.forumNameTv = forumNameTv;
    this.line = line;
    this.authTv = authTv;
    this.quoteContainer = quoteContainer;
    this.quoteUserIcon = quoteUserIcon;
    this.quoteUserName = quoteUserName;
    this.quoteContent = quoteContent;
    this.divider = divider;
    this.forumContainer = forumContainer;
    this.titleLabel = titleLabel;
    this.footerContainer = footerContainer;
    this.selectIv = selectIv;
    this.unreadDot = unreadDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityAnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML have no container to resolve
    // against, so the caller must set layout params if it needs them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityAnswerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so its layout params apply. Attaching is left to the step below so
    // it happens once.
    View root = inflater.inflate(R.layout.community_answer_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityAnswerItemBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it is the id to report.
    int id;
    // A labelled block rather than nested ifs: any failed lookup breaks out to the shared error
    // path below, and full success returns from inside the block.
    missingId: {
      id = R.id.topLine;
      // ViewBindings.findChildViewById searches inside the root's children, so the root's own id
      // never matches. Its generic return is cast to the declared type at each assignment.
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.userIcon;
      AvatarBorderView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userBadgeIcon;
      SimpleDraweeView userBadgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (userBadgeIcon == null) {
        break missingId;
      }

      id = R.id.userBadgeName;
      TextView userBadgeName = ViewBindings.findChildViewById(rootView, id);
      if (userBadgeName == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.concernBtn;
      TextView concernBtn = ViewBindings.findChildViewById(rootView, id);
      if (concernBtn == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.questionTitle;
      // A view with the right id but the wrong class throws a ClassCastException at this
      // assignment rather than taking the missing-id path.
      TrimmedPaddingTextView questionTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TrimmedPaddingTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.content;
      TrimmedPaddingTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      ImageContainerView imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.horizontalVideoView;
      ArticleItemVideoView horizontalVideoView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalVideoView == null) {
        break missingId;
      }

      id = R.id.verticalVideoView;
      ArticleItemVideoView verticalVideoView = ViewBindings.findChildViewById(rootView, id);
      if (verticalVideoView == null) {
        break missingId;
      }

      id = R.id.commentContainer;
      LinearLayout commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }

      id = R.id.commentUserIcon;
      SimpleDraweeView commentUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentUserIcon == null) {
        break missingId;
      }

      id = R.id.commentUserName;
      TextView commentUserName = ViewBindings.findChildViewById(rootView, id);
      if (commentUserName == null) {
        break missingId;
      }

      id = R.id.commentContent;
      TextView commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.forumNameTv;
      TextView forumNameTv = ViewBindings.findChildViewById(rootView, id);
      if (forumNameTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.authTv;
      TextView authTv = ViewBindings.findChildViewById(rootView, id);
      if (authTv == null) {
        break missingId;
      }

      id = R.id.quoteContainer;
      LinearLayout quoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (quoteContainer == null) {
        break missingId;
      }

      id = R.id.quoteUserIcon;
      SimpleDraweeView quoteUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (quoteUserIcon == null) {
        break missingId;
      }

      id = R.id.quoteUserName;
      TextView quoteUserName = ViewBindings.findChildViewById(rootView, id);
      if (quoteUserName == null) {
        break missingId;
      }

      id = R.id.quoteContent;
      TextView quoteContent = ViewBindings.findChildViewById(rootView, id);
      if (quoteContent == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.forum_container;
      View forumContainer = ViewBindings.findChildViewById(rootView, id);
      if (forumContainer == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.footerContainer;
      // Looked up first as a plain View, so a missing footer goes through the same missing-id
      // report as the other children before any nested binding is tried.
      View footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind leaves this method directly and does not pass
      // through the missing-id report below.
      PieceCommunityVoteAndCommentBinding binding_footerContainer = PieceCommunityVoteAndCommentBinding.bind(footerContainer);

      // Checked after the footer. For example, a layout missing both footerContainer and selectIv
      // reports footerContainer.
      id = R.id.selectIv;
      CheckBox selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.unreadDot;
      View unreadDot = ViewBindings.findChildViewById(rootView, id);
      if (unreadDot == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Several share a type,
      // such as the many TextViews, so a swap would compile and silently bind the wrong views. The
      // cast requires a LinearLayout root.
      return new CommunityAnswerItemBinding((LinearLayout) rootView, topLine, contentContainer, userIcon, userName, userBadgeIcon, userBadgeName, timeTv, concernBtn, statusTv, questionTitle, title, content, imageContainer, horizontalVideoView, verticalVideoView, commentContainer, commentUserIcon, commentUserName, commentContent, forumNameTv, line, authTv, quoteContainer, quoteUserIcon, quoteUserName, quoteContent, divider, forumContainer, titleLabel, binding_footerContainer, selectIv, unreadDot);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable. It throws Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
