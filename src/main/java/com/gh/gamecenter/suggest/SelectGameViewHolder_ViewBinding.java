/*
 * Fills SelectGameViewHolder's icon and name from the row view and clears them again on unbind.
 */
package com.gh.gamecenter.suggest;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gh.gamecenter.feature.view.GameIconView;
import com.gh.gamecenter.R;

public class SelectGameViewHolder_ViewBinding implements Unbinder {

    private SelectGameViewHolder target;

    public SelectGameViewHolder_ViewBinding(SelectGameViewHolder target, View source) {
        this.target = target;
        // ButterKnife's required lookups throw if the id is missing or the view has another type,
        // so a mismatched layout fails here at bind time.
        target.gameIcon = Utils.findRequiredViewAsType(source, R.id.game_icon, "field 'gameIcon'", GameIconView.class);
        target.gameName = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'gameName'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectGameViewHolder target = this.target;
        // target is nulled just below, so a second unbind throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gameIcon = null;
        target.gameName = null;
    }
}
