/*
 * Holds an FmSearchHistoryItemBinding for one search history row and uses the binding's root as
 * the item view.
 */
package viewholder;

import com.gh.gamecenter.databinding.FmSearchHistoryItemBinding;

import app.crash.ItemViewHolder;

public class SearchHistoryViewHolder extends ItemViewHolder {

    public FmSearchHistoryItemBinding binding;

    public SearchHistoryViewHolder(FmSearchHistoryItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
