/*
 * Wires a NewsImage2ViewHolder's title, three thumbnails, read and type fields to views found by
 * id under a source view, and clears them on unbind. Construction sets all six fields before any
 * other use; unbind works once, since it drops target and a repeat call throws.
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

public class NewsImage2ViewHolder_ViewBinding<T extends NewsImage2ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public NewsImage2ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.news_image2_title, "field 'title'", TextView.class);
        target.thumb1 = Utils.findRequiredViewAsType(source, R.id.news_image2_thumb1, "field 'thumb1'", SimpleDraweeView.class);
        target.thumb2 = Utils.findRequiredViewAsType(source, R.id.news_image2_thumb2, "field 'thumb2'", SimpleDraweeView.class);
        target.thumb3 = Utils.findRequiredViewAsType(source, R.id.news_image2_thumb3, "field 'thumb3'", SimpleDraweeView.class);
        target.read = Utils.findRequiredViewAsType(source, R.id.news_image2_read, "field 'read'", TextView.class);
        target.type = Utils.findRequiredViewAsType(source, R.id.news_image2_type, "field 'type'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every bound field lets the views be released while the holder lives on;
        // subclasses that override unbind must call this version, as @CallSuper marks.
        target.title = null;
        target.thumb1 = null;
        target.thumb2 = null;
        target.thumb3 = null;
        target.read = null;
        target.type = null;

        this.target = null;
    }
}
