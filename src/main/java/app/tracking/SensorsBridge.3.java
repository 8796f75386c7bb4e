package app.tracking;

import android.app.Application;
import java.util.List;

import json.JsonBuilder;

import app.bridge2.Analytics;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

/**
 * Static entry point for analytics events. Each report/track method turns its arguments into a
 * JSON property map and hands it to trackJsonEvent under a fixed event name. The event names and
 * property keys are the strings other code and the analytics backend match on, so renaming one
 * splits the data.
 */
public final class SensorsBridge {
    @NotNull
    public static final String APP_KEY_PRIMARY = "YOUR_APP_KEY";
    @NotNull
    public static final SensorsBridge INSTANCE = new SensorsBridge();
    @NotNull
    public static final String LOG_TAG = "SensorsBridge";
    /**
     * In this class only init writes this flag, and it only ever sets it to true; nothing here
     * resets it.
     */
    public static boolean enabled;

    /**
     * Shared property keys and event names. The values are wire strings, so only the Java names
     * may change freely.
     */
    @NotNull
    public static final String NUMBER = "number";
    @NotNull
    public static final String appList = "app_list";


    @NotNull
    public static final String reminderType = "reminder_type";
    @NotNull
    public static final String sequence = "sequence";
    @NotNull
    public static final String networkCheckDialogClick = "NetworkCheckDialogClick";
    @NotNull
    public static final String articleComment = "ArticleComment";
    @NotNull
    public static final String downloadType = "download_type";

    @NotNull
    public static final String downloadLinkRotDialogShow = "DownloadLinkRotDialogShow";

    @NotNull
    public static final String downloadMobileDataDialogShow = "DownloadMobileDataDialogShow";
    @NotNull
    public static final String messageType = "message_type";


    @NotNull
    public static final String filterName = "filter_name";

    @NotNull
    public static final String PLATFORM = "platform";
    @NotNull
    public static final String IS_NOT_PROMPT = "is_not_prompt";
    @NotNull
    public static final String downloadMobileDataDialogClick = "DownloadMobileDataDialogClick";
    @NotNull
    public static final String DIALOG_REMINDER_TIME = "dialog_reminder_time";
    @NotNull
    public static final String dialogClose = "dialog_close";
    @NotNull
    public static final String LABEL_ID = "label_id";

    @NotNull
    public static final String sessionMessageType = "session_message_type";

    /**
     * enabled is set before the service lookup, so it becomes true even when getService() returns
     * null. In that case initAnalytics is skipped and nothing else is initialised.
     */
    @JvmStatic
    public static final void init(@NotNull Application context, @NotNull String channel) {
        SensorsBridge bridge = INSTANCE;
        enabled = true;
        Analytics analytics = bridge.getService();
        if (analytics != null) {
            analytics.initAnalytics(context, channel);
        }
    }

    @JvmStatic
    public static final void reportGameDemoDialogShow(@NotNull String gameId, @NotNull String gameName, @NotNull String gameType) {
        // The builder lambda returns Unit.INSTANCE because it is a Kotlin function type that must
        // return a value when written in Java.
        trackJsonEvent("GameDemoDialogShow", JsonBuilder.json(builder -> {
            builder.put("game_id", gameId);
            builder.put("game_name", gameName);
            builder.put("game_type", gameType);
            return Unit.INSTANCE;
        }));
    }

