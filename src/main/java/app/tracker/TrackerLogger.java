/*
 * Builds analytics events for app launch, launch success, app visibility, home tab selection and
 * activity visibility. Each report method fills a payload with AppTracker's launch and session ids
 * plus its own fields, adds device data from buildMeta, and passes the object to sendEvent. Errors
 * while building are swallowed by empty catch blocks, so a partly filled object is still sent.
 * App-level events pass true as sendEvent's second argument, while tab and activity events pass
 * false.
 */
package app.tracker;

import android.content.Context;

import com.therouter.TheRouter;

import org.json.JSONException;
import org.json.JSONObject;

import app.bridge2.ChannelInfo;
import app.dalrerex.DalrerexUploader;
import app.tracking.DarkModeManager;

import device.DeviceInfo;

import kotlin.jvm.JvmStatic;

import kotlin.Pair;

/**
 * Each event is a JSON object with event, payload, meta and a timestamp added at send time. It is
 * uploaded through DalrerexUploader under LAUNCH_ACTIVITY_NAME.
 */
public final class TrackerLogger {

    public static final TrackerLogger INSTANCE = new TrackerLogger();
    /**
     * Every event type, not only launch ones, is uploaded under this single name.
     */
    public static final String LAUNCH_ACTIVITY_NAME = "launch_activity";

    @JvmStatic
    public static final void reportAppLaunch(Context context) {
        var data = new JSONObject();
        var payload = new JSONObject();
        // May be null when no ChannelInfo is available; app_name then gets a null value, and
        // org.json's put with null removes the key, so the field is simply absent.
        var channelInfo = TheRouter.get(ChannelInfo.class);
        try {
            payload.put("launch_id", AppTracker.INSTANCE.getLaunchId());
            payload.put("session_id", AppTracker.INSTANCE.getSessionId());
            payload.put("package_name", context.getPackageName());
            String appName = channelInfo != null ? channelInfo.getAppName() : null;
            payload.put("app_name", appName);
            payload.put("is_night_mode", DarkModeManager.INSTANCE.isSystemDarkMode(context));
            payload.put("is_night_mode_auto_switch", DarkModeManager.INSTANCE.isFollowSystemEnabled());
            data.put("event", "app_launch");
            data.put("payload", payload);
            data.put("meta", INSTANCE.buildMeta());
        } catch (Throwable th) {
        }
        // Sent even if building failed part way: if, say, the dark-mode lookup throws, data never
        // receives event, payload or meta and goes out holding only the timestamp.
        INSTANCE.sendEvent(data, true);
    }

    @JvmStatic
    public static final void reportAppLaunchSuccessful() {
        var data = new JSONObject();
        var payload = new JSONObject();
        try {
            payload.put("launch_id", AppTracker.INSTANCE.getLaunchId());
            payload.put("session_id", AppTracker.INSTANCE.getSessionId());
            data.put("event", "app_launch_successful");
            data.put("payload", payload);
            data.put("meta", INSTANCE.buildMeta());
        } catch (Throwable th) {
        }
        INSTANCE.sendEvent(data, true);
    }

    @JvmStatic
    public static final void reportHomeTabSelect(int tabPosition, String tabContent) {
        var data = new JSONObject();
        var payload = new JSONObject();
        try {
            payload.put("launch_id", AppTracker.INSTANCE.getLaunchId());
            payload.put("session_id", AppTracker.INSTANCE.getSessionId());
            payload.put("tab_position", tabPosition);
            // A null tabContent leaves tab_content out of the payload rather than writing a null.
            payload.put("tab_content", tabContent);
            data.put("event", "home_tab_select");
            data.put("payload", payload);
            data.put("meta", INSTANCE.buildMeta());
        } catch (Throwable th) {
        }
        INSTANCE.sendEvent(data, false);
    }

