package archive2;

import com.gh.gamecenter.entity.ArchiveEntity;

import annotations3.l_2;

/**
 * Has a single method, so a lambda can implement it.
 */
public interface ArchiveCallback {

    void onArchive(@l_2 ArchiveEntity entity);
}
