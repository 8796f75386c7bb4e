/*
 * Wires a NewsTextViewHolder's line, type and title fields to views under a source view, and nulls
 * them again on unbind.
 */
package com.gh.gamecenter.adapter.viewholder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;

public class NewsTextViewHolder_ViewBinding<T extends NewsTextViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public NewsTextViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // line is looked up as a plain View with no type check, while type and title must be
        // TextViews or the lookup throws.
        target.line = Utils.findRequiredView(source, R.id.news_text_line, "field 'line'");
        target.type = Utils.findRequiredViewAsType(source, R.id.news_text_type, "field 'type'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.news_text_title, "field 'title'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Throws on a repeat call, since target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.line = null;
        target.type = null;
        target.title = null;

        this.target = null;
    }
}