    @JvmStatic
    public static final void trackColumnCollectionClick(@NotNull String location, @NotNull String blockName, @NotNull String blockId, @NotNull String columnCollectionName, @NotNull String columnCollectionId, int position, @NotNull String gameColumnName, @NotNull String gameColumnId, @NotNull String text, @NotNull String columnCollectionPattern, @NotNull String bottomTab, @NotNull String multiTabId, @NotNull String multiTabName, int sequence, @NotNull String tabContent, @NotNull String customPageId, @NotNull String customPageName, @NotNull String gameId, @NotNull String gameName, @NotNull String linkType, @NotNull String linkId, @NotNull String linkText, @NotNull String adGroupId) {
        trackJsonEvent("ColumnCollectionClick", JsonBuilder.json(builder -> {
            builder.put("location", location);
            builder.put("block_name", blockName);
            builder.put("block_id", blockId);
            builder.put("column_collection_name", columnCollectionName);
            builder.put("column_collection_id", columnCollectionId);
            builder.put("sequence", position);
            builder.put("game_column_name", gameColumnName);
            builder.put("game_column_id", gameColumnId);
            builder.put("text", text);
            builder.put("column_collectione_pattern", columnCollectionPattern);
            builder.put("bottom_tab", bottomTab);
            builder.put("several_tab_page_id", multiTabId);
            builder.put("several_tab_page_name", multiTabName);
            if (position != -1) {
                builder.put("position", sequence);
            }
            builder.put("tab_content", tabContent);
            builder.put("custom_page_id", customPageId);
            builder.put("custom_page_name", customPageName);
            builder.put("game_id", gameId);
            builder.put("game_name", gameName);
            builder.put("link_id", linkId);
            builder.put("link_type", linkType);
            builder.put("link_text", linkText);
            // is_ad is derived rather than passed in: it is true exactly when adGroupId is
            // non-empty, so "" means no ad. Both keys are always sent, so is_ad=false arrives
            // alongside an empty ad_group_id.
            builder.put("is_ad", adGroupId.length() > 0);
            builder.put("ad_group_id", adGroupId);
            return Unit.INSTANCE;
        }));
    }

    /**
     * Each set bit in mask swaps one argument for its default before forwarding; the bit is 1 <<
     * the parameter's index. For example, mask 0x22 blanks blockName (0x2) and turns position
     * (0x20) into -1. No bit is read for location, columnCollectionName, columnCollectionId or
     * text, so those always pass through as given.
     */
    public static void trackColumnCollectionClickDefault(String location, String blockName, String blockId, String columnCollectionName, String columnCollectionId, int position, String gameColumnName, String gameColumnId, String text, String columnCollectionPattern, String bottomTab, String multiTabId, String multiTabName, int sequence, String tabContent, String customPageId, String customPageName, String gameId, String gameName, String linkType, String linkId, String linkText, String adGroupId, int mask, Object marker) {
        trackColumnCollectionClick(location, (mask & 2) != 0 ? "" : blockName, (mask & 4) != 0 ? "" : blockId, columnCollectionName, columnCollectionId, (mask & 0x20) != 0 ? -1 : position,
                (mask & 0x40) != 0 ? "" : gameColumnName, (mask & 0x80) != 0 ? "" : gameColumnId, text, (mask & 0x200) != 0 ? "" : columnCollectionPattern,
                (mask & 0x400) != 0 ? "" : bottomTab, (mask & 0x800) != 0 ? "" : multiTabId, (mask & 0x1000) != 0 ? "" : multiTabName,
                (mask & 0x2000) != 0 ? -1 : sequence, (mask & 0x4000) != 0 ? "" : tabContent, (0x8000 & mask) != 0 ? "" : customPageId,
                (0x10000 & mask) != 0 ? "" : customPageName, (0x20000 & mask) != 0 ? "" : gameId, (0x40000 & mask) != 0 ? "" : gameName,
                (0x80000 & mask) != 0 ? "" : linkType, (0x100000 & mask) != 0 ? "" : linkId, (0x200000 & mask) != 0 ? "" : linkText,
                (mask & 0x400000) != 0 ? "" : adGroupId);
    }

    /**
     * reminderType is stored under the same key as the reminderType constant, so both must change
     * together.
     */
    @JvmStatic
    public static final void reportLaunchServerReminderClick(@NotNull String gameId, @NotNull String gameName, @NotNull String gameType, @NotNull String reminderType) {
        trackJsonEvent("LaunchServerReminderClick", JsonBuilder.json(builder -> {
            builder.put("game_id", gameId);
            builder.put("game_name", gameName);
            builder.put("game_type", gameType);
            builder.put("reminder_type", reminderType);
            return Unit.INSTANCE;
        }));
    }

