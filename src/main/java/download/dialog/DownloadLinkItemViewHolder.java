/*
 * Holds the binding for one link row of the download dialog list. The binding's root becomes the
 * ItemViewHolder's item view, and getBinding exposes the row's child views.
 */
package download.dialog;

import com.gh.gamecenter.databinding.DownloadDialogLinkItemBinding;

import app.crash.ItemViewHolder;

import org.jetbrains.annotations.NotNull;

public final class DownloadLinkItemViewHolder extends ItemViewHolder<Object> {

    @NotNull
    public final DownloadDialogLinkItemBinding binding;

    public DownloadLinkItemViewHolder(@NotNull DownloadDialogLinkItemBinding binding) {

        super(binding.getRoot());
        this.binding = binding;
    }

    @NotNull
    public final DownloadDialogLinkItemBinding getBinding() {
        return this.binding;
    }
}
