/*
 * Holds a GamedetailItemNewsBinding for rows typed by NewsEntity, with one constructor for display
 * only and one that wires clicks to a callback.
 */
package viewholder;

import com.gh.gamecenter.databinding.GamedetailItemNewsBinding;
import com.gh.gamecenter.feature.entity.NewsEntity;

import app.crash.ItemViewHolder;
import ui.events.ViewEventCallback;

public class GamedetailNewsViewHolder extends ItemViewHolder<NewsEntity> {

    public GamedetailItemNewsBinding binding;

    public GamedetailNewsViewHolder(GamedetailItemNewsBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * The holder becomes the click listener for the more button and for the three news views; the
     * one-argument constructor registers none.
     */
    public GamedetailNewsViewHolder(GamedetailItemNewsBinding binding, ViewEventCallback callback) {
        super(binding.getRoot(), callback);
        this.binding = binding;

        // set listeners
        binding.newsMore.setOnClickListener(this);
        this.binding.news1.setOnClickListener(this);
        this.binding.news2.setOnClickListener(this);
        this.binding.news3.setOnClickListener(this);
    }
}
