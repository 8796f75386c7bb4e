/*
 * Reports clicks inside custom subject collections. reportItemEvent sends one detailed
 * trackColumnCollectionClick event with collection, subject, game, link and location fields.
 * reportWithParams sends a reportGameListCollectionClick event whose extra fields arrive in a map;
 * the game, game-list, more and profile helpers each build that map and a fixed label, then
 * delegate to it. Location values come from the PageLocation held since construction, and the
 * static $default methods fill omitted arguments.
 */
package tracking.page;

import kotlin.collections.MapsKt;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.PageLocation;

import app.tracking.SensorsBridge;

import app.analytics.GameRouter;

import home.custom.CustomPageModel;
import home.custom.CustomSubjectCollectionItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.TuplesKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

// 自定义游戏 item 埋点工具类
public final class GameTrackerHelper {

    /**
     * Supplies the bottom-tab, tab and page values to both bridge calls; fixed at construction.
     */
    @NotNull
    public final PageLocation pageLocation;

    public GameTrackerHelper(@NotNull PageLocation pageLocation) {
        Intrinsics.checkNotNullParameter(pageLocation, "pageLocation");
        this.pageLocation = pageLocation;
    }

    // 默认参数入口：mask 第 5 位为 1 时 linkEntity 取 null
    public static void reportItemEvent$default(GameTrackerHelper helper, CustomSubjectCollectionItem item, CustomPageModel.CollectionModel.CollectionContent collectionContent, GameEntity gameEntity, String text, LinkEntity linkEntity, int mask, Object marker) {
        // For example, mask 0x10 (16) passes null, so the link type, id and text go out empty;
        // without that bit linkEntity is forwarded as given.
        helper.reportItemEvent(item, collectionContent, gameEntity, text, (mask & 0x10) != 0 ? null : linkEntity);
    }

    // 默认参数入口：mask 第 3 位为 1 时 otherParams 取空 HashMap
    public static void reportWithParams$default(GameTrackerHelper helper, CustomSubjectCollectionItem item, String text, HashMap otherParams, int mask, Object marker) {
        // For example, mask 4 swaps in a new empty HashMap, a fresh instance on each call, so the
        // bridge receives an empty map; other bits leave otherParams as passed.
        helper.reportWithParams(item, text, (mask & 4) != 0 ? new HashMap<>() : otherParams);
    }

    public final void reportItemEvent(@NotNull CustomSubjectCollectionItem item, @Nullable CustomPageModel.CollectionModel.CollectionContent collectionContent, @Nullable GameEntity gameEntity, @NotNull String text, @Nullable LinkEntity linkEntity) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(text, "text");

        // Collection id, name and position come straight from the item with no empty-string
        // fallback, unlike the subject, game, link and ext fields below.
        final String collectionId = item.getData().getId();
        final String collectionName = item.getData().getName();
        final int collectionPosition = item.getPosition();
        // Subject id and title come from collectionContent and become empty when it or the field
        // is null.
        final String subjectId = collectionContent != null && collectionContent.getId() != null ? collectionContent.getId() : "";
        final String subjectName = collectionContent != null && collectionContent.getTitle() != null ? collectionContent.getTitle() : "";
        final String collectionTitle = item.getDisplayTitle();
        final String bottomClassify = pageLocation.getBottomTabValue();
        final String severalTabPageId = pageLocation.getSeveralTabPageIdValue();
        final String severalTabPageName = pageLocation.getSeveralTabPageNameValue();
        final int severalTabClassifyLocation = pageLocation.getTabPositionValue();
        final String severalTabClassifyPlate = pageLocation.getTabContentValue();
        final String pageId = pageLocation.getPageIdValue();
        final String pageName = pageLocation.getPageNameValue();
        final String gameId = gameEntity != null && gameEntity.getId() != null ? gameEntity.getId() : "";
        final String gameName = gameEntity != null && gameEntity.getName() != null ? gameEntity.getName() : "";
        final String linkType = (linkEntity != null && linkEntity.getType() != null) ? linkEntity.getType() : "";
        final String linkId = (linkEntity != null && linkEntity.getLink() != null) ? linkEntity.getLink() : "";
        final String linkText = (linkEntity != null && linkEntity.getText() != null) ? linkEntity.getText() : "";
        // extValue is read from the game, so it is empty whenever gameEntity is null.
        final String extValue = gameEntity != null && gameEntity.getExtValue() != null ? gameEntity.getExtValue() : "";

