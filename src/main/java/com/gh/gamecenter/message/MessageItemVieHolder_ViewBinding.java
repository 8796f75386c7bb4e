/*
 * Connects MessageItemVieHolder to its row layout. The constructor assigns each of the seven view
 * fields from the source view, passing that field's resource id, a description of the field and
 * the expected view class, and unbind later sets all seven back to null. unbind clears the target
 * reference first, so a second call throws IllegalStateException instead of clearing twice.
 */
package com.gh.gamecenter.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

public class MessageItemVieHolder_ViewBinding implements Unbinder {
  private MessageItemVieHolder target;

  @UiThread
  public MessageItemVieHolder_ViewBinding(MessageItemVieHolder target, View source) {
    // Kept so that unbind reaches the same holder; it is the only state this object owns.
    this.target = target;

    target.mUserIcon = Utils.a(source, R.id.message_item_user_icon, "field 'mUserIcon'", SimpleDraweeView.class);
    target.mUserName = Utils.a(source, R.id.message_item_user_name, "field 'mUserName'", TextView.class);
    target.mUserStatus = Utils.a(source, R.id.message_item_user_status, "field 'mUserStatus'", TextView.class);
    target.mVoteIcon = Utils.a(source, R.id.message_item_vote, "field 'mVoteIcon'", ImageView.class);
    target.mTitle = Utils.a(source, R.id.message_item_title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.a(source, R.id.message_item_content, "field 'mContent'", TextView.class);
    target.mTime = Utils.a(source, R.id.message_item_time, "field 'mTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageItemVieHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserIcon = null;
    target.mUserName = null;
    target.mUserStatus = null;
    target.mVoteIcon = null;
    target.mTitle = null;
    target.mContent = null;
    target.mTime = null;
  }
}
