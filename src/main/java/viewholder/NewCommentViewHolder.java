/*
 * Reuses CommentViewHolder's id lookups on the root of a NewCommentItemBinding and keeps no
 * reference to the binding.
 */
package viewholder;

import com.gh.gamecenter.databinding.NewCommentItemBinding;

public class NewCommentViewHolder extends CommentViewHolder {

    public NewCommentViewHolder(NewCommentItemBinding newCommentItemBinding) {
        super(newCommentItemBinding.getRoot());
    }
}
