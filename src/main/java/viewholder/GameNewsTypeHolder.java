/*
 * Wraps a game news type item binding in a list view holder with public access to its views.
 */
package viewholder;

import app.crash.ItemViewHolder;
import com.gh.gamecenter.databinding.GameNewsTypeItemBinding;

public class GameNewsTypeHolder extends ItemViewHolder {

    public GameNewsTypeItemBinding binding;

    public GameNewsTypeHolder(GameNewsTypeItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
