/*
 * Wraps a generated ItemForumVideoBinding as a list item holder. The constructor hands the
 * binding's root view to ItemViewHolder, and the binding stays reachable so callers can fill its
 * views.
 */
package app.video.desc;

import com.gh.gamecenter.databinding.ItemForumVideoBinding;

import app.crash.ItemViewHolder;

import org.jetbrains.annotations.NotNull;

public final class VideoDescViewHolder extends ItemViewHolder<Object> {
    @NotNull
    public final ItemForumVideoBinding binding;

    public VideoDescViewHolder(@NotNull ItemForumVideoBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @NotNull
    public final ItemForumVideoBinding getBinding() {
        return this.binding;
    }
}
