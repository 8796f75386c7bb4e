/*
 * Fills a GameHeadViewHolder's thumb, title, more, progress bar and two line views from a source
 * view, then nulls all six in unbind; calling unbind twice throws.
 */
package com.gh.gamecenter.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;

public class GameHeadViewHolder_ViewBinding implements Unbinder {
  private GameHeadViewHolder target;

  @UiThread
  public GameHeadViewHolder_ViewBinding(GameHeadViewHolder target, View source) {
    this.target = target;

    // Typed lookups throw IllegalStateException naming the field when the id is absent or the
    // class differs.
    target.thumb = Utils.findRequiredViewAsType(source, R.id.head_thumb, "field 'thumb'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'title'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.head_more, "field 'more'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.head_pb, "field 'progressBar'", ProgressBar.class);
    // line and lineTop are plain Views, so only their presence is checked.
    target.line = Utils.findRequiredView(source, R.id.head_line, "field 'line'");
    target.lineTop = Utils.findRequiredView(source, R.id.head_line_top, "field 'lineTop'");
  }

  @CallSuper
  @Override
  public void unbind() {
    GameHeadViewHolder target = this.target;
    // Fails on a repeated unbind, since target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumb = null;
    target.title = null;
    target.more = null;
    target.progressBar = null;
    target.line = null;
    target.lineTop = null;
  }
}