    /**
     * Reads one meta snapshot from DeviceInfo plus two values fetched separately. Null getters
     * drop their keys, and a JSONException only prints a stack trace, returning whatever was
     * filled so far.
     */
    public JSONObject buildMeta() {
        var metaModel = DeviceInfo.getMeta();
        var meta = new JSONObject();
        try {
            meta.put("dia", DeviceInfo.getDia());
            meta.put("android_version", metaModel.getAndroid_version());
            meta.put("app_version", metaModel.getAppVersion());
            meta.put("channel", metaModel.getChannel());
            meta.put("gid", metaModel.getGid());
            meta.put("oaid", metaModel.getOaid());
            meta.put("rom", metaModel.getRom());
            meta.put("jnfj", DeviceInfo.getJnfj());
            meta.put("manufacturer", metaModel.getManufacturer());
            meta.put("model", metaModel.getModel());
            meta.put("network", metaModel.getNetwork());
            meta.put("user_id", metaModel.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return meta;
    }

    public static void reportActivityVisibleDefaults(TrackerLogger trackerLogger, String activityId, String activityName, Pair headerPair, int mask, Object marker) {
        // When bit value 4 is set in mask, e.g. mask 4 or 6, the pair is replaced by null; with
        // mask 0 or 3 the given pair passes through, and marker is never read.
        if ((mask & 4) != 0) {
            headerPair = null;
        }
        trackerLogger.reportActivityVisible(activityId, activityName, headerPair);
    }

    public void reportActivityVisible(String activityId, String activityName, Pair<String, String> headerPair) {
        var data = new JSONObject();
        var payload = new JSONObject();
        try {
            payload.put("launch_id", AppTracker.INSTANCE.getLaunchId());
            payload.put("session_id", AppTracker.INSTANCE.getSessionId());
            payload.put("activity_id", activityId);
            payload.put("activity_name", activityName);
            if (headerPair != null) {
                // With a pair, the primary id is always written but the secondary only when
                // non-empty, e.g. ("12", "") yields activity_primary_business_id alone.
                payload.put("activity_primary_business_id", (String) headerPair.getFirst());
                if (((CharSequence) headerPair.getSecond()).length() > 0) {
                    payload.put("activity_secondary_business_id", (String) headerPair.getSecond());
                }
            }
            data.put("event", "activity_visible");
            data.put("payload", payload);
            data.put("meta", INSTANCE.buildMeta());
        } catch (Throwable th) {
        }
        sendEvent(data, false);
    }

    public static void reportActivityInvisibleDefaults(TrackerLogger trackerLogger, String activityId, String activityName, Pair headerPair, int mask, Object marker) {
        // Same bit rule as reportActivityVisibleDefaults: a mask with bit value 4 set discards the
        // pair.
        if ((mask & 4) != 0) {
            headerPair = null;
        }
        trackerLogger.reportActivityInvisible(activityId, activityName, headerPair);
    }

    public void reportActivityInvisible(String activityId, String activityName, Pair<String, String> headerPair) {
        var data = new JSONObject();
        var payload = new JSONObject();
        try {
            payload.put("launch_id", AppTracker.INSTANCE.getLaunchId());
            payload.put("session_id", AppTracker.INSTANCE.getSessionId());
            payload.put("activity_id", activityId);
            payload.put("activity_name", activityName);
            // Business ids follow the same rule as in reportActivityVisible: the primary id
            // always, the secondary only if non-empty.
            if (headerPair != null) {
                payload.put("activity_primary_business_id", (String) headerPair.getFirst());
                if (((CharSequence) headerPair.getSecond()).length() > 0) {
                    payload.put("activity_secondary_business_id", (String) headerPair.getSecond());
                }
            }
            data.put("event", "activity_invisible");
            data.put("payload", payload);
            data.put("meta", INSTANCE.buildMeta());
        } catch (Throwable th) {
        }
        sendEvent(data, false);
    }


    public void reportAppVisibleNow() {
        // An immediate visibility report is an app_visible event whose interval is 0.
        reportAppVisible(0);
    }

    public void reportAppInvisible() {
        var data = new JSONObject();
        var payload = new JSONObject();
        try {
            payload.put("launch_id", AppTracker.INSTANCE.getLaunchId());
            payload.put("session_id", AppTracker.INSTANCE.getSessionId());
            data.put("event", "app_invisible");
            data.put("payload", payload);
            data.put("meta", INSTANCE.buildMeta());
        } catch (Throwable th) {
        }
        sendEvent(data, true);
    }

    public void reportAppVisible(long interval) {
        var data = new JSONObject();
        var payload = new JSONObject();
        try {
            payload.put("launch_id", AppTracker.INSTANCE.getLaunchId());
            payload.put("session_id", AppTracker.INSTANCE.getSessionId());
            // interval is stored exactly as the listener received it; no unit conversion happens
            // here.
            payload.put("interval", interval);
            data.put("event", "app_visible");
            data.put("payload", payload);
            data.put("meta", INSTANCE.buildMeta());
        } catch (Throwable th) {
        }
        sendEvent(data, true);
    }

    public final void sendEvent(JSONObject json, boolean duplicateToPosthog) {
        try {
            // Seconds are whole, found by integer division, e.g. 12345 ms becomes 12.
            json.put("timestamp", System.currentTimeMillis() / 1000L);
            // Unlike the report methods, a failure here, in the timestamp put or in the upload, is
            // not swallowed; it is rethrown to the caller.
            DalrerexUploader.submitJsonObjectFlat$default(json, LAUNCH_ACTIVITY_NAME, duplicateToPosthog, false, 8, null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable propagates
        // unchanged. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...) so the compiler treats that path as ending.
        throw (T) thrown;
    }
}
