/*
 * Opens video v1 through GameRouter.openVideoDetail while signed out, waits for its title, and
 * clicks the follow button, which starts LoginActivity. The test signs in through the phone form:
 * the dispatcher answers step 1 with a service id and step 2 with tokens. It then hands the login
 * page's result to the video page, clicks follow again, and waits for a POST to the author's
 * following path. Every POST path goes into one shared list that the final check reads.
 */
package com.gh.gamecenter.qa.video.detail;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import account.UserSession;

import app.analytics.GameRouter;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.LoginActivity;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;
import com.gh.gamecenter.wrapper.ToolbarWrapperActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import login.LoginFragment;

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
 * Signed out, the video page's follow button opens the login page; once signed in there, the
 * follow is sent.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "VideoFollowLoginTest"})
public class VideoFollowLoginTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void followSignedOutOpensTheLoginPageAndFollowsAfterSignIn() throws Exception {
        // The server's dispatch thread writes this list and the test thread reads it, so a
        // concurrent list is used.
        List<String> posts = new CopyOnWriteArrayList<>();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                // Both login calls share one path and differ only in the step query parameter.
                String step = request.getRequestUrl().queryParameter("step");
                // Every POST is recorded before routing, including those that end in a 404.
                if ("POST".equals(request.getMethod())) posts.add(path);
                if ("/bbses/videos/v1".equals(path)) {
                    return new MockResponse().setBody("{\"_id\":\"v1\",\"title\":\"落日飞行\",\"url\":\"\",\"video_info\":{\"width\":720,\"height\":1280},\"user\":{\"_id\":\"u1\",\"name\":\"作者甲\"},"
                            + "\"bbs\":{\"_id\":\"f1\",\"name\":\"星海论坛\"},\"count\":{}}");
                }
                if ("/bbses/videos/v1/recommends".equals(path)) {
                    return new MockResponse().setBody("[{\"_id\":\"v2\",\"title\":\"晨雾航线\",\"user\":{\"_id\":\"u2\",\"name\":\"作者乙\"},\"count\":{}}]");
                }
                if ("/login/mobile".equals(path) && "1".equals(step)) return new MockResponse().setBody("{\"service_id\":\"svc-1\"}");
                if ("/login/mobile".equals(path) && "2".equals(step)) {
                    // Step 2 returns an access token and a refresh token, each with a value and an
                    // expire field.
                    return new MockResponse().setBody("{\"access_token\":{\"value\":\"tk-1\",\"expire\":4102444800},\"refresh_token\":{\"value\":\"rt-1\",\"expire\":4102444800}}");
                }
                // Token validation answers with the signed-in user, me1.
                if ("/tokens:validate".equals(path)) return new MockResponse().setBody("{\"_id\":\"me1\",\"name\":\"玩家\"}");
                // Any path ending in /following gets an empty JSON object. The final check pins
                // the path to author u1.
                if (path.endsWith("/following")) return new MockResponse().setBody("{}");
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);
        GameRouter.openVideoDetail(main, "v1", "test", "");
        // The wrapper activity is built directly from the intent that openVideoDetail started
        // through main.
        ToolbarWrapperActivity activity = Robolectric.buildActivity(ToolbarWrapperActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        View page = activity.getWindow().getDecorView();
        assertTrue(AppRun.waitUntil(15000, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shown(page, "落日飞行");
        }));

        // While signed out, this click starts the login page instead of sending a follow.
        page.findViewById(R.id.concernBtn).performClick();
        Intent loginIntent = shadowOf(activity).getNextStartedActivity();
        LoginActivity login = AppRun.open(loginIntent);
        // The form is found under its class name used as the fragment tag.
        LoginFragment form = (LoginFragment) login.getSupportFragmentManager().findFragmentByTag(LoginFragment.class.getName());
        form.binding.accountInput.setText("13800138000");
        form.binding.checkableIcon.performClick();
        // With the account typed and checkableIcon clicked, this click must lead to the step-1
        // request, since the next line waits for that request's service id.
        form.binding.subtitleText.performClick();
        // svc-1 reaching form.serviceId shows that step 1's reply was received and stored on the
        // form.
        assertTrue(AppRun.waitUntil(10000, () -> "svc-1".equals(form.serviceId)));
        form.binding.inputField.setText("246810");
        // With the code typed, this click must send step 2. The wait requires both a logged-in
        // session and the login page finishing.
        form.binding.phoneLabel.performClick();
        assertTrue(AppRun.waitUntil(10000, () -> UserSession.getInstance().isLoggedIn() && login.isFinishing()));
        // The login page was built apart from the video page, so the test delivers its result by
        // hand, as RESULT_CANCELED with no data.
        shadowOf(activity).receiveResult(loginIntent, Activity.RESULT_CANCELED, null);

        // Advances the main looper three seconds so work posted by the sign-in and the result runs
        // before the second click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        page.findViewById(R.id.concernBtn).performClick();
        // The follow must be posted for u1, the author id from the video's reply.
        assertTrue(AppRun.waitUntil(10000, () -> posts.contains("/users/u1/following")));
    }

    // Matches case-insensitively, and only the first match's visibility is tested.
    private static boolean shown(View page, String text) {
        ArrayList<View> found = new ArrayList<>();
        page.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty() && found.get(0).isShown();
    }
}
