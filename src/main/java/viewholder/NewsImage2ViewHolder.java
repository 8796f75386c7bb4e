/*
 * Holds a NewsImage2ItemBinding for NewsEntity rows. Its only constructor needs a callback and
 * registers the holder as the root's click listener.
 */
package viewholder;

import com.gh.gamecenter.databinding.NewsImage2ItemBinding;
import com.gh.gamecenter.feature.entity.NewsEntity;

import app.crash.ItemViewHolder;
import ui.events.ViewEventCallback;

public class NewsImage2ViewHolder extends ItemViewHolder<NewsEntity> {

    public NewsImage2ItemBinding binding;

    public NewsImage2ViewHolder(NewsImage2ItemBinding binding, ViewEventCallback callback) {
        super(binding.getRoot(), callback);
        this.binding = binding;
        binding.getRoot().setOnClickListener(this);
    }
}
