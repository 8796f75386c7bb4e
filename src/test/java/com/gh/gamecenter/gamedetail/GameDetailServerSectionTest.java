/*
 * Sets the JVM default time zone to Asia/Shanghai for the test. It serves a detail tab whose
 * server section has four openings, one, two, three and four days ahead, and opens the game's
 * detail page through GameRouter. It then advances the main looper while searching the page's view
 * tree for the openings' names. The first three names must be shown in the collapsed list and the
 * fourth must not. The shows helper walks visible views depth-first and matches text by substring.
 */
package com.gh.gamecenter.gamedetail;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.analytics.GameRouter;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;
import com.gh.gamecenter.wrapper.ToolbarWrapperActivity;

import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The server section of a game's detail tab (游戏开服), collapsed, shows the next three server
 * openings, counted by date and hour, each with its time and name.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "GameDetailServerSectionTest"})
public class GameDetailServerSectionTest {

    private final MockWebServer server = new MockWebServer();
    // The default zone from before setUp, put back in tearDown so later tests run in their usual
    // zone.
    private TimeZone zone;

    @Before
    public void setUp() {
        // A phone in the server's time zone (UTC+8), as the app's users are.
        zone = TimeZone.getDefault();
        // setDefault changes the zone for the whole JVM, which is why tearDown restores the old
        // one.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
        // Runs after the server has stopped, even when the test fails.
        TimeZone.setDefault(zone);
    }

    @Test
    public void collapsedServersStartWithTheNextOpening() throws Exception {
        // Seconds since the epoch, the unit the calendar times are served in; each later opening
        // adds 86400 per day.
        long now = System.currentTimeMillis() / 1000;
        // Openings on each of the next four days at this time of day.
        String calendar = "[" + opening("s1", now + 86400, "一服") + "," + opening("s2", now + 2 * 86400, "二服") + ","
                + opening("s3", now + 3 * 86400, "三服") + "," + opening("s4", now + 4 * 86400, "四服") + "]";
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                if ("/games/g1".equals(path)) {
                    return new MockResponse().setBody("{\"_id\":\"g1\",\"name\":\"星海远航\",\"apk\":[]}");
                }
                if ("/game_detail/g1/tab".equals(path)) {
                    // Two sections: basic_info comes first and server second in every download
                    // state, with the calendar built above.
                    return new MockResponse().setBody("[{\"_id\":\"t1\",\"name\":\"详情\",\"type\":\"game_detail\",\"default_data\":["
                            + "{\"_id\":\"d1\",\"type\":\"basic_info\",\"order\":{\"before_download\":1,\"installed\":1,\"updatable\":1},"
                            + "\"link_basic_info\":{\"_id\":\"g1\",\"name\":\"星海远航\",\"apk\":[]}},"
                            + "{\"_id\":\"d2\",\"type\":\"server\",\"order\":{\"before_download\":2,\"installed\":2,\"updatable\":2},"
                            + "\"link_server\":{\"calendar\":" + calendar + "}}]}]");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);

        GameRouter.openGameDetail(main, "g1", "test");
        Intent intent = shadowOf(main).getNextStartedActivity();
        ToolbarWrapperActivity activity = Robolectric.buildActivity(ToolbarWrapperActivity.class, intent).setup().get();

        Fragment wrapper = activity.getSupportFragmentManager().getFragments().get(0);
        // Each poll idles the main looper for 100 ms so posted and delayed UI work runs. The wait
        // ends once the second opening's name is shown.
        assertTrue(AppRun.waitUntil(15000, () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return shows(wrapper.requireView(), "二服");
        }));
        // Tomorrow's opening is the next one, so it leads the collapsed list; the fourth is left out.
        assertTrue(shows(wrapper.requireView(), "一服"));
        assertFalse(shows(wrapper.requireView(), "四服"));
    }

    // JSON for one calendar entry. The note is the name this test looks for on screen, and the
    // remark is left empty.
    private static String opening(String id, long time, String note) {
        return "{\"_id\":\"" + id + "\",\"time\":" + time + ",\"note\":\"" + note + "\",\"remark\":\"\"}";
    }

    // True if the view, or any visible descendant, is a TextView containing text. A hidden parent
    // hides its whole subtree, so texts in collapsed rows do not count.
    private static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView) return ((TextView) view).getText().toString().contains(text);
        if (!(view instanceof ViewGroup)) return false;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }
}
