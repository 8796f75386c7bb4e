/*
 * Holds the binding for a local video item so an adapter can reach its views through the binding
 * field or getBinding.
 */
package com.gh.gamecenter.feature.selector;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.databinding.LocalVideoItemBinding;

public final class LocalVideoPreviewViewHolder extends BaseRecyclerViewHolder<Object> {
    public final LocalVideoItemBinding binding;

    public LocalVideoPreviewViewHolder(LocalVideoItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final LocalVideoItemBinding getBinding() {
        return binding;
    }
}
