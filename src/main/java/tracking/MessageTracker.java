package tracking;

import helper.AnalyticsTracker;

/**
 * The message centre's session events (the sorted session list and its long-press action dialog),
 * sent through the app's analytics tracker under event names of their own.
 */
public final class MessageTracker {

    private MessageTracker() {
    }

    /**
     * An action on one session of the list (open, long press, delete, mark read, pin, mute): the
     * page it was opened from, the session and its game (empty for non-game sessions), its 1-based
     * position, whether it is pinned, its unread count and the action's text.
     */
    public static void logSessionAction(String entrance, String sessionName, String gameId, String gameName, int position, boolean isTop, int unread, String action) {
        AnalyticsTracker.trackEvent("MessageSessionAction", "entrance", entrance, "session_name", sessionName,
                "game_id", gameId, "game_name", gameName, "position", position, "is_top", isTop, "unread", unread,
                "action", action);
    }

    /** Sessions marked read at once (1 from the action dialog, every unread one from "clear unread") and the unread messages they held. */
    public static void logMarkRead(int sessionCount, int unreadCount) {
        AnalyticsTracker.trackEvent("MessageMarkRead", "session_count", sessionCount, "unread_count", unreadCount);
    }

    /** The message list shown for the first time, with the unread count it shows. */
    public static void reportUnreadExposure(String entrance, int unreadCount) {
        AnalyticsTracker.trackEvent("MessageUnreadExposure", "entrance", entrance, "unread_count", unreadCount);
    }
}
