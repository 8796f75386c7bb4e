/*
 * Starts the app against a mock server that answers every request with 404. It then writes one
 * finished download into the space's game database on a worker thread. Next it opens the manager
 * page through the intent the download manager builds. Finally it polls the page's view tree until
 * the game name is visible. Every network answer is an error, so the assertion can only pass if
 * the page fills its list from the local record.
 */
package com.gh.vspace;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.gh.download.DownloadEntity;
import com.gh.download.DownloadStatus;
import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;
import com.gh.vspace.db.VGameEntity;

import app.tracking.ExtensionsKt;

import java.util.ArrayList;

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
 * The small-game space's manager page, opened as the download manager's menu opens it
 * (VDownloadManagerActivity.createIntentWithEntrance), lists under its first tab ("在玩") the games
 * the space's local records hold.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "VSpacePageTest"})
public class VSpacePageTest {

    // One server per test instance; AppRun.start uses it and AppRun.stop is given it after each
    // test.
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void spaceListsTheGamesItsRecordsHold() throws Exception {
        // A 404 for every path keeps remote data out of the page, so the listed game can only come
        // from the database row written below.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(404);
            }
        });
        // AppRun.start returns the running main activity, whose context is used to build the
        // manager intent.
        MainActivity main = AppRun.start(server);
        // A finished download of the space's game, as the download manager records it.
        DownloadEntity download = new DownloadEntity();
        download.setName("云端小镇");
        download.setGameId("g1");
        download.setPackageName("com.example.cloudtown");
        download.setStatus(DownloadStatus.done);
        // The name field and the game_name meta hold the same text, so either one matching the
        // searched text satisfies the final check.
        ExtensionsKt.setMetaValue(download, "game_name", "云端小镇");
        // The app writes its space records off the main thread (Room refuses the main thread).
        Thread record = new Thread(() -> VHelper.INSTANCE.getGameDatabase().insert(VGameEntity.Companion.fromDownloadEntity(download)));
        // join() makes the row exist before the page opens; without it the page could read an
        // empty table.
        record.start();
        record.join();

        main.startActivity(VDownloadManagerActivity.createIntentWithEntrance(main, "下载管理", null));
        // Under Robolectric, startActivity only records the intent; getNextStartedActivity takes
        // it back so buildActivity(...).setup() can create and resume the page with it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        VDownloadManagerActivity activity = Robolectric.buildActivity(VDownloadManagerActivity.class, intent).setup().get();

        View page = activity.getWindow().getDecorView();
        // The list loads asynchronously, so the check is polled for up to 15000 ms rather than
        // made once.
        assertTrue(AppRun.waitUntil(15000, () -> shown(page, "云端小镇")));
    }

    private static boolean shown(View page, String text) {
        ArrayList<View> found = new ArrayList<>();
        page.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Only the first view carrying the text is checked. isShown() is true only when that view
        // and all its ancestors are visible.
        return !found.isEmpty() && found.get(0).isShown();
    }
}
