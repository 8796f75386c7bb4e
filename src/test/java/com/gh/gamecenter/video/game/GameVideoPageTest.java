/*
 * Opens a game's video collection through GameRouter.openGameVideos from MainActivity and builds
 * GameVideoActivity from the intent that call starts. A MockWebServer serves two answers for game
 * g1: video_infos with the game's name and counts for the header, and videos with one passed video
 * for the list. The test waits up to 15 s for the video title, then checks the game name once.
 */
package com.gh.gamecenter.video.game;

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
 * A game's video collection opened as the app opens it (GameRouter.openGameVideos, as the game
 * detail page does) shows the game's name in its header and, under the first tab, the videos the
 * server lists for that game.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "GameVideoPageTest"})
public class GameVideoPageTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void collectionShowsTheGameAndItsVideos() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                // The header's game name comes from this answer.
                if ("/games/g1/video_infos".equals(path)) {
                    return new MockResponse().setBody("{\"game\":{\"_id\":\"g1\",\"name\":\"星海远航\"},\"video_count\":1,\"play_count\":5}");
                }
                if ("/games/g1/videos".equals(path)) {
                    // One video with status pass, the list's only row.
                    return new MockResponse().setBody("[{\"_id\":\"v1\",\"title\":\"远航攻略一\",\"poster\":\"\",\"url\":\"\",\"status\":\"pass\",\"user\":{\"_id\":\"u1\",\"name\":\"作者甲\"}}]");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);

        // Game id g1, an entry label and an empty last argument; the call starts the activity
        // rather than showing it.
        GameRouter.openGameVideos(main, "g1", "游戏详情", "");
        Intent intent = shadowOf(main).getNextStartedActivity();
        GameVideoActivity activity = Robolectric.buildActivity(GameVideoActivity.class, intent).setup().get();

        View page = activity.getWindow().getDecorView();
        assertTrue(AppRun.waitUntil(15000, () -> shown(page, "远航攻略一")));
        // The name is checked once, after the wait, with no wait of its own.
        assertTrue(shown(page, "星海远航"));
    }

    private static boolean shown(View page, String text) {
        ArrayList<View> found = new ArrayList<>();
        page.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Only the first view carrying the text is checked for being shown.
        return !found.isEmpty() && found.get(0).isShown();
    }
}
