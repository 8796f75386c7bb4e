/*
 * Drives each ApiRequestHelper report call against a MockWebServer and checks two things: the path
 * it POSTs to, and that the body carries the chosen reason. It then checks where a news comment
 * and a reply are posted. The dispatcher records every request into seen, answering POSTs with an
 * empty JSON object and anything else with 404. requested polls seen from the test thread and
 * removes each match, so every path check consumes one POST.
 */
package app.analytics;

import static org.junit.Assert.assertTrue;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.feature.entity.CommentEntity;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;
import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A comment complaint goes to the report endpoint of its content kind, as the comment menu and the
 * news comment list send it: an answer's, a post's, a question's, a game list's and a news
 * article's comment, each with the chosen reason. A news comment is posted on its article and a
 * reply on the replied comment.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "CommentReportPathTest"})
public class CommentReportPathTest {

    private final MockWebServer server = new MockWebServer();
    // Copy-on-write, because the server's threads add requests while the test thread iterates over
    // them and removes them.
    private final List<RecordedRequest> seen = new CopyOnWriteArrayList<>();
    // Results are not examined; the test looks only at the requests that reach the server.
    private final ApiRequestHelper.ResultCallback ignored = new ApiRequestHelper.ResultCallback() {
        @Override
        public void onSuccess(JSONObject jsonResult) {
        }

        @Override
        public void onError(Throwable throwable) {
        }
    };

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void eachCommentKindIsReportedAndSentAtItsOwnPath() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                seen.add(request);
                // Other requests the app makes while starting get a 404 but are still recorded.
                return "POST".equals(request.getMethod()) ? new MockResponse().setBody("{}") : new MockResponse().setResponseCode(404);
            }
        });
        AppRun.start(server);
        // A raw JSON string passed as the report body; reported only checks that the reason text
        // arrives.
        String reason = "{\"reason\":\"垃圾广告营销\"}";

        ApiRequestHelper.updateSetting("c1", "a1", reason, ignored);
        reported("/answers/a1/comments/c1:report");
        ApiRequestHelper.submitJson("c1", reason, ignored);
        reported("/communities/articles/comments/c1:report");
        ApiRequestHelper.updateWithIds("q1", "c1", reason, ignored);
        reported("/bbses/questions/q1/comments/c1:report");
        ApiRequestHelper.submitWithIds("g1", "c1", reason, ignored);
        reported("/api_go/game_list/g1/comment/c1/report");
        ApiRequestHelper.postJsonBody("c1", reason, ignored);
        reported("/articles/comments/c1:report");

        // With an article id and no replied comment, the comment goes to that article's comments
        // path, and the body must carry the content.
        ApiRequestHelper.postWithDeviceInfo(RuntimeEnvironment.getApplication(), "n1", new JSONObject().put("content", "好"), null, ignored);
        assertTrue(requested("/articles/n1/comments").getBody().readUtf8().contains("\"content\":\"好\""));
        CommentEntity replied = new Gson().fromJson("{\"_id\":\"c2\"}", CommentEntity.class);
        // With no article id and a replied comment, the post goes to the reply path built from
        // that comment's _id, here c2.
        ApiRequestHelper.postWithDeviceInfo(RuntimeEnvironment.getApplication(), null, new JSONObject().put("content", "好"), replied, ignored);
        requested("/articles/comments/c2:reply");
    }

    private void reported(String path) throws Exception {
        String body = requested(path).getBody().readUtf8();
        // The body is the assertion message, so a failure shows what was sent.
        assertTrue(body, body.contains("垃圾广告营销"));
    }

    /** Waits for the POST without running the main looper (where the app's start goes on asking). */
    private RecordedRequest requested(String path) throws Exception {
        // Checks every 20 ms for at most 10 seconds; removing the match stops an earlier POST to
        // the same path from satisfying a later wait.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            for (RecordedRequest request : seen) {
                if ("POST".equals(request.getMethod()) && path.equals(request.getRequestUrl().encodedPath())) {
                    seen.remove(request);
                    return request;
                }
            }
        }
        throw new AssertionError("POST " + path + " not asked");
    }
}
