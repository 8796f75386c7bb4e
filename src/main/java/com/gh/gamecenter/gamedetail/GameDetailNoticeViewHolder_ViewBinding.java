/*
 * Binds the notice holder's two views and clears them on unbind, which can run once. The
 * MarqueeView lookup checks the widget type, while the divider line uses findRequiredView, which
 * only checks that the id exists.
 */
package com.gh.gamecenter.gamedetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gh.gamecenter.common.view.MarqueeView;
import com.gh.gamecenter.R;

public class GameDetailNoticeViewHolder_ViewBinding<T extends GameDetailNoticeViewHolder> implements Unbinder {
  protected T target;

  public GameDetailNoticeViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mvNotice = Utils.findRequiredViewAsType(source, R.id.gamedetail_item_notice, "field 'mvNotice'", MarqueeView.class);
    target.noticeLine = Utils.findRequiredView(source, R.id.gamedetail_item_notice_line, "field 'noticeLine'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Reached on a second unbind, since the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mvNotice = null;
    target.noticeLine = null;

    this.target = null;
  }
}
