/*
 * Opens a game collection through GameRouter as the app does, builds the activity that call
 * started, and waits until the collection header shows the server's title, author name and intro.
 * The dispatcher serves the detail at /game_lists/c1 and flags detailServed when it does. It
 * answers the comment list with a total header of 0 and an empty array, and returns 404 for
 * anything else. The waits come in order: first until the detail request has reached the server,
 * then until the name view has text, because both the request and the binding run off the test
 * thread.
 */
package com.gh.gamecenter.gamecollection.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.analytics.GameRouter;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.GameCollectionDetailImageItemBinding;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowMMKV;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;

import java.util.concurrent.atomic.AtomicBoolean;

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
 * A game collection opened as the app opens it shows the collection the server returns: its
 * title, author and intro.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "GameCollectionDetailPageTest"})
public class GameCollectionDetailPageTest {

    private final MockWebServer server = new MockWebServer();
    // Set on the mock server's dispatch thread and polled from the test thread, so it is an
    // AtomicBoolean.
    private final AtomicBoolean detailServed = new AtomicBoolean();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void detailShowsTheCollectionTheServerReturns() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                if ("/game_lists/c1".equals(path)) {
                    detailServed.set(true);
                    // The body carries the title, intro and user name that the assertions expect,
                    // zero counts, and one game whose apk list is empty.
                    return new MockResponse().setBody("{\"_id\":\"c1\",\"title\":\"周末必玩\",\"intro\":\"轻松小品\",\"display\":\"public\","
                            + "\"user\":{\"_id\":\"u1\",\"name\":\"作者甲\"},\"count\":{\"comment\":0,\"favorite\":0,\"share\":0},"
                            + "\"games\":[{\"_id\":\"g1\",\"name\":\"游戏一\",\"apk\":[]}]}");
                }
                if ("/api_go/game_list/c1/comment".equals(path)) {
                    // A zero total and an empty array give the comment section nothing to show.
                    return new MockResponse().setHeader("total", "0").setBody("[]");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);

        GameRouter.openGameCollectionDetail(main, "c1", "test", "", null);
        // The class check confirms that the route still leads to GameCollectionDetailActivity
        // before that activity is built from the intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(GameCollectionDetailActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs the lifecycle through resume, so the page starts loading here.
        GameCollectionDetailActivity activity = Robolectric.buildActivity(GameCollectionDetailActivity.class, intent).setup().get();

        assertTrue(AppRun.waitUntil(15000, detailServed::get));
        // The header is bound by id so its text views can be read by name.
        GameCollectionDetailImageItemBinding item = GameCollectionDetailImageItemBinding.bind(activity.findViewById(R.id.imageItem));
        // The detail response can be served before its text is bound, so the test waits for a
        // non-empty name before comparing.
        assertTrue(AppRun.waitUntil(5000, () -> item.nameTv.getText().length() > 0));
        assertEquals("周末必玩", item.nameTv.getText().toString());
        assertEquals("作者甲", item.userNameTv.getText().toString());
        assertEquals("轻松小品", item.imageItemDesTv.getText().toString());
    }
}
