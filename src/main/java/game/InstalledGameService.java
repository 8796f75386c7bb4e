package game;

import com.gh.gamecenter.feature.entity.InstallGameEntity;

import java.util.List;

/**
 * A service (looked up through TheRouter) that lists installed games the package manager does not
 * show, for the game picker of SelectGameViewModel. No implementation is registered here (the
 * V-space engine is not rebuilt), so the lookup answers null and the picker lists only the
 * package manager's apps.
 */
public interface InstalledGameService {

    /** Whether the service can list its games now. */
    boolean isAvailable();

    /** The installed games it knows, as picker entries. */
    List<InstallGameEntity> getInstalledGames();
}
