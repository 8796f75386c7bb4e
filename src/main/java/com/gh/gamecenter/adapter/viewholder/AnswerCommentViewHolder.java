package com.gh.gamecenter.adapter.viewholder;

import com.gh.gamecenter.databinding.NewCommentItemBinding;

/**
 * Views are looked up by id in CommentViewHolder; the binding itself is not kept.
 */
public class AnswerCommentViewHolder extends CommentViewHolder {

    public AnswerCommentViewHolder(NewCommentItemBinding binding) {
        super(binding.getRoot());
    }
}
