/*
 * Binds four tab pairs of a MainActivity for game, news, message and personal; each pair is an
 * ImageView icon plus a CheckedTextView label. It also binds a message hint view. Nothing is made
 * clickable through this binding, and unbind clears all nine fields and then the target.
 */
package com.gh.gamecenter;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivGame = Utils.a(source, R.id.main_iv_game, "field 'ivGame'", ImageView.class);
    target.ivNews = Utils.a(source, R.id.main_iv_news, "field 'ivNews'", ImageView.class);
    target.ivMessage = Utils.a(source, R.id.main_iv_message, "field 'ivMessage'", ImageView.class);
    target.ivPersonal = Utils.a(source, R.id.main_iv_personal, "field 'ivPersonal'", ImageView.class);
    target.tvGame = Utils.a(source, R.id.main_tv_game, "field 'tvGame'", CheckedTextView.class);
    target.tvNews = Utils.a(source, R.id.main_tv_news, "field 'tvNews'", CheckedTextView.class);
    target.tvMessage = Utils.a(source, R.id.main_tv_message, "field 'tvMessage'", CheckedTextView.class);
    target.tvPersonal = Utils.a(source, R.id.main_tv_personal, "field 'tvPersonal'", CheckedTextView.class);
    // The hint is looked up without a class argument, unlike the eight tab views above.
    target.mMessageHint = Utils.a(source, R.id.main_iv_message_hint, "field 'mMessageHint'");
  }

  @Override
  public void unbind() {
    // unbind has no guard, so a second call throws NullPointerException at the next write.
    T target = this.target;

    target.ivGame = null;
    target.ivNews = null;
    target.ivMessage = null;
    target.ivPersonal = null;
    target.tvGame = null;
    target.tvNews = null;
    target.tvMessage = null;
    target.tvPersonal = null;
    target.mMessageHint = null;

    this.target = null;
  }
}
