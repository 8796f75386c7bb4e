/*
 * Answers install questions by reading GameInstallCache. isInstalled returns the cache's
 * update-notice check for the id and package pair, and getInstalledGames returns the cache's
 * deduplicated install list. Either id passed to isInstalled may be null.
 */
package app.bridge;

import com.gh.gamecenter.feature.entity.GameInstall;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.data.GameInstallCache;
import app.navigation.InstallStateChecker;
import com.therouter.inject.ServiceProvider;

@ServiceProvider
public final class InstallServiceImpl implements InstallStateChecker {
    @Override
    public boolean isInstalled(@Nullable String gameId, @Nullable String packageName) {
        return GameInstallCache.INSTANCE.hasUpdateNotice(gameId, packageName);
    }

    @Override
    @NotNull
    public ArrayList<GameInstall> getInstalledGames() {
        return GameInstallCache.getDedupedInstalls();
    }
}
