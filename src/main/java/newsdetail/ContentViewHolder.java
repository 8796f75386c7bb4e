/*
 * View holder for the article content row, keeping its binding.
 */
package newsdetail;

import com.gh.gamecenter.databinding.NewsdetailItemContentBinding;

import app.crash.ItemViewHolder;

public class ContentViewHolder extends ItemViewHolder {
    
    public NewsdetailItemContentBinding binding;

    public ContentViewHolder(NewsdetailItemContentBinding binding) {
        super(binding.getRoot());

        this.binding = binding;
        // Focus is requested on the row's root as soon as the holder is built.
        binding.getRoot().requestFocus();
    }
}
