/*
 * Wraps one inflated item_article_detail_comment layout and exposes its child views as typed final
 * fields, so callers read a field instead of calling findViewById. Either inflate overload
 * inflates the layout and hands the root to bind. bind looks up each child by its R.id in a fixed
 * sequence and passes the results to the constructor. getRoot returns the ConstraintLayout root. A
 * binding is built complete or not at all: the first child id that cannot be found makes bind
 * throw a NullPointerException naming that id, so a binding returned by bind never holds a null
 * view.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.AvatarBorderView;
import com.gh.gamecenter.common.view.ExpandTextView;
import com.gh.gamecenter.common.view.materialratingbar.MaterialRatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding, whose contract is getRoot. Instances keep only the view references
 * captured at construction and do not watch the layout afterwards, so views that other code adds
 * or replaces later are not reflected in these fields.
 */
public final class ItemArticleDetailCommentBinding implements ViewBinding {
  /**
   * The layout's own root. It is stored as a ConstraintLayout because bind casts the view it
   * receives to that class, and getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView adoptionIv;

  @NonNull
  public final TextView audit;

  @NonNull
  public final TextView authTv;

  @NonNull
  public final ImageView authorHintIv;

  @NonNull
  public final SimpleDraweeView badgeIv;

  @NonNull
  public final TextView badgeTv;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView bottomFloorHintTv;

  @NonNull
  public final TextView collapseTv;

  @NonNull
  public final TextView commentBadge;

  @NonNull
  public final TextView commentCountTv;

  @NonNull
  public final RecyclerView commentPictureRv;

  @NonNull
  public final TextView commentTopTimeTv;

  @NonNull
  public final ExpandTextView contentTv;

  @NonNull
  public final TextView device;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView firstSubCommentTv;

  @NonNull
  public final TextView floorHintTv;

  @NonNull
  public final View highlightBg;

  @NonNull
  public final TextView ipRegionTv;

  @NonNull
  public final TextView likeCountTv;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final TextView moreSubCommentBtn;

  @NonNull
  public final TextView originalTv;

  @NonNull
  public final MaterialRatingBar ratingStar;

  @NonNull
  public final TextView secondSubCommentTv;

  @NonNull
  public final LinearLayout subCommentContainer;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final ImageView topLabelIv;

  @NonNull
  public final AvatarBorderView userIconIv;

  @NonNull
  public final ConstraintLayout userInfoContainer;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final RadioButton version;

  @NonNull
  public final LinearLayout commentTopContainer;

  @NonNull
  public final TextView locationTv;

  @NonNull
  public final TextView textReplyMore;

  @NonNull
  public final TextView userLabelTv;

  @NonNull
  public final TextView extraInfoTv;

  @NonNull
  public final TextView replyTv;

  @NonNull
  public final TextView labelTv;

  @NonNull
  public final View topLineView;

  @NonNull
  public final View bottomLineView;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final TextView extraTv;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView highlightTv;

  @NonNull
  public final RadioButton optionRb;

  @NonNull
  public final TextView adoptionTv;

  @NonNull
  public final TextView floorOwnerTv;

  @NonNull
  public final View commentLikeContainer;

  @NonNull
  public final TextView subtitleTv;

  @NonNull
  public final ImageView replyIv;

  @NonNull
  public final View actionLayout;

  /**
   * topLine is declared among the later fields, but the constructor takes it right after
   * textReplyMore, and bind looks it up at that same point. Field order and lookup order are free;
   * only the argument order in bind must match the parameter order.
   */
  @NonNull
  public final View topLine;

  @NonNull
  public final TextView ratingGroup;

  @NonNull
  public final View rightGroup;

  @NonNull
  public final ImageView disagreeIcon;

  @NonNull
  public final TextView disagreeText;

  @NonNull
  public final View replyContainer;

