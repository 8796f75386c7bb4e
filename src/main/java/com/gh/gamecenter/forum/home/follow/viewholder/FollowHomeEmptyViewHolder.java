/*
 * Holds the binding for the empty-state row of the follow home list. It adds no behaviour beyond
 * exposing that binding as a field and through a getter.
 */
package com.gh.gamecenter.forum.home.follow.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.databinding.RecyclerFollowHomeEmptyBinding;

import org.jetbrains.annotations.NotNull;

public final class FollowHomeEmptyViewHolder extends RecyclerView.ViewHolder {

    @NotNull
    public final RecyclerFollowHomeEmptyBinding binding;

    public FollowHomeEmptyViewHolder(@NotNull RecyclerFollowHomeEmptyBinding recyclerFollowHomeEmptyBinding) {
        // The binding's root becomes itemView, which RecyclerView requires not to be attached to a
        // parent yet.
        super(recyclerFollowHomeEmptyBinding.getRoot());
        this.binding = recyclerFollowHomeEmptyBinding;
    }

    @NotNull
    public final RecyclerFollowHomeEmptyBinding getBinding() {
        return binding;
    }
}
