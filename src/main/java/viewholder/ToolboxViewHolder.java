/*
 * Holds a ToolboxItemBinding for rows typed by ToolBoxEntity, with an optional callback
 * constructor that makes the whole row clickable.
 */
package viewholder;

import com.gh.gamecenter.common.entity.ToolBoxEntity;
import com.gh.gamecenter.databinding.ToolboxItemBinding;

import app.crash.ItemViewHolder;
import ui.events.ViewEventCallback;

public class ToolboxViewHolder extends ItemViewHolder<ToolBoxEntity> {

    public ToolboxItemBinding binding;

    public ToolboxViewHolder(ToolboxItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Registers the holder as the root's click listener; the one-argument constructor leaves the
     * row without one.
     */
    public ToolboxViewHolder(ToolboxItemBinding binding, ViewEventCallback callback) {
        super(binding.getRoot(), callback);
        this.binding = binding;
        binding.getRoot().setOnClickListener(this);
    }
}
