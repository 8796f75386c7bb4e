/*
 * Assigns the thumbnail, name, info and concern views of a GameDetailTopViewHolder from a source
 * view and nulls them in unbind, which may run only once per binding.
 */
package com.gh.gamecenter.adapter.viewholder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

public class GameDetailTopViewHolder_ViewBinding implements Unbinder {
  private GameDetailTopViewHolder target;

  @UiThread
  public GameDetailTopViewHolder_ViewBinding(GameDetailTopViewHolder target, View source) {
    this.target = target;

    // The thumbnail must be a SimpleDraweeView; a missing id or another class throws
    // IllegalStateException carrying the quoted field name.
    target.gamedetailThumb = Utils.findRequiredViewAsType(source, R.id.gamedetail_iv_thumb, "field 'gamedetailThumb'", SimpleDraweeView.class);
    target.gamedetailName = Utils.findRequiredViewAsType(source, R.id.gamedetail_tv_name, "field 'gamedetailName'", TextView.class);
    target.gamedetailInfo = Utils.findRequiredViewAsType(source, R.id.gamedetail_tv_info, "field 'gamedetailInfo'", TextView.class);
    target.gamedetailConcern = Utils.findRequiredViewAsType(source, R.id.gamedetail_tv_concern, "field 'gamedetailConcern'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    GameDetailTopViewHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gamedetailThumb = null;
    target.gamedetailName = null;
    target.gamedetailInfo = null;
    target.gamedetailConcern = null;
  }
}
