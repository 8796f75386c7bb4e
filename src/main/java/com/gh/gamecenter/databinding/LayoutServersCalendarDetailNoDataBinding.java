/*
 * Inflates or wraps the layout_servers_calendar_detail_no_data view tree and keeps typed
 * references to its LinearLayout root and ten child views, so callers reach them through fields
 * instead of repeated lookups. Both inflate overloads end in bind, which is where children are
 * resolved. bind can also be called directly on a root inflated elsewhere. Any missing child makes
 * bind throw before an instance exists, so the final fields of a returned binding are never null.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;
import com.fenvifen.view.CheckableImageView;

public final class LayoutServersCalendarDetailNoDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView addOrCancelRemind;

  @NonNull
  public final LinearLayout appRemind;

  @NonNull
  public final CheckableImageView appRemindCheckIv;

  @NonNull
  public final TextView appRemindTitle;

  @NonNull
  public final TextView noServerHint;

  @NonNull
  public final ConstraintLayout remindContainer;

  @NonNull
  public final TextView remindTitle;

  @NonNull
  public final LinearLayout wechatRemind;

  @NonNull
  public final CheckableImageView wechatRemindCheckIv;

  @NonNull
  public final TextView wechatRemindTitle;

  /**
   * Takes the root plus each child in the same order bind resolves them; several parameters share
   * a type, so swapping two TextView arguments would still compile but wire fields to the wrong
   * views.
   */
  public LayoutServersCalendarDetailNoDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addOrCancelRemind, @NonNull LinearLayout appRemind,
      @NonNull CheckableImageView appRemindCheckIv, @NonNull TextView appRemindTitle,
      @NonNull TextView noServerHint, @NonNull ConstraintLayout remindContainer,
      @NonNull TextView remindTitle, @NonNull LinearLayout wechatRemind,
      @NonNull CheckableImageView wechatRemindCheckIv, @NonNull TextView wechatRemindTitle) {
    this.rootView = rootView;
    this.addOrCancelRemind = addOrCancelRemind;
    this.appRemind = appRemind;
    this.appRemindCheckIv = appRemindCheckIv;
    this.appRemindTitle = appRemindTitle;
    this.noServerHint = noServerHint;
    this.remindContainer = remindContainer;
    this.remindTitle = remindTitle;
    this.wechatRemind = wechatRemind;
    this.wechatRemindCheckIv = wechatRemindCheckIv;
    this.wechatRemindTitle = wechatRemindTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutServersCalendarDetailNoDataBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are not applied against any
    // container and the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutServersCalendarDetailNoDataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated for it; attaching is
    // left to the next step, and a true attachToParent with a null parent fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_servers_calendar_detail_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutServersCalendarDetailNoDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // Each step stores the id before looking it up, so when a lookup returns null the break leaves
    // id naming that view; with two views absent, the earlier one in this list
    // (add_or_cancel_remind before wechat_remind, for example) is reported.
    missingId: {
      id = R.id.add_or_cancel_remind;
      TextView addOrCancelRemind = ViewBindings.findChildViewById(rootView, id);
      if (addOrCancelRemind == null) {
        break missingId;
      }

      id = R.id.app_remind;
      LinearLayout appRemind = ViewBindings.findChildViewById(rootView, id);
      if (appRemind == null) {
        break missingId;
      }

      id = R.id.app_remind_check_iv;
      CheckableImageView appRemindCheckIv = ViewBindings.findChildViewById(rootView, id);
      if (appRemindCheckIv == null) {
        break missingId;
      }

      id = R.id.app_remind_title;
      TextView appRemindTitle = ViewBindings.findChildViewById(rootView, id);
      if (appRemindTitle == null) {
        break missingId;
      }

      id = R.id.no_server_hint;
      TextView noServerHint = ViewBindings.findChildViewById(rootView, id);
      if (noServerHint == null) {
        break missingId;
      }

      id = R.id.remind_container;
      ConstraintLayout remindContainer = ViewBindings.findChildViewById(rootView, id);
      if (remindContainer == null) {
        break missingId;
      }

      id = R.id.remind_title;
      TextView remindTitle = ViewBindings.findChildViewById(rootView, id);
      if (remindTitle == null) {
        break missingId;
      }

      id = R.id.wechat_remind;
      LinearLayout wechatRemind = ViewBindings.findChildViewById(rootView, id);
      if (wechatRemind == null) {
        break missingId;
      }

      id = R.id.wechat_remind_check_iv;
      CheckableImageView wechatRemindCheckIv = ViewBindings.findChildViewById(rootView, id);
      if (wechatRemindCheckIv == null) {
        break missingId;
      }

      id = R.id.wechat_remind_title;
      TextView wechatRemindTitle = ViewBindings.findChildViewById(rootView, id);
      if (wechatRemindTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new LayoutServersCalendarDetailNoDataBinding((LinearLayout) rootView,
          addOrCancelRemind, appRemind, appRemindCheckIv, appRemindTitle, noServerHint,
          remindContainer, remindTitle, wechatRemind, wechatRemindCheckIv, wechatRemindTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
