/*
 * Launches an installed game by package name, and reports the installed games and whether a launch
 * is in progress.
 */
package app.navigation;

import android.content.Context;

import com.gh.gamecenter.feature.entity.InstallGameEntity;

import java.util.ArrayList;

public interface GameLauncher {
    void launchGame(@org.jetbrains.annotations.NotNull Context context, @org.jetbrains.annotations.NotNull String packageName, boolean option, boolean enabled);

    @org.jetbrains.annotations.NotNull
    ArrayList<InstallGameEntity> getInstallGames();

    boolean isLaunching();

    final class DefaultArgs {
        public static void launchGame(GameLauncher gameLauncher, Context context, String packageName, boolean option, boolean enabled, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: launch");
            }
            // Bit 4 omits option, which then defaults to false, while bit 8 omits enabled, which
            // defaults to true. Mask 12 therefore launches with false and true.
            if ((mask & 4) != 0) {
                option = false;
            }
            gameLauncher.launchGame(context, packageName, option, (mask & 8) != 0 ? true : enabled);
        }
    }
}
