/*
 * Holds a final SearchGameFooterBinding for the footer of a game search list. The binding is set
 * once and read through the field or getBinding.
 */
package com.gh.gamecenter.adapter.viewholder;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.databinding.SearchGameFooterBinding;

import org.jetbrains.annotations.NotNull;

public final class SearchGameFooterViewHolder extends BaseRecyclerViewHolder<Object> {

    @NotNull
    public final SearchGameFooterBinding binding;

    public SearchGameFooterViewHolder(@NotNull SearchGameFooterBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @NotNull
    public final SearchGameFooterBinding getBinding() {
        return binding;
    }

}
