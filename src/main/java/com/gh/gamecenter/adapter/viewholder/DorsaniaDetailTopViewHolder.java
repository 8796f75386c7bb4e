/*
 * Wraps the LibaodetailItemTopBinding for the top row of a detail list and exposes it publicly for
 * the adapter to fill.
 */
package com.gh.gamecenter.adapter.viewholder;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.databinding.LibaodetailItemTopBinding;

public class DorsaniaDetailTopViewHolder extends BaseRecyclerViewHolder {

    public LibaodetailItemTopBinding binding;

    public DorsaniaDetailTopViewHolder(LibaodetailItemTopBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
