/*
 * Wraps the Sensors Data analytics SDK in static calls for identity binding, profile properties
 * and event tracking. init starts the SDK with the configured server URL and registers channel,
 * device and launch super properties plus a session-id supplier. It then sets initialized and
 * replays every event queued before that point. trackEvent turns alternating key/value arguments
 * into a JSONObject and hands it to trackOrQueue, which sends it at once after init or else
 * appends a deferred send to pendingEvents. Identity and profile calls go straight to the shared
 * SDK instance and are never queued.
 */
package analytics.sensors;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import app.tracker.AppTracker;
import app.tracking.EnvHelper;

import device.DeviceInfo;

import java.util.ArrayList;

import json.JsonBuilder;

import org.json.JSONException;
import org.json.JSONObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmStatic;

import kotlin.Unit;

public final class SensorsHelper {

    @NotNull
    public static final SensorsHelper INSTANCE = new SensorsHelper();

    @NotNull
    public static final String LOGIN_ID_KEY = "identity_mongold_id";
    /**
     * Starts false and is set true only near the end of init; trackOrQueue reads it to choose
     * between sending now and queuing.
     */
    public static boolean initialized;

    // events tracked before init() ran; they are replayed once the SDK is started
    @NotNull
    public static ArrayList<kotlin.jvm.functions.Function0<Unit>> pendingEvents = new ArrayList<>();

    @NotNull
    public static final String OAID_KEY = "identity_oaid";

    @NotNull
    public static final String TAG = "SensorsHelper";

    @JvmStatic
    public static final void appendProfile(@NotNull String key, @NotNull String value) {
        SensorsDataAPI.sharedInstance().profileAppend(key, value);
    }

    @JvmStatic
    public static final void bindLoginId(@NotNull String loginId) {
        SensorsDataAPI.sharedInstance().bind("identity_mongold_id", loginId);
    }

    @JvmStatic
    public static final void login(@NotNull String loginId) {
        SensorsDataAPI.sharedInstance().login(loginId);
    }

    @JvmStatic
    public static final void unbindLoginId(@NotNull String loginId) {
        SensorsDataAPI.sharedInstance().unbind("identity_mongold_id", loginId);
    }

    @JvmStatic
    public static final void bindOaid(@NotNull String oaid) {
        SensorsDataAPI.sharedInstance().bind("$identity_oaid", oaid);
    }

    /**
     * Builds a new object on each call, so the SDK gets the session id current at that moment
     * rather than one fixed at init. Any failure prints the trace and yields null.
     */
    public static final JSONObject buildDynamicProperties() {
        try {
            JSONObject json = new JSONObject();
            AppTracker appTracker = AppTracker.INSTANCE;
            json.put("session_id", appTracker.getSessionId());
            return json;
        } catch (Exception error) {
            error.printStackTrace();
            return null;
        }
    }

    @JvmStatic
    @Nullable
    public static final Object getPresetProperty(@NotNull String key) {
        try {
            return SensorsDataAPI.sharedInstance().getPresetProperties().get(key);
        } catch (Exception error) {
            error.printStackTrace();
            return null;
        }
    }

    @JvmStatic
    public static final void init(@NotNull Context context, @NotNull String channel) {
        // The returned flag is discarded and does not affect the options built below.
        EnvHelper.isTestModeEnabled();
        SAConfigOptions options = new SAConfigOptions(SensorsConfig.SENSORS_SERVER_URL);
        options.enableLog(false);
        options.enableEncrypt(true);
        // enableTransportEncrypt() is left out: the served SDK (common 0.1.4) has no such switch.
        SensorsDataAPI.startWithConfigOptions(context, options);
        // Super properties are registered after the SDK has started. If building them fails, the
        // trace is printed and init carries on without them.
        try {
            SensorsDataAPI sensorsApi = SensorsDataAPI.sharedInstance();
            JSONObject superProperties = new JSONObject();
            superProperties.put("channel", channel);
            superProperties.put("dia", DeviceInfo.INSTANCE.getDia());
            superProperties.put("launch_id", AppTracker.INSTANCE.getLaunchId());
            sensorsApi.registerSuperProperties(superProperties);
        } catch (Exception error) {
            error.printStackTrace();
        }
        SensorsDataAPI.sharedInstance().registerDynamicSuperProperties(() -> buildDynamicProperties());
        // The flag is set before the replay, so any trackOrQueue call made from then on sends
        // directly instead of adding to the list being walked. Events replay in the order they
        // were queued. Only a NullPointerException is caught per event; any other exception leaves
        // the loop.
        initialized = true;
        for (kotlin.jvm.functions.Function0<Unit> event : pendingEvents) {
            try {
                event.invoke();
            } catch (NullPointerException error) {
                error.printStackTrace();
            }
        }
        // Emptying the queue after the replay keeps a later init from sending the same events
        // again.
        pendingEvents.clear();
    }

    @JvmStatic
    public static final void setProfile(@NotNull String key, @NotNull String value) {
        SensorsDataAPI.sharedInstance().profileSet(key, value);
    }

    @JvmStatic
    public static final void trackEvent(@NotNull String eventName, @NotNull Object... kv) {
        try {
            if (kv.length == 0) {
                trackOrQueue(eventName, JsonBuilder.json(EmptyPropsJsonBlock.INSTANCE));
                return;
            }
            JSONObject properties = JsonBuilder.json(BaseJsonBlock.INSTANCE);
            int length = kv.length;
            // kv holds key/value pairs; each odd index is the value of the key before it
            for (int i = 0; i < length; i++) {
                // Values are read only at odd indexes, so a trailing key with no value is ignored.
                // For example ("a", 1, "b", "", 5, 2) puts a=1, drops b because its value is an
                // empty string, and drops 2 because its key is not a String. A repeated key
                // overwrites the earlier value.
                if (i % 2 != 0) {
                    String key = kv[i - 1] instanceof String ? (String) kv[i - 1] : null;
                    if (key == null) {
                        key = "";
                    }
                    Object value = kv[i];
                    if (key.length() > 0 && (!(value instanceof String) || ((CharSequence) value).length() > 0)) {
                        properties.put(key, value);
                    }
                }
            }
            trackOrQueue(eventName, properties);
        } catch (Throwable error) {
            // The error is rethrown unchanged, so callers can receive a JSONException even though
            // this method declares none.
            throw sneakyThrow(error);
        }
    }

    // rethrows checked exceptions such as JSONException without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @JvmStatic
    public static final void trackOrQueue(@NotNull final String eventName, @NotNull final JSONObject jsonObject) {
        // The lambda holds the event name and the same JSONObject instance. A queued event
        // therefore sends whatever that object contains when init replays it.
        kotlin.jvm.functions.Function0<Unit> event = () -> {
            try {
                // lets the compiler accept the JSONException handler below
                if (false) {
                    throw (JSONException) null;
                }
                SensorsDataAPI.sharedInstance().track(eventName, jsonObject);
            } catch (JSONException error) {
                error.printStackTrace();
            }
            return Unit.INSTANCE;
        };
        if (initialized) {
            event.invoke();
        } else {
            pendingEvents.add(event);
        }
    }
}
