package com.gh.gamecenter.minigame.qq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.DrawnRows;
import com.gh.gamecenter.MainActivity;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The QQ mini game home lists the mini game columns the server returns; a mini game link
 * (jaltalor) starts the game through the mini game host, whose stand-in tells that the service is
 * not available.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "JaltaLorHomePageTest"})
public class JaltaLorHomePageTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void miniGameHomeListsTheColumnsGames() throws Exception {
        // Any request other than the columns path gets a 404, so the home has only this one column
        // to draw.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("/games/qq_mini/columns".equals(request.getRequestUrl().encodedPath())) {
                    return new MockResponse().setBody("[{\"_id\":\"s1\",\"name\":\"热门小游戏\",\"type\":\"game_list\",\"show_name\":true,"
                            + "\"data\":[{\"_id\":\"q1\",\"name\":\"消除小游戏\",\"apk\":[]}]}]");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);

        // The wrapper activity's intent is built from the main activity that was started against
        // the server.
        Activity home = AppRun.open(JaltaLorHomeWrapperActivity.companion.createIntent(main));
        assertTrue(DrawnRows.shows(home.getWindow().getDecorView(), "消除小游戏"));

        // The ext value is JSON, so it goes through Uri.encode to keep its quotes and braces
        // intact inside the query.
        AppRun.open(new Intent(Intent.ACTION_VIEW, Uri.parse("ghzhushou://jaltalor?ext=" + Uri.encode("{\"aid\":\"1109\"}"))));
        assertEquals("QQ小游戏服务不可用", ShadowToast.getTextOfLatestToast());
    }
}
