/*
 * Restores a saved session, starts the app against a mock server and opens MyPostActivity through
 * its companion intent. It moves every TabPagerFragment in the activity to its second page and
 * checks that the article returned for u1's histories is drawn. The server answers only token
 * validation and the histories path whose filter query contains community_article; every other
 * request gets a 404.
 */
package com.gh.gamecenter.mypost;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.fragment.tabs.TabPagerFragment;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.DrawnRows;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * My posts (MyPostActivity, by its own Intent): the articles tab lists the signed-in user's
 * articles the server returns.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "MyPostPageTest"})
public class MyPostPageTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void articlesTabListsTheUsersArticles() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                HttpUrl url = request.getRequestUrl();
                String path = url.encodedPath();
                if ("/tokens:validate".equals(path)) {
                    return new MockResponse().setBody("{\"_id\":\"u1\",\"name\":\"玩家\"}");
                }
                String filter = url.queryParameter("filter");
                // A missing filter, or one without community_article, falls through to the 404.
                // The article therefore reaches only a list that asked for community articles.
                if ("/users/u1/histories".equals(path) && filter != null && filter.contains("community_article")) {
                    return new MockResponse().setBody("[{\"_id\":\"a1\",\"type\":\"community_article\",\"title\":\"我的速通心得\",\"brief\":\"先跳过序章\"}]");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        // The session an earlier login left (UserSession keeps it under this key); the app restores it as it starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("userTokenKey",
                "{\"access_token\":{\"value\":\"tk-1\",\"expire\":4102444800},\"refresh_token\":{\"value\":\"rt-1\",\"expire\":4102444800}}").commit();
        // The returned main activity is not used, because the page below is built from the
        // application context.
        AppRun.start(server);

        // MyPostActivity is opened directly through its own intent, not through a route or a tap
        // on the main page.
        Activity page = AppRun.open(MyPostActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "我的光环-我的发布"));
        for (Fragment fragment : ((FragmentActivity) page).getSupportFragmentManager().getFragments()) {
            // Index 1 selects the second tab, which is the articles tab the drawn check relies on.
            if (fragment instanceof TabPagerFragment) ((TabPagerFragment) fragment).viewPager.setCurrentItem(1);
        }
        assertTrue(DrawnRows.shows(page.getWindow().getDecorView(), "我的速通心得"));
    }
}
