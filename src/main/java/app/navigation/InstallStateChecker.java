/*
 * Reports the installed games, and whether a game identified by a package name and id (either
 * possibly null) is installed.
 */
package app.navigation;

import com.gh.gamecenter.feature.entity.GameInstall;

import java.util.ArrayList;

public interface InstallStateChecker {
    @org.jetbrains.annotations.NotNull
    ArrayList<GameInstall> getInstalledGames();

    boolean isInstalled(@org.jetbrains.annotations.Nullable String packageName, @org.jetbrains.annotations.Nullable String gameId);
}
