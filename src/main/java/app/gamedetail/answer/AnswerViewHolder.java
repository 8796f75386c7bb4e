/*
 * Holder that keeps the generated binding for the game-detail answer item layout.
 */
package app.gamedetail.answer;

import com.gh.gamecenter.databinding.GamedetailItemAnswerBinding;

import org.jetbrains.annotations.NotNull;

import app.crash.ItemViewHolder;

public final class AnswerViewHolder extends ItemViewHolder<Object> {
    public final @NotNull
    GamedetailItemAnswerBinding binding;


    /**
     * The binding's root becomes the item view, so binding and itemView always refer to the same
     * layout.
     */
    public AnswerViewHolder(@NotNull GamedetailItemAnswerBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final @NotNull
    GamedetailItemAnswerBinding getBinding() {
        return this.binding;
    }
}
