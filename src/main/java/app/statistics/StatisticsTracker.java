package app.statistics;

import helper.AnalyticsTracker;

/**
 * Click statistics of the message list (app.message.sorted), sent through the app's analytics
 * tracker under an event name of its own.
 */
public final class StatisticsTracker {

    private StatisticsTracker() {
    }

    /**
     * A click on a link of a game message: the content ids it concerns (empty where none; the
     * link's value where a customer-service link is clicked), the game, the message type and the
     * clicked item's text.
     */
    public static void logMessageClick(String contentId, String commentId, String messageId, String linkId, String gameId, String gameName, String messageType, String text) {
        AnalyticsTracker.trackEvent("MessageListClick", "content_id", contentId, "comment_id", commentId,
                "message_id", messageId, "link_id", linkId, "game_id", gameId, "game_name", gameName,
                "message_type", messageType, "text", text);
    }

    /**
     * A click on a row of the message list: the ids of the content it opens (question, video or
     * article first, then article, game and one more, empty where none), the page path, entrance,
     * row position and the message kind ("普通消息", "赞同", "邀请").
     */
    public static void trackClick(String contentId, String articleId, String gameId, String extraId, String path, String entrance, String position, String messageKind) {
        AnalyticsTracker.trackEvent("MessageListItemClick", "content_id", contentId, "article_id", articleId,
                "game_id", gameId, "extra_id", extraId, "path", path, "entrance", entrance,
                "position", position, "message_kind", messageKind);
    }

    /** An event of the message list with no fields of its own (its name says what was clicked). */
    public static void trackEvent(String event) {
        AnalyticsTracker.trackEvent(event);
    }
}
