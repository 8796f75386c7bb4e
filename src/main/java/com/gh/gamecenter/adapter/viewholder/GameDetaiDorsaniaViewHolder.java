package com.gh.gamecenter.adapter.viewholder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.gh.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.R;

/**
 * Holds the gift list RecyclerView and the open-list row; GameDetaiDorsaniaViewHolder_ViewBinding
 * fills both fields.
 */
public class GameDetaiDorsaniaViewHolder extends BaseRecyclerViewHolder {
    @BindView(R.id.gamedetail_item_dorsania_gallery)   //礼包列表
    public RecyclerView dorsaniaRv;
    @BindView(R.id.gamedetail_item_open_list)
    public RelativeLayout openList;
    public GameDetaiDorsaniaViewHolder(View itemView) {
        super(itemView);
    }
}
