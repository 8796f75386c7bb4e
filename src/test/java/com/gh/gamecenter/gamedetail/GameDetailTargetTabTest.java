/*
 * Drives the game detail page through a mock server and checks that opening it with the "comment"
 * target selects that tab. The dispatcher answers the game lookup and the tab list, flags when the
 * tab list has been served, and answers everything else with 404. The test starts the main
 * activity against the server and routes to the detail page. It then builds the toolbar activity
 * from the recorded intent and reads the view pager two fragment levels down, once the tab request
 * has been answered.
 */
package com.gh.gamecenter.gamedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.analytics.GameRouter;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;
import com.gh.gamecenter.wrapper.ToolbarWrapperActivity;

import java.util.concurrent.atomic.AtomicBoolean;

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

/**
 * A game's detail page opened on one of its tabs (GameRouter.openGameDetail with a target) shows
 * that tab first.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "GameDetailTargetTabTest"})
public class GameDetailTargetTabTest {

    private final MockWebServer server = new MockWebServer();
    // Set on the server's dispatcher thread and read by the polling lambda on the test thread,
    // hence atomic. It holds back the pager lookup until the tab list has actually been returned.
    private final AtomicBoolean tabsServed = new AtomicBoolean();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void detailOpensOnTheTargetTab() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                if ("/games/g1".equals(path)) {
                    return new MockResponse().setBody("{\"_id\":\"g1\",\"name\":\"星海远航\",\"apk\":[]}");
                }
                if ("/game_detail/g1/tab".equals(path)) {
                    tabsServed.set(true);
                    // Two tabs in order: a detail tab carrying one basic-info block for g1, then a
                    // tab of type comment. The comment tab's index, 1, is what the final assertion
                    // expects.
                    return new MockResponse().setBody("[{\"_id\":\"t1\",\"name\":\"详情\",\"type\":\"game_detail\",\"default_data\":["
                            + "{\"_id\":\"d1\",\"type\":\"basic_info\",\"order\":{\"before_download\":1,\"installed\":1,\"updatable\":1},"
                            + "\"link_basic_info\":{\"_id\":\"g1\",\"name\":\"星海远航\",\"apk\":[]}}]},"
                            + "{\"_id\":\"t2\",\"name\":\"评价\",\"type\":\"comment\"}]");
                }
                // Any other request gets 404, so only the two routes above carry data.
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);

        // The last argument names the tab to open on; "comment" matches the type of the second tab
        // served above.
        GameRouter.openGameDetail(main, "g1", "test", false, "comment");
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Robolectric records the started intent without launching it, so the activity is built
        // and set up by hand from that intent.
        ToolbarWrapperActivity activity = Robolectric.buildActivity(ToolbarWrapperActivity.class, intent).setup().get();

        assertTrue(AppRun.waitUntil(15000, tabsServed::get));
        // The activity's first fragment is the wrapper, whose first child is the game page holding
        // the view pager.
        Fragment wrapper = activity.getSupportFragmentManager().getFragments().get(0);
        Fragment page = wrapper.getChildFragmentManager().getFragments().get(0);
        ViewPager pager = page.requireView().findViewById(R.id.viewPager);
        // Waits for the adapter to hold both served tabs before checking the selection; checking
        // earlier could find no adapter or only part of the tab set.
        assertTrue(AppRun.waitUntil(5000, () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2));
        // The comment tab, second of the two, is the page shown.
        assertEquals(1, pager.getCurrentItem());
    }
}
