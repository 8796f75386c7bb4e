package com.gh.gamecenter.message.view.concern;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.DrawnRows;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;
import com.therouter.TheRouter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import account.UserSession;
import app.navigation.PageIntentFactory;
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
 * The game news page (ConcernInfoActivity), opened through the intent factory of the app's service
 * table, asks for the signed-in user's followed articles and lists them.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "ConcernInfoPageTest"})
public class ConcernInfoPageTest {

    private final MockWebServer server = new MockWebServer();
    private final List<String> asked = new CopyOnWriteArrayList<>();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void followedArticlesAreListed() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                asked.add(path);
                if ("/tokens:validate".equals(path)) {
                    return new MockResponse().setBody("{\"_id\":\"u1\",\"name\":\"玩家\"}");
                }
                if ("/users/u1/follows/articles".equals(path) && "1".equals(request.getRequestUrl().queryParameter("page"))) {
                    return new MockResponse().setBody("[{\"_id\":\"a1\",\"title\":\"关注游戏的新文章\",\"type\":\"news\",\"content\":\"文章正文\",\"game_name\":\"测试游戏\"}]");
                }
                if ("/users/u1/follows/games".equals(path)) {
                    return new MockResponse().setBody("[]");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("userTokenKey",
                "{\"access_token\":{\"value\":\"tk-1\",\"expire\":4102444800},\"refresh_token\":{\"value\":\"rt-1\",\"expire\":4102444800}}").commit();
        MainActivity main = AppRun.start(server);
        assertTrue(AppRun.waitUntil(15000, () -> !TextUtils.isEmpty(UserSession.getInstance().getUserId())));

        Intent intent = TheRouter.get(PageIntentFactory.class).createIntent(main, "test");
        Activity page = AppRun.open(intent);

        assertTrue(page instanceof ConcernInfoActivity);
        assertTrue(DrawnRows.shows(page.getWindow().getDecorView(), "关注游戏的新文章"));
        assertTrue(asked.toString(), asked.contains("/users/u1/follows/articles"));
    }
}
