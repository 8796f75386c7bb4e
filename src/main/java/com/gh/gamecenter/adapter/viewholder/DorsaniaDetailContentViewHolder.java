/*
 * Wraps the LibaodetailItemContentBinding for a detail content row and keeps it in a public field
 * for the adapter to fill.
 */
package com.gh.gamecenter.adapter.viewholder;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.databinding.LibaodetailItemContentBinding;

public class DorsaniaDetailContentViewHolder extends BaseRecyclerViewHolder {

    public LibaodetailItemContentBinding binding;

    public DorsaniaDetailContentViewHolder(LibaodetailItemContentBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
