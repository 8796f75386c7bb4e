package com.gh.gamecenter.gamedetail;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import app.analytics.GameRouter;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;

import java.util.concurrent.atomic.AtomicBoolean;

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
 * A game's earlier versions page (GameRouter.openHistoryApk) fetches the game by its id and then
 * its history APKs; where the game cannot be fetched, the page stays open once the APKs arrive.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "GameHistoryApkPageTest"})
public class GameHistoryApkPageTest {

    private final MockWebServer server = new MockWebServer();
    private final AtomicBoolean apksServed = new AtomicBoolean();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void pageStaysOpenWhenTheGameCannotBeFetched() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                if ("/games/g1/history_apks".equals(path)) {
                    apksServed.set(true);
                    return new MockResponse().setBody("[{\"package\":\"com.example.star\",\"version\":\"1.2.0\",\"size\":\"100MB\"}]");
                }
                // The game itself (/games/g1) is not found.
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);

        GameRouter.openHistoryApk(main, "g1");
        Activity page = AppRun.open(shadowOf(main).getNextStartedActivity());

        assertTrue(AppRun.waitUntil(15000, apksServed::get));
        // The APKs are delivered on the main thread; the page takes them without failing.
        AppRun.waitUntil(2000, () -> false);
        assertFalse(page.isFinishing());
    }
}
