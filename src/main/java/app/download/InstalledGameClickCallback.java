package app.download;

import com.gh.gamecenter.databinding.SearchGameItemBinding;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.gamecenter.search.SearchGameResultAdapter;

import org.jetbrains.annotations.NotNull;

/**
 * Download-button text callback that forwards the text, together with the entity and binding
 * captured at construction, to the search row helper that binds the accelerator button.
 */
public final class InstalledGameClickCallback implements DownloadButton.TextCallback {
    public final GameEntity entity;
    public final SearchGameItemBinding binding;

    public InstalledGameClickCallback(GameEntity gameEntity, SearchGameItemBinding searchGameItemBinding) {
        this.entity = gameEntity;
        this.binding = searchGameItemBinding;
    }

    @Override
    public void onText(@NotNull String text) {
        // The row is the search result row, so the search helper shows its accelerator button for a
        // "启动" text (it takes no view model there).
        SearchGameResultAdapter.helper.bindAcceleratorButton(text, this.entity, null, this.binding);
    }
}
