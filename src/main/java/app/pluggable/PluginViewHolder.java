/*
 * Row holder that keeps the GamePluginItemBinding it was built from, passes its root to
 * ItemViewHolder and exposes the binding through getBinding.
 */
package app.pluggable;

import com.gh.gamecenter.databinding.GamePluginItemBinding;

import app.crash.ItemViewHolder;

public class PluginViewHolder extends ItemViewHolder {

    public GamePluginItemBinding binding;

    public PluginViewHolder(GamePluginItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public GamePluginItemBinding getBinding() {
        return binding;
    }

}
