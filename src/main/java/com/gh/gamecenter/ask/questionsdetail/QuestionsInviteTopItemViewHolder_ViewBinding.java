/*
 * Finds the top item's invite TextView in the source view and assigns it to the holder's field.
 * unbind clears that reference again.
 */
package com.gh.gamecenter.ask.questionsdetail;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;

public class QuestionsInviteTopItemViewHolder_ViewBinding implements Unbinder {
    private QuestionsInviteTopItemViewHolder target;

    @UiThread
    public QuestionsInviteTopItemViewHolder_ViewBinding(QuestionsInviteTopItemViewHolder target, View source) {
        this.target = target;

        // The lookup throws if the id is missing or the view is not a TextView, and the message
        // names the field.
        target.mInvite = Utils.findRequiredViewAsType(source, R.id.questionsinvite_top_item_invite, "field 'mInvite'", TextView.class);
    }

    @Override
    public void unbind() {
        QuestionsInviteTopItemViewHolder target = this.target;
        // target is set to null on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mInvite = null;
    }
}
