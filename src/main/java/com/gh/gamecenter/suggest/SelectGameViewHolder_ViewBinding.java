package com.gh.gamecenter.suggest;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.gh.gamecenter.feature.view.GameIconView;
import com.gh.gamecenter.R;

public class SelectGameViewHolder_ViewBinding implements Unbinder {

    /**
     * Fills both holder fields from ids under source; each quoted message names the field it
     * fills.
     */
    public SelectGameViewHolder_ViewBinding(SelectGameViewHolder target, View source) {
        target.gameIcon = c.d(source, R.id.game_icon, "field 'gameIcon'", GameIconView.class);
        target.gameName = c.d(source, R.id.game_name, "field 'gameName'", TextView.class);
    }

}
