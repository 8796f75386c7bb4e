/*
 * Wraps a GamePluginItemBinding, passes its root view to the base holder and keeps the binding so
 * adapters can reach the inflated child views.
 */
package com.fenrovio.assistant.fragment.game;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.databinding.GamePluginItemBinding;

public class GamePluginViewHolder extends BaseRecyclerViewHolder {
    public GamePluginItemBinding binding;

    public GamePluginViewHolder(GamePluginItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public GamePluginItemBinding getBinding() {
        return binding;
    }
}
