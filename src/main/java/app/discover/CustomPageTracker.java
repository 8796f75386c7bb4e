/*
 * Sends Sensors tracking events for collections on a custom page, each stamped with the page
 * location given at construction. The per-kind click methods build a small property map and pass
 * it, together with a content entry label, to reportEvent. reportEvent forwards the collection id,
 * name and display title and every location value to SensorsBridge. reportItemExposure uses a
 * separate column-collection call instead, and the companion formats list and collection names for
 * tracking text.
 */
package app.discover;

import kotlin.collections.MapsKt;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.feature.entity.PageLocation;

import home.custom.CustomPageModel;
import home.custom.CustomSubjectCollectionItem;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.tracking.SensorsBridge;

import kotlin.TuplesKt;

/**
 * 用于自定义页面中的神策事件上报。
 */
public final class CustomPageTracker {
    @NotNull public static final String CUSTOM_PAGE_NAME = "自定义页面";
    @NotNull public static final CustomPageTrackerCompanion Companion = new CustomPageTrackerCompanion();
    /**
     * Fixed page location; every report reads its tab and page values from it.
     */
    @NotNull private final PageLocation location;

    public CustomPageTracker(@NotNull PageLocation pageLocation) {
        location = pageLocation;
    }

    /**
     * Default-argument helper: when bit 4 of mask is set, otherParams is replaced by a fresh empty
     * map; otherwise the caller's map is passed on unchanged.
     */
    public static void reportEventWithDefaults(CustomPageTracker tracker,
                                               CustomSubjectCollectionItem item,
                                               String contentEntry,
                                               HashMap<String, Object> otherParams,
                                               int mask,
                                               Object marker) {
        tracker.reportEvent(item, contentEntry, (mask & 4) != 0 ? new HashMap<>() : otherParams);
    }

    @NotNull
    public final PageLocation getLocation() {
        return location;
    }

    /**
     * 上报合集中内容的事件。
     */
    public final void reportItemExposure(@NotNull final CustomSubjectCollectionItem item,
                                         @Nullable final CustomPageModel.CollectionModel.CollectionContent collectionContent,
                                         @NotNull final String contentType) {
        String contentId;
        // A missing content, or a content whose id or title is null, is reported with empty
        // strings instead, so the tracking call always gets non-null text for both.
        if (collectionContent == null || (contentId = collectionContent.getId()) == null) {
            contentId = "";
        }
        String contentName;
        if (collectionContent == null || (contentName = collectionContent.getTitle()) == null) {
            contentName = "";
        }
        // Sends the event under the custom page name with two empty leading fields, then the
        // collection item's id, name and position, then the content id, name and type, the display
        // title and all location values.
        SensorsBridge.trackColumnCollectionClickDefault("自定义页面",
                "",
                "",
                item.getData().getId(),
                item.getData().getName(),
                item.getPosition(),
                contentId,
                contentName,
                contentType,
                item.getDisplayTitle(),
                location.getBottomTabValue(),
                location.getSeveralTabPageIdValue(),
                location.getSeveralTabPageNameValue(),
                location.getTabPositionValue(),
                location.getTabContentValue(),
                location.getPageIdValue(),
                location.getPageNameValue(),
                null,
                null,
                null,
                null,
                null,
                null, 8257536, null);
    }

    /**
     * 上报点击事件。
     *
     * @param contentEntry 点击的入口类型文案
     * @param otherParams 其它可能需要上报的数据，用来对不同类型的内容进行补充数据。
     */
    public final void reportEvent(
        @NotNull final CustomSubjectCollectionItem item,
        @NotNull final String contentEntry,
        @NotNull final HashMap<String, Object> otherParams
    ) {
        // Every click method funnels into this one call, so a change to the location fields sent
        // here affects all click events at once.
        SensorsBridge.INSTANCE.reportGameListCollectionClick(
                "自定义页面",
                item.getData().getName(),
                item.getData().getId(),
                contentEntry,
                this.location.getBottomTabValue(),
                this.location.getSeveralTabPageIdValue(),
                this.location.getSeveralTabPageNameValue(),
                this.location.getTabPositionValue(),
                this.location.getTabContentValue(),
                this.location.getPageIdValue(),
                this.location.getPageNameValue(),
                item.getDisplayTitle(),
                otherParams);
    }

    /**
     * 点击游戏。
     */
    public final void reportGameClick(@NotNull CustomSubjectCollectionItem item, @NotNull String gameId, @Nullable String gameName) {
        // A null game name becomes an empty string; the game id goes in unchanged under game_id.
        HashMap<String, Object> properties = MapsKt.hashMapOf(TuplesKt.to("game_id", gameId), TuplesKt.to("game_name", (gameName != null ? gameName : "")));
        this.reportEvent(item, "游戏", properties);
    }

    /**
     * 点击游戏单。
     */
    public final void reportGameCollectClick(@NotNull CustomSubjectCollectionItem item, @NotNull String gameCollectId, @NotNull String gameCollectTitle) {
        HashMap<String, Object> properties = MapsKt.hashMapOf(TuplesKt.to("game_collect_id", gameCollectId), TuplesKt.to("game_collect_title", gameCollectTitle));
        this.reportEvent(item, "游戏单", properties);
    }

    /**
     * 游戏单广场点击。
     */
    public final void reportGameCollectBanner(@NotNull CustomSubjectCollectionItem item) {
        // Passes mask 4 so reportEventWithDefaults substitutes an empty map for the null params
        // before calling reportEvent.
        reportEventWithDefaults(this, item, "游戏单广场", null, 4, null);
    }

    /**
     * 点击个人主页。
     */
    public final void reportUserProfileClick(@NotNull CustomSubjectCollectionItem item, @NotNull String userId) {
        // The user id is sent under the key mongold_id.
        this.reportEvent(item, "个人主页", MapsKt.hashMapOf(TuplesKt.to("mongold_id", userId)));
    }

    /**
     * 点击更多按钮。
     */
    public final void reportLinkClick(@NotNull CustomSubjectCollectionItem item, @NotNull LinkEntity link) {
        // Link, type and text each fall back to an empty string when null, so the property map
        // never holds null values.
        var id = link.getLink();
        if (id == null) {
            id = "";
        }

        var type = link.getType();
        if (type == null) {
            type = "";
        }

        var text = link.getText();
        if (text == null) {
            text = "";
        }

        var properties = new HashMap<String, Object>();
        properties.put("link_id", id);
        properties.put("link_type", type);
        properties.put("link_text", text);

        this.reportEvent(item, "更多", properties);
    }

    public static final class CustomPageTrackerCompanion {
        /**
         * 为列表名称添加格式化字符。
         */
        @NotNull
        public final String formatSubjectListName(@NotNull final String listName, int index) {
            // The index is zero-based and shown one-based: listName A at index 0 gives
            // (游戏-专题:A-列表[1]).
            return "(游戏-专题:" + listName + "-列表[" + (index + 1) + "])";
        }

        @NotNull
        public final String formatCollectionName(@NotNull CustomSubjectCollectionItem item) {
            String name;
            // Only column collections get a name, which is 专题合集- followed by the display title;
            // any other item yields an empty string.
            if (item.isColumnCollection()) {
                name = "专题合集-" + item.getDisplayTitle();
            } else {
                name = "";
            }
            return name;
        }

        public CustomPageTrackerCompanion() {
        }
    }
}
