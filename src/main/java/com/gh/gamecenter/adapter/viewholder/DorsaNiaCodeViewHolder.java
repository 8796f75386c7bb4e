/*
 * Holds the generated binding for one code row in a public field, so the adapter fills its views
 * directly.
 */
package com.gh.gamecenter.adapter.viewholder;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.databinding.DorsaniaCodeItemBinding;

public class DorsaNiaCodeViewHolder extends BaseRecyclerViewHolder {

    public DorsaniaCodeItemBinding binding;

    public DorsaNiaCodeViewHolder(DorsaniaCodeItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