    @JvmStatic
    public static final void reportLaunchServerSubscribeClick(@NotNull String gameId, @NotNull String gameName, @NotNull String gameType) {
        trackJsonEvent("LaunchServerSubscribeClick", JsonBuilder.json(builder -> {
            builder.put("game_id", gameId);
            builder.put("game_name", gameName);
            builder.put("game_type", gameType);
            return Unit.INSTANCE;
        }));
    }

    /**
     * platform is stored under the key that PLATFORM holds.
     */
    @JvmStatic
    public static final void reportPluginInstallDialogShow(@NotNull String gameId, @NotNull String gameName, @NotNull String gameType, @NotNull String platform) {
        trackJsonEvent("PluginInstallDialogShow", JsonBuilder.json(builder -> {
            builder.put("game_id", gameId);
            builder.put("game_name", gameName);
            builder.put("game_type", gameType);
            builder.put("platform", platform);
            return Unit.INSTANCE;
        }));
    }

    @JvmStatic
    public static final void reportLaunchServerReminderCancelClick(@NotNull String gameId, @NotNull String gameName, @NotNull String gameType, @NotNull String reminderType) {
        trackJsonEvent("LaunchServerReminderCancelClick", JsonBuilder.json(builder -> {
            builder.put("game_id", gameId);
            builder.put("game_name", gameName);
            builder.put("game_type", gameType);
            builder.put("reminder_type", reminderType);
            return Unit.INSTANCE;
        }));
    }

    /**
     * Keys are written in a fixed set regardless of content; an empty argument still produces its
     * key with "".
     */
    @JvmStatic
    public static final void reportGameDetailPageMajorEventClick(@NotNull String gameId, @NotNull String gameName, @NotNull String pageName, @NotNull String pageId, @NotNull String pageBusinessId, @NotNull String lastPageName, @NotNull String lastPageId, @NotNull String lastPageBusinessId, @NotNull String downloadStatus, @NotNull String gameType, @NotNull String action, @NotNull String linkType, @NotNull String linkId, @NotNull String linkText) {
        trackJsonEvent("GameDetailPageMajorEventClick", JsonBuilder.json(builder -> {
            builder.put("game_id", gameId);
            builder.put("game_name", gameName);
            builder.put("page_name", pageName);
            builder.put("page_id", pageId);
            builder.put("page_business_id", pageBusinessId);
            builder.put("last_page_id", lastPageId);
            builder.put("last_page_name", lastPageName);
            builder.put("last_page_business_id", lastPageBusinessId);
            builder.put("download_status", downloadStatus);
            builder.put("game_type", gameType);
            builder.put("action", action);
            builder.put("link_type", linkType);
            builder.put("link_id", linkId);
            builder.put("link_text", linkText);
            return Unit.INSTANCE;
        }));
    }

    @JvmStatic
    public static final void reportLaunchServerSubscribeCancelClick(@NotNull String gameId, @NotNull String gameName, @NotNull String gameType) {
        trackJsonEvent("LaunchServerSubscribeCancelClick", JsonBuilder.json(builder -> {
            builder.put("game_id", gameId);
            builder.put("game_name", gameName);
            builder.put("game_type", gameType);
            return Unit.INSTANCE;
        }));
    }

