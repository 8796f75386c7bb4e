/*
 * Holds a generated AreaItemBinding for one list row and passes its root view to ItemViewHolder as
 * the item view.
 */
package viewholder;

import com.gh.gamecenter.databinding.AreaItemBinding;

import app.crash.ItemViewHolder;

public class AreaViewHolder extends ItemViewHolder {

    public AreaItemBinding binding;

    public AreaViewHolder(AreaItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
