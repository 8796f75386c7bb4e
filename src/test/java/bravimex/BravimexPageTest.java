package bravimex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.analytics.GameRouter;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.DrawnRows;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;

import java.util.concurrent.CopyOnWriteArrayList;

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
 * The comment wall's link from a browser opens the wall, which shows the hot comments the server
 * lists (anliwall/comments, first 100) with each comment's game and author, beside the wall's
 * columns (anliwall/columns); opened for one comment, the wall asks for that comment first.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "BravimexPageTest"})
public class BravimexPageTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void theWallLinkShowsTheServersComments() throws Exception {
        // The server's threads write these lists while the test thread reads them, hence the
        // copy-on-write lists.
        CopyOnWriteArrayList<String> asked = new CopyOnWriteArrayList<>();
        CopyOnWriteArrayList<String> paths = new CopyOnWriteArrayList<>();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                // Both /anliwall/comments and /anliwall/comments/w9 begin with this prefix, so
                // paths keeps the order in which they were asked.
                if (path.startsWith("/anliwall/comments")) paths.add(path);
                if ("/anliwall/comments/w9".equals(path)) {
                    return new MockResponse().setBody("{\"_id\":\"w9\",\"comment\":{\"_id\":\"c9\",\"content\":\"Worth every lantern\",\"user\":{\"_id\":\"u1\",\"name\":\"Mira\"}},"
                            + "\"game\":{\"_id\":\"g1\",\"name\":\"Harbor of Lanterns\"}}");
                }
                if ("/anliwall/comments".equals(path)) {
                    // Stored as "page/page_size", e.g. "1/100" for page=1&page_size=100; a missing
                    // parameter shows up as "null".
                    asked.add(request.getRequestUrl().queryParameter("page") + "/" + request.getRequestUrl().queryParameter("page_size"));
                    return new MockResponse().setBody("[{\"_id\":\"w1\",\"comment\":{\"_id\":\"c1\",\"content\":\"Lanterns all night long\",\"user\":{\"_id\":\"u1\",\"name\":\"Mira\"}},"
                            + "\"game\":{\"_id\":\"g1\",\"name\":\"Harbor of Lanterns\"}}]");
                }
                if ("/anliwall/columns".equals(path)) {
                    return new MockResponse().setBody("[]");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        AppRun.start(server);
        // Delivers the browsable link. The handler then starts the wall page, which Robolectric
        // records instead of launching.
        AppRun.open(new Intent(Intent.ACTION_VIEW, Uri.parse("ghzhushou://bravimex")).addCategory(Intent.CATEGORY_BROWSABLE));
        // Takes the recorded start and opens it through AppRun; the decor view gives the whole
        // drawn page.
        Activity page = AppRun.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        View root = page.getWindow().getDecorView();
        assertTrue(DrawnRows.shows(root, "Lanterns all night long"));
        assertTrue(DrawnRows.shows(root, "Harbor of Lanterns"));
        assertTrue(DrawnRows.shows(root, "Mira"));
        // Only the first list request is checked, so later page loads do not affect the result.
        assertEquals("1/100", asked.get(0));

        // A customer-service message about a wall comment (KeFuFragmentAdapter) opens the wall with that comment.
        paths.clear();
        // Starts the wall for comment w9; like the link above, the start is recorded and opened on
        // the next line.
        GameRouter.openBravimex(page, "w9", "", "(消息-客服)");
        AppRun.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Waits for the list request. If w9 was asked for first, it is already at index 0 by then.
        assertTrue(AppRun.waitUntil(15000, () -> paths.contains("/anliwall/comments")));
        assertEquals("/anliwall/comments/w9", paths.get(0));
    }
}
