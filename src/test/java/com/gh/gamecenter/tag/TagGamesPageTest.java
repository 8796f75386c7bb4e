/*
 * Drives the tag page end to end against a MockWebServer whose dispatcher answers two requests: a
 * tag lookup by name, and a games query that only matches a filter carrying t1, the id the tag
 * answer supplies. The test opens the tag link from the running MainActivity through GameRouter
 * and builds ToolbarWrapperActivity from the intent that call starts. It then takes the
 * TagsListFragment nested in the wrapper's first fragment and advances the main looper until the
 * fragment's adapter holds rows.
 */
package com.gh.gamecenter.tag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.analytics.GameRouter;
import app.analytics.LinkFragmentFactory;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;
import com.gh.gamecenter.wrapper.ToolbarWrapperActivity;

import java.util.concurrent.TimeUnit;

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
 * A tag's game list opened as the app opens a tag link (GameRouter.openLink, type tag: the tag
 * page in ToolbarWrapperActivity) looks the tag up by name, then asks the server for that tag's
 * games and lists them (the rows of its list).
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "TagGamesPageTest"})
public class TagGamesPageTest {

    // Started by AppRun.start and stopped in tearDown; any path the dispatcher does not match gets
    // a 404.
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void tagPageListsTheGamesTheServerReturns() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                // String.valueOf turns a missing filter into the text "null", so contains below
                // never meets a null on requests without a filter.
                String filter = String.valueOf(request.getRequestUrl().queryParameter("filter"));
                // The tag lookup gets the one-tag answer only when its filter carries the tag
                // name; that answer hands the page the id t1.
                if ("/games/tags".equals(path) && filter.contains("射击")) {
                    return new MockResponse().setBody("[{\"_id\":\"t1\",\"name\":\"射击\"}]");
                }
                // The games query matches only once the page sends the id from the tag answer; the
                // game has an empty apk array.
                if ("/games".equals(path) && filter.contains("t1")) {
                    return new MockResponse().setBody("[{\"_id\":\"g1\",\"name\":\"星海远航\",\"apk\":[]}]");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);

        // openLink starts an activity rather than showing one, so the intent is read back from the
        // shadow of MainActivity.
        GameRouter.openLink(main, LinkFragmentFactory.TAG, "", "射击", "test");
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The wrapper intent names the fragment to host under wrapperFragmentNameKey, which pins
        // which page the link resolves to.
        assertEquals(TagsListFragment.class.getName(), intent.getStringExtra(LinkFragmentFactory.wrapperFragmentNameKey));
        ToolbarWrapperActivity activity = Robolectric.buildActivity(ToolbarWrapperActivity.class, intent).setup().get();

        // The wrapper's first fragment hosts the tag list as its own first child.
        TagsListFragment page = (TagsListFragment) activity.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().getFragments().get(0);
        // The tag found, the page reloads its list 500 ms later (BaseListFragment.showLoading).
        assertTrue(AppRun.waitUntil(15000, () -> {
            // Each poll moves the main looper 100 ms ahead, so the reload delayed by 500 ms runs
            // after about five polls.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return !page.adapter.getItems().isEmpty();
        }));
        assertEquals("星海远航", page.adapter.getItems().get(0).getName());
    }
}
