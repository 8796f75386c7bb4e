/*
 * Opens the ghzhushou video_single link as a browsable VIEW intent, then opens the intent it
 * starts through the application, and expects VideoDetailActivity. The MockWebServer serves one
 * video only for the exact path /videos/v-1 with the single_video filter, answering everything
 * else with 404. The test then waits up to 15 s for the served title to be shown, so a wrong path
 * or filter from the page makes the wait time out.
 */
package com.gh.gamecenter.video.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.gh.gamecenter.AppRun;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A single video's link from a browser opens the video play page, which asks the server for that
 * one video (videos/{id} at the single_video location) and shows its title.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "VideoSingleLinkTest"})
public class VideoSingleLinkTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void theSingleVideoLinkShowsTheServedTitle() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The filter must match as a whole: location single_video with next and last both
                // 0.
                if ("/videos/v-1".equals(request.getRequestUrl().encodedPath())
                        && "location:single_video,next:0,last:0".equals(request.getRequestUrl().queryParameter("filter"))) {
                    // A minimal portrait video, 720 by 1280, with empty poster and url and an
                    // empty count object.
                    return new MockResponse().setBody("[{\"_id\":\"v-1\",\"title\":\"Harbor lights at dusk\",\"poster\":\"\",\"url\":\"\","
                            + "\"video_info\":{\"width\":720,\"height\":1280},\"user\":{\"_id\":\"u-1\",\"name\":\"Mira\"},\"count\":{}}]");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        AppRun.start(server);
        AppRun.open(new Intent(Intent.ACTION_VIEW, Uri.parse("ghzhushou://video_single/v-1")).addCategory(Intent.CATEGORY_BROWSABLE));
        // The link's first activity starts the play page through the application, so the intent is
        // taken from the application's shadow and opened here.
        Activity page = AppRun.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(VideoDetailActivity.class, page.getClass());
        assertTrue(AppRun.waitUntil(15000, () -> {
            ArrayList<View> found = new ArrayList<>();
            page.getWindow().getDecorView().findViewsWithText(found, "Harbor lights at dusk", View.FIND_VIEWS_WITH_TEXT);
            // Only the first view carrying the title is checked for being shown.
            return !found.isEmpty() && found.get(0).isShown();
        }));
    }
}
