/*
 * Binds the holder's single tag RecyclerView, throwing at bind time if the id is absent or the
 * view is not a RecyclerView. unbind clears that field and the target, and a repeat call throws.
 */
package com.gh.gamecenter.gamedetail;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;

public class GameDetailGameTagViewHolder_ViewBinding<T extends GameDetailGameTagViewHolder> implements Unbinder {
  protected T target;

  public GameDetailGameTagViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.gametagRv = Utils.findRequiredViewAsType(source, R.id.gamedetail_gametag_rv, "field 'gametagRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gametagRv = null;

    this.target = null;
  }
}
