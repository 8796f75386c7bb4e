/*
 * The app runs against a MockWebServer that answers only POST /videos, with an empty JSON object,
 * and answers everything else with 404. The test submits video info through a fresh
 * UploadVideoViewModel and polls its upload result until the status is ERROR. The dispatcher is
 * installed before AppRun.start so that requests made while the app starts already get these
 * answers. tearDown stops the app and server after each test.
 */
package app.video.upload;

import static org.junit.Assert.assertTrue;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;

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

import resource.Resource;
import resource.Status;

/**
 * A new video whose creation answer carries no id ends the upload with an error, so the upload
 * page is not left waiting.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "UploadVideoCreateTest"})
public class UploadVideoCreateTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void creationAnswerWithoutAnIdPostsAnError() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Both method and path must match. "{}" carries no id field at all.
                if ("POST".equals(request.getMethod()) && "/videos".equals(request.getRequestUrl().encodedPath())) {
                    return new MockResponse().setBody("{}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        AppRun.start(server);
        // The view model is created only after the app has started against the mock server.
        UploadVideoViewModel viewModel = new UploadVideoViewModel(RuntimeEnvironment.getApplication());

        viewModel.submitVideoInfo(new JSONObject().put("poster", "https://img.example/p.jpg")
                .put("url", "https://video.example/v.mp4").put("length", 30));

        // The result stays null until the view model posts one, hence the null check before
        // reading its status.
        assertTrue(AppRun.waitUntil(10000, () -> {
            Resource<?> result = viewModel.getUploadResult().getValue();
            return result != null && result.status == Status.ERROR;
        }));
    }
}
