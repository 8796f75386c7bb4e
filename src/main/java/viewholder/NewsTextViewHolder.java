/*
 * Holds a NewsTextItemBinding for rows typed by NewsEntity, with an optional callback constructor
 * that makes the whole row clickable.
 */
package viewholder;

import com.gh.gamecenter.databinding.NewsTextItemBinding;
import com.gh.gamecenter.feature.entity.NewsEntity;

import app.crash.ItemViewHolder;
import ui.events.ViewEventCallback;

public class NewsTextViewHolder extends ItemViewHolder<NewsEntity> {

    public NewsTextItemBinding binding;

    public NewsTextViewHolder(NewsTextItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * The root is the only view that gets the holder as its click listener; the other constructor
     * registers none.
     */
    public NewsTextViewHolder(NewsTextItemBinding binding, ViewEventCallback callback) {
        super(binding.getRoot(), callback);
        this.binding = binding;
        binding.getRoot().setOnClickListener(this);
    }
}
