/*
 * Wraps a game news type-list item binding in a list view holder, exposing the binding for
 * adapters.
 */
package viewholder;

import app.crash.ItemViewHolder;
import com.gh.gamecenter.databinding.GameNewsTypeListItemBinding;

public class GameNewsTypeListHolder extends ItemViewHolder {

    public GameNewsTypeListItemBinding binding;

    public GameNewsTypeListHolder(GameNewsTypeListItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
