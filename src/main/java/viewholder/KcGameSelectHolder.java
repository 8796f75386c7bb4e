/*
 * Wraps a game selection item binding in a list view holder, exposing it for adapters to fill.
 */
package viewholder;

import app.crash.ItemViewHolder;
import com.gh.gamecenter.databinding.KcGameSelectItemBinding;

public class KcGameSelectHolder extends ItemViewHolder {

    public KcGameSelectItemBinding binding;

    public KcGameSelectHolder(KcGameSelectItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
