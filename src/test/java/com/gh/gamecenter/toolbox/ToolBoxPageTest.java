package com.gh.gamecenter.toolbox;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.preference.PreferenceManager;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.DrawnRows;
import com.gh.gamecenter.MainActivity;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The personal page's toolbox entry (工具箱) opens ToolBoxActivity, which lists the toolboxes the
 * signed-in user collected, as the server returns them.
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
    public void toolboxListsTheCollectedToolboxes() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                if ("/tokens:validate".equals(path)) {
                    return new MockResponse().setBody("{\"_id\":\"u1\",\"name\":\"玩家\"}");
                }
                if ("/users/u1/favorites/toolkits".equals(path) && "1".equals(request.getRequestUrl().queryParameter("page"))) {
                    return new MockResponse().setBody("[{\"_id\":\"t1\",\"name\":\"伤害计算器\",\"des\":\"算出每招的伤害\",\"icon\":\"\",\"url\":\"https://tools.example/calc\"}]");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("userTokenKey",
                "{\"access_token\":{\"value\":\"tk-1\",\"expire\":4102444800},\"refresh_token\":{\"value\":\"rt-1\",\"expire\":4102444800}}").commit();
        MainActivity main = AppRun.start(server);

        Activity page = Robolectric.buildActivity(ToolBoxActivity.class, ToolBoxActivity.createIntent(main, "(发现:工具箱)")).setup().visible().get();
        assertTrue(DrawnRows.shows(page.getWindow().getDecorView(), "伤害计算器"));
    }
}
