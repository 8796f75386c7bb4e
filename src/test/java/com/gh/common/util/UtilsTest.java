/*
 * Checks how Utils.getServerTime derives its value in seconds. With no stored pair it returns the
 * local clock. Once server_time and client_time are in the default shared preferences, it returns
 * the stored server time advanced by the local time elapsed since client_time.
 */
package com.gh.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// a plain Application until com.fenrovio.assistant.HaloApp enters the build
@Config(application = android.app.Application.class)
public class UtilsTest {

    @Test
    public void serverTimeRunsOnFromTheStoredPairOrFallsBackToTheLocalClock() {
        Application app = RuntimeEnvironment.getApplication();
        // Seconds, as getServerTime returns them; the tolerance of one covers a second boundary
        // crossed between the two reads.
        long now = System.currentTimeMillis() / 1000;
        long local = Utils.getServerTime(app);
        assertTrue(Math.abs(local - now) <= 1);

        // server was 1000 s ahead when the time sync stored both 50 s ago
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putLong("server_time", now - 50 + 1000)
                .putLong("client_time", now - 50)
                .commit();
        // Worked through: (now - 50 + 1000) + (now - (now - 50)) = now + 1000.
        long server = Utils.getServerTime(app);
        assertTrue(Math.abs(server - (now + 1000)) <= 1);
    }
}
