/*
 * Holds the binding of a download manager item row, using the binding's root as the holder's
 * itemView.
 */
package com.gh.gamecenter.adapter.viewholder;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.databinding.FmDownloadmanagerItemBinding;

public class GameDownloadViewHolder extends BaseRecyclerViewHolder {

    public FmDownloadmanagerItemBinding binding;

    public GameDownloadViewHolder(FmDownloadmanagerItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
