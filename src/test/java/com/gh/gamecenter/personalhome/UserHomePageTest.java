/*
 * Runs the app against a local mock server and checks the user home screen it opens. A dispatcher
 * answers only the profile path for user u1 and sends 404 for every other path. The app starts
 * pointed at that server and routes to the home screen through its own router. The test then
 * builds that activity from the captured Intent and reads its text views. The test first waits for
 * the profile request to be served and then for the name to be drawn, because the views fill in
 * after the response arrives.
 */
package com.gh.gamecenter.personalhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import app.analytics.GameRouter;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowMMKV;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;

import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A user's home page opened as the app opens it (GameRouter.openUserHome) shows the profile the
 * server returns: the name, the short id padded to eight digits, and the stock line for an empty
 * introduction.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
// Under the manifest's HaloApp, as AppRun runs the app (AppStartTest's shadows).
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "UserHomePageTest"})
public class UserHomePageTest {

    // Each test instance owns its own server, and tearDown passes it to AppRun.stop after the
    // test, whether it passed or failed.
    private final MockWebServer server = new MockWebServer();
    // Set on the server's dispatcher thread and read on the test thread, so it is an AtomicBoolean
    // rather than a plain field.
    private final AtomicBoolean profileServed = new AtomicBoolean();

    /** An app started by an earlier test in this JVM ends its start-up work first (MessageCenterPageTest). */
    @BeforeClass
    public static void letEarlierAppsSettle() throws InterruptedException {
        // A fixed 3.5-second sleep, run once before any test in this class; it does not wait on a
        // condition.
        Thread.sleep(3500);
    }

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void homeShowsTheProfileTheServerReturns() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only the encoded path is matched, so a request on this path gets the same
                // profile whatever query it carries.
                if ("/users/u1".equals(request.getRequestUrl().encodedPath())) {
                    profileServed.set(true);
                    // A _seq of 12345 is what the page shows as the ID, and the empty introduce
                    // makes the page use the stock introduction line that the last assertion
                    // checks.
                    return new MockResponse().setBody("{\"_id\":\"u1\",\"_seq\":12345,\"name\":\"旅行者\",\"icon\":\"\",\"introduce\":\"\","
                            + "\"count\":{\"fans\":3,\"follower\":2,\"vote\":1},\"me\":{},\"border\":\"\"}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);

        // The router only starts an Intent; Robolectric records it instead of launching it, so the
        // test takes the Intent back from main's shadow and builds the activity itself.
        GameRouter.openUserHome(main, "u1", "test");
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(UserHomeActivity.class.getName(), intent.getComponent().getClassName());
        UserHomeActivity activity = Robolectric.buildActivity(UserHomeActivity.class, intent).setup().get();

        // The first wait confirms the profile request reached the server; the second waits for its
        // data to reach the name view, which is filled after the response arrives.
        assertTrue(AppRun.waitUntil(15000, profileServed::get));
        TextView name = activity.findViewById(R.id.user_name);
        assertTrue(AppRun.waitUntil(5000, () -> name.getText().length() > 0));
        assertEquals("旅行者", name.getText().toString());
        // Worked case: 12345 padded with leading zeros to eight digits gives 00012345, shown after
        // the ID: prefix.
        assertEquals("ID:00012345", ((TextView) activity.findViewById(R.id.userIdTv)).getText().toString());
        assertEquals("这是一个很神秘的崽", ((TextView) activity.findViewById(R.id.user_introduce)).getText().toString());
    }
}
