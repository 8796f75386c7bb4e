/*
 * The dispatcher records every requested path. It serves a bottom tab config with one default 我的
 * tab, the my page's function card holding a 游戏动态 entry, a token check returning user u1, page 1
 * of u1's followed articles, and an empty followed games list. A token stored in the default
 * shared preferences lets the app sign in as it starts. The test waits for the user id, clicks the
 * drawn entry, opens the started page, and then checks its title, the drawn article, the request
 * log and the intent from the menu.
 */
package com.gh.gamecenter.message.view.concern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.ConcernActivity;
import com.gh.gamecenter.DrawnRows;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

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
 * The my page's 游戏动态 entry opens the game news page (ConcernInfoActivity), which asks for the
 * signed-in user's followed articles and lists them; its toolbar menu opens the followed games
 * (ConcernActivity) through the intent factory of the app's service table.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "ConcernInfoPageTest"})
public class ConcernInfoPageTest {

    private final MockWebServer server = new MockWebServer();
    // Appended on the dispatcher thread while the test thread reads it; the copy-on-write list
    // allows that. On failure it is printed as the assertion message.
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
                // Recorded before any matching, so paths that get a 404 show up in the log too.
                asked.add(path);
                if ("/app/data_union".equals(path)) {
                    return new MockResponse().setBody("{\"bottom_tab\":[{\"_id\":\"tab-my\",\"name\":\"我的\",\"is_default_page\":true,"
                            + "\"link\":{\"type\":\"my_halo\",\"link\":\"\",\"text\":\"我的\"}}]}");
                }
                if ("/my_halo/content_card".equals(path)) {
                    return new MockResponse().setBody("{\"function\":{\"data\":[{\"_id\":\"f1\",\"name\":\"游戏动态\",\"icon\":\"\",\"category\":\"\","
                            + "\"link\":{\"type\":\"游戏动态\",\"link\":\"\",\"text\":\"游戏动态\"}}]}}");
                }
                if ("/tokens:validate".equals(path)) {
                    return new MockResponse().setBody("{\"_id\":\"u1\",\"name\":\"玩家\"}");
                }
                // Only page 1 of the followed articles is answered; any other page gets a 404.
                if ("/users/u1/follows/articles".equals(path) && "1".equals(request.getRequestUrl().queryParameter("page"))) {
                    return new MockResponse().setBody("[{\"_id\":\"a1\",\"title\":\"关注游戏的新文章\",\"type\":\"news\",\"content\":\"文章正文\",\"game_name\":\"测试游戏\"}]");
                }
                if ("/users/u1/follows/games".equals(path)) {
                    return new MockResponse().setBody("[]");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        // commit() writes synchronously, so the token is stored before AppRun.start runs.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("userTokenKey",
                "{\"access_token\":{\"value\":\"tk-1\",\"expire\":4102444800},\"refresh_token\":{\"value\":\"rt-1\",\"expire\":4102444800}}").commit();
        MainActivity main = AppRun.start(server);
        // The followed-articles path carries the user id, so the page must not open before
        // UserSession has one.
        assertTrue(AppRun.waitUntil(15000, () -> !TextUtils.isEmpty(UserSession.getInstance().getUserId())));

        // Null when no drawn view shows the text, which the next assertion reports.
        TextView entry = DrawnRows.row(main.getWindow().getDecorView(), "游戏动态");
        assertNotNull("the game news entry is drawn", entry);
        ((View) entry.getParent()).performClick();
        // The intent is taken from the application's shadow, where the entry's click recorded it.
        ConcernInfoActivity page = AppRun.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        assertEquals("游戏动态", page.titleView.getText().toString());
        assertTrue(DrawnRows.shows(page.getWindow().getDecorView(), "关注游戏的新文章"));
        // The request log printed as the message shows which paths were asked if this one is
        // missing.
        assertTrue(asked.toString(), asked.contains("/users/u1/follows/articles"));
        // Calls the toolbar handler directly with the item findMenuItem2 returns for menu_concern;
        // the intent it starts must name ConcernActivity.
        page.onMenuItemClick(page.findMenuItem2(R.id.menu_concern));
        assertEquals(ConcernActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
