package app.discover;

import cb0.a1_2;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.feature.entity.PageLocation;

import home.custom.CustomPageModel;
import home.custom.CustomSubjectCollectionItem;

import java.util.HashMap;

import annotations3.l_2;
import annotations3.m_2;

import app.tracking.SensorsBridge;

import za0.q1_2;

/**
 * 用于自定义页面中的神策事件上报。
 */
public final class CustomPageTracker {
    @l_2 public static final String CUSTOM_PAGE_NAME = "自定义页面";
    @l_2 public static final CustomPageTrackerCompanion Companion = new CustomPageTrackerCompanion();
    @l_2 private final PageLocation location;

    public CustomPageTracker(@l_2 PageLocation pageLocation) {
        location = pageLocation;
    }

    /**
     * Only bit 4 of mask is read. When it is set, otherParams is replaced by an empty map, and
     * marker is ignored. reportGameCollectBanner passes null with mask 4, so reportEvent receives
     * an empty map.
     */
    public static void reportEventWithDefaults(CustomPageTracker tracker,
                                               CustomSubjectCollectionItem item,
                                               String contentEntry,
                                               HashMap<String, Object> otherParams,
                                               int mask,
                                               Object marker) {
        tracker.reportEvent(item, contentEntry, (mask & 4) != 0 ? new HashMap<>() : otherParams);
    }

    @l_2
    public final PageLocation getLocation() {
        return location;
    }

    /**
     * 上报合集中内容的事件。
     */
    public final void reportItemExposure(@l_2 final CustomSubjectCollectionItem item,
                                         @m_2 final CustomPageModel.CollectionModel.CollectionContent collectionContent,
                                         @l_2 final String contentType) {
        String contentId;
        // A null content, or a null id or name, falls back to "", so the event always receives
        // strings.
        if (collectionContent == null || (contentId = collectionContent.getContentId()) == null) {
            contentId = "";
        }
        String contentName;
        if (collectionContent == null || (contentName = collectionContent.getContentName()) == null) {
            contentName = "";
        }
        // Location values come from the PageLocation fixed at construction. The empty strings, the
        // trailing nulls and the final number are passed through as given.
        SensorsBridge.logCustomPageEvent("自定义页面",
                "",
                "",
                item.getData().getCollectionId(),
                item.getData().getCollectionName(),
                item.getItemPosition(),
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
        @l_2 final CustomSubjectCollectionItem item,
        @l_2 final String contentEntry,
        @l_2 final HashMap<String, Object> otherParams
    ) {
        // Every click report funnels through here, and otherParams is forwarded unchanged.
        SensorsBridge.INSTANCE.reportGameListCollectionClick(
                "自定义页面",
                item.getData().getCollectionName(),
                item.getData().getCollectionId(),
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
    public final void reportGameClick(@l_2 CustomSubjectCollectionItem item, @l_2 String gameId, @m_2 String gameName) {
        // A null game name is sent as "" so the key is always present.
        var properties = a1_2.M(q1_2.a("game_id", gameId), q1_2.a("game_name", (gameName != null ? gameName : "")));
        this.reportEvent(item, "游戏", properties);
    }

    /**
     * 点击游戏单。
     */
    public final void reportGameCollectClick(@l_2 CustomSubjectCollectionItem item, @l_2 String gameCollectId, @l_2 String gameCollectTitle) {
        var properties = a1_2.M(q1_2.a("game_collect_id", gameCollectId), q1_2.a("game_collect_title", gameCollectTitle));
        this.reportEvent(item, "游戏单", properties);
    }

    /**
     * 游戏单广场点击。
     */
    public final void reportGameCollectBanner(@l_2 CustomSubjectCollectionItem item) {
        reportEventWithDefaults(this, item, "游戏单广场", null, 4, null);
    }

    /**
     * 点击个人主页。
     */
    public final void reportUserProfileClick(@l_2 CustomSubjectCollectionItem item, @l_2 String userId) {
        this.reportEvent(item, "个人主页", a1_2.M(q1_2.a("mongold_id", userId)));
    }

    /**
     * 点击更多按钮。
     */
    public final void reportLinkClick(@l_2 CustomSubjectCollectionItem item, @l_2 LinkEntity link) {
        // Each missing link field becomes "", so link_id, link_type and link_text are always sent.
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
        @l_2
        public final String formatSubjectListName(@l_2 final String listName, int index) {
            // index is zero-based but shown one-based. For example, "Hot" with index 0 gives
            // "(游戏-专题:Hot-列表[1])".
            return "(游戏-专题:" + listName + "-列表[" + (index + 1) + "])";
        }

        @l_2
        public final String formatCollectionName(@l_2 CustomSubjectCollectionItem item) {
            String str;
            // Collections that are not column collections get an empty string, never null.
            if (item.isColumnCollection()) {
                str = "专题合集-" + item.getDisplayTitle();
            } else {
                str = "";
            }
            return str;
        }

        public CustomPageTrackerCompanion() {
        }
    }
}
