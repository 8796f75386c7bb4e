/*
 * Holds a DialogStrategyItemBinding for one dialog list row and uses the binding's root as the
 * item view.
 */
package viewholder;

import com.gh.gamecenter.databinding.DialogStrategyItemBinding;

import app.crash.ItemViewHolder;

public class DialogStrategyViewHolder extends ItemViewHolder {

    public DialogStrategyItemBinding binding;

    public DialogStrategyViewHolder(DialogStrategyItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