  /**
   * Assigns each argument to the field of the same name. Most parameters share the type TextView
   * or View, so the compiler cannot catch two swapped arguments; a swap would silently wire timeTv
   * to the time view, for example. A new view needs its parameter and its argument in bind at the
   * same position.
   */
  public ItemArticleDetailCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView adoptionIv, @NonNull TextView audit, @NonNull TextView authTv,
      @NonNull ImageView authorHintIv, @NonNull SimpleDraweeView badgeIv,
      @NonNull TextView badgeTv, @NonNull ConstraintLayout bottomContainer,
      @NonNull View bottomDivider, @NonNull TextView bottomFloorHintTv,
      @NonNull TextView collapseTv, @NonNull TextView commentBadge,
      @NonNull TextView commentCountTv, @NonNull RecyclerView commentPictureRv,
      @NonNull TextView commentTopTimeTv, @NonNull ExpandTextView contentTv,
      @NonNull TextView device, @NonNull View divider, @NonNull TextView firstSubCommentTv,
      @NonNull TextView floorHintTv, @NonNull View highlightBg, @NonNull TextView ipRegionTv,
      @NonNull TextView likeCountTv, @NonNull ImageView moreIv,
      @NonNull TextView moreSubCommentBtn, @NonNull TextView originalTv,
      @NonNull MaterialRatingBar ratingStar, @NonNull TextView secondSubCommentTv,
      @NonNull LinearLayout subCommentContainer, @NonNull TextView time, @NonNull TextView timeTv,
      @NonNull ImageView topLabelIv, @NonNull AvatarBorderView userIconIv,
      @NonNull ConstraintLayout userInfoContainer, @NonNull TextView userNameTv,
      @NonNull RadioButton version, @NonNull LinearLayout commentTopContainer, @NonNull TextView locationTv, @NonNull TextView textReplyMore, @NonNull View topLine, @NonNull TextView userLabelTv, @NonNull TextView extraInfoTv, @NonNull TextView replyTv, @NonNull TextView labelTv, @NonNull View topLineView, @NonNull View bottomLineView, @NonNull TextView infoTv, @NonNull TextView extraTv, @NonNull TextView tipTv, @NonNull TextView titleTv, @NonNull TextView highlightTv, @NonNull RadioButton optionRb, @NonNull TextView adoptionTv, @NonNull TextView floorOwnerTv, @NonNull View commentLikeContainer, @NonNull TextView subtitleTv, @NonNull ImageView replyIv, @NonNull View actionLayout, @NonNull TextView ratingGroup, @NonNull View rightGroup, @NonNull ImageView disagreeIcon, @NonNull TextView disagreeText, @NonNull View replyContainer) {
    // No validation or copying happens here; the fields point at the same view objects that live
    // in the inflated hierarchy.
    this.rootView = rootView;
    this.adoptionIv = adoptionIv;
    this.audit = audit;
    this.authTv = authTv;
    this.authorHintIv = authorHintIv;
    this.badgeIv = badgeIv;
    this.badgeTv = badgeTv;
    this.bottomContainer = bottomContainer;
    this.bottomDivider = bottomDivider;
    this.bottomFloorHintTv = bottomFloorHintTv;
    this.collapseTv = collapseTv;
    this.commentBadge = commentBadge;
    this.commentCountTv = commentCountTv;
    this.commentPictureRv = commentPictureRv;
    this.commentTopTimeTv = commentTopTimeTv;
    this.contentTv = contentTv;
    this.device = device;
    this.divider = divider;
    this.firstSubCommentTv = firstSubCommentTv;
    this.floorHintTv = floorHintTv;
    this.highlightBg = highlightBg;
    this.ipRegionTv = ipRegionTv;
    this.likeCountTv = likeCountTv;
    this.moreIv = moreIv;
    this.moreSubCommentBtn = moreSubCommentBtn;
    this.originalTv = originalTv;
    this.ratingStar = ratingStar;
    this.secondSubCommentTv = secondSubCommentTv;
    this.subCommentContainer = subCommentContainer;
    this.time = time;
    this.timeTv = timeTv;
    this.topLabelIv = topLabelIv;
    this.userIconIv = userIconIv;
    this.userInfoContainer = userInfoContainer;
    this.userNameTv = userNameTv;
    this.version = version;
    this.commentTopContainer = commentTopContainer;
    this.locationTv = locationTv;
    this.textReplyMore = textReplyMore;
    this.topLine = topLine;
    this.userLabelTv = userLabelTv;
    this.extraInfoTv = extraInfoTv;
    this.replyTv = replyTv;
    this.labelTv = labelTv;
    this.topLineView = topLineView;
    this.bottomLineView = bottomLineView;
    this.infoTv = infoTv;
    this.extraTv = extraTv;
    this.tipTv = tipTv;
    this.titleTv = titleTv;
    this.highlightTv = highlightTv;
    this.optionRb = optionRb;
    this.adoptionTv = adoptionTv;
    this.floorOwnerTv = floorOwnerTv;
    this.commentLikeContainer = commentLikeContainer;
    this.subtitleTv = subtitleTv;
    this.replyIv = replyIv;
    this.actionLayout = actionLayout;
    this.ratingGroup = ratingGroup;
    this.rightGroup = rightGroup;
    this.disagreeIcon = disagreeIcon;
    this.disagreeText = disagreeText;
    this.replyContainer = replyContainer;
  }

  /**
   * Returns the stored root, the same instance on every call. This is the view a caller attaches
   * to its container when inflate was not asked to attach it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * For callers that attach the view themselves later. No parent is supplied, so LayoutInflater
   * builds no LayoutParams for the root from its layout_ attributes.
   */
  @NonNull
  public static ItemArticleDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, parent.addView throws a NullPointerException before bind runs.
   */
  @NonNull
  public static ItemArticleDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent,
    // which lets bind cast it to ConstraintLayout. A non-null parent still supplies LayoutParams
    // built from the root's layout_ attributes.
    View root = inflater.inflate(R.layout.item_article_detail_comment, parent, false);
    // Attaching after inflation means the root handed to bind is the child just added to parent,
    // not parent itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from item_article_detail_comment, not only one from
   * inflate. Lookups run in a fixed sequence, and the first one that returns null stops the rest,
   * so the error names only the first absent id even when several are missing.
   */
  @NonNull
  public static ItemArticleDetailCommentBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when control leaves the labeled block early, id still holds the
    // view that was not found. The message at the end depends on this assign-then-look-up order.
    int id;
    // A labeled block rather than a loop. break missingId jumps past the return straight to the
    // error path, and the block cannot fall through normally because it ends in a return.
    missingId: {
      id = R.id.adoptionIv;
      // findChildViewById searches the descendants of rootView, so the root itself never matches.
      // Its generic return type puts the cast to ImageView at this assignment: if the layout gives
      // this id to a view of an unrelated class, bind fails here with ClassCastException rather
      // than the missing-view error.
      ImageView adoptionIv = ViewBindings.findChildViewById(rootView, id);
      // A null here means the layout has no descendant with this id; the break leaves id pointing
      // at it.
      if (adoptionIv == null) {
        break missingId;
      }

      id = R.id.audit;
      TextView audit = ViewBindings.findChildViewById(rootView, id);
      if (audit == null) {
        break missingId;
      }

      id = R.id.authTv;
      TextView authTv = ViewBindings.findChildViewById(rootView, id);
      if (authTv == null) {
        break missingId;
      }

      id = R.id.authorHintIv;
      ImageView authorHintIv = ViewBindings.findChildViewById(rootView, id);
      if (authorHintIv == null) {
        break missingId;
      }

      id = R.id.badgeIv;
      SimpleDraweeView badgeIv = ViewBindings.findChildViewById(rootView, id);
      if (badgeIv == null) {
        break missingId;
      }

      id = R.id.badgeTv;
      TextView badgeTv = ViewBindings.findChildViewById(rootView, id);
      if (badgeTv == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.bottomFloorHintTv;
      TextView bottomFloorHintTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomFloorHintTv == null) {
        break missingId;
      }

      id = R.id.collapseTv;
      TextView collapseTv = ViewBindings.findChildViewById(rootView, id);
      if (collapseTv == null) {
        break missingId;
      }

      id = R.id.commentBadge;
      TextView commentBadge = ViewBindings.findChildViewById(rootView, id);
      if (commentBadge == null) {
        break missingId;
      }

      id = R.id.commentCountTv;
      TextView commentCountTv = ViewBindings.findChildViewById(rootView, id);
      if (commentCountTv == null) {
        break missingId;
      }

      id = R.id.commentPictureRv;
      RecyclerView commentPictureRv = ViewBindings.findChildViewById(rootView, id);
      if (commentPictureRv == null) {
        break missingId;
      }

      id = R.id.commentTopTimeTv;
      TextView commentTopTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTopTimeTv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      // Typed as ExpandTextView, so the layout must declare that class or a subclass under
      // contentTv, or this assignment throws ClassCastException.
      ExpandTextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.device;
      TextView device = ViewBindings.findChildViewById(rootView, id);
      if (device == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.firstSubCommentTv;
      TextView firstSubCommentTv = ViewBindings.findChildViewById(rootView, id);
      if (firstSubCommentTv == null) {
        break missingId;
      }

      id = R.id.floorHintTv;
      TextView floorHintTv = ViewBindings.findChildViewById(rootView, id);
      if (floorHintTv == null) {
        break missingId;
      }

      id = R.id.highlightBg;
      View highlightBg = ViewBindings.findChildViewById(rootView, id);
      if (highlightBg == null) {
        break missingId;
      }

      id = R.id.ipRegionTv;
      TextView ipRegionTv = ViewBindings.findChildViewById(rootView, id);
      if (ipRegionTv == null) {
        break missingId;
      }

      id = R.id.likeCountTv;
      TextView likeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (likeCountTv == null) {
        break missingId;
      }

      id = R.id.moreIv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.moreSubCommentBtn;
      TextView moreSubCommentBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreSubCommentBtn == null) {
        break missingId;
      }

      id = R.id.originalTv;
      TextView originalTv = ViewBindings.findChildViewById(rootView, id);
      if (originalTv == null) {
        break missingId;
      }

      id = R.id.ratingStar;
      MaterialRatingBar ratingStar = ViewBindings.findChildViewById(rootView, id);
      if (ratingStar == null) {
        break missingId;
      }

      id = R.id.secondSubCommentTv;
      TextView secondSubCommentTv = ViewBindings.findChildViewById(rootView, id);
      if (secondSubCommentTv == null) {
        break missingId;
      }

      id = R.id.subCommentContainer;
      LinearLayout subCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (subCommentContainer == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.topLabelIv;
      ImageView topLabelIv = ViewBindings.findChildViewById(rootView, id);
      if (topLabelIv == null) {
        break missingId;
      }

      id = R.id.userIconIv;
      AvatarBorderView userIconIv = ViewBindings.findChildViewById(rootView, id);
      if (userIconIv == null) {
        break missingId;
      }

      id = R.id.userInfoContainer;
      ConstraintLayout userInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (userInfoContainer == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.version;
      RadioButton version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.commentTopContainer;
      LinearLayout commentTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentTopContainer == null) {
        break missingId;
      }

      id = R.id.locationTv;
      TextView locationTv = ViewBindings.findChildViewById(rootView, id);
      if (locationTv == null) {
        break missingId;
      }

      id = R.id.textReplyMore;
      TextView textReplyMore = ViewBindings.findChildViewById(rootView, id);
      if (textReplyMore == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.userLabelTv;
      TextView userLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (userLabelTv == null) {
        break missingId;
      }

      id = R.id.extraInfoTv;
      TextView extraInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (extraInfoTv == null) {
        break missingId;
      }

      id = R.id.replyTv;
      TextView replyTv = ViewBindings.findChildViewById(rootView, id);
      if (replyTv == null) {
        break missingId;
      }

      id = R.id.labelTv;
      TextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      id = R.id.topLineView;
      View topLineView = ViewBindings.findChildViewById(rootView, id);
      if (topLineView == null) {
        break missingId;
      }

      id = R.id.bottomLineView;
      View bottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineView == null) {
        break missingId;
      }

      id = R.id.infoTv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.extraTv;
      TextView extraTv = ViewBindings.findChildViewById(rootView, id);
      if (extraTv == null) {
        break missingId;
      }

      id = R.id.tipTv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.highlightTv;
      TextView highlightTv = ViewBindings.findChildViewById(rootView, id);
      if (highlightTv == null) {
        break missingId;
      }

      id = R.id.optionRb;
      RadioButton optionRb = ViewBindings.findChildViewById(rootView, id);
      if (optionRb == null) {
        break missingId;
      }

      id = R.id.adoptionTv;
      TextView adoptionTv = ViewBindings.findChildViewById(rootView, id);
      if (adoptionTv == null) {
        break missingId;
      }

      id = R.id.floorOwnerTv;
      TextView floorOwnerTv = ViewBindings.findChildViewById(rootView, id);
      if (floorOwnerTv == null) {
        break missingId;
      }

      id = R.id.commentLikeContainer;
      View commentLikeContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentLikeContainer == null) {
        break missingId;
      }

      id = R.id.subtitleTv;
      TextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTv == null) {
        break missingId;
      }

      id = R.id.replyIv;
      ImageView replyIv = ViewBindings.findChildViewById(rootView, id);
      if (replyIv == null) {
        break missingId;
      }

      id = R.id.actionLayout;
      View actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.ratingGroup;
      // Typed TextView, so any view the layout declares under ratingGroup must be a TextView or
      // one of its subclasses.
      TextView ratingGroup = ViewBindings.findChildViewById(rootView, id);
      if (ratingGroup == null) {
        break missingId;
      }

      id = R.id.rightGroup;
      View rightGroup = ViewBindings.findChildViewById(rootView, id);
      if (rightGroup == null) {
        break missingId;
      }

      id = R.id.disagreeIcon;
      ImageView disagreeIcon = ViewBindings.findChildViewById(rootView, id);
      if (disagreeIcon == null) {
        break missingId;
      }

      id = R.id.disagreeText;
      TextView disagreeText = ViewBindings.findChildViewById(rootView, id);
      if (disagreeText == null) {
        break missingId;
      }

      // This is the last check, so reaching the return below means every lookup above produced a
      // non-null view.
      id = R.id.replyContainer;
      View replyContainer = ViewBindings.findChildViewById(rootView, id);
      if (replyContainer == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the field order; for example,
      // topLine is passed right after textReplyMore. The cast assumes the layout's root is a
      // ConstraintLayout. A different root class throws ClassCastException here, only after all
      // children were found.
      return new ItemArticleDetailCommentBinding((ConstraintLayout) rootView, adoptionIv, audit,
          authTv, authorHintIv, badgeIv, badgeTv, bottomContainer, bottomDivider,
          bottomFloorHintTv, collapseTv, commentBadge, commentCountTv, commentPictureRv,
          commentTopTimeTv, contentTv, device, divider, firstSubCommentTv, floorHintTv,
          highlightBg, ipRegionTv, likeCountTv, moreIv, moreSubCommentBtn, originalTv, ratingStar,
          secondSubCommentTv, subCommentContainer, time, timeTv, topLabelIv, userIconIv,
          userInfoContainer, userNameTv, version, commentTopContainer, locationTv, textReplyMore, topLine, userLabelTv, extraInfoTv, replyTv, labelTv, topLineView, bottomLineView, infoTv, extraTv, tipTv, titleTv, highlightTv, optionRb, adoptionTv, floorOwnerTv, commentLikeContainer, subtitleTv, replyIv, actionLayout, ratingGroup, rightGroup, disagreeIcon, disagreeText, replyContainer);
    }
    // Reached only through break missingId. getResourceName turns the numeric id into its full
    // name of the form package:type/entry, so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so callers need no null check on the result but must
    // keep every looked-up id in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
