/*
 * Binds the three TextView fields of AskSearchItemViewHolder by id from the row view and nulls
 * them again on unbind.
 */
package com.gh.gamecenter.qa.search;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;

public class AskSearchItemViewHolder_ViewBinding implements Unbinder {
    private AskSearchItemViewHolder target;

    @UiThread
    public AskSearchItemViewHolder_ViewBinding(AskSearchItemViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and
        // the quoted field name appears in that error.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.ask_search_item_title, "field 'mTitle'", TextView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.ask_search_item_content, "field 'mContent'", TextView.class);
        target.mAnswercount = Utils.findRequiredViewAsType(source, R.id.ask_search_item_answercount, "field 'mAnswercount'", TextView.class);
    }

    @Override
    public void unbind() {
        AskSearchItemViewHolder target = this.target;
        // A second unbind call throws, because the first call already set target to null below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mContent = null;
        target.mAnswercount = null;
    }
}
