/*
 * Comment row holder that adds the top and bottom divider views to the views CommentViewHolder
 * already resolves.
 */
package com.gh.gamecenter.adapter.viewholder;

import android.view.View;

import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.NewCommentItemBinding;

public class AnswerCommentViewHolder extends CommentViewHolder {

    /**
     * The dividers above and below the comment, null in layouts without them.
     */
    public View commentLine, commentLineBottom;

    /**
     * This path skips the divider lookups, so both divider fields stay null even when the
     * binding's layout contains them.
     */
    public AnswerCommentViewHolder(NewCommentItemBinding binding) {
        super(binding.getRoot());
    }

    public AnswerCommentViewHolder(View itemView) {
        super(itemView);
        commentLine = itemView.findViewById(R.id.comment_line);
        commentLineBottom = itemView.findViewById(R.id.comment_line_bottom);
    }
}
