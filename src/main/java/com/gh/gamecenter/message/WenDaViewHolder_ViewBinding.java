/*
 * Looks up each of the eight WenDaViewHolder views by id in the source view and stores it in the
 * matching field, then clears those fields again on unbind.
 */
package com.gh.gamecenter.message;

import androidx.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

public class WenDaViewHolder_ViewBinding<T extends WenDaViewHolder> implements Unbinder {
  protected T target;

  public WenDaViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different type,
    // naming the quoted field in the message. A layout that lacks any of these views therefore
    // fails at bind time.
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.wenda_user_icon, "field 'userIcon'", SimpleDraweeView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.wenda_user_name, "field 'userName'", TextView.class);
    target.requestControl = Utils.findRequiredViewAsType(source, R.id.wenda_request_control, "field 'requestControl'", TextView.class);
    target.commentAnswer = Utils.findRequiredViewAsType(source, R.id.wenda_comment_answer, "field 'commentAnswer'", TextView.class);
    target.gameIcon = Utils.findRequiredViewAsType(source, R.id.wenda_game_icon, "field 'gameIcon'", SimpleDraweeView.class);
    target.wendaContent = Utils.findRequiredViewAsType(source, R.id.wenda_content, "field 'wendaContent'", TextView.class);
    target.wendaComment = Utils.findRequiredViewAsType(source, R.id.wenda_comment, "field 'wendaComment'", TextView.class);
    target.wendaTime = Utils.findRequiredViewAsType(source, R.id.wenda_time, "field 'wendaTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws. After a successful unbind, the holder's fields are null and this
    // binding no longer keeps a target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userIcon = null;
    target.userName = null;
    target.requestControl = null;
    target.commentAnswer = null;
    target.gameIcon = null;
    target.wendaContent = null;
    target.wendaComment = null;
    target.wendaTime = null;

    this.target = null;
  }
}
