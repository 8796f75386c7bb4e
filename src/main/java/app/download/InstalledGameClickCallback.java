package app.download;

import com.gh.gamecenter.databinding.SearchGameItemBinding;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.view.DownloadButton;
import bridge.GameDetailLinkBinder;

import org.jetbrains.annotations.NotNull;

/**
 * Download-button text callback that forwards the text, together with the entity and binding
 * captured at construction, to GameDetailLinkBinder.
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
        GameDetailLinkBinder.Companion.onTextClick(text, this.entity, this.binding);
    }
}
