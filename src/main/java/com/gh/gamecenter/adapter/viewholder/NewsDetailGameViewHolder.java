/*
 * Wraps the NewsdetailItemGameBinding for a game row in a news detail list and exposes it for the
 * adapter to fill.
 */
package com.gh.gamecenter.adapter.viewholder;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.databinding.NewsdetailItemGameBinding;

public class NewsDetailGameViewHolder extends BaseRecyclerViewHolder {

    public NewsdetailItemGameBinding binding;

    public NewsDetailGameViewHolder(NewsdetailItemGameBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
