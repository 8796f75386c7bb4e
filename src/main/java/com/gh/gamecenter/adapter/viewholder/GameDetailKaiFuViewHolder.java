/*
 * Wraps a GamedetailItemKaifuBinding as a list row holder. It passes the view returned by
 * binding.e() and the click listener to BaseRecyclerViewHolder, and keeps the binding in a public
 * field for callers to fill.
 */
package com.gh.gamecenter.adapter.viewholder;

import com.gh.base.BaseRecyclerViewHolder;
import com.gh.base.OnListClickListener;
import com.gh.gamecenter.databinding.GamedetailItemKaifuBinding;
import com.gh.gamecenter.entity.GameDetailEntity;

public class GameDetailKaiFuViewHolder extends BaseRecyclerViewHolder<GameDetailEntity> {

    public GamedetailItemKaifuBinding binding;

    public GameDetailKaiFuViewHolder(GamedetailItemKaifuBinding binding, OnListClickListener listener) {
        super(binding.e(), listener);
        this.binding = binding;
    }
}
