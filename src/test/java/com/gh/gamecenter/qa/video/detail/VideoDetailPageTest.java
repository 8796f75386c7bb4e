package com.gh.gamecenter.qa.video.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.LinkFragmentFactory;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.R;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;
import com.gh.gamecenter.wrapper.ToolbarWrapperActivity;

import java.time.Duration;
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
 * A forum video's link from a browser (video_detail) opens the forum video page in
 * ToolbarWrapperActivity, which asks the server for that video and shows its title and author, and
 * below them the related videos the server lists.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "VideoDetailPageTest"})
public class VideoDetailPageTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void videoShowsTheTitleAndAuthorTheServerReturns() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("/bbses/videos/v1".equals(request.getRequestUrl().encodedPath())) {
                    // video_info gives a size of 720 by 1280, taller than wide. This is the
                    // portrait case the comment above the list refers to.
                    return new MockResponse().setBody("{\"_id\":\"v1\",\"title\":\"落日飞行\",\"url\":\"\",\"video_info\":{\"width\":720,\"height\":1280},\"user\":{\"_id\":\"u1\",\"name\":\"作者甲\"},"
                            + "\"bbs\":{\"_id\":\"f1\",\"name\":\"星海论坛\"},\"count\":{}}");
                }
                if ("/bbses/videos/v1/recommends".equals(request.getRequestUrl().encodedPath())) {
                    // Holds one related video, v2, whose title is what the scrolling poll looks
                    // for.
                    return new MockResponse().setBody("[{\"_id\":\"v2\",\"title\":\"晨雾航线\",\"user\":{\"_id\":\"u2\",\"name\":\"作者乙\"},\"count\":{}}]");
                }
                // Every other request gets 404, so the title, author and related row must all come
                // from these two replies.
                return new MockResponse().setResponseCode(404);
            }
        });
        AppRun.start(server);

        // The link is a browsable VIEW intent. The activity returned is discarded; only what it
        // starts matters.
        AppRun.open(new Intent(Intent.ACTION_VIEW, Uri.parse("ghzhushou://video_detail/v1")).addCategory(Intent.CATEGORY_BROWSABLE));
        // Read from the application's shadow, where the next start is recorded.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The intent names the fragment to host by class name, under
        // LinkFragmentFactory.wrapperFragmentNameKey.
        assertEquals(ForumVideoDetailFragment.class.getName(), intent.getStringExtra(LinkFragmentFactory.wrapperFragmentNameKey));
        ToolbarWrapperActivity activity = AppRun.open(intent);

        View page = activity.getWindow().getDecorView();
        assertTrue(AppRun.waitUntil(15000, () -> {
            // Each poll advances the main looper's clock by 100 ms, which runs any task posted
            // with a delay up to that time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shown(page, "落日飞行");
        }));
        // Checked once, with no wait, because the author arrives in the same reply as the title.
        assertTrue(shown(page, "作者甲"));
        // The detail tab asks for the related videos 500 ms after the video loads. They are rows
        // below the video's own, and a portrait player fills most of the screen, so the user
        // scrolls the list to them.
        RecyclerView list = page.findViewById(R.id.list_rv);
        assertTrue(AppRun.waitUntil(15000, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Position 1 is the first row after the video's own row. Scrolling there on each poll
            // brings the related row on screen once it exists.
            list.scrollToPosition(1);
            return shown(page, "晨雾航线");
        }));
    }

    // findViewsWithText collects views whose text contains the given string, ignoring case. Only
    // the first match is tested, and isShown is false if that view or any ancestor is not visible.
    private static boolean shown(View page, String text) {
        ArrayList<View> found = new ArrayList<>();
        page.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty() && found.get(0).isShown();
    }
}
