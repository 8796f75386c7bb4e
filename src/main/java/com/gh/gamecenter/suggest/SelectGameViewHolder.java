/*
 * Holds a game row's icon and name views; SelectGameViewHolder_ViewBinding fills the two public
 * fields, not this constructor.
 */
package com.gh.gamecenter.suggest;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.gh.base.BaseViewHolder;
import com.gh.gamecenter.feature.view.GameIconView;
import com.gh.gamecenter.R;

public class SelectGameViewHolder extends BaseViewHolder {
    @BindView(R.id.game_icon)
    public GameIconView gameIcon;
    @BindView(R.id.game_name)
    public TextView gameName;

    public SelectGameViewHolder(View itemView) {
        super(itemView);
    }
}
