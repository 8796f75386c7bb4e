/*
 * Receives a non-null ArchiveEntity through its single method, onArchive.
 */
package archive2;

import com.gh.gamecenter.entity.ArchiveEntity;

import org.jetbrains.annotations.NotNull;

public interface ArchiveCallback {

    void onArchive(@NotNull ArchiveEntity entity);
}
