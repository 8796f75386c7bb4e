/*
 * Wraps one inflated item_article_detail_content layout, whose root is a LinearLayout, and exposes
 * its child views as typed final fields. The flow is the same as in the comment-item binding: an
 * inflate overload inflates the layout, bind finds each child by id and passes the results to the
 * constructor, and getRoot returns the root. A missing child id makes bind throw a
 * NullPointerException naming that id, so a binding returned by bind never holds a null view.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.AvatarBorderView;
import com.gh.gamecenter.feature.view.GameIconView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Keeps references only. Nothing here reads or writes view content; that is left to the code that
 * holds the binding.
 */
public final class ItemArticleDetailContentBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts its argument to that class. A layout with another root
   * class makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView activityNameTv;

  @NonNull
  public final TextView approvalStatusTv;

  @NonNull
  public final LinearLayout badgeContainer;

  @NonNull
  public final SimpleDraweeView badgeIv;

  @NonNull
  public final TextView badgeTv;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView followBtn;

  @NonNull
  public final LinearLayout forumContainer;

  @NonNull
  public final GameIconView forumIconView;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView lastEditTimeTv;

  @NonNull
  public final TextView regionTv;

  @NonNull
  public final FrameLayout richEditorContainer;

  @NonNull
  public final TextView sectionNameTv;

  @NonNull
  public final RelativeLayout statusContainer;

  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final ConstraintLayout timeContainer;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView userCertificatedName;

  @NonNull
  public final AvatarBorderView userIconIv;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final View backgroundView;

  /**
   * The argument list in bind follows this parameter list one for one. Neighbours such as
   * gameName, lastEditTimeTv and regionTv share the type TextView, so a swapped pair would compile
   * and show text in the wrong view.
   */
  public ItemArticleDetailContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityNameTv, @NonNull TextView approvalStatusTv,
      @NonNull LinearLayout badgeContainer, @NonNull SimpleDraweeView badgeIv,
      @NonNull TextView badgeTv, @NonNull View divider, @NonNull TextView followBtn,
      @NonNull LinearLayout forumContainer, @NonNull GameIconView forumIconView,
      @NonNull TextView gameName, @NonNull TextView lastEditTimeTv, @NonNull TextView regionTv,
      @NonNull FrameLayout richEditorContainer, @NonNull TextView sectionNameTv,
      @NonNull RelativeLayout statusContainer, @NonNull LinearLayout tagContainer,
      @NonNull ConstraintLayout timeContainer, @NonNull TextView titleTv,
      @NonNull TextView userCertificatedName, @NonNull AvatarBorderView userIconIv,
      @NonNull TextView userNameTv, @NonNull View backgroundView) {
    this.rootView = rootView;
    this.activityNameTv = activityNameTv;
    this.approvalStatusTv = approvalStatusTv;
    this.badgeContainer = badgeContainer;
    this.badgeIv = badgeIv;
    this.badgeTv = badgeTv;
    this.divider = divider;
    this.followBtn = followBtn;
    this.forumContainer = forumContainer;
    this.forumIconView = forumIconView;
    this.gameName = gameName;
    this.lastEditTimeTv = lastEditTimeTv;
    this.regionTv = regionTv;
    this.richEditorContainer = richEditorContainer;
    this.sectionNameTv = sectionNameTv;
    this.statusContainer = statusContainer;
    this.tagContainer = tagContainer;
    this.timeContainer = timeContainer;
    this.titleTv = titleTv;
    this.userCertificatedName = userCertificatedName;
    this.userIconIv = userIconIv;
    this.userNameTv = userNameTv;
    this.backgroundView = backgroundView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is needed only when attachToParent is true. Otherwise, passing a parent still lets
   * inflation build LayoutParams for the root from its layout_ attributes, while a null parent
   * with attachToParent true fails at addView.
   */
  @NonNull
  public static ItemArticleDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the LinearLayout root itself, which bind casts.
    // Attachment, when requested, happens by addView on the next line.
    View root = inflater.inflate(R.layout.item_article_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view inflated from item_article_detail_content. The first absent id ends the
   * search, and only that id appears in the exception.
   */
  @NonNull
  public static ItemArticleDetailContentBinding bind(@NonNull View rootView) {
    int id;
    // break missingId skips the return and leaves id set to the lookup that failed. The lines
    // after the block turn that id into a name for the message.
    missingId: {
      id = R.id.activityNameTv;
      TextView activityNameTv = ViewBindings.findChildViewById(rootView, id);
      if (activityNameTv == null) {
        break missingId;
      }

      id = R.id.approvalStatusTv;
      TextView approvalStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (approvalStatusTv == null) {
        break missingId;
      }

      id = R.id.badgeContainer;
      LinearLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainer == null) {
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

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.followBtn;
      TextView followBtn = ViewBindings.findChildViewById(rootView, id);
      if (followBtn == null) {
        break missingId;
      }

      // Layout ids written with underscores, such as forum_container, forum_icon_view and
      // game_name, are read through those exact R.id names but stored in camelCase fields. The
      // R.id reference here must follow any rename of the id in the layout.
      id = R.id.forum_container;
      LinearLayout forumContainer = ViewBindings.findChildViewById(rootView, id);
      if (forumContainer == null) {
        break missingId;
      }

      id = R.id.forum_icon_view;
      GameIconView forumIconView = ViewBindings.findChildViewById(rootView, id);
      if (forumIconView == null) {
        break missingId;
      }

      id = R.id.game_name;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.lastEditTimeTv;
      TextView lastEditTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (lastEditTimeTv == null) {
        break missingId;
      }

      id = R.id.regionTv;
      TextView regionTv = ViewBindings.findChildViewById(rootView, id);
      if (regionTv == null) {
        break missingId;
      }

      id = R.id.richEditorContainer;
      FrameLayout richEditorContainer = ViewBindings.findChildViewById(rootView, id);
      if (richEditorContainer == null) {
        break missingId;
      }

      id = R.id.sectionNameTv;
      TextView sectionNameTv = ViewBindings.findChildViewById(rootView, id);
      if (sectionNameTv == null) {
        break missingId;
      }

      id = R.id.statusContainer;
      RelativeLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.tagContainer;
      LinearLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.timeContainer;
      ConstraintLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.userCertificatedName;
      TextView userCertificatedName = ViewBindings.findChildViewById(rootView, id);
      if (userCertificatedName == null) {
        break missingId;
      }

      id = R.id.userIconIv;
      AvatarBorderView userIconIv = ViewBindings.findChildViewById(rootView, id);
      if (userIconIv == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // This is checked last, so getting past it means every child above was found.
      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all children are found, so a wrong root class
      // shows up as a ClassCastException rather than a missing-view error.
      return new ItemArticleDetailContentBinding((LinearLayout) rootView, activityNameTv,
          approvalStatusTv, badgeContainer, badgeIv, badgeTv, divider, followBtn, forumContainer,
          forumIconView, gameName, lastEditTimeTv, regionTv, richEditorContainer, sectionNameTv,
          statusContainer, tagContainer, timeContainer, titleTv, userCertificatedName, userIconIv,
          userNameTv, backgroundView);
    }
    // getResourceName yields the full package:type/entry name of the id left by the failed lookup,
    // so the message points at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
