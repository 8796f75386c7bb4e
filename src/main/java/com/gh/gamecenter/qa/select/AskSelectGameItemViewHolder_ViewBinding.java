/*
 * Fills the three AskSelectGameItemViewHolder fields from the row view by id and checks each
 * view's type.
 */
package com.gh.gamecenter.qa.select;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gh.gamecenter.feature.view.GameIconView;
import com.gh.gamecenter.R;

public class AskSelectGameItemViewHolder_ViewBinding implements Unbinder {
    public AskSelectGameItemViewHolder_ViewBinding(final AskSelectGameItemViewHolder target, View source) {
        // Each lookup throws if the id is missing or the view has another type, and names the
        // field in the message.
        target.mIcon = Utils.findRequiredViewAsType(source, R.id.ask_selectgame_item_icon, "field 'mIcon'", GameIconView.class);
        target.mVotecount = Utils.findRequiredViewAsType(source, R.id.ask_selectgame_item_votecount, "field 'mVotecount'", TextView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.ask_selectgame_item_name, "field 'mName'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
