package com.gh.gamecenter.gamedetail;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gh.gamecenter.R;

/**
 * ButterKnife.bind fills these through GameDetaiDorsaniaViewHolder_ViewBinding, so fields must stay
 * non-private and keep its ids.
 */
public class GameDetaiDorsaniaViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.gamedetail_item_dorsania_gallery)
    public RecyclerView dorsaniaRv;
    @BindView(R.id.gamedetail_item_open_list)
    public RelativeLayout openList;

    public GameDetaiDorsaniaViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
