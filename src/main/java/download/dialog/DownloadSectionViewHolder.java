/*
 * Holds the binding for a section header row of the download dialog list. The binding's root
 * becomes the ItemViewHolder's item view, and getBinding exposes the row's child views.
 */
package download.dialog;

import com.gh.gamecenter.databinding.DownloadDialogSectionItemBinding;

import app.crash.ItemViewHolder;

import org.jetbrains.annotations.NotNull;

public final class DownloadSectionViewHolder extends ItemViewHolder<Object> {

    @NotNull
    public final DownloadDialogSectionItemBinding binding;

    public DownloadSectionViewHolder(@NotNull DownloadDialogSectionItemBinding binding) {

        super(binding.getRoot());
        this.binding = binding;
    }

    @NotNull
    public final DownloadDialogSectionItemBinding getBinding() {
        return this.binding;
    }
}
