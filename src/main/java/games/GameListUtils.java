package games;

import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.List;

/**
 * Helpers for the games of a list page.
 */
public final class GameListUtils {

    private GameListUtils() {
    }

    /**
     * Tags each game with the container it is listed in: the container's id under its key (for
     * example "category_v2_id"), which the game's exposure event reports (ExposureEntity
     * setContainerInfo).
     */
    public static void attachKeyValue(List<GameEntity> games, String containerId, String containerType) {
        for (GameEntity game : games) {
            game.setContainerId(containerId);
            game.setContainerType(containerType);
        }
    }
}
