/*
 * Wraps a download manager row binding in a list view holder, keeping the binding public so
 * adapters can update its views directly.
 */
package viewholder;

import app.crash.ItemViewHolder;
import com.gh.gamecenter.databinding.FmDownloadmanagerItemBinding;

public class DownloadManagerItemHolder extends ItemViewHolder {

    public FmDownloadmanagerItemBinding binding;

    public DownloadManagerItemHolder(FmDownloadmanagerItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
