/*
 * Finds the title, content and answer count TextViews of a search result row and stores them in
 * the holder's fields. unbind clears all three again.
 */
package com.gh.gamecenter.ask.search;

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

        // Each lookup throws when its id is missing from the row layout or the view found is not a
        // TextView.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.ask_search_item_title, "field 'mTitle'", TextView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.ask_search_item_content, "field 'mContent'", TextView.class);
        target.mAnswercount = Utils.findRequiredViewAsType(source, R.id.ask_search_item_answercount, "field 'mAnswercount'", TextView.class);
    }

    @Override
    public void unbind() {
        AskSearchItemViewHolder target = this.target;
        // Only the first unbind succeeds. target is set to null on that call, so any later call
        // reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mContent = null;
        target.mAnswercount = null;
    }
}
