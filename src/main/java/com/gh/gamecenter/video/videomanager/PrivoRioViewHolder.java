/*
 * Row holder for one draft item; it keeps the view binding of the draft layout so the adapter can
 * reach the title, forum label and delete button without findViewById.
 */
package com.gh.gamecenter.video.videomanager;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.databinding.CommunityPrivoRioItemBinding;

import org.jetbrains.annotations.NotNull;

public final class PrivoRioViewHolder extends BaseRecyclerViewHolder<Object> {
    @NotNull
    public final CommunityPrivoRioItemBinding binding;

    public PrivoRioViewHolder(@NotNull CommunityPrivoRioItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @NotNull
    public final CommunityPrivoRioItemBinding getBinding() {
        return this.binding;
    }
}
