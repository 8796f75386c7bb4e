/*
 * Drives the app end to end against a MockWebServer. A stored session signs the user in, the
 * server config opens the app on the personal tab, and clicking the video submission entry must
 * start a page that lists the uploaded video. The dispatcher answers each endpoint the flow needs
 * by path and gives 404 to every other request. AppRun.start launches the main screen against the
 * server, and tearDown hands the same server to AppRun.stop.
 */
package alvoza;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.DrawnRows;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;

import okhttp3.HttpUrl;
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
 * A signed-in user's personal tab (my_halo): its 视频投稿 function entry opens the video manager,
 * which lists the videos the user uploaded.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "MyPageEntriesTest"})
public class MyPageEntriesTest {

    // Shared by the start call and tearDown, so the server started for the test is the one that
    // gets stopped.
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void videoSubmissionOpensTheUploadedVideos() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                HttpUrl url = request.getRequestUrl();
                String path = url.encodedPath();
                // The token check answers with a user, so the restored session counts as valid.
                if ("/tokens:validate".equals(path)) {
                    return new MockResponse().setBody("{\"_id\":\"u1\",\"name\":\"玩家\"}");
                }
                // A single bottom tab of type my_halo, marked as the default page, makes the main
                // screen open on the personal tab.
                if ("/app/data_union".equals(path)) {
                    return new MockResponse().setBody("{\"bottom_tab\":[{\"_id\":\"tab-my\",\"name\":\"我的\",\"is_default_page\":true,"
                            + "\"link\":{\"type\":\"my_halo\",\"link\":\"\",\"text\":\"我的\"}}]}");
                }
                // One function entry whose link type is 视频投稿 gives the personal tab the entry this
                // test clicks.
                if ("/my_halo/content_card".equals(path)) {
                    return new MockResponse().setBody("{\"function\":{\"data\":[{\"_id\":\"f1\",\"name\":\"视频投稿\",\"icon\":\"\",\"category\":\"\","
                            + "\"link\":{\"type\":\"视频投稿\",\"link\":\"\",\"text\":\"视频投稿\"}}]}}");
                }
                // Matches any path ending in /videos, but only when the query asks for
                // view=uploaded_page.
                if (path.endsWith("/videos") && "uploaded_page".equals(url.queryParameter("view"))) {
                    return new MockResponse().setBody("[{\"_id\":\"v1\",\"title\":\"我的速通录像\",\"poster\":\"\",\"url\":\"\",\"status\":\"pass\"}]");
                }
                // Requests the flow does not need get a 404 and do not stop the run.
                return new MockResponse().setResponseCode(404);
            }
        });
        // The session an earlier login left (UserSession keeps it under this key); the app restores it as it starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("userTokenKey",
                "{\"access_token\":{\"value\":\"tk-1\",\"expire\":4102444800},\"refresh_token\":{\"value\":\"rt-1\",\"expire\":4102444800}}").commit();
        // The dispatcher must be set before this call, because the app's start already asks the
        // server for the config and tab data.
        MainActivity main = AppRun.start(server);

        // DrawnRows.row returns the view labelled 视频投稿; the test then clicks that label's parent,
        // the row itself.
        TextView entry = DrawnRows.row(main.getWindow().getDecorView(), "视频投稿");
        assertNotNull("the video submission entry is drawn", entry);
        ((View) entry.getParent()).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the entry opens a page", intent);
        // AppRun.open turns the started intent into a running page, so its drawn views can be
        // searched for the title from the server's video list.
        Activity page = AppRun.open(intent);
        assertTrue(DrawnRows.shows(page.getWindow().getDecorView(), "我的速通录像"));
    }
}
