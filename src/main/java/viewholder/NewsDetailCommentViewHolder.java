/*
 * Holds a NewsDetailCommentBinding for one row and uses the binding's root as the item view.
 */
package viewholder;

import com.gh.gamecenter.databinding.NewsDetailCommentBinding;

import app.crash.ItemViewHolder;

public class NewsDetailCommentViewHolder extends ItemViewHolder {

    public NewsDetailCommentBinding binding;

    public NewsDetailCommentViewHolder(NewsDetailCommentBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
