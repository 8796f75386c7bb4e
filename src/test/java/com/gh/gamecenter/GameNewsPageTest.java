/*
 * Opens a game news deep link in the running app and checks that the news page asks the mock
 * server for the game's articles and lists them, first for all types and then for the 攻略 type. The
 * dispatcher answers only article queries for page 1 with page size 20. It records each query's
 * filter in a shared list and names the single article after the filter it saw, so the drawn title
 * shows which query the page sent. After the first title is drawn, an event-bus post changes the
 * type, and the test waits for the second title and filter.
 */
package com.gh.gamecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.gh.common.DefaultUrlHandler;
import com.gh.gamecenter.eventbus.EBTypeChange;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A game news link (game_news) opens the game's news page, which asks for all of the game's
 * articles and lists them; a type tab's change asks for that type's articles.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "GameNewsPageTest"})
public class GameNewsPageTest {

    // Every answer the app gets in this test comes from this server's dispatcher; it is handed to
    // AppRun.start and AppRun.stop.
    private final MockWebServer server = new MockWebServer();
    // The server's dispatch thread writes to this list and the test thread reads it, so a
    // copy-on-write list keeps the two from racing; entries stay in request order.
    private final List<String> filters = new CopyOnWriteArrayList<>();

    // Runs after the test even when an assertion fails, so the server never outlives its test.
    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void newsLinkListsTheGamesArticlesByType() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                HttpUrl url = request.getRequestUrl();
                // A query for any other path, page or page size falls through to 404, so the page
                // gets rows only for its first page of 20.
                if ("/articles".equals(url.encodedPath()) && "1".equals(url.queryParameter("page")) && "20".equals(url.queryParameter("page_size"))) {
                    String filter = url.queryParameter("filter");
                    filters.add(filter);
                    // Example: filter "game_id:g1" gives title 全部文章, and "game_id:g1,type:攻略"
                    // gives 攻略文章.
                    String title = filter.contains("攻略") ? "攻略文章" : "全部文章";
                    // The one article is always of type 攻略; only its title changes with the
                    // filter.
                    return new MockResponse().setBody("[{\"_id\":\"n1\",\"title\":\"" + title + "\",\"type\":\"攻略\"}]");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);

        // The game_id g1 in the link must come back in the page's filter as game_id:g1.
        assertTrue(DefaultUrlHandler.handleUrl(main, "ghzhushou://game_news?game_id=g1&game_name=测试游戏", "test"));
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The started Intent is recorded on whichever context started it, so the application is
        // checked when the activity has none.
        if (intent == null) intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity page = AppRun.open(intent);
        assertTrue(DrawnRows.shows(page.getWindow().getDecorView(), "全部文章"));
        // The first recorded query must be the page's initial one, for all of the game's articles.
        assertEquals("game_id:g1", filters.get(0));

        // The type tabs post the picked type on the event bus, as GameNewsTypeListAdapter does.
        EventBus.getDefault().post(new EBTypeChange("攻略", 1));
        // DrawnRows.shows polls for up to 15 s, so the reload after the type change has time to
        // draw.
        assertTrue(DrawnRows.shows(page.getWindow().getDecorView(), "攻略文章"));
        // contains is used here rather than an index, since other queries may come between the
        // two; the list is printed on failure.
        assertTrue(filters.toString(), filters.contains("game_id:g1,type:攻略"));
    }
}
