/*
 * Wraps the inflated draft-row binding in a view holder whose item view is the binding's root, and
 * exposes that binding so the adapter can fill in the row.
 */
package app.qa.draft;

import com.gh.gamecenter.databinding.CommunityArticleDraftItemBinding;

import app.crash.ItemViewHolder;

import org.jetbrains.annotations.NotNull;

public final class DraftViewHolder extends ItemViewHolder<Object> {
    @NotNull
    public final CommunityArticleDraftItemBinding binding;

    public DraftViewHolder(@NotNull CommunityArticleDraftItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @NotNull
    public final CommunityArticleDraftItemBinding getBinding() {
        return this.binding;
    }
}
