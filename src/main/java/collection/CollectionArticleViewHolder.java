/*
 * Wraps a collected community-article item binding so callers can reach its views, and the getter
 * returns the same instance as the public field.
 */
package collection;

import androidx.annotation.NonNull;

import com.gh.gamecenter.databinding.CollectionComunityArticleItemBinding;

import app.crash.ItemViewHolder;

public final class CollectionArticleViewHolder extends ItemViewHolder<Object> {
    @NonNull
    public final CollectionComunityArticleItemBinding binding;

    public CollectionArticleViewHolder(@NonNull CollectionComunityArticleItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @NonNull
    public final CollectionComunityArticleItemBinding getBinding() {
        return this.binding;
    }
}
