/*
 * Wraps a RecyclerInvalidBinding as a list item that has no data binding or click handling of its
 * own.
 */
package com.gh.gamecenter.forum.home.follow.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.databinding.RecyclerInvalidBinding;

import org.jetbrains.annotations.NotNull;

public final class FollowInvalidViewHolder extends RecyclerView.ViewHolder {

    @NotNull
    public final RecyclerInvalidBinding binding;

    public FollowInvalidViewHolder(@NotNull RecyclerInvalidBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @NotNull
    public final RecyclerInvalidBinding getBinding() {
        return this.binding;
    }

}
