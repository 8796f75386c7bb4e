package com.gh.gamecenter.gamedetail.fuli.answer;

import b50.l0_2;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.databinding.GamedetailItemAnswerBinding;

import dd0.l_2;

/**
 * Holder that keeps the item binding so callers reach its views without lookups.
 */
public final class GameDetailAnswerViewHolder extends BaseRecyclerViewHolder<Object> {

    @l_2
    public final GamedetailItemAnswerBinding binding;

    public GameDetailAnswerViewHolder(@l_2 GamedetailItemAnswerBinding gamedetailItemAnswerBinding) {
        super(gamedetailItemAnswerBinding.getRoot());
        l0_2.p(gamedetailItemAnswerBinding, "binding");
        this.binding = gamedetailItemAnswerBinding;
    }

    @l_2
    public final GamedetailItemAnswerBinding getBinding() {
        return this.binding;
    }
}
