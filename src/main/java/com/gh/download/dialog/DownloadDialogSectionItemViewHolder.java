/*
 * Holds the view binding for a section row in the download dialog. It stores and exposes the
 * binding, with no binding logic of its own.
 */
package com.gh.download.dialog;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.databinding.DownloadDialogSectionItemBinding;

import org.jetbrains.annotations.NotNull;

public final class DownloadDialogSectionItemViewHolder extends BaseRecyclerViewHolder<Object> {
    @NotNull
    public final DownloadDialogSectionItemBinding binding;

    /**
     * The binding's root becomes itemView, while the binding itself stays available through the
     * field and getBinding.
     */
    public DownloadDialogSectionItemViewHolder(@NotNull DownloadDialogSectionItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @NotNull
    public final DownloadDialogSectionItemBinding getBinding() {
        return binding;
    }
}
