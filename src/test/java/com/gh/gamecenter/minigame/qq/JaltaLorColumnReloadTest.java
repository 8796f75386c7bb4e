/*
 * Runs the app under Robolectric against a mock server that answers only the QQ mini game columns
 * path, then opens the mini game home from the running main activity. A posted update event makes
 * the home ask for its columns again. The second answer adds a column, so its game being drawn
 * shows that the list was rebuilt. The game of the first column, whose filter is on, must still be
 * drawn alongside it.
 */
package com.gh.gamecenter.minigame.qq;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.DrawnRows;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;

import java.util.concurrent.atomic.AtomicInteger;

import app.home.recent.JaltaLorSubjectViewModel;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A column with a filter keeps its own games when the QQ mini game home loads its columns again
 * after a reported play.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "JaltaLorColumnReloadTest"})
public class JaltaLorColumnReloadTest {

    // Each test gets its own server, and tearDown passes it to AppRun.stop once the test ends.
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void filteredColumnKeepsItsGamesAfterAReload() throws Exception {
        // MockWebServer calls dispatch on its own threads, so the columns request count shared
        // with the test is kept in an atomic counter.
        AtomicInteger loads = new AtomicInteger();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("/games/qq_mini/columns".equals(request.getRequestUrl().encodedPath())) {
                    // The second load adds a column, so its row tells that the list was built again.
                    String more = loads.incrementAndGet() > 1 ? ",{\"_id\":\"s2\",\"name\":\"新游\",\"type\":\"game_list\",\"show_name\":true,"
                            + "\"data\":[{\"_id\":\"q2\",\"name\":\"跑酷小游戏\",\"apk\":[]}]}" : "";
                    // Every answer starts with column s1, whose filter is on and which holds game
                    // q1; only that game's drawn name is checked.
                    return new MockResponse().setBody("[{\"_id\":\"s1\",\"name\":\"热门小游戏\",\"type\":\"game_list\",\"show_name\":true,\"filter\":\"on\","
                            + "\"data\":[{\"_id\":\"q1\",\"name\":\"消除小游戏\",\"apk\":[]}]}" + more + "]");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);
        Activity home = AppRun.open(JaltaLorHomeWrapperActivity.companion.createIntent(main));
        assertTrue(DrawnRows.shows(home.getWindow().getDecorView(), "消除小游戏"));

        // Triggers the second columns load. The checks that follow need the new column's game q2
        // and the filtered column's game q1 to be drawn together.
        JaltaLorSubjectViewModel.Companion.postUpdateEvent();
        assertTrue(DrawnRows.shows(home.getWindow().getDecorView(), "跑酷小游戏"));
        assertTrue(DrawnRows.shows(home.getWindow().getDecorView(), "消除小游戏"));
    }
}
