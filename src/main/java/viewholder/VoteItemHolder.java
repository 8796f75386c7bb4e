/*
 * Wraps a vote item binding in a list view holder with public access to its views.
 */
package viewholder;

import app.crash.ItemViewHolder;
import com.gh.gamecenter.databinding.VoteItemBinding;

public class VoteItemHolder extends ItemViewHolder {
    public VoteItemBinding binding;

    public VoteItemHolder(VoteItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
