/*
 * Binds a dialog layout whose root is a ConstraintLayout to thirteen typed children. These are
 * eight text views, two LinearLayouts, two CheckableImageView instances and one close image.
 * inflate() builds the layout and passes its root to bind(). bind() checks all thirteen ids in a
 * fixed order and stops at the first one absent, building the binding only when every view was
 * found. The children fall into two groups of three that share the app_remind and wechat_remind
 * prefixes, plus the server, title, close and add-or-cancel views.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.fenvifen.view.CheckableImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogServersDetailRemindBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView addOrCancelRemind;

  /**
   * Both remind containers are LinearLayouts; each has a matching check image and title field
   * found under ids with the same prefix.
   */
  @NonNull
  public final LinearLayout appRemind;

  /**
   * CheckableImageView comes from com.fenvifen.view. The layout must declare exactly that type
   * under this id for the field assignment to hold.
   */
  @NonNull
  public final CheckableImageView appRemindCheckIv;

  @NonNull
  public final TextView appRemindTitle;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView serverName;

  @NonNull
  public final TextView serverRemindTime;

  @NonNull
  public final TextView serverTime;

  @NonNull
  public final TextView serverTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout wechatRemind;

  @NonNull
  public final CheckableImageView wechatRemindCheckIv;

  @NonNull
  public final TextView wechatRemindTitle;

  /**
   * Fourteen parameters: the root first, then the children in the same alphabetical-by-id order in
   * which bind() checks them.
   */
  public DialogServersDetailRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addOrCancelRemind, @NonNull LinearLayout appRemind,
      @NonNull CheckableImageView appRemindCheckIv, @NonNull TextView appRemindTitle,
      @NonNull ImageView close, @NonNull TextView serverName, @NonNull TextView serverRemindTime,
      @NonNull TextView serverTime, @NonNull TextView serverTitle, @NonNull TextView title,
      @NonNull LinearLayout wechatRemind, @NonNull CheckableImageView wechatRemindCheckIv,
      @NonNull TextView wechatRemindTitle) {
    this.rootView = rootView;
    this.addOrCancelRemind = addOrCancelRemind;
    this.appRemind = appRemind;
    this.appRemindCheckIv = appRemindCheckIv;
    this.appRemindTitle = appRemindTitle;
    this.close = close;
    this.serverName = serverName;
    this.serverRemindTime = serverRemindTime;
    this.serverTime = serverTime;
    this.serverTitle = serverTitle;
    this.title = title;
    this.wechatRemind = wechatRemind;
    this.wechatRemindCheckIv = wechatRemindCheckIv;
    this.wechatRemindTitle = wechatRemindTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServersDetailRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, root-level layout attributes have no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogServersDetailRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and parent null, inflation succeeds, but addView on the next lines
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_servers_detail_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogServersDetailRemindBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names exactly the view that was not
    // found.
    int id;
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

      // The found view is assigned to a CheckableImageView variable, so a different view type
      // declared under this id fails with ClassCastException.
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

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.server_name;
      TextView serverName = ViewBindings.findChildViewById(rootView, id);
      if (serverName == null) {
        break missingId;
      }

      id = R.id.server_remind_time;
      TextView serverRemindTime = ViewBindings.findChildViewById(rootView, id);
      if (serverRemindTime == null) {
        break missingId;
      }

      id = R.id.server_time;
      TextView serverTime = ViewBindings.findChildViewById(rootView, id);
      if (serverTime == null) {
        break missingId;
      }

      id = R.id.server_title;
      TextView serverTitle = ViewBindings.findChildViewById(rootView, id);
      if (serverTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      // Returns only after all thirteen lookups found a view; the root cast requires a
      // ConstraintLayout.
      return new DialogServersDetailRemindBinding((ConstraintLayout) rootView, addOrCancelRemind,
          appRemind, appRemindCheckIv, appRemindTitle, close, serverName, serverRemindTime,
          serverTime, serverTitle, title, wechatRemind, wechatRemindCheckIv, wechatRemindTitle);
    }
    // For example, if only wechat_remind_check_iv is missing, the first eleven lookups pass and id
    // holds R.id.wechat_remind_check_iv. The message then names that id, and wechat_remind_title
    // is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
