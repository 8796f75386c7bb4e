package app.utils;

import org.jetbrains.annotations.NotNull;

/**
 * Remembers which game a package was downloaded for, when the installed APK carries no "gh_id"
 * meta-data of its own. The pair is kept in the app's shared preferences under
 * "package_game_id_" plus the package name.
 */
public final class UserSearchViewModel {

    public static final String PACKAGE_GAME_ID_PREFIX = "package_game_id_";

    private UserSearchViewModel() {
    }

    public static void savePackageGameId(@NotNull String packageName, @NotNull String gameId) {
        SharedPrefsHelper.putString(PACKAGE_GAME_ID_PREFIX + packageName, gameId);
    }
}
