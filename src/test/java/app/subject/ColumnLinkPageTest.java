/*
 * Drives the whole app against a MockWebServer whose dispatcher records every requested path and
 * answers only the setting and games calls of col-1. A browsable VIEW intent for the column link
 * is opened, and the activity it starts is then opened in turn. After the main looper runs, the
 * drawn rows must hold both served game names. From that page a DSP-type subject is opened through
 * GameRouter, and the recorded paths must show the DSP setting call and not the plain column one.
 * AppRun.start and AppRun.stop bracket the test around the server field.
 */
package app.subject;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.analytics.GameRouter;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.DrawnRows;
import com.gh.gamecenter.entity.SubjectData;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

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
 * A column link from a browser opens the column's page: its name as the title, its games listed; a DSP column
 * loads its setting through the DSP column call.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "ColumnLinkPageTest"})
public class ColumnLinkPageTest {

    // One server per test instance; its dispatcher is set before AppRun.start is called, so the
    // script is in place before the app starts.
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        // JUnit runs this after a failing test too, so the server does not outlive the test.
        AppRun.stop(server);
    }

    @Test
    public void aColumnLinkShowsTheColumnsGames() throws Exception {
        // Written from MockWebServer's dispatch threads and read on the test thread, hence a
        // copy-on-write list; paths keep their arrival order, repeats included.
        CopyOnWriteArrayList<String> paths = new CopyOnWriteArrayList<>();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                paths.add(path);
                if ("/columns/col-1/setting".equals(path)) {
                    return new MockResponse().setBody("{\"type\":{\"layout\":\"\",\"content\":[]},\"tag\":\"\",\"filter\":\"\",\"brief_style\":\"\",\"filter_options\":[],\"column_style\":\"\"}");
                }
                // Two game rows, each a link_game with an empty apk list; their names are what the
                // screen assertions look for.
                if ("/columns/col-1/games".equals(path)) {
                    return new MockResponse().setBody("[{\"ad_type\":\"game\",\"link_game\":{\"_id\":\"g1\",\"name\":\"Harbor of Lanterns\",\"apk\":[]}},"
                            + "{\"ad_type\":\"game\",\"link_game\":{\"_id\":\"g2\",\"name\":\"Quiet Orchard\",\"apk\":[]}}]");
                }
                // Every other path gets a 404, the DSP setting included; the test checks only that
                // the DSP path was asked for.
                return new MockResponse().setResponseCode(404);
            }
        });
        AppRun.start(server);
        // The first open handles the link; the column page it leads to is only started, so it is
        // taken from the shadow application and opened separately.
        AppRun.open(new Intent(Intent.ACTION_VIEW, Uri.parse("ghzhushou://column/col-1?name=Quiet")).addCategory(Intent.CATEGORY_BROWSABLE));
        Activity page = AppRun.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The list starts its first load half a second after it is shown.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View root = page.getWindow().getDecorView();
        assertTrue(DrawnRows.shows(root, "Harbor of Lanterns"));
        assertTrue(DrawnRows.shows(root, "Quiet Orchard"));

        // A DSP column in the search results (SearchSubjectItemViewHolder's 全部) asks the DSP column call.
        GameRouter.openSubject(page, "dsp-1", "Ads", "(搜索-专题)", null, SubjectData.SubjectType.DSP_GAME);
        // Opens the DSP page the router call started, in the same way as the column page above.
        AppRun.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The request leaves on a background thread, so this waits up to 15 seconds; the negative
        // check below is only meaningful after that wait.
        assertTrue(AppRun.waitUntil(15000, () -> paths.contains("/dsp/columns/dsp-1/setting")));
        assertFalse(paths.contains("/columns/dsp-1/setting"));
    }
}
