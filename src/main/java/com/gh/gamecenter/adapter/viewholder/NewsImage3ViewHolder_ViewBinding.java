/*
 * Wires a NewsImage3ViewHolder's title, thumb, read and type fields to views found by id under a
 * source view, and nulls them on unbind.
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

public class NewsImage3ViewHolder_ViewBinding<T extends NewsImage3ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public NewsImage3ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // A missing id or a view of another type makes this lookup throw at construction, so the
        // layout must hold all four ids.
        target.title = Utils.findRequiredViewAsType(source, R.id.news_image3_title, "field 'title'", TextView.class);
        target.thumb = Utils.findRequiredViewAsType(source, R.id.news_image3_thumb, "field 'thumb'", SimpleDraweeView.class);
        target.read = Utils.findRequiredViewAsType(source, R.id.news_image3_read, "field 'read'", TextView.class);
        target.type = Utils.findRequiredViewAsType(source, R.id.news_image3_type, "field 'type'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran; a second call fails here rather than passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.thumb = null;
        target.read = null;
        target.type = null;

        this.target = null;
    }
}
