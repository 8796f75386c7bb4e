/*
 * Wraps an ItemForumVideoBinding in a recycler view holder: the binding's root becomes the item
 * view, and the binding stays reachable through a field and a getter.
 */
package com.gh.gamecenter.qa.video.detail.desc;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.databinding.ItemForumVideoBinding;

public final class VideoItemViewHolder extends BaseRecyclerViewHolder<Object> {
    public final ItemForumVideoBinding binding;

    public VideoItemViewHolder(final ItemForumVideoBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final ItemForumVideoBinding getBinding() {
        return this.binding;
    }
}
