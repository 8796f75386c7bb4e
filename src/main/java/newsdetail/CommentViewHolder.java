/*
 * View holder for one comment row; it keeps the row's binding and gives the event callback to the
 * base holder.
 */
package newsdetail;

import com.gh.gamecenter.databinding.NewsdetailItemCommentBinding;

import app.crash.ItemViewHolder;

import ui.events.ViewEventCallback;

public class CommentViewHolder extends ItemViewHolder {

    public NewsdetailItemCommentBinding binding;

    public CommentViewHolder(NewsdetailItemCommentBinding binding, ViewEventCallback viewEventCallback) {
        super(binding.getRoot(), viewEventCallback);

        this.binding = binding;
        // Taps on the comment text are handled by this holder itself.
        binding.commentTv.setOnClickListener(this);
    }
}
