/*
 * Wraps a server-time row binding, passing its root view to the base holder and keeping the
 * binding for callers.
 */
package com.gh.gamecenter.servers;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.databinding.KaifuItemTimeBinding;

/**
 * 开服时间项的 ViewHolder
 */
public class GameServerTimeViewHolder extends BaseRecyclerViewHolder {

    /**
     * Public, and also returned by getBinding, so both routes reach the same object.
     */
    public KaifuItemTimeBinding binding;

    public GameServerTimeViewHolder(KaifuItemTimeBinding binding) {
        super(binding.getRoot());

        this.binding = binding;
    }

    public KaifuItemTimeBinding getBinding() {
        return binding;
    }
}
