/*
 * Builds a share event with JsonBuilder twice: before and after writing ids to the Halo
 * preferences and setting a new tracker session. The second build must carry the stored gid and
 * oaid, the new session id, and the device model and Android release.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Build;

import app.tracker.AppTracker;

import json.JsonBuilder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * An event carries the device meta, and a new session picks up the ids the app stored since.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EventMetaTest {

    @Test
    public void shareEventCarriesDeviceMetaRefreshedOnNewSession() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // the app context helper keeps the first test's application otherwise
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        JSONObject before = JsonBuilder.build(new ShareTypeEvent("wechat"));
        // Nothing is stored yet, so gid reads as an empty string and not as a missing key.
        assertEquals("", before.getJSONObject("meta").getString("gid"));

        app.getSharedPreferences("Halo", Context.MODE_PRIVATE).edit()
                .putString("gid", "gid-42").putString("sp_oaid", "oaid-7").commit();
        // The ids were written just above; the new session is what makes the next event read them.
        AppTracker.INSTANCE.setSessionId("session-2");
        JSONObject event = JsonBuilder.build(new ShareTypeEvent("wechat"));

        JSONObject meta = event.getJSONObject("meta");
        assertEquals("share_type", event.getString("event"));
        assertEquals("session-2", event.getString("session_id"));
        assertEquals("gid-42", meta.getString("gid"));
        assertEquals("oaid-7", meta.getString("oaid"));
        assertEquals(Build.MODEL, meta.getString("model"));
        assertEquals(Build.VERSION.RELEASE, meta.getString("android_version"));
    }
}
