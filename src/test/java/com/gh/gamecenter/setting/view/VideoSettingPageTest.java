/*
 * Opens VideoSettingActivity with the intent the settings page uses and reads its first fragment.
 * The test first checks the content option is Wi-Fi before any tap. It then taps the content close
 * row and the home all row. It checks each choice is stored under its own key and that the row
 * icons switched. shadowDrawable turns an ImageView's drawable back into the resource id it was
 * created from, so icons compare as R.drawable ids.
 */
package com.gh.gamecenter.setting.view;

import static org.junit.Assert.assertEquals;

import app.about.VideoSettingFragment;
import app.utils.SharedPrefsHelper;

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
import org.robolectric.shadows.ShadowLooper;

/**
 * The video settings page opened as the settings page opens it (VideoSettingActivity.newIntent):
 * the content videos play on Wi-Fi only until the user picks another row, and the row picked is
 * the option stored for the players to read.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "VideoSettingPageTest"})
public class VideoSettingPageTest {

    // Every request to it gets 404, so the page uses only local settings.
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void theRowPickedIsTheStoredOption() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);
        VideoSettingActivity page = Robolectric.buildActivity(VideoSettingActivity.class, VideoSettingActivity.newIntent(main, "设置")).setup().get();
        // Idling the main looper lets the fragment be added before it is read.
        ShadowLooper.idleMainLooper();
        VideoSettingFragment settings = (VideoSettingFragment) page.getSupportFragmentManager().getFragments().get(0);
        assertEquals("video_option_wifi", settings.contentOption);

        settings.binding.contentCloseItem.getRoot().performClick();
        // The two taps are in different groups, content and home, so each sets its own option
        // without changing the other.
        settings.binding.homeAllItem.getRoot().performClick();

        // The default passed is the empty string, so a missing key fails the assert instead of
        // matching an option.
        assertEquals("video_option_close", SharedPrefsHelper.getStringOrDefault(VideoSettingFragment.CONTENT_OPTION_KEY, ""));
        assertEquals("video_option_all", SharedPrefsHelper.getStringOrDefault(VideoSettingFragment.HOME_OPTION_KEY, ""));
        assertEquals(R.drawable.ic_option_selected, shadowDrawable(settings.binding.contentCloseItem.selectedIv));
        // Picking close also clears the Wi-Fi row's icon, so only one content row shows as
        // selected.
        assertEquals(R.drawable.ic_option_unselected, shadowDrawable(settings.binding.contentWifiItem.selectedIv));
    }

    private static int shadowDrawable(android.widget.ImageView view) {
        // The drawable's shadow reports the resource id the drawable was loaded from.
        return org.robolectric.Shadows.shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
