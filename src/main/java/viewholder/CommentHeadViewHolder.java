/*
 * Holds a CommentHeadItemBinding for one header row and uses the binding's root as the item view.
 */
package viewholder;

import com.gh.gamecenter.databinding.CommentHeadItemBinding;

import app.crash.ItemViewHolder;

public class CommentHeadViewHolder extends ItemViewHolder {

    public CommentHeadItemBinding binding;

    public CommentHeadViewHolder(CommentHeadItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
