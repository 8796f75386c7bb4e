/*
 * Callbacks a concern list row uses to report clicks, each with the row position and the item.
 */
package app.concern;

import com.gh.gamecenter.feature.entity.ConcernEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ConcernItemListener {
    void onComment(int i, @NotNull ConcernEntity concernEntity);

    void onGameClick(int i, @Nullable GameEntity gameEntity);

    void onGiftClick(int i, @NotNull ConcernEntity concernEntity);

    void onNewsClick(int i, @NotNull ConcernEntity concernEntity);

    /**
     * Like onGameClick, this accepts a null item.
     */
    void onShareClick(int i, @Nullable ConcernEntity concernEntity);
}
