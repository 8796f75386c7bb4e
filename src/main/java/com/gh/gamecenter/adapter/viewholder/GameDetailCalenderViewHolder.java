/*
 * Holds the binding of a game detail calendar row, using the binding's root as the holder's
 * itemView.
 */
package com.gh.gamecenter.adapter.viewholder;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.databinding.GamedetailCalendarItemBinding;

public class GameDetailCalenderViewHolder extends BaseRecyclerViewHolder {

    public GamedetailCalendarItemBinding binding;

    public GameDetailCalenderViewHolder(GamedetailCalendarItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
