/*
 * Starts the app against a mock server that answers every request with 404, binds a forum welfare
 * entry titled 游戏动态, and taps it while signed out. The test expects the login activity to start.
 * It then returns a cancelled result for that intent to the main activity and runs pending
 * main-thread work. Finally it expects no further activity to start. AppRun.start and AppRun.stop
 * bracket the test around the server.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.LoginActivity;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.forum.home.WelfaresAdapter;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;

import java.util.Collections;

import kotlin.Triple;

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
import org.robolectric.shadows.ShadowLooper;

/**
 * Signed out, a gated entry (the forum's 游戏动态) opens the login page; backing out of it without
 * signing in opens nothing.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "LoginBackOutTest"})
public class LoginBackOutTest {

    // One server per test instance, handed to AppRun.start and stopped in tearDown.
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void backingOutOfTheLoginPageRunsNothing() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every request fails, so no screen can get data from the server.
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);
        WelfaresAdapter adapter = new WelfaresAdapter(main, Collections.singletonList(new Triple<>(0, "游戏动态", "")));
        WelfaresAdapter.WelfareViewHolder entry = adapter.onCreateViewHolder(new FrameLayout(main), 0);
        adapter.onBindViewHolder(entry, 0);
        // Drops the activities started while the main page came up, so the next started activity
        // is the one the tap causes.
        shadowOf(main).clearNextStartedActivities();

        entry.getBinding().getRoot().performClick();
        Intent loginIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class, AppRun.open(loginIntent).getClass());
        // A cancelled result stands for backing out of the login page without signing in.
        shadowOf(main).receiveResult(loginIntent, Activity.RESULT_CANCELED, null);
        // Runs any work posted in answer to the result before checking that nothing else was
        // started.
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
