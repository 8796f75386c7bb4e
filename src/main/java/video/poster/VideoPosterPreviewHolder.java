/*
 * Holds the binding of one preview item, so the adapter reaches the preview, border and cover
 * views through getBinding, while the base holder gets the binding's root view.
 */
package video.poster;

import com.gh.gamecenter.databinding.VideoPosterPreviewItemBinding;

import org.jetbrains.annotations.NotNull;

import app.crash.ItemViewHolder;

public final class VideoPosterPreviewHolder extends ItemViewHolder<Object> {
    @NotNull
    public final VideoPosterPreviewItemBinding binding;

    public VideoPosterPreviewHolder(@NotNull VideoPosterPreviewItemBinding binding) {
        super(binding.getRoot());

        this.binding = binding;
    }

    @NotNull
    public final VideoPosterPreviewItemBinding getBinding() {
        return binding;
    }
}
