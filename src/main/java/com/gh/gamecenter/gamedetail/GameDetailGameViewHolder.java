/*
 * Holder that keeps only the item view; it declares no view fields for ButterKnife.bind to assign.
 */
package com.gh.gamecenter.gamedetail;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class GameDetailGameViewHolder extends RecyclerView.ViewHolder {

    public GameDetailGameViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

    }
}