        // After the fixed "自定义页面" and two empty strings, text follows the subject fields, and
        // extValue is the last of 23 arguments.
        SensorsBridge.trackColumnCollectionClick("自定义页面", "", "", collectionId, collectionName, collectionPosition, subjectId, subjectName, text, collectionTitle, bottomClassify, severalTabPageId, severalTabPageName, severalTabClassifyLocation, severalTabClassifyPlate, pageId, pageName, gameId, gameName, linkType, linkId, linkText, extValue);
    }

    /**
     * Shared sink for the four helpers below, each passing its own label and map.
     */
    public final void reportWithParams(@NotNull CustomSubjectCollectionItem item, @NotNull String text, @NotNull HashMap<String, Object> otherParams) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(otherParams, "otherParams");

        // Name comes before id here, the reverse of reportItemEvent; the display title follows the
        // location values, and otherParams is passed last.
        SensorsBridge.INSTANCE.reportGameListCollectionClick("自定义页面", item.getData().getName(), item.getData().getId(), text, pageLocation.getBottomTabValue(), pageLocation.getSeveralTabPageIdValue(), pageLocation.getSeveralTabPageNameValue(), pageLocation.getTabPositionValue(), pageLocation.getTabContentValue(), pageLocation.getPageIdValue(), pageLocation.getPageNameValue(), item.getDisplayTitle(), otherParams);
    }

    public final void reportGameClick(@NotNull CustomSubjectCollectionItem item, @NotNull final String gameId, @Nullable final String gameName) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(gameId, "gameId");

        // game_name is sent as an empty string when gameName is null; game_id is non-null by the
        // check above.
        final HashMap<String, Object> params = MapsKt.hashMapOf(
                TuplesKt.to("game_id", gameId),
                TuplesKt.to("game_name", gameName == null ? "" : gameName)
        );

        // Delegates with the label "游戏", so the event carries game_id and game_name as extra
        // fields.
        reportWithParams(item, "游戏", params);
    }

    public final void reportGameCollectClick(@NotNull CustomSubjectCollectionItem item, @NotNull final String gameCollectId, @NotNull final String gameCollectTitle) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(gameCollectId, "gameCollectId");
        Intrinsics.checkNotNullParameter(gameCollectTitle, "gameCollectTitle");

        // Both values are non-null by the checks above, so no fallback is needed.
        final HashMap<String, Object> params = MapsKt.hashMapOf(
                TuplesKt.to("game_collect_id", gameCollectId),
                TuplesKt.to("game_collect_title", gameCollectTitle)
        );

        // Delegates with the label "游戏单" and the two game_collect entries.
        reportWithParams(item, "游戏单", params);
    }

    public final void reportMoreClick(@NotNull CustomSubjectCollectionItem item, @NotNull final LinkEntity link) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(link, "link");

        // Built with put rather than hashMapOf; each link field becomes an empty string when null,
        // so all three keys are always present.
        final HashMap<String, Object> map = new HashMap<>();
        map.put("link_id", link.getLink() == null ? "" : link.getLink());
        map.put("link_type", link.getType() == null ? "" : link.getType());
        map.put("link_text", link.getText() == null ? "" : link.getText());

        reportWithParams(item, "更多", map);
    }

    public final void reportProfileClick(@NotNull CustomSubjectCollectionItem item, @NotNull final String userId) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(userId, "userId");

        // The user id goes under the key mongold_id, the only extra field, and the event label is
        // "个人主页".
        final HashMap<String, Object> params = MapsKt.hashMapOf(
                TuplesKt.to("mongold_id", userId)
        );

        reportWithParams(item, "个人主页", params);
    }

    /**
     * Sends no tracking event; after the null checks on item and game, its only effect is passing
     * game to GameRouter.openGame.
     */
    public final void reportGameExposure(@NotNull CustomSubjectCollectionItem item, @Nullable CustomPageModel.CollectionModel.CollectionContent collectionContent, @NotNull GameEntity game) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(game, "game");

        // The declared openGame takes the game alone (its detail page); the page, tab and subject
        // slots the first commit passed here have no parameter to go to.
        GameRouter.openGame(game);
    }
}
