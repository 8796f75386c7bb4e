/*
 * Serves a game digest, a detail tab list and a suspended-window list from a MockWebServer. It
 * opens the game's detail page through GameRouter and builds ToolbarWrapperActivity from the
 * recorded intent. It then polls EasyFloat for a float view under a tag made from the activity's
 * identity hash and checks that this view is visible. The window list is non-empty only when the
 * request's game_id is g1, so the shown window has to come from a request made for this game.
 */
package com.gh.gamecenter.gamedetail;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.analytics.GameRouter;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;
import com.gh.gamecenter.wrapper.ToolbarWrapperActivity;
import com.lzf.easyfloat.EasyFloat;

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
 * A game's detail page opened by the game's id only (GameRouter.openGameDetail) asks for the
 * floating windows of that game and shows the one the server gives over the page.
 */
@RunWith(RobolectricTestRunner.class)
@Category(AppRun.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "GameDetailFloatingWindowTest"})
public class GameDetailFloatingWindowTest {

    // Owned by this test instance and stopped in tearDown through AppRun.stop.
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void theGamesWindowShowsOnItsDetailPage() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                if ("/games/g1".equals(path)) {
                    return new MockResponse().setBody("{\"_id\":\"g1\",\"name\":\"星海远航\",\"apk\":[]}");
                }
                // One detail tab holding a single basic_info section with order 1 in all three
                // download states, so the page has a detail tab to build.
                if ("/game_detail/g1/tab".equals(path)) {
                    return new MockResponse().setBody("[{\"_id\":\"t1\",\"name\":\"详情\",\"type\":\"game_detail\",\"default_data\":["
                            + "{\"_id\":\"d1\",\"type\":\"basic_info\",\"order\":{\"before_download\":1,\"installed\":1,\"updatable\":1},"
                            + "\"link_basic_info\":{\"_id\":\"g1\",\"name\":\"星海远航\",\"apk\":[]}}]}]");
                }
                // The game_id query parameter decides the body: a window w1 linking to g1 for g1,
                // and an empty array for any other id.
                if ("/app/suspended_window".equals(path)) {
                    // Only this game has a window.
                    return new MockResponse().setBody("g1".equals(request.getRequestUrl().queryParameter("game_id"))
                            ? "[{\"_id\":\"w1\",\"image\":\"\",\"push_type\":\"always\",\"link\":{\"link\":\"g1\",\"type\":\"game\",\"text\":\"礼包\"}}]"
                            : "[]");
                }
                // Every other path gets a 404.
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);

        GameRouter.openGameDetail(main, "g1", "test");
        Intent intent = shadowOf(main).getNextStartedActivity();
        ToolbarWrapperActivity activity = Robolectric.buildActivity(ToolbarWrapperActivity.class, intent).setup().get();

        // The floating window of this page (one a page, under the page's tag).
        String tag = "activity_floating_window_" + System.identityHashCode(activity);
        // Polls through AppRun.waitUntil with a 15000 limit, because the float view appears only
        // after the window request has been answered.
        assertTrue(AppRun.waitUntil(15000, () -> EasyFloat.getFloatView(tag) != null));
        // Existing is not enough: the float view must also be VISIBLE.
        assertTrue(EasyFloat.getFloatView(tag).getVisibility() == View.VISIBLE);
    }
}
