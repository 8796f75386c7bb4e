/*
 * Signs a user in by storing a session token before the app starts, then serves page 1 of that
 * user's favourite videos. The page holds one passed video with an empty poster and url. The test
 * checks that CollectionActivity draws that video's title in the pager's tab at position 2. The
 * dispatcher ties the two requests together: validating the token returns u1, and only the
 * favourites path for u1 is answered.
 */
package com.gh.gamecenter.collection;

import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import app.fragment.tabs.TabPagerFragment;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.CollectionActivity;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.history.BrowsingHistoryTabsTest;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A signed-in user's collections page (CollectionActivity, its tabs of collected answers, posts,
 * videos, ...) lists in its videos tab the videos the server returns as the user's collection
 * (its first page of the user's favourite videos).
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "MyCollectionsPageTest"})
public class MyCollectionsPageTest {

    // One server per test instance, given to AppRun.start and released by AppRun.stop in tearDown.
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void collectedVideoIsListed() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                // The id u1 returned here is the one the favourites branch below expects in its
                // path.
                if ("/tokens:validate".equals(path)) {
                    return new MockResponse().setBody("{\"_id\":\"u1\",\"name\":\"玩家\"}");
                }
                // Requests for pages other than 1, and for other users, fall through to 404.
                if ("/users/u1/favorites/videos".equals(path) && "1".equals(request.getRequestUrl().queryParameter("page"))) {
                    // poster and url are empty strings. The listing is still expected to draw the
                    // title, and the author u2 comes along as the video's user.
                    return new MockResponse().setBody("[{\"_id\":\"v9\",\"title\":\"收藏的速通录像\",\"poster\":\"\",\"url\":\"\",\"status\":\"pass\","
                            + "\"user\":{\"_id\":\"u2\",\"name\":\"作者乙\"}}]");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        // The session an earlier login left (UserSession keeps it under this key); the app restores it as it starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("userTokenKey",
                "{\"access_token\":{\"value\":\"tk-1\",\"expire\":4102444800},\"refresh_token\":{\"value\":\"rt-1\",\"expire\":4102444800}}").commit();
        // The token was committed synchronously just before, so the app finds it as it starts.
        MainActivity main = AppRun.start(server);

        // The title argument is passed as written. setup() leaves the activity resumed and
        // visible.
        CollectionActivity page = Robolectric.buildActivity(CollectionActivity.class, CollectionActivity.createIntent(main, "(我的光环)")).setup().get();
        // Assumes the tab pager is the first fragment the activity adds. The cast fails otherwise.
        TabPagerFragment tabs = (TabPagerFragment) page.getSupportFragmentManager().getFragments().get(0);
        // Position 2 of the pager is where the collected video's title must be drawn.
        assertTrue(BrowsingHistoryTabsTest.drawnInTab(tabs, 2, "收藏的速通录像"));
    }
}
