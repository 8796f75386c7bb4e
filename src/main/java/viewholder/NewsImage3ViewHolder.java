/*
 * Holds a NewsImage3ItemBinding for NewsEntity rows. Its only constructor needs a callback and
 * registers the holder as the root's click listener.
 */
package viewholder;

import com.gh.gamecenter.databinding.NewsImage3ItemBinding;
import com.gh.gamecenter.feature.entity.NewsEntity;

import app.crash.ItemViewHolder;
import ui.events.ViewEventCallback;

public class NewsImage3ViewHolder extends ItemViewHolder<NewsEntity> {

    public NewsImage3ItemBinding binding;

    public NewsImage3ViewHolder(NewsImage3ItemBinding binding, ViewEventCallback callback) {
        super(binding.getRoot(), callback);
        this.binding = binding;
        binding.getRoot().setOnClickListener(this);
    }
}
