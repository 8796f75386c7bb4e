/*
 * Wraps a detail-content item binding in a list view holder and exposes it through the public
 * binding field for adapters.
 */
package viewholder;

import app.crash.ItemViewHolder;
import com.gh.gamecenter.databinding.LibaodetailItemContentBinding;

public class DorsaniaDetailContentHolder extends ItemViewHolder {

    public LibaodetailItemContentBinding binding;

    public DorsaniaDetailContentHolder(LibaodetailItemContentBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
