/*
 * Holds a GamedetailItemNoticeBinding for rows typed by NewsEntity; it wires no click listeners
 * and uses the binding's root as the item view.
 */
package viewholder;

import com.gh.gamecenter.databinding.GamedetailItemNoticeBinding;
import com.gh.gamecenter.feature.entity.NewsEntity;

import app.crash.ItemViewHolder;

public class GamedetailNoticeViewHolder extends ItemViewHolder<NewsEntity> {

    public GamedetailItemNoticeBinding binding;

    public GamedetailNoticeViewHolder(GamedetailItemNoticeBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
