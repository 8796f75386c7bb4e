/*
 * Runs two settings rows against a server that answers every request with 404, so the page works
 * without server data. The test starts the app, builds SettingActivity with the settings launcher
 * intent and takes its first fragment. The cache row is tapped and confirmed; the test checks the
 * waiting dialog's message and waits for that dialog to close. The usage-access row is then tapped
 * and confirmed; the test checks that an activity was started for a result, with the usage-access
 * settings action and the fragment's request code.
 */
package com.gh.gamecenter.setting.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The settings page's rows that go through the app's registered services: clearing the cache shows
 * the waiting dialog of the DialogFactory until the cache is gone, and the usage-access row, once
 * confirmed, opens the system's usage-access settings through the StorageBridge, for the result the
 * page checks.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "SettingsPageServicesTest"})
public class SettingsPageServicesTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void clearCacheWaitsInTheDialogAndUsageAccessOpensTheSystemSettings() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every path gets 404.
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);
        SettingActivity page = Robolectric.buildActivity(SettingActivity.class, SettingActivity.launcher.createIntent(main, false, "设置")).setup().get();
        // Idling the main looper lets the fragment be added before it is read.
        ShadowLooper.idleMainLooper();
        SettingsFragment settings = (SettingsFragment) page.getSupportFragmentManager().getFragments().get(0);

        settings.binding.itemFourteen.getRoot().performClick();
        // The latest dialog is the confirm prompt; tapping its confirm view starts the clearing,
        // so the dialog shown right after is the waiting one.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertEquals(page.getString(R.string.clear_cache_loading), ((TextView) waiting.findViewById(R.id.set_wait_message)).getText().toString());
        // The waiting dialog is held in a local, so isShowing is checked on that dialog and not on
        // one opened later; the wait is limited to 10000.
        assertTrue(AppRun.waitUntil(10000, () -> !waiting.isShowing()));

        settings.binding.itemNine.getRoot().performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        // The for-result queue is read here because the settings screen is opened with a request
        // code, not a plain start.
        ShadowActivity.IntentForResult opened = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, opened.intent.getAction());
        assertEquals(SettingsFragment.REQUEST_USAGE_STATUS, opened.requestCode);
    }
}
