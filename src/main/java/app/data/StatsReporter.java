/*
 * Sends analytics events as JSON to the collection uploader. Each report method stamps "createdOn"
 * into the caller's map and hands it to the shared instance's sendEvent, either on the calling
 * thread or on the log executor. sendEvent adds the app version, screen resolution, a device
 * field, channel, update time and type to that same map. It then wraps the map as the "content" of
 * a log entry with a topic and time, adding common meta for three event types.
 */
package app.data;

import android.content.Context;

import com.fenrovio.assistant.HaloApp;

import app.tracking.ScreenInfo;

import java.util.HashMap;
import java.util.Map;

import app.analytics.PackageUtils;
import app.analytics.CommonMeta;

import org.json.JSONObject;

import com.fenvifen.utils.Utils;

import device.DeviceInfo;

import app.dalrerex.DalrerexUploader;

import core.AppExecutors;

public class StatsReporter {

    public static class Holder {
        public static final StatsReporter INSTANCE = new StatsReporter();

        public static StatsReporter getInstance() {
            return INSTANCE;
        }
    }
    /**
     * Taken from the application object when the single instance is built, and used only for the
     * resolution lookup.
     */
    public Context appContext = HaloApp.getInstance().getApplicationContext();

    public static StatsReporter getInstance() {
        return StatsReporter.Holder.getInstance();
    }

    public StatsReporter() {
    }

    /**
     * 在当前线程立即上报
     */
    public static void reportNow(Map map, Context context, String type) {
        // The timestamp is written into the caller's map, so the map must accept puts.
        map.put("createdOn", Utils.getTime(context));
        getInstance().sendEvent(type, map);
    }

    public static void reportNowAsync(Map map, Context context, String type) {
        map.put("createdOn", Utils.getTime(context));
        getInstance().sendEvent(type, map);
    }

    /**
     * @param context 上下文
     * @param type    上报类型
     */
    public static void reportAsync(final Context context, final String type, final Map<String, Object> map) {
        // The map is filled and read later on the log executor, so the caller should not change it
        // after this call.
        final Runnable runnable = () -> reportNowAsync(map, context, type);
        AppExecutors.logExecutor().execute(runnable);
    }

    public static void reportAsyncWithFlag(final Context context, final String type, final Map<String, Object> map, boolean hasFlag) {
        final Runnable runnable = () -> reportNow(map, context, type);
        AppExecutors.logExecutor().execute(runnable);
    }

    public final void sendEvent(String type, Map<String, Object> params) {
        String versionName = PackageUtils.getAppVersionName();
        String reso = ScreenInfo.getResolution(appContext);
        String channel = HaloApp.getInstance().getChannel();
        // These puts overwrite any values the caller stored under the same keys.
        params.put("version", versionName);
        params.put("resu", reso);
        params.put("jnfj", DeviceInfo.getJnfj());
        params.put("channel", channel);
        params.put("updateOn", Utils.getTime(HaloApp.getInstance().asApplication()));
        params.put("type", type);

        Map<String, Object> logEventMap = new HashMap<>();
        // Only news, download and search events carry the common meta string.
        if ("news".equals(type) || "download".equals(type) || "search".equals(type)) {
            logEventMap.put("meta", CommonMeta.getMeta().toString());
        }
        logEventMap.put("topic", type);
        // The content is the whole params map serialized after the added fields, so it includes
        // version, channel, type and the rest.
        logEventMap.put("content", new JSONObject(params).toString());
        logEventMap.put("time", Utils.getTime(HaloApp.getInstance().asApplication()));
        DalrerexUploader.submitJsonObject(new JSONObject(logEventMap), "collection", true);
    }
}
