/*
 * Binds a NewsImageViewHolder: the constructor looks up its three views by id inside the source
 * view and stores them on the target, and unbind clears them and drops the target.
 */
package com.gh.gamecenter.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

public class NewsImageViewHolder_ViewBinding<T extends NewsImageViewHolder> implements Unbinder {
    protected T target;

    public NewsImageViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // All three lookups search the same source view, so each of these ids is expected in that
        // row's layout.
        target.thumb = Utils.findRequiredViewAsType(source, R.id.news_image_thumb, "field 'thumb'", SimpleDraweeView.class);
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.news_image_main_title, "field 'mainTitle'", TextView.class);
        target.subTitle = Utils.findRequiredViewAsType(source, R.id.news_image_sub_title, "field 'subTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice reaches this throw, because the first call nulled target at the
        // end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields stops the holder from keeping references to the bound views after
        // unbinding.
        target.thumb = null;
        target.mainTitle = null;
        target.subTitle = null;

        this.target = null;
    }
}
