/*
 * Wraps the NewsFooterItemBinding for the footer row of a news list and exposes it for the adapter
 * to fill.
 */
package com.gh.gamecenter.adapter.viewholder;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.databinding.NewsFooterItemBinding;

public class NewsFooterViewHolder extends BaseRecyclerViewHolder {

    public NewsFooterItemBinding binding;

    public NewsFooterViewHolder(NewsFooterItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
