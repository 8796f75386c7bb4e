/*
 * Holds a DorsaniaItemBinding for rows typed by DorsaniaEntity; click wiring exists only when a
 * ViewEventCallback is passed to the constructor.
 */
package viewholder;

import com.gh.gamecenter.databinding.DorsaniaItemBinding;
import com.gh.gamecenter.feature.entity.DorsaniaEntity;

import app.crash.ItemViewHolder;
import ui.events.ViewEventCallback;

public class DorsaniaViewHolder extends ItemViewHolder<DorsaniaEntity> {

    public DorsaniaItemBinding binding;

    public DorsaniaViewHolder(DorsaniaItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Registers the holder itself as the click listener for the whole row and for the status
     * button; the one-argument constructor registers none.
     */
    public DorsaniaViewHolder(DorsaniaItemBinding binding, ViewEventCallback callback) {
        super(binding.getRoot(), callback);
        this.binding = binding;
        itemView.setOnClickListener(this);
        binding.btnStatusTv.setOnClickListener(this);
    }
}
