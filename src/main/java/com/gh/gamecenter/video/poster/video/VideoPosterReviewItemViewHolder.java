/*
 * Wraps one inflated preview-item binding so the adapter can reach the preview image, both border
 * views, the border group and the cover directly.
 */
package com.gh.gamecenter.video.poster.video;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.databinding.VideoPosterPreviewItemBinding;

import org.jetbrains.annotations.NotNull;

public final class VideoPosterReviewItemViewHolder extends BaseRecyclerViewHolder<Object> {
    @NotNull
    public final VideoPosterPreviewItemBinding binding;

    public VideoPosterReviewItemViewHolder(@NotNull VideoPosterPreviewItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @NotNull
    public final VideoPosterPreviewItemBinding getBinding() {
        return this.binding;
    }
}
