package com.gh.gamecenter.video.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;

import java.util.concurrent.CopyOnWriteArrayList;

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
 * A game's "more videos" link opens the video play page at the game zone location, with or without
 * a video to start at; the page asks the server for that game's zone videos (game_id in the filter,
 * the zone's field_id beside it).
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "VideoMoreLinkTest"})
public class VideoMoreLinkTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void theMoreVideosLinkAsksForTheGamesZoneVideos() throws Exception {
        CopyOnWriteArrayList<String> asked = new CopyOnWriteArrayList<>();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getRequestUrl().encodedPath().startsWith("/videos/")) {
                    asked.add(request.getRequestUrl().queryParameter("filter") + "&" + request.getRequestUrl().queryParameter("field_id"));
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        AppRun.start(server);
        Application app = RuntimeEnvironment.getApplication();
        AppRun.open(new Intent(Intent.ACTION_VIEW, Uri.parse("ghzhushou://video_more?gameId=game-1&fieldId=f-1")).addCategory(Intent.CATEGORY_BROWSABLE));
        Intent zone = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class, AppRun.open(zone).getClass());
        assertEquals("", zone.getStringExtra("video_id"));
        // With a video to start at, the request reaches the server (an empty id is an empty path
        // segment, which the app's own interceptor answers).
        AppRun.open(new Intent(Intent.ACTION_VIEW, Uri.parse("ghzhushou://video_more/v-1?gameId=game-1&fieldId=f-1")).addCategory(Intent.CATEGORY_BROWSABLE));
        AppRun.open(shadowOf(app).getNextStartedActivity());
        assertTrue(AppRun.waitUntil(15000, () -> asked.contains("location:game_zone,next:20,last:20,game_id:game-1&f-1")));
    }
}
