/*
 * Wraps an AreaItemBinding so an adapter can reach the area row's views through the public binding
 * field.
 */
package com.gh.gamecenter.adapter.viewholder;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.databinding.AreaItemBinding;

public class AreaViewHolder extends BaseRecyclerViewHolder {

    public AreaItemBinding binding;

    public AreaViewHolder(AreaItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
