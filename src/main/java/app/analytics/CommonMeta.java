package app.analytics;

import org.json.JSONObject;

import app.tracker.TrackerLogger;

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
}
