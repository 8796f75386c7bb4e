package com.gh.gamecenter.toolbox;

import static org.junit.Assert.assertEquals;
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
 * server's tool blocks with their tools; a web tool opens in the web page.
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

    @Test
    public void toolboxShowsTheToolCatalogue() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("/toolkit".equals(request.getRequestUrl().encodedPath())) {
                    return new MockResponse().setBody("[{\"_id\":\"b1\",\"name\":\"攻略工具\",\"total\":1,\"data\":[{\"_id\":\"t1\",\"name\":\"伤害计算器\","
                            + "\"des\":\"算出每招的伤害\",\"icon\":\"\",\"url\":\"https://tools.example/calc\",\"link_type\":\"web\",\"link_id\":\"https://tools.example/calc\"}]}]");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);

        Activity page = AppRun.open(ToolBoxActivity.createIntent(main, "(社区-论坛:工具箱)"));
        assertTrue(DrawnRows.shows(page.getWindow().getDecorView(), "攻略工具"));
        View tool = DrawnRows.row(page.getWindow().getDecorView(), "伤害计算器");
        while (!(tool.getParent() instanceof RecyclerView)) tool = (View) tool.getParent();
        tool.performClick();
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
    }
}
