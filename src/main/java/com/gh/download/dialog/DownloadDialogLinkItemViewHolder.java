/*
 * Holds the view binding for a link row in the download dialog. It only keeps the binding and
 * exposes it; it has no bind method of its own.
 */
package com.gh.download.dialog;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.databinding.DownloadDialogLinkItemBinding;

import org.jetbrains.annotations.NotNull;

public final class DownloadDialogLinkItemViewHolder extends BaseRecyclerViewHolder<Object> {
    @NotNull
    public final DownloadDialogLinkItemBinding binding;

    /**
     * The binding's root becomes itemView, and the same binding is kept for direct access to its
     * views.
     */
    public DownloadDialogLinkItemViewHolder(@NotNull DownloadDialogLinkItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @NotNull
    public final DownloadDialogLinkItemBinding getBinding() {
        return binding;
    }
}
