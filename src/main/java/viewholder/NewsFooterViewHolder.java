/*
 * Holds a NewsFooterItemBinding for a footer row and uses the binding's root as the item view.
 */
package viewholder;

import com.gh.gamecenter.databinding.NewsFooterItemBinding;

import app.crash.ItemViewHolder;

public class NewsFooterViewHolder extends ItemViewHolder {

    public NewsFooterItemBinding binding;

    public NewsFooterViewHolder(NewsFooterItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
