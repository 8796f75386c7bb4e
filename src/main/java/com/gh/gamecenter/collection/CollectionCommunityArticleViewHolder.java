package com.gh.gamecenter.collection;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.databinding.CollectionComunityArticleItemBinding;

import dd0.l_2;

/**
 * Holds the item binding so the adapter can reach its views directly; the bound item type is left
 * as Object.
 */
public final class CollectionCommunityArticleViewHolder extends BaseRecyclerViewHolder<Object> {

    @l_2
    public final CollectionComunityArticleItemBinding binding;

    public CollectionCommunityArticleViewHolder(@l_2 CollectionComunityArticleItemBinding collectionComunityArticleItemBinding) {
        super(collectionComunityArticleItemBinding.getRoot());
        this.binding = collectionComunityArticleItemBinding;
    }

    @l_2
    public final CollectionComunityArticleItemBinding getBinding() {
        return binding;
    }


}
