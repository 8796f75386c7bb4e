/*
 * Binds the download dialog row that lets the user request a platform for a game. Clicking the
 * row's request button opens VoteActivity for that game.
 */
package com.gh.download.dialog;

import android.content.Intent;
import android.view.View;

import com.gh.gamecenter.VoteActivity;
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.databinding.DownloadDialogPlatformRequestItemBinding;
import com.gh.gamecenter.feature.entity.GameEntity;

import org.jetbrains.annotations.NotNull;

public final class DownloadDialogPlatformRequestItemViewHolder extends BaseRecyclerViewHolder<Object> {
    @NotNull
    public final DownloadDialogPlatformRequestItemBinding binding;

    public DownloadDialogPlatformRequestItemViewHolder(@NotNull DownloadDialogPlatformRequestItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Builds the VoteActivity intent from the game's name and id, and starts it from the clicked
     * view's context.
     */
    public static final void openVoteActivity(GameEntity gameEntity, View view) {
        Intent intent = VoteActivity.getIntent(view.getContext(), gameEntity.getName(), gameEntity.getId());
        view.getContext().startActivity(intent);
    }

    public final void bind(@NotNull GameEntity gameEntity) {
        // Each call replaces the listener, so a reused row always votes for the most recently
        // bound game.
        binding.requestBtn.setOnClickListener(view -> openVoteActivity(gameEntity, view));
    }

    @NotNull
    public final DownloadDialogPlatformRequestItemBinding getBinding() {
        return binding;
    }
}
