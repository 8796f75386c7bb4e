/*
 * Holds a NewsImage1ItemBinding for rows typed by NewsEntity, with an optional callback
 * constructor that makes the whole row clickable.
 */
package viewholder;

import com.gh.gamecenter.databinding.NewsImage1ItemBinding;
import com.gh.gamecenter.feature.entity.NewsEntity;

import app.crash.ItemViewHolder;
import ui.events.ViewEventCallback;

public class NewsImage1ViewHolder extends ItemViewHolder<NewsEntity> {

    public NewsImage1ItemBinding binding;

    public NewsImage1ViewHolder(NewsImage1ItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Only the root gets the holder as its click listener; child views inside the layout register
     * nothing here.
     */
    public NewsImage1ViewHolder(NewsImage1ItemBinding binding, ViewEventCallback callback) {
        super(binding.getRoot(), callback);
        this.binding = binding;
        binding.getRoot().setOnClickListener(this);
    }
}
