/*
 * Opens HistoryActivity for question q1 against a server that answers the versions request with a
 * 403 and the plain-text body Forbidden. The test counts how often that request arrives. Once the
 * reply has had time to be handled, it checks that the activity is not finishing.
 */
package com.gh.gamecenter.qa.questions.edit.manager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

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
import org.robolectric.shadows.ShadowLooper;

/**
 * A question's edit history page asks the server for the question's versions. A refusal (403)
 * whose body is not the server's JSON error leaves the page open.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "QuestionHistoryPageTest"})
public class QuestionHistoryPageTest {

    private final MockWebServer server = new MockWebServer();
    // Counts requests for the versions path. It is atomic because the dispatcher runs on the
    // server's thread while the test thread reads it.
    private final AtomicInteger asked = new AtomicInteger();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void aRefusalWithoutAJsonBodyLeavesThePageOpen() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("/bbses/questions/q1/versions".equals(request.getRequestUrl().encodedPath())) {
                    asked.incrementAndGet();
                    // The body is plain text, not JSON, so any handling that parses an error body
                    // meets a parse failure here.
                    return new MockResponse().setResponseCode(403).setBody("Forbidden");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        AppRun.start(server);

        // The question id travels in the questionsId extra and must be q1 to reach the counted
        // path.
        HistoryActivity page = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), HistoryActivity.class).putExtra("questionsId", "q1"));
        // Seeing the request is not enough on its own, because the 403 reply is still handled
        // after it is counted.
        assertTrue(AppRun.waitUntil(15000, () -> asked.get() > 0));
        // Runs main-looper tasks due within the next second, so work that the reply posts to the
        // main thread gets done.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // A condition that is never true makes waitUntil spend its full 1000 ms, which gives late
        // work time to run. The result is ignored on purpose.
        AppRun.waitUntil(1000, () -> false);
        // isFinishing turns true once finish() has been called, so false here means the refusal
        // did not close the page.
        assertFalse(page.isFinishing());
    }
}
