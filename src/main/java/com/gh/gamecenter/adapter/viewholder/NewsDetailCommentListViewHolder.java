/*
 * Wraps the NewsDetailCommentBinding for a comment row in a news detail list and exposes it for
 * the adapter to fill.
 */
package com.gh.gamecenter.adapter.viewholder;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.databinding.NewsDetailCommentBinding;

public class NewsDetailCommentListViewHolder extends BaseRecyclerViewHolder {

    public NewsDetailCommentBinding binding;

    public NewsDetailCommentListViewHolder(NewsDetailCommentBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
