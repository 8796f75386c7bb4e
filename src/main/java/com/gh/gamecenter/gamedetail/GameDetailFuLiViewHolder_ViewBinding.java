/*
 * Fills all nine views of the holder from the item view at bind time, each required to exist under
 * its id and to match the declared widget type, and nulls them all again on unbind. The
 * assignments here must match the holder's fields by name and type, or the build fails.
 */
package com.gh.gamecenter.gamedetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gh.gamecenter.common.view.MarqueeView;
import com.gh.gamecenter.R;

public class GameDetailFuLiViewHolder_ViewBinding<T extends GameDetailFuLiViewHolder> implements Unbinder {
    protected T target;

    public GameDetailFuLiViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted description names the field in the exception thrown when a view is missing,
        // so it should change along with a field rename.
        target.fuliDes = Utils.findRequiredViewAsType(source, R.id.gamedetail_item_fuli_des, "field 'fuliDes'", TextView.class);
        target.fuliQqRl = Utils.findRequiredViewAsType(source, R.id.gamedetail_qq_rl, "field 'fuliQqRl'", RelativeLayout.class);
        target.fuliQqDes = Utils.findRequiredViewAsType(source, R.id.gamedetail_qq_des, "field 'fuliQqDes'", TextView.class);
        target.fuliQqBtn = Utils.findRequiredViewAsType(source, R.id.gamedetail_qq_btn, "field 'fuliQqBtn'", TextView.class);
        target.fuliQqunRl = Utils.findRequiredViewAsType(source, R.id.gamedetail_qqun_rl, "field 'fuliQqunRl'", RelativeLayout.class);
        target.fuliQqunBtn = Utils.findRequiredViewAsType(source, R.id.gamedetail_qqun_btn, "field 'fuliQqunBtn'", TextView.class);
        target.fuliQqunDes = Utils.findRequiredViewAsType(source, R.id.gamedetail_qqun_des, "field 'fuliQqunDes'", TextView.class);
        target.filiNotice = Utils.findRequiredViewAsType(source, R.id.gamedetail_item_notice, "field 'filiNotice'", MarqueeView.class);
        target.filiNoticeLl = Utils.findRequiredViewAsType(source, R.id.gamedetail_item_notice_ll, "field 'filiNoticeLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The target is nulled at the end of the first unbind, so a second call stops here with an
        // exception before touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.fuliDes = null;
        target.fuliQqRl = null;
        target.fuliQqDes = null;
        target.fuliQqBtn = null;
        target.fuliQqunRl = null;
        target.fuliQqunBtn = null;
        target.fuliQqunDes = null;
        target.filiNotice = null;
        target.filiNoticeLl = null;

        // Dropping the target releases this binding's reference to the holder.
        this.target = null;
    }
}
