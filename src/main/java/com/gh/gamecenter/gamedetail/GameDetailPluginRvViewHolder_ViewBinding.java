/*
 * Binds four views of a plugin-hint row into a GameDetailPluginRvViewHolder by looking each up by
 * id under the source view, and clears them again in unbind. The constructor has to run first, and
 * unbind works only once, because it nulls the stored target and a second call throws.
 */
package com.gh.gamecenter.gamedetail;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

public class GameDetailPluginRvViewHolder_ViewBinding implements Unbinder {
  private GameDetailPluginRvViewHolder target;

  @UiThread
  public GameDetailPluginRvViewHolder_ViewBinding(GameDetailPluginRvViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is not found or the view has
    // another type.
    target.hintDv = Utils.findRequiredViewAsType(source, R.id.gamedetail_iv_hint, "field 'hintDv'", SimpleDraweeView.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.gamedetail_tv_hint, "field 'hintTv'", TextView.class);
    target.hintContentTv = Utils.findRequiredViewAsType(source, R.id.gamedetail_tv_content, "field 'hintContentTv'", TextView.class);
    target.hintLl = Utils.findRequiredViewAsType(source, R.id.gamedetail_ll_hint, "field 'hintLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GameDetailPluginRvViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hintDv = null;
    target.hintTv = null;
    target.hintContentTv = null;
    target.hintLl = null;
  }
}
