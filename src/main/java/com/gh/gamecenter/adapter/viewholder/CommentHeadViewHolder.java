/*
 * Holds the binding of a comment header row and uses the binding's root as the holder's itemView.
 */
package com.gh.gamecenter.adapter.viewholder;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.databinding.CommentHeadItemBinding;

public class CommentHeadViewHolder extends BaseRecyclerViewHolder {

    public CommentHeadItemBinding binding;

    public CommentHeadViewHolder(CommentHeadItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
