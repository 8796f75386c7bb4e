/*
 * Links a GameDetaiDorsaniaViewHolder to a nested RecyclerView and a RelativeLayout row; the
 * source view passed to the constructor must contain both ids.
 */
package com.gh.gamecenter.adapter.viewholder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;

/**
 * Binds dorsaniaRv and openList by id and clears them in unbind.
 */
public class GameDetaiDorsaniaViewHolder_ViewBinding implements Unbinder {
  private GameDetaiDorsaniaViewHolder target;

  @UiThread
  public GameDetaiDorsaniaViewHolder_ViewBinding(GameDetaiDorsaniaViewHolder target, View source) {
    this.target = target;

    // Both lookups are required: a missing id or a different view class throws
    // IllegalStateException before the holder is ever used.
    target.dorsaniaRv = Utils.findRequiredViewAsType(source, R.id.gamedetail_item_dorsania_gallery, "field 'dorsaniaRv'", RecyclerView.class);
    target.openList = Utils.findRequiredViewAsType(source, R.id.gamedetail_item_open_list, "field 'openList'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    GameDetaiDorsaniaViewHolder target = this.target;
    // Nulling target before the fields makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dorsaniaRv = null;
    target.openList = null;
  }
}
