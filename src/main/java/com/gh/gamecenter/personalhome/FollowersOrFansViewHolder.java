package com.gh.gamecenter.personalhome;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.databinding.FollowersOrFansItemBinding;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the generated binding for a user row, so the adapter reaches each view through getBinding
 * instead of looking views up.
 */
public final class FollowersOrFansViewHolder extends BaseRecyclerViewHolder<Object> {
    @NotNull
    public final FollowersOrFansItemBinding binding;

    public FollowersOrFansViewHolder(FollowersOrFansItemBinding followersOrFansItemBinding) {
        super(followersOrFansItemBinding.getRoot());
        this.binding = followersOrFansItemBinding;
    }

    @NotNull
    public FollowersOrFansItemBinding getBinding() {
        return binding;
    }
}
