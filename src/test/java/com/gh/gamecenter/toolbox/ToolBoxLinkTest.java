/*
 * Opens the ghzhushou toolbox link as a browsable VIEW intent and follows it to ToolBoxActivity,
 * against a MockWebServer that answers /toolkits with one web tool and records each request's
 * filter. The link's first activity only forwards, so the test takes the intent that activity
 * started, or failing that one the application started, and opens it. It then checks the drawn
 * tool row, the first /toolkits filter and that the page started WebActivity for the link's tool.
 */
package com.gh.gamecenter.toolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.DrawnRows;
import com.gh.gamecenter.WebActivity;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;

import java.util.List;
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
 * The toolbox link (ghzhushou://toolbox?gameId=…&toolboxUrl=…) opens the toolbox for its game: that
 * game's tools, and the tool of the link opened in the web page.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "ToolBoxLinkTest"})
public class ToolBoxLinkTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    private static String tool(String id, String name) {
        return "{\"_id\":\"" + id + "\",\"name\":\"" + name + "\",\"des\":\"\",\"icon\":\"\",\"url\":\"https://tools.example/" + id
                + "\",\"link_type\":\"web\",\"link_id\":\"https://tools.example/" + id + "\"}";
    }

    @Test
    public void toolboxLinkOpensTheGamesTools() throws Exception {
        // Copy-on-write list because the dispatcher adds from the server thread while the test
        // reads it.
        List<String> filters = new CopyOnWriteArrayList<>();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("/toolkits".equals(request.getRequestUrl().encodedPath())) {
                    filters.add(request.getRequestUrl().queryParameter("filter"));
                    return new MockResponse().setBody("[" + tool("t1", "伤害计算器") + "]");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        AppRun.start(server);

        Activity skip = AppRun.open(new Intent(Intent.ACTION_VIEW, Uri.parse("ghzhushou://toolbox?gameId=game-1&toolboxUrl=https://tools.example/t1"))
                .addCategory(Intent.CATEGORY_BROWSABLE));
        Intent next = shadowOf(skip).getNextStartedActivity();
        // The forwarding activity may start the next page through the application instead of
        // itself, so both shadows are checked.
        if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity page = AppRun.open(next);
        assertEquals(ToolBoxActivity.class, page.getClass());
        assertTrue(DrawnRows.shows(page.getWindow().getDecorView(), "伤害计算器"));
        // The gameId of the link, game-1, must reach the server as the only filter term of the
        // first request.
        assertEquals("game_id:game-1", filters.get(0));
        // WebActivity is started without any tap, because the link already named a tool.
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
    }

}
