/*
 * Fills the four public view fields of a plugin hint holder from its item view by id and sets them
 * to null on unbind. unbind can run only once: it takes the target and clears the stored reference
 * first, so a second call finds null and throws.
 */
package com.gh.gamecenter.gamedetail.desc;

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

        // Each lookup fails with the quoted field name when the id is absent or the view is not of
        // the requested class.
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
