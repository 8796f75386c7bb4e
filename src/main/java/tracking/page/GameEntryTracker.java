/*
 * Sends four kinds of click events through SensorsBridge.INSTANCE, each tagged with the same seven
 * location values read from the held PageLocation: bottom tab, tab page id and name, tab position
 * and content, and page id and name. Each instance method maps one click kind to one bridge call
 * and replaces null entity fields with empty strings. The static $default entry fills omitted
 * arguments before delegating to reportHomeButtonClick.
 */
package tracking.page;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.PageLocation;

import app.tracking.SensorsBridge;

import com.gh.download.DownloadEntity;

import home.custom.CardItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class GameEntryTracker {

    /**
     * Read on every report call, so each event carries the location given at construction.
     */
    @NotNull
    public final PageLocation pageLocation;

    public GameEntryTracker(@NotNull PageLocation pageLocation) {
        Intrinsics.checkNotNullParameter(pageLocation, "pageLocation");
        this.pageLocation = pageLocation;
    }

    // 默认参数入口：mask 第 2/3/4 位分别让 buttonType 取 ""、gameEntity 与 linkEntity 取 null
    public static void reportHomeButtonClick$default(GameEntryTracker tracker, String text, String buttonType, GameEntity gameEntity, LinkEntity linkEntity, int mask, Object marker) {
        // For example, mask 14 sets all three bits and calls reportHomeButtonClick(text, "", null,
        // null), which then reports empty game and link fields; text is always passed through.
        tracker.reportHomeButtonClick(text, (mask & 2) != 0 ? "" : buttonType, (mask & 4) != 0 ? null : gameEntity, (mask & 8) != 0 ? null : linkEntity);
    }

    public final void reportGameEntry(@NotNull String text, @Nullable DownloadEntity download) {
        Intrinsics.checkNotNullParameter(text, "text");

        // Game id and name come from the download record, each falling back to an empty string
        // when the record or the field is null.
        SensorsBridge.INSTANCE.trackCWRecentlyPlayedClick(text, pageLocation.getBottomTabValue(), pageLocation.getSeveralTabPageIdValue(), pageLocation.getSeveralTabPageNameValue(), pageLocation.getTabPositionValue(), pageLocation.getTabContentValue(), pageLocation.getPageIdValue(), pageLocation.getPageNameValue(), download != null && download.getGameId() != null ? download.getGameId() : "", download != null && download.getName() != null ? download.getName() : "");
    }

    public final void reportLinkClick(@NotNull CardItem item, @NotNull LinkEntity link) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(link, "link");

        // Link fields are sent in the order link, type, text, each empty when null; no game fields
        // are included.
        SensorsBridge.INSTANCE.reportContentCardClick(pageLocation.getBottomTabValue(), pageLocation.getSeveralTabPageIdValue(), pageLocation.getSeveralTabPageNameValue(), pageLocation.getTabPositionValue(), pageLocation.getTabContentValue(), pageLocation.getPageIdValue(), pageLocation.getPageNameValue(), link.getLink() == null ? "" : link.getLink(), link.getType() == null ? "" : link.getType(), link.getText() == null ? "" : link.getText());
    }

    public final void reportHomeButtonClick(@NotNull String text, @NotNull String buttonType, @Nullable GameEntity gameEntity, @Nullable LinkEntity linkEntity) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(buttonType, "buttonType");

        // The fixed "首页" is the second argument; the link fields here go type, link, text, and
        // buttonType is the last argument.
        SensorsBridge.INSTANCE.reportGameExploreClick(text, "首页", pageLocation.getBottomTabValue(), pageLocation.getSeveralTabPageIdValue(), pageLocation.getSeveralTabPageNameValue(), pageLocation.getTabPositionValue(), pageLocation.getTabContentValue(), pageLocation.getPageIdValue(), pageLocation.getPageNameValue(), gameEntity == null || gameEntity.getId() == null ? "" : gameEntity.getId(), gameEntity == null || gameEntity.getName() == null ? "" : gameEntity.getName(), linkEntity != null && linkEntity.getType() != null ? linkEntity.getType() : "", linkEntity != null && linkEntity.getLink() != null ? linkEntity.getLink() : "", linkEntity != null && linkEntity.getText() != null ? linkEntity.getText() : "", buttonType);
    }

    public final void reportGameEvent(@NotNull String text, @Nullable GameEntity game) {
        Intrinsics.checkNotNullParameter(text, "text");

        // Same shape as reportGameEntry, but reads id and name from a GameEntity and calls
        // trackPluginAreaClick.
        SensorsBridge.INSTANCE.trackPluginAreaClick(text, pageLocation.getBottomTabValue(), pageLocation.getSeveralTabPageIdValue(), pageLocation.getSeveralTabPageNameValue(), pageLocation.getTabPositionValue(), pageLocation.getTabContentValue(), pageLocation.getPageIdValue(), pageLocation.getPageNameValue(), game == null || game.getId() == null ? "" : game.getId(), game == null || game.getName() == null ? "" : game.getName());
    }
}
