package app.analytics;

import org.json.JSONObject;

import app.tracker.TrackerLogger;

/**
 * The "meta" object of an event: the device and app fields that TrackerLogger puts in every
 * event it sends.
 */
public final class CommonMeta {

    private CommonMeta() {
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
