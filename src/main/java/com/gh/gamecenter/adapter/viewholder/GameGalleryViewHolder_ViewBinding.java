/*
 * Sets screenshotIv from the source view and clears it in unbind; the lookup throws
 * IllegalStateException if the id is missing or the view is not a SimpleDraweeView.
 */
package com.gh.gamecenter.adapter.viewholder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

public class GameGalleryViewHolder_ViewBinding implements Unbinder {
  private GameGalleryViewHolder target;

  @UiThread
  public GameGalleryViewHolder_ViewBinding(GameGalleryViewHolder target, View source) {
    this.target = target;

    target.screenshotIv = Utils.findRequiredViewAsType(source, R.id.screenshot_item_iv, "field 'screenshotIv'", SimpleDraweeView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    GameGalleryViewHolder target = this.target;
    // A second unbind throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.screenshotIv = null;
  }
}
