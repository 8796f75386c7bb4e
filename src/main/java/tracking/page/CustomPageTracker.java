/*
 * Reports a content-collection click as one SensorsBridge.reportLinkContentCollectionClick call. A
 * tracker holds one PageLocation, and for each click it merges the clicked card's collection name
 * and id, position and title, the link fields, the game fields and the location's tab and page
 * values. Null link and game inputs become empty strings before reporting.
 */
package tracking.page;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.PageLocation;

import app.tracking.SensorsBridge;

import home.custom.CardItem;
import home.custom.CollectionItem;
import home.custom.SplitCommonContentCollectionItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.TuplesKt;
import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

// 自定义页面埋点
public final class CustomPageTracker {

    /**
     * Source of the bottom-tab, tab and page values added to every event; fixed at construction.
     */
    @NotNull
    public final PageLocation pageLocation;

    public CustomPageTracker(@NotNull PageLocation pageLocation) {
        Intrinsics.checkNotNullParameter(pageLocation, "pageLocation");
        this.pageLocation = pageLocation;
    }

    // 默认参数入口：mask 第 4 位为 1 时 gameEntity 取 null
    public static void reportItemEvent$default(CustomPageTracker tracker, CardItem item, LinkEntity linkEntity, String text, GameEntity gameEntity, int mask, Object marker) {
        // For example, mask 8 sends null instead of gameEntity, so gameId and gameName are
        // reported empty; mask 0 passes it unchanged, and no other bit has any effect.
        tracker.reportItemEvent(item, linkEntity, text, (mask & 8) != 0 ? null : gameEntity);
    }

    public final void reportItemEvent(@NotNull CardItem item, @Nullable LinkEntity linkEntity, @NotNull String text, @Nullable GameEntity gameEntity) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(text, "text");

        final Pair header;

        // Only CollectionItem and SplitCommonContentCollectionItem carry a collection; any other
        // CardItem is reported with an empty name and id, while its position and display title are
        // still sent.
        if (item instanceof CollectionItem) {
            header = TuplesKt.to(((CollectionItem) item).getData().getName(), ((CollectionItem) item).getData().getId());
        } else if (item instanceof SplitCommonContentCollectionItem) {
            header = TuplesKt.to(((SplitCommonContentCollectionItem) item).getCollection().getName(), ((SplitCommonContentCollectionItem) item).getCollection().getId());
        } else {
            header = TuplesKt.to("", "");
        }

        // component1 is the name and component2 the id, matching the order every branch built the
        // pair in.
        String collectionName = (String) header.component1();
        String collectionId = (String) header.component2();
        int collectionPosition = item.getPosition();
        String linkType = (linkEntity != null && linkEntity.getType() != null) ? linkEntity.getType() : "";
        String linkId = (linkEntity != null && linkEntity.getLink() != null) ? linkEntity.getLink() : "";
        String linkText = (linkEntity != null && linkEntity.getText() != null) ? linkEntity.getText() : "";
        String collectionTitle = item.getDisplayTitle();
        String bottomClassify = pageLocation.getBottomTabValue();
        String severalTabPageId = pageLocation.getSeveralTabPageIdValue();
        String severalTabPageName = pageLocation.getSeveralTabPageNameValue();
        int severalTabClassifyLocation = pageLocation.getTabPositionValue();
        String severalTabClassifyPlate = pageLocation.getTabContentValue();
        String pageId = pageLocation.getPageIdValue();
        String pageName = pageLocation.getPageNameValue();
        // Game fields start empty and are overwritten only by non-null values from gameEntity.
        String gameId = "";
        String gameName = "";

        if (gameEntity != null) {
            if (gameEntity.getId() != null) {
                gameId = gameEntity.getId();
            }

            if (gameEntity.getName() != null) {
                gameName = gameEntity.getName();
            }
        }

        // After the fixed "自定义页面" and two empty strings, the collection id comes before the name,
        // and text sits between linkText and collectionTitle.
        SensorsBridge.reportLinkContentCollectionClick("自定义页面", "", "", collectionId, collectionName, collectionPosition, linkType, linkId, linkText, text, collectionTitle, bottomClassify, severalTabPageId, severalTabPageName, severalTabClassifyLocation, severalTabClassifyPlate, pageId, pageName, gameId, gameName);
    }
}
