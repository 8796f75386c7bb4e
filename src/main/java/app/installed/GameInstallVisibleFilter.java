/*
 * Predicate over GameInstall records. It yields true when the record reports isVGame, or when
 * RegionSettingHelper lists its game id as filtered, and false otherwise.
 */
package app.installed;

import com.gh.common.filter.RegionSettingHelper;
import com.gh.gamecenter.feature.entity.GameInstall;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class GameInstallVisibleFilter extends Lambda<Boolean> implements Function1<GameInstall, Boolean> {
    /**
     * Shared single instance; the predicate keeps no state, so one object serves every call.
     */
    public static final GameInstallVisibleFilter INSTANCE = new GameInstallVisibleFilter();

    public GameInstallVisibleFilter() {
        // Passes arity 1 to Lambda, matching the single GameInstall argument.
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    @NotNull
    public final Boolean invoke(@NotNull GameInstall gameInstall) {
        Intrinsics.checkNotNullParameter(gameInstall, "it");
        // The || short-circuits, so the region lookup runs only for records where isVGame is
        // false.
        return Boolean.valueOf(gameInstall.isVGame() || RegionSettingHelper.isFilteredGameId(gameInstall.getGameId()));
    }
}
