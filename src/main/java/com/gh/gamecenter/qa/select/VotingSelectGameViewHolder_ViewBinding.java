/*
 * Binds the fields of VotingSelectGameViewHolder from the row view.
 */
package com.gh.gamecenter.qa.select;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gh.gamecenter.feature.view.GameIconView;
import com.gh.gamecenter.R;

public class VotingSelectGameViewHolder_ViewBinding implements Unbinder {
    public VotingSelectGameViewHolder_ViewBinding(final VotingSelectGameViewHolder target, View source) {
        target.gameIcon = Utils.findRequiredViewAsType(source, R.id.game_icon, "field 'gameIcon'", GameIconView.class);
        target.gameName = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'gameName'", TextView.class);
        // select only needs to be a View, so it is looked up without a type check, while icon and
        // name are checked against their classes.
        target.select = Utils.findRequiredView(source, R.id.game_select, "field 'select'");
    }

    @Override
    public void unbind() {
    }
}
