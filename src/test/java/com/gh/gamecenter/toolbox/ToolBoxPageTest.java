/*
 * Opens ToolBoxActivity from MainActivity against a MockWebServer whose /toolkit answer holds two
 * blocks: one of six tools and one of a single tool. The test checks that the small block's tool
 * is drawn and that the fifth tool of the large block stays hidden. It checks that exactly one
 * shown 展开全部 entry exists, and that tapping it reveals the hidden tools. Finally, tapping the
 * first tool's row starts WebActivity.
 */
package com.gh.gamecenter.toolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.DrawnRows;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.WebActivity;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;

import java.util.ArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The forum's toolbox entry (工具箱) opens ToolBoxActivity, which shows the tool catalogue: the
 * server's tool blocks with their first four tools and, under a larger block, 展开全部, which shows
 * the rest; a web tool opens in the web page. The toolbox link opens the toolbox for its game.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "ToolBoxPageTest"})
public class ToolBoxPageTest {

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
    public void toolboxShowsTheToolCatalogue() throws Exception {
        // Six tools give block b1 more than the four shown at first, so t5 and t6 start hidden.
        String six = tool("t1", "伤害计算器") + "," + tool("t2", "配队助手") + "," + tool("t3", "抽卡模拟") + "," + tool("t4", "地图")
                + "," + tool("t5", "掉落查询") + "," + tool("t6", "成就清单");
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("/toolkit".equals(request.getRequestUrl().encodedPath())) {
                    // The totals 6 and 1 match the data sizes; only b1 is larger than four, so
                    // only b1 should offer the expand entry.
                    return new MockResponse().setBody("[{\"_id\":\"b1\",\"name\":\"攻略工具\",\"total\":6,\"data\":[" + six + "]},"
                            + "{\"_id\":\"b2\",\"name\":\"社区工具\",\"total\":1,\"data\":[" + tool("t7", "签到") + "]}]");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);

        // The second argument is the entry label the page is opened with.
        Activity page = AppRun.open(ToolBoxActivity.createIntent(main, "(社区-论坛:工具箱)"));
        View root = page.getWindow().getDecorView();
        assertTrue(DrawnRows.shows(root, "签到"));
        // Before expanding, the fifth tool of b1 must not be shown.
        assertFalse(shown(root, "掉落查询"));
        ArrayList<View> expand = new ArrayList<>();
        root.findViewsWithText(expand, "展开全部", View.FIND_VIEWS_WITH_TEXT);
        // Views that exist but are not shown are dropped, so the count covers only visible expand
        // entries.
        expand.removeIf(v -> !v.isShown());
        assertEquals(1, expand.size());
        ((View) expand.get(0).getParent()).performClick();
        assertTrue(DrawnRows.shows(root, "成就清单"));
        assertTrue(shown(root, "掉落查询"));
        View tool = DrawnRows.row(root, "伤害计算器");
        while (!(tool.getParent() instanceof RecyclerView)) tool = (View) tool.getParent();
        tool.performClick();
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
    }

    // True if any view carrying the text is shown; hidden matches alone give false.
    private static boolean shown(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.stream().anyMatch(View::isShown);
    }
}
