/*
 * Declares the shared shape of a personal-history row binding. It holds fifteen public final view
 * references fixed at construction and one protected PersonalHistoryEntity slot. Static bind
 * methods attach a binding to a view that is already inflated. A subclass supplies
 * setPersonalHistory and the binding logic, while this class only stores what it is given.
 */
package com.gh.gamecenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gh.gamecenter.entity.PersonalHistoryEntity;

public abstract class CommunityFollowItemBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.TextView communityNameText;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView briefImage;

  @NonNull
  public final android.widget.TextView briefText;

  @NonNull
  public final android.widget.ImageView arrowImage;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout actionLayout;

  @NonNull
  public final android.widget.TextView actionText;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView avatarImage;

  @NonNull
  public final android.widget.TextView nicknameText;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView badgeImage;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView timeText;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView coverImage;

  @NonNull
  public final android.widget.RelativeLayout itemLayout;

  @NonNull
  public final android.widget.TextView countText;

  /**
   * Protected so that a subclass can store and read the bound entity. Nothing in this class
   * assigns it.
   */
  protected PersonalHistoryEntity mPersonalHistory;

  /**
   * Stores each view argument in the field of the same name. _localFieldCount is passed to
   * ViewDataBinding unchanged.
   */
  protected CommunityFollowItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView communityNameText, com.facebook.drawee.view.SimpleDraweeView briefImage
      , android.widget.TextView briefText, android.widget.ImageView arrowImage
      , androidx.constraintlayout.widget.ConstraintLayout contentLayout
      , androidx.constraintlayout.widget.ConstraintLayout actionLayout, android.widget.TextView actionText
      , com.facebook.drawee.view.SimpleDraweeView avatarImage, android.widget.TextView nicknameText
      , com.facebook.drawee.view.SimpleDraweeView badgeImage, android.widget.TextView titleText
      , android.widget.TextView timeText, com.facebook.drawee.view.SimpleDraweeView coverImage
      , android.widget.RelativeLayout itemLayout, android.widget.TextView countText
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.communityNameText = communityNameText;
    this.briefImage = briefImage;
    this.briefText = briefText;
    this.arrowImage = arrowImage;
    this.contentLayout = contentLayout;
    this.actionLayout = actionLayout;
    this.actionText = actionText;
    this.avatarImage = avatarImage;
    this.nicknameText = nicknameText;
    this.badgeImage = badgeImage;
    this.titleText = titleText;
    this.timeText = timeText;
    this.coverImage = coverImage;
    this.itemLayout = itemLayout;
    this.countText = countText;
  }
  /**
   * The annotation marks null as an accepted value for implementations.
   */
  public abstract void setPersonalHistory(@Nullable PersonalHistoryEntity PersonalHistory);

  @NonNull
  public static CommunityFollowItemBinding bind(@NonNull View view) {
      // Uses DataBindingUtil's default component, so callers need not supply one.
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static CommunityFollowItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's resource id to ViewDataBinding.bind and casts the result to this type.
    return (CommunityFollowItemBinding)bind(component, view, 2131492989);
  }

}
