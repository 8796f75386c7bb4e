/*
 * Holds a GamedetailCalendarItemBinding for one calendar row in a game detail list and uses the
 * binding's root as the item view.
 */
package viewholder;

import com.gh.gamecenter.databinding.GamedetailCalendarItemBinding;

import app.crash.ItemViewHolder;

public class GamedetailCalendarViewHolder extends ItemViewHolder {

    public GamedetailCalendarItemBinding binding;

    public GamedetailCalendarViewHolder(GamedetailCalendarItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
