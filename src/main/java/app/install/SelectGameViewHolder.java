/*
 * Holds one app row's binding, passing its root view to the base holder so the row's views stay
 * reachable.
 */
package app.install;

import com.gh.gamecenter.feature.databinding.DialogSelectGameItemBinding;

import app.crash.ItemViewHolder;

public class SelectGameViewHolder extends ItemViewHolder {
    public DialogSelectGameItemBinding binding;

    public SelectGameViewHolder(DialogSelectGameItemBinding b) {
        super(b.getRoot());
        binding = b;
    }
}
