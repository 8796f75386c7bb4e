/*
 * Fills four fields of a GameServerTimeViewHolder from its item view and clears them again on
 * unbind; header and time are looked up with a type check for ImageView and TextView.
 */
package com.gh.gamecenter.servers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;

public class GameServerTimeViewHolder_ViewBinding implements Unbinder {
  private GameServerTimeViewHolder target;

    public GameServerTimeViewHolder_ViewBinding(GameServerTimeViewHolder target, View source) {
    this.target = target;

        target.container = Utils.findRequiredView(source, R.id.kaifu_item_time, "field 'container'");
        target.header = Utils.findRequiredViewAsType(source, R.id.kaifu_item_header, "field 'header'", ImageView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.kaifu_item_time_tv, "field 'time'", TextView.class);
        // Every lookup is required, so a layout missing any of the four ids fails during
        // construction.
        target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    }

  @Override
  public void unbind() {
    GameServerTimeViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the item views.
    target.container = null;
    target.header = null;
    target.time = null;
    target.emptyView = null;
  }
}
