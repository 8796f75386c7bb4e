/*
 * Holds the view binding of one draft row so ArticleDraftAdapter can set its title, forum label
 * and buttons without looking up views; the binding's root is passed to the base holder as the
 * item view.
 */
package com.gh.gamecenter.qa.article.draft;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.databinding.CommunityArticleDraftItemBinding;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ArticleDraftViewHolder extends BaseRecyclerViewHolder<Object> {

    @NotNull
    public final CommunityArticleDraftItemBinding binding;

    public ArticleDraftViewHolder(@NotNull CommunityArticleDraftItemBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    @NotNull
    public final CommunityArticleDraftItemBinding getBinding() {
        return this.binding;
    }
}
