/*
 * Holds a NewsdetailItemGameBinding for one game row and uses the binding's root as the item view.
 */
package viewholder;

import com.gh.gamecenter.databinding.NewsdetailItemGameBinding;

import app.crash.ItemViewHolder;

public class NewsDetailGameViewHolder extends ItemViewHolder {

    public NewsdetailItemGameBinding binding;

    public NewsDetailGameViewHolder(NewsdetailItemGameBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