    /**
     * Only bits 0x80 through 0x800 are read here. They null out columnId, position, tabName, tabId
     * and tabContent. Every other argument, including sequence, is forwarded unchanged, and the
     * defaults are null, not "".
     */
    public static void trackPageEventDefault(SensorsBridge sensorsBridge, String pageId, String pageName, String sourceEntrance, String blockName, String blockId, String columnName, Integer sequence, String columnId, Integer position, String tabName, String tabId, String tabContent, String linkText, int mask, Object marker) {
        sensorsBridge.trackPageEvent(pageId, pageName, sourceEntrance, blockName, blockId, columnName, sequence, (mask & 0x80) != 0 ? null : columnId,
                (mask & 0x100) != 0 ? null : position, (mask & 0x200) != 0 ? null : tabName, (mask & 0x400) != 0 ? null : tabId,
                (mask & 0x800) != 0 ? null : tabContent, linkText);
    }

    /**
     * Every parameter from location (0x1) to abTestId (0x8000) has its own bit. The strings
     * default to "" and position defaults to a boxed -1, so a caller that omits an argument never
     * passes null.
     */
    public static void trackColumnExposureTestDefault(SensorsBridge sensorsBridge, String location, String blockName, String blockId, String columnName, String columnId, String columnType, Integer position, String tabName, String tabId, String tabContent, String customPageId, String customPageName, String gameId, String linkType, String linkId, String abTestId, int mask, Object marker) {
        sensorsBridge.trackColumnExposureTest((mask & 1) != 0 ? "" : location, (mask & 2) != 0 ? "" : blockName, (mask & 4) != 0 ? "" : blockId, (mask & 8) != 0 ? "" : columnName,
                (mask & 0x10) != 0 ? "" : columnId, (mask & 0x20) != 0 ? "" : columnType,
                (mask & 0x40) != 0 ? Integer.valueOf(-1) : position, (mask & 0x80) != 0 ? "" : tabName,
                (mask & 0x100) != 0 ? "" : tabId, (mask & 0x200) != 0 ? "" : tabContent, (mask & 0x400) != 0 ? "" : customPageId,
                (mask & 0x800) != 0 ? "" : customPageName, (mask & 0x1000) != 0 ? "" : gameId, (mask & 0x2000) != 0 ? "" : linkType,
                (mask & 0x4000) != 0 ? "" : linkId, (mask & 0x8000) != 0 ? "" : abTestId);
    }

    /**
     * Follows the same mask rule as the other Default methods (bit = 1 << parameter index).
     * Strings default to "", sequence (0x8) defaults to -1, and list (0x80000) defaults to an
     * empty list rather than null.
     */
    public static void trackColumnClickDefault(SensorsBridge sensorsBridge, String pageId, String pageName, String sourceEntrance, int sequence, String blockName, String blockId, String columnName, String columnId, String columnType, String columnPattern, String tabName, String tabId,
                                               String tabContent, String customPageId, String customPageName, String gameId, String gameName, String linkType,
                                               String linkId, List list, String adGroupId, String linkText, int mask, Object marker) {
        sensorsBridge.trackColumnClick((mask & 1) != 0 ? "" : pageId, (mask & 2) != 0 ? "" : pageName, (mask & 4) != 0 ? "" : sourceEntrance, (mask & 8) != 0 ? -1 : sequence, (mask & 0x10) != 0 ? "" : blockName, (mask & 0x20) != 0 ? "" : blockId,
                (mask & 0x40) != 0 ? "" : columnName, (mask & 0x80) != 0 ? "" : columnId, (mask & 0x100) != 0 ? "" : columnType, (mask & 0x200) != 0 ? "" : columnPattern, (mask & 0x400) != 0 ? "" : tabName, (mask & 0x800) != 0 ? "" : tabId, (mask & 0x1000) != 0 ? "" :
                        tabContent, (mask & 0x2000) != 0 ? "" : customPageId, (mask & 0x4000) != 0 ? "" : customPageName, (0x8000 & mask) != 0 ? "" : gameId, (0x10000 & mask) != 0 ? "" : gameName, (0x20000 & mask) != 0 ? "" : linkType, linkId, (0x80000 & mask) != 0 ?
                        CollectionsKt.emptyList() : list, (0x100000 & mask) != 0 ? "" : adGroupId, (mask & 0x200000) != 0 ? "" : linkText);
    }

}
