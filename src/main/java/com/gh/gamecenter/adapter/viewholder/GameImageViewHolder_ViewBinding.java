/*
 * Connects a GameImageViewHolder to its layout. The constructor finds the icon, divider line and
 * description views in source by id and stores them in the holder's fields, and unbind clears
 * those fields again.
 */
package com.gh.gamecenter.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

public class GameImageViewHolder_ViewBinding implements Unbinder {
  private GameImageViewHolder target;

  public GameImageViewHolder_ViewBinding(GameImageViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.game_image_icon, "field 'image'", SimpleDraweeView.class);
    target.line = Utils.findRequiredView(source, R.id.game_image_line, "field 'line'");
    target.gameDes = Utils.findRequiredViewAsType(source, R.id.game_des, "field 'gameDes'", TextView.class);
  }

  @Override
  public void unbind() {
    GameImageViewHolder target = this.target;
    // Calling unbind a second time throws, because target is set to null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.line = null;
    target.gameDes = null;
  }
}
