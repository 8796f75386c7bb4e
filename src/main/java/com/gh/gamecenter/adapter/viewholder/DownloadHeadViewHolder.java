/*
 * Holds the binding of the download manager's header row, using the binding's root as the holder's
 * itemView.
 */
package com.gh.gamecenter.adapter.viewholder;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.databinding.DownloadmanagerItemHeadBinding;

public class DownloadHeadViewHolder extends BaseRecyclerViewHolder {

    public DownloadmanagerItemHeadBinding binding;

    public DownloadHeadViewHolder(DownloadmanagerItemHeadBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
