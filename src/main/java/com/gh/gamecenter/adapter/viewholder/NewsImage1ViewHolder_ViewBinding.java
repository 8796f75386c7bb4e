/*
 * Wires a NewsImage1ViewHolder's thumb, title, read and type fields to views found by id under a
 * source view, and later clears them. unbind may run only once, after construction: it nulls
 * target, so a second call throws.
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

public class NewsImage1ViewHolder_ViewBinding<T extends NewsImage1ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public NewsImage1ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if source lacks this id or the view is of another type; the quoted
        // text names the field in that message.
        target.thumb = Utils.findRequiredViewAsType(source, R.id.news_image1_thumb, "field 'thumb'", SimpleDraweeView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.news_image1_title, "field 'title'", TextView.class);
        target.read = Utils.findRequiredViewAsType(source, R.id.news_image1_read, "field 'read'", TextView.class);
        target.type = Utils.findRequiredViewAsType(source, R.id.news_image1_type, "field 'type'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.thumb = null;
        target.title = null;
        target.read = null;
        target.type = null;

        this.target = null;
    }
}
