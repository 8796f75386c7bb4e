/*
 * Holds the binding of a game detail notice row, typed for NewsEntity items, using the binding's
 * root as itemView.
 */
package com.gh.gamecenter.adapter.viewholder;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.databinding.GamedetailItemNoticeBinding;
import com.gh.gamecenter.feature.entity.NewsEntity;

public class GameDetailNoticeViewHolder extends BaseRecyclerViewHolder<NewsEntity> {

    public GamedetailItemNoticeBinding binding;

    public GameDetailNoticeViewHolder(GamedetailItemNoticeBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
