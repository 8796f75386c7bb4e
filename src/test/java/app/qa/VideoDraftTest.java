/*
 * Checks that saving a reopened video draft sends the draft's uploaded video address again, even
 * though the local file is gone. A stored token pair makes the app validate as user u1 through
 * /tokens:validate. The draft endpoint's request body is captured into savedDraft. The test opens
 * VideoPublishActivity from a draft intent, changes the title, taps back and confirms the dialog.
 * It then waits for the save and reads the url field from the captured JSON.
 */
package app.qa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.widget.EditText;

import account.UserSession;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.entity.PrivoRioEntity;
import com.gh.gamecenter.entity.VideoTimeEntity;
import com.gh.gamecenter.feature.entity.UserEntity;
import com.gh.gamecenter.qa.video.publish.VideoPublishActivity;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;

import org.json.JSONObject;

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
import org.robolectric.shadows.ShadowDialog;

/** A video draft opened again keeps its uploaded video. */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "VideoDraftTest"})
public class VideoDraftTest {
    // The uploaded video address held by the draft, which the save must send back unchanged.
    private static final String VIDEO_URL = "https://cdn.example.com/videos/harbour.mp4";

    private final MockWebServer server = new MockWebServer();
    // Written on the mock server's dispatcher thread and polled from the test thread, hence
    // volatile.
    private volatile String savedDraft;

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void savingAnOpenedDraftAgainKeepsItsVideo() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                if ("/tokens:validate".equals(path)) {
                    return new MockResponse().setBody("{\"_id\":\"u1\",\"name\":\"玩家\"}");
                }
                // Matched by suffix, so the request counts whatever path comes before the user and
                // draft ids.
                if (path.endsWith("/users/u1/video_drafts/d1")) {
                    // Keeps the whole body, read as UTF-8, for the JSON check at the end.
                    savedDraft = request.getBody().readUtf8();
                    return new MockResponse().setBody("{}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        // Stores the token JSON under userTokenKey before the app starts; commit() writes
        // synchronously, so the value is in place when AppRun.start runs.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("userTokenKey",
                "{\"access_token\":{\"value\":\"tk-1\",\"expire\":4102444800},\"refresh_token\":{\"value\":\"rt-1\",\"expire\":4102444800}}").commit();
        MainActivity main = AppRun.start(server);
        // Waits up to 10000 ms for the session to carry the id from the validate answer before
        // opening the draft.
        assertTrue(AppRun.waitUntil(10000, () -> "u1".equals(UserSession.getInstance().getUserId())));

        // a draft whose video was uploaded before; the phone no longer has the file
        PrivoRioEntity draft = new PrivoRioEntity("d1", "Harbour", "", "https://cdn.example.com/posters/harbour.jpg", VIDEO_URL,
                "", "", null, 2048L, 30L, null, new UserEntity(), new VideoTimeEntity(), "/sdcard/DCIM/harbour.mp4",
                "yes", "", "", "", "", null, "", null);
        // The draft carries both the uploaded url and a local path; the editor must keep the url.
        Activity page = AppRun.open(VideoPublishActivity.createDraftIntent(main, draft, "drafts", "drafts"));
        ((EditText) page.findViewById(R.id.title)).setText("Harbour at night");
        // Leaving with an edited title brings up a dialog, and confirming it is expected to save
        // the draft to the server.
        page.findViewById(R.id.backBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();

        // Waits up to 15000 ms for the save request to reach the server.
        assertTrue(AppRun.waitUntil(15000, () -> savedDraft != null));
        // optString returns an empty string when url is absent, so a dropped video fails this
        // check.
        assertEquals(VIDEO_URL, new JSONObject(savedDraft).optString("url"));
    }
}
