/*
 * Restores a stored login and lets the app validate it against a mock server that names the user
 * u1. It then asks a fresh UploadVideoViewModel to delete draft d1, which the server refuses with
 * 403 and a JSON body. The test waits first for the session to hold u1, then for the view model's
 * message to equal that body.
 */
package app.video.upload;

import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;

import account.UserSession;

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
 * A video draft the server refuses to delete posts the server's error text as the message.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "UploadVideoDeleteTest"})
public class UploadVideoDeleteTest {

    // Serves as both the refused delete's body and the expected message, so the check compares the
    // raw body text, not a parsed code.
    private static final String ERROR = "{\"code\":403001}";
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void refusedDeletePostsTheErrorText() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                // The validation answer gives the session the id u1 that the delete path below
                // contains.
                if ("/tokens:validate".equals(path)) {
                    return new MockResponse().setBody("{\"_id\":\"u1\",\"name\":\"玩家\"}");
                }
                // The 403 is sent only for a DELETE on this exact draft path; any other method or
                // path falls through to 404.
                if ("DELETE".equals(request.getMethod()) && "/users/u1/video_drafts/d1".equals(path)) {
                    return new MockResponse().setResponseCode(403).setBody(ERROR);
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        // The session an earlier login left; the app restores it as it starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("userTokenKey",
                "{\"access_token\":{\"value\":\"tk-1\",\"expire\":4102444800},\"refresh_token\":{\"value\":\"rt-1\",\"expire\":4102444800}}").commit();
        AppRun.start(server);
        // deleteVideo runs only after the session knows u1, since the refusing answer exists only
        // on a path with that id.
        assertTrue(AppRun.waitUntil(10000, () -> "u1".equals(UserSession.getInstance().getUserId())));
        UploadVideoViewModel viewModel = new UploadVideoViewModel(RuntimeEnvironment.getApplication());

        viewModel.deleteVideo("d1");

        // Polled, because the message is posted after the delete request comes back.
        assertTrue(AppRun.waitUntil(10000, () -> ERROR.equals(viewModel.getMessage().getValue())));
    }
}
