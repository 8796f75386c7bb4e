/*
 * Holds a voting game row's icon, name and select views. Unlike AskSelectGameItemViewHolder, it
 * registers no click listener itself.
 */
package com.gh.gamecenter.qa.select;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.gh.base.BaseViewHolder;
import com.gh.gamecenter.feature.view.GameIconView;
import com.gh.gamecenter.R;

public class VotingSelectGameViewHolder extends BaseViewHolder {
    @BindView(R.id.game_icon)
    public GameIconView gameIcon;

    @BindView(R.id.game_name)
    public TextView gameName;

    @BindView(R.id.game_select)
    public View select;

    public VotingSelectGameViewHolder(View itemView) {
        super(itemView);
    }
}
