/*
 * Exposes region-based game filtering to other modules by forwarding every call to
 * RegionSettingHelper, either through its static methods or its INSTANCE singleton. No state or
 * logic lives here beyond the null checks on arguments. Results, including the ArrayList from
 * filterGames, are whatever the helper returns.
 */
package app.bridge;

import com.gh.common.filter.RegionSettingHelper;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.IpInfo;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import app.navigation.GameListProcessor;
import com.therouter.inject.ServiceProvider;

@ServiceProvider
public final class FilterServiceImpl implements GameListProcessor {
    @Override
    @NotNull
    public ArrayList<GameEntity> filterGames(@NotNull List<GameEntity> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        return RegionSettingHelper.filterGameEntities(list);
    }

    @Override
    public boolean isBlocked(@NotNull String gameId) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        return RegionSettingHelper.INSTANCE.hasSpecialDownloadInfo(gameId);
    }

    @Override
    @Nullable
    public IpInfo getIpInfo() {
        return RegionSettingHelper.INSTANCE.getIpInfo();
    }

    /**
     * Returns RegionSettingHelper.isFilteredGameId unchanged, and unlike the other methods it
     * accepts a null id without checking it.
     */
    @Override
    public boolean isKeywordAllowed(@Nullable String gameId) {
        return RegionSettingHelper.isFilteredGameId(gameId);
    }

    /**
     * The returned int is the helper's mirror type for the game id, passed back as is.
     */
    @Override
    public int getKeywordCount(@NotNull String gameId) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        return RegionSettingHelper.INSTANCE.getMirrorType(gameId);
    }
}
