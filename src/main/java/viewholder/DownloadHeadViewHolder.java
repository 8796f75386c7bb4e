/*
 * Holds a DownloadmanagerItemHeadBinding for a header row in a download list and uses the
 * binding's root as the item view.
 */
package viewholder;

import com.gh.gamecenter.databinding.DownloadmanagerItemHeadBinding;

import app.crash.ItemViewHolder;

public class DownloadHeadViewHolder extends ItemViewHolder {

    public DownloadmanagerItemHeadBinding binding;

    public DownloadHeadViewHolder(DownloadmanagerItemHeadBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
