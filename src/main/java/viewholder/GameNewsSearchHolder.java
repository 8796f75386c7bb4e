/*
 * Wraps a game news search item binding in a list view holder, exposing it for adapters to fill.
 */
package viewholder;

import app.crash.ItemViewHolder;
import com.gh.gamecenter.databinding.GameNewsSearchItemBinding;

public class GameNewsSearchHolder extends ItemViewHolder {

    public GameNewsSearchItemBinding binding;

    public GameNewsSearchHolder(GameNewsSearchItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
