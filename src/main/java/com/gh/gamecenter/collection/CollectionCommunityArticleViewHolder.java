/*
 * View holder for a collected community article row: the generated binding's root becomes the
 * holder's item view, and the binding stays reachable through a public field and an identical
 * getter.
 */
package com.gh.gamecenter.collection;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.databinding.CollectionComunityArticleItemBinding;

import org.jetbrains.annotations.NotNull;

public final class CollectionCommunityArticleViewHolder extends BaseRecyclerViewHolder<Object> {

    @NotNull
    public final CollectionComunityArticleItemBinding binding;

    public CollectionCommunityArticleViewHolder(@NotNull CollectionComunityArticleItemBinding collectionComunityArticleItemBinding) {
        super(collectionComunityArticleItemBinding.getRoot());
        this.binding = collectionComunityArticleItemBinding;
    }

    @NotNull
    public final CollectionComunityArticleItemBinding getBinding() {
        return binding;
    }


}
