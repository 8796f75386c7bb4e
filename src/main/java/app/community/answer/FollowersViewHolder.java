/*
 * Holds the generated item binding for a follower or fan row and exposes it so an adapter can fill
 * the row's views on bind.
 */
package app.community.answer;

import app.crash.ItemViewHolder;

import com.gh.gamecenter.databinding.FollowersOrFansItemBinding;

public final class FollowersViewHolder extends ItemViewHolder<Object> {
    private final FollowersOrFansItemBinding binding;

    public FollowersViewHolder(FollowersOrFansItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final FollowersOrFansItemBinding getBinding() {
        return binding;
    }
}
