/*
 * Assigns the holder's gallery list and open-list layout from the item view, each required to
 * exist with the declared type, and lets unbind clear them once. unbind nulls the fields and drops
 * the target, so a second call throws instead of silently repeating.
 */
package com.gh.gamecenter.gamedetail;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;

public class GameDetaiDorsaniaViewHolder_ViewBinding<T extends GameDetaiDorsaniaViewHolder> implements Unbinder {
  protected T target;

  public GameDetaiDorsaniaViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.dorsaniaRv = Utils.findRequiredViewAsType(source, R.id.gamedetail_item_dorsania_gallery, "field 'dorsaniaRv'", RecyclerView.class);
    target.openList = Utils.findRequiredViewAsType(source, R.id.gamedetail_item_open_list, "field 'openList'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dorsaniaRv = null;
    target.openList = null;

    this.target = null;
  }
}
