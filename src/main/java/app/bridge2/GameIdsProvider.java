package app.bridge2;

import androidx.annotation.NonNull;

/**
 * Takes the ids of the games a list shows, handed out by the service locator.
 */
public interface GameIdsProvider {
    void syncGameIds(@NonNull String ids);

    /** Another name of syncGameIds. */
    default void saveGameIds(@NonNull String ids) {
        syncGameIds(ids);
    }
}
