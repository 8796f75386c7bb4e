package app.analytics;

import org.json.JSONObject;

import app.tracker.TrackerLogger;
import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.entity.SpecialColumn;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import helper.AnalyticsTracker;

/**
 * The "meta" object of an event: the device and app fields that TrackerLogger puts in every
 * event it sends.
 */
public final class CommonMeta {

    /** The launch type of this version (first install or update), stored before activation is sent. */
    private static FirstOrUpdateType firstOrUpdateType;

    private CommonMeta() {
    }

    public static void setFirstOrUpdateType(FirstOrUpdateType type) {
        firstOrUpdateType = type;
    }

    public static FirstOrUpdateType getFirstOrUpdateType() {
        return firstOrUpdateType;
    }

    public static JSONObject get() {
        return TrackerLogger.INSTANCE.buildMeta();
    }

    public static JSONObject build() {
        return get();
    }

    public static JSONObject getMeta() {
        return get();
    }

    /** An event of a login prompt ("dialog" / "activity"): the game it concerns (null for none) and the entrance. */
    public static void trackEvent(String event, String gameId, String entrance) {
        AnalyticsTracker.trackEvent(event, "game_id", gameId, "entrance", entrance);
    }

    /** A game comment was liked from the launch dialog. */
    public static void logLaunchDialogLike() {
        AnalyticsTracker.trackEvent("launch_dialog_like");
    }

    /** The welcome dialog was shown, clicked or closed (action), with its id, link id, link type and text. */
    public static void logWelcomeDialog(String action, String dialogId, String linkId, String linkType, String linkText) {
        AnalyticsTracker.trackEvent("welcome_dialog", "action", action, "dialog_id", dialogId, "link_id", linkId, "link_type", linkType, "link_text", linkText);
    }

    /** A game was reserved (its exposure event's id goes along when there is one). */
    public static void logReserve(GameEntity game, ExposureEvent event) {
        AnalyticsTracker.trackEvent("reserve", "game_id", game.getId(), "game_name", game.getName(), "exposure_id", event == null ? null : event.getId());
    }

    /** The "more" button of a home column was clicked: its text, the column remark, and the link it opens. */
    public static void logColumnMoreClick(String text, String remark, String linkType, String linkId) {
        AnalyticsTracker.trackEvent("column_more_click", "text", text, "remark", remark, "link_type", linkType, "link_id", linkId);
    }

    /** The "all" button of a home column was clicked: its text and the column remark. */
    public static void logColumnAllClick(String text, String remark) {
        AnalyticsTracker.trackEvent("column_all_click", "text", text, "remark", remark);
    }

    /** A search result was clicked: event, page location, key, search type, and the game with its ad slots. */
    public static void logSearchClick(String event, String location, String key, String searchType, String gameId, String gameName, String category, String adGroupId, String adSpaceId, String adSourceId) {
        AnalyticsTracker.trackEvent(event, "location", location, "key", key, "search_type", searchType, "game_id", gameId, "game_name", gameName, "game_category", category, "ad_group_id", adGroupId, "ad_space_id", adSpaceId, "ad_source_id", adSourceId);
    }

    /** A gift code was copied or a gift taken (event): the gift, the page it was on and its game. */
    public static void reportGiftEvent(String event, String giftId, String giftName, String location, String gameId, String gameName) {
        AnalyticsTracker.trackEvent(event, "gift_id", giftId, "gift_name", giftName, "location", location, "game_id", gameId, "game_name", gameName);
    }

    /** A recommend entry was clicked on the page location: its name, link and list position. */
    public static void trackRecommendClick(String location, String name, String linkType, String linkText, String linkId, int position) {
        AnalyticsTracker.trackEvent("recommend_click", "location", location, "name", name, "link_type", linkType, "link_text", linkText, "link_id", linkId, "position", position);
    }

    /** A play action of a game's top video: the video, its game, how it plays, cache (MB), duration, position (s) and progress (%). */
    public static void reportVideoEvent(String action, String videoId, String videoTitle, String gameId, String gameName, String playType, String playState, double cacheSizeMb, Number duration, Number currentPosition, int progress) {
        AnalyticsTracker.trackEvent("video_event", "action", action, "video_id", videoId, "video_title", videoTitle, "game_id", gameId, "game_name", gameName, "play_type", playType, "play_state", playState, "cache_size", cacheSizeMb, "duration", duration, "current_position", currentPosition, "progress", progress);
    }

    /** An article page was left: the entrance, the article, how far it was scrolled (px), its forum and its special column (null when none). */
    public static void reportBrowseExit(String entrance, String articleId, String articleTitle, int scrollLocationHeight, CommunityEntity communityEntity, SpecialColumn specialColumn) {
        AnalyticsTracker.trackEvent("browse_exit", "entrance", entrance, "article_id", articleId, "article_title", articleTitle, "scroll_height", scrollLocationHeight,
                "bbs_id", communityEntity == null ? null : communityEntity.getId(), "bbs_name", communityEntity == null ? null : communityEntity.getName(),
                "special_column", specialColumn == null ? null : specialColumn.getName());
    }

    /** A tab of the video stream was clicked: the action, the video and game (empty when none), the page location, the referer, the stream's uuid, play progress, duration, position and play type. */
    public static void logTabClick(String action, String videoId, String location, String referer, String gameId, String uuid, double progress, int duration, int position, String playType) {
        AnalyticsTracker.trackEvent("video_stream_tab_click", "action", action, "video_id", videoId, "location", location, "referer", referer, "game_id", gameId,
                "uuid", uuid, "progress", progress, "duration", duration, "position", position, "play_type", playType);
    }
}
