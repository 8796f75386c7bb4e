/*
 * Opens a game's detail page against a MockWebServer that serves the game's digest and an empty
 * tab list. It then polls the Room history database until its first row is that game. Each poll
 * runs the page query on the io scheduler and blocks for the result. This repeats inside
 * AppRun.waitUntil until the row with id g1 and the served name appears, or the limit passes.
 */
package com.gh.gamecenter.gamedetail;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.analytics.GameRouter;

import com.gh.common.history.HistoryDatabase;
import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.entity.HistoryGameEntity;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;
import com.gh.gamecenter.wrapper.ToolbarWrapperActivity;

import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A game whose detail page the user opens, as the app opens it, is kept in the browsing history
 * once the page has loaded it.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "GameDetailHistoryTest"})
public class GameDetailHistoryTest {

    // Stopped after the test through AppRun.stop.
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void aViewedGameIsKeptInTheHistory() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                // The digest the page loads; its _id and name are what the history row must carry.
                if ("/games/g1".equals(path)) {
                    return new MockResponse().setBody("{\"_id\":\"g1\",\"name\":\"星海远航\",\"apk\":[]}");
                }
                if ("/game_detail/g1/tab".equals(path)) {
                    // The page's tabs (a 404 there tells the page the game is gone, which drops it from the history).
                    return new MockResponse().setBody("[]");
                }
                // Everything else gets a 404.
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);

        // Opens the page the way the app does. Robolectric records the intent on main, and the
        // activity is built from it on the next lines.
        GameRouter.openGameDetail(main, "g1", "test");
        Intent intent = shadowOf(main).getNextStartedActivity();
        Robolectric.buildActivity(ToolbarWrapperActivity.class, intent).setup();

        // Room reads off the main thread.
        assertTrue(AppRun.waitUntil(15000, () -> {
            // Reads the first page of history with arguments 0, 10, 0. Only row 0 is checked, so
            // g1 has to be the first row returned.
            List<HistoryGameEntity> rows = HistoryDatabase.Companion.getDatabase().getHistoryGameDao().getHistoryPage(0, 10, 0)
                    .subscribeOn(Schedulers.io()).blockingGet();
            return !rows.isEmpty() && "g1".equals(rows.get(0).getId()) && "星海远航".equals(rows.get(0).getName());
        }));
    }
}
