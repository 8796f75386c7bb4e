/*
 * Checks that the user home screen, opened on its posts tab through the app's router, lists the
 * posts the mock server returns. The dispatcher answers two paths for user u1, the profile and the
 * histories list, and returns 404 for everything else. Only the histories request sets the flag,
 * so the first wait confirms the posts list was actually requested. The second wait searches the
 * whole window for the post title and passes only once a view carrying it is shown.
 */
package com.gh.gamecenter.personalhome;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.analytics.GameRouter;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowMMKV;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;

import java.util.ArrayList;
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
 * A user's home page opened on its posts tab (GameRouter.openUserHome with tab 1, as the app's
 * "my posts" entries open it) lists the posts the server returns for that user.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
// Under the manifest's HaloApp, as AppRun runs the app (AppStartTest's shadows).
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "UserPostsTabTest"})
public class UserPostsTabTest {

    private final MockWebServer server = new MockWebServer();
    // Written on the dispatcher thread and read on the test thread, hence atomic.
    private final AtomicBoolean postsServed = new AtomicBoolean();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void postsTabListsThePostsTheServerReturns() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                // The profile is served as well, with a post count of 1, but it does not set the
                // flag.
                if ("/users/u1".equals(path)) {
                    return new MockResponse().setBody("{\"_id\":\"u1\",\"name\":\"旅行者\",\"count\":{\"post\":1},\"me\":{}}");
                }
                if ("/users/u1/histories".equals(path)) {
                    // Only the histories request sets the flag, so waiting on it means the tab
                    // asked for its list.
                    postsServed.set(true);
                    return new MockResponse().setBody("[{\"_id\":\"p1\",\"type\":\"community_article\",\"title\":\"初见星海\","
                            + "\"user\":{\"_id\":\"u1\",\"name\":\"旅行者\"},\"community\":{\"_id\":\"f1\",\"name\":\"星海论坛\"}}]");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);

        // The tab argument 1 selects the posts tab.
        GameRouter.openUserHome(main, "u1", 1, "test", "");
        Intent intent = shadowOf(main).getNextStartedActivity();
        UserHomeActivity activity = Robolectric.buildActivity(UserHomeActivity.class, intent).setup().get();

        assertTrue(AppRun.waitUntil(15000, postsServed::get));
        View page = activity.getWindow().getDecorView();
        // The whole decor view is searched, because the row sits somewhere in the tab's list
        // rather than under a known id.
        assertTrue(AppRun.waitUntil(5000, () -> shown(page, "初见星海")));
    }

    // Returns true only if some view holds the text and the first match is shown.
    // findViewsWithText matches by containment and ignores case, and isShown also requires every
    // ancestor to be visible. An empty result gives false, so the surrounding wait retries.
    private static boolean shown(View page, String text) {
        ArrayList<View> found = new ArrayList<>();
        page.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty() && found.get(0).isShown();
    }
}
