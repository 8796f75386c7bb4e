/*
 * Signs a user in by storing a session token before the app starts, then serves that user's first
 * page of favourite articles. The page holds one article whose thumbnail has the type 4x3 but no
 * images. The test checks that CollectionActivity draws the article's title in its tab pager at
 * position 5. Token validation answers user u1, whose id the favourites path must carry, and every
 * other request gets 404.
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
 * The collections page's news tab (ArticleFragment) lists a collected article whose 4x3 thumbnail
 * comes without images, with the list's footer below it.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "MyCollectedNewsPageTest"})
public class MyCollectedNewsPageTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void collectedNewsWithoutThumbnailImagesIsListed() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                // Token validation returns user u1. Without it, no favourites request for u1 would
                // match the branch below.
                if ("/tokens:validate".equals(path)) {
                    return new MockResponse().setBody("{\"_id\":\"u1\",\"name\":\"玩家\"}");
                }
                // Only page 1 is served. A later page falls through to 404.
                if ("/users/u1/favorites/articles".equals(path) && "1".equals(request.getRequestUrl().queryParameter("page"))) {
                    return new MockResponse().setBody("[{\"_id\":\"n7\",\"title\":\"收藏的攻略\",\"thumbnail\":{\"type\":\"4x3\"}}]");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        // commit() writes synchronously, so the stored token is in place before AppRun.start runs.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("userTokenKey",
                "{\"access_token\":{\"value\":\"tk-1\",\"expire\":4102444800},\"refresh_token\":{\"value\":\"rt-1\",\"expire\":4102444800}}").commit();
        MainActivity main = AppRun.start(server);

        // setup() brings the activity through create, start, resume and visible before its
        // fragments are read.
        CollectionActivity page = Robolectric.buildActivity(CollectionActivity.class, CollectionActivity.createIntent(main, "(我的光环)")).setup().get();
        // The first fragment in the manager is taken as the tab pager. The cast throws if any
        // other fragment comes first.
        TabPagerFragment tabs = (TabPagerFragment) page.getSupportFragmentManager().getFragments().get(0);
        // drawnInTab is shared with the browsing history test. Here it looks in position 5 for the
        // article title.
        assertTrue(BrowsingHistoryTabsTest.drawnInTab(tabs, 5, "收藏的攻略"));
    }
}
