/*
 * Item holder with one nested RecyclerView for the tag list, assigned by ButterKnife.bind from its
 * @BindView id while the holder is constructed.
 */
package com.gh.gamecenter.gamedetail;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gh.gamecenter.R;

public class GameDetailGameTagViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.gamedetail_gametag_rv)
    public RecyclerView gametagRv;

    public GameDetailGameTagViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
