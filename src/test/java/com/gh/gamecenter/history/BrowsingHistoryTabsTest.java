/*
 * Serves three detail bodies from a MockWebServer: a post, a game collection with an empty comment
 * list, and a video. The test opens each page, waits until the page's own request has been
 * answered, and then tears the page down so its history row gets written. Once the three history
 * tables each hold a row, it opens the history page and checks that tabs 1, 2 and 3 each draw a
 * row showing the served title. The three flags are the only state shared between the dispatcher
 * thread and the test thread, and leave blocks on them before closing a page. drawnInTab is public
 * because GameHistoryManageTest reuses it.
 */
package com.gh.gamecenter.history;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.GameRouter;
import app.fragment.tabs.TabPagerFragment;

import com.gh.common.history.HistoryDatabase;
import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.gamecollection.detail.GameCollectionDetailActivity;
import com.gh.gamecenter.qa.video.detail.ForumVideoDetailActivity;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;
import com.gh.gamecenter.wrapper.ToolbarWrapperActivity;

import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.schedulers.Schedulers;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * A forum post, a game collection and a forum video the user opened are kept in the browsing
 * history by their own pages (the post and the collection as the user leaves them, the video once
 * it is shown); the history page draws each as a row of its tab: game collections, videos, posts.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "BrowsingHistoryTabsTest"})
public class BrowsingHistoryTabsTest {

    private final MockWebServer server = new MockWebServer();
    // Set on MockWebServer's dispatcher thread and read on the test thread inside leave;
    // AtomicBoolean makes each write visible across the two threads.
    private final AtomicBoolean articleServed = new AtomicBoolean();
    private final AtomicBoolean collectionServed = new AtomicBoolean();
    private final AtomicBoolean videoServed = new AtomicBoolean();

    @After
    public void tearDown() throws Exception {
        // Runs even when the test fails, so the server does not stay up into the next test.
        AppRun.stop(server);
    }

    @Test
    public void openedPagesAreDrawnInTheirHistoryTabs() throws Exception {
        // Matches on the encoded path alone, ignoring any query string; every other request gets a
        // 404, so the pages see only these bodies.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                if ("/communities/articles/a1".equals(path)) {
                    articleServed.set(true);
                    return new MockResponse().setBody("{\"_id\":\"a1\",\"title\":\"三天通关心得\",\"content\":\"<p>分享</p>\","
                            + "\"user\":{\"_id\":\"u1\",\"name\":\"作者甲\"},\"community\":{\"_id\":\"f1\",\"name\":\"星海论坛\"},\"count\":{}}");
                }
                if ("/game_lists/c1".equals(path)) {
                    collectionServed.set(true);
                    return new MockResponse().setBody("{\"_id\":\"c1\",\"title\":\"周末必玩\",\"intro\":\"轻松小品\",\"display\":\"public\",\"status\":\"pass\","
                            + "\"user\":{\"_id\":\"u1\",\"name\":\"作者甲\"},\"count\":{\"comment\":0,\"favorite\":0,\"share\":0},"
                            + "\"games\":[{\"_id\":\"g1\",\"name\":\"游戏一\",\"apk\":[]}]}");
                }
                // The collection page also asks for its comments, answered here with an empty list
                // and a total header of 0. This path sets no flag because leave waits only on the
                // collection body.
                if ("/api_go/game_list/c1/comment".equals(path)) {
                    return new MockResponse().setHeader("total", "0").setBody("[]");
                }
                if ("/bbses/videos/v1".equals(path)) {
                    videoServed.set(true);
                    return new MockResponse().setBody("{\"_id\":\"v1\",\"title\":\"一分钟速通\",\"poster\":\"\",\"url\":\"\",\"status\":\"pass\","
                            + "\"user\":{\"_id\":\"u2\",\"name\":\"作者乙\"},\"bbs\":{\"_id\":\"f1\",\"name\":\"星海论坛\"},\"count\":{},\"me\":{}}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        // main is the started activity; its shadow records the intents the router fires from it,
        // which the next lines take back out.
        MainActivity main = AppRun.start(server);

        GameRouter.openArticleDetail(main, "a1", "f1", "test", "");
        // The router only records the intent, so the page is built from
        // shadowOf(main).getNextStartedActivity() and setup() runs it up to resumed. Taking the
        // next intent consumes it, so each take must directly follow its own open call.
        leave(Robolectric.buildActivity(ToolbarWrapperActivity.class, shadowOf(main).getNextStartedActivity()).setup(), articleServed);
        GameRouter.openGameCollectionDetail(main, "c1", "test", "", null);
        leave(Robolectric.buildActivity(GameCollectionDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup(), collectionServed);
        // The video page is built from its own createIntent, not through the router, so no started
        // intent is consumed here.
        leave(Robolectric.buildActivity(ForumVideoDetailActivity.class, ForumVideoDetailActivity.Companion.createIntent(main, "v1", "f1", "")).setup(), videoServed);
        // The rows are written in the background (Room reads off the main thread).
        HistoryDatabase db = HistoryDatabase.Companion.getInstance();
        // The condition is true only when all three tables are non-empty at once; it is polled for
        // up to 5 s.
        assertTrue(AppRun.waitUntil(5000, () -> !db.getArticleDao().getArticles(20, 0, 0L).subscribeOn(Schedulers.io()).blockingGet().isEmpty()
                && !db.getGamesCollectionDao().loadCollectionPage(20, 0, 0L).subscribeOn(Schedulers.io()).blockingGet().isEmpty()
                && !db.getHistoryGameDetailDao().queryRecordedVideos(20, 0, 0L).subscribeOn(Schedulers.io()).blockingGet().isEmpty()));

        HistoryActivity page = Robolectric.buildActivity(HistoryActivity.class, HistoryActivity.createHistoryIntent(main, "test")).setup().get();
        // Assumes the first fragment of the history page is its tab pager.
        TabPagerFragment tabs = (TabPagerFragment) page.getSupportFragmentManager().getFragments().get(0);
        // Tabs 1, 2 and 3 are collections, videos and posts; tab 0 (games) is covered by
        // GameHistoryManageTest.
        assertTrue(drawnInTab(tabs, 1, "周末必玩"));
        assertTrue(drawnInTab(tabs, 2, "一分钟速通"));
        assertTrue(drawnInTab(tabs, 3, "三天通关心得"));
    }

    // Waits up to 15 s for the page's body to be served and asserts it was. It then lets 300 ms
    // pass for the response to be handled, and finally pauses, stops and destroys the page, which
    // is when the post and collection rows are recorded.
    private static void leave(ActivityController<?> page, AtomicBoolean served) throws InterruptedException {
        assertTrue(AppRun.waitUntil(15000, served::get));
        // The condition is never true, so this call just runs out its 300 ms; its false result is
        // deliberately ignored.
        AppRun.waitUntil(300, () -> false);
        page.pause().stop().destroy();
    }

    /**
     * Selects {@code tab} as the user does; answers whether its list draws a row showing
     * {@code text} (any row where {@code text} is null).
     */
    public static boolean drawnInTab(TabPagerFragment tabs, int tab, String text) throws InterruptedException {
        tabs.viewPager.setCurrentItem(tab);
        // Starts with inList false, so the tab's root view itself can never count as a row; only
        // views inside a RecyclerView can.
        return AppRun.waitUntil(10000, () -> drawnRow(tabs.fragments.get(tab).getView(), text, false));
    }

    // Depth-first walk. A null view, a view that is not shown or a view of zero height ends that
    // branch, so nothing beneath a hidden ancestor counts. inList turns true for every descendant
    // of a RecyclerView but not for the RecyclerView itself. For example, with text null, the
    // list's first visible row of nonzero height returns true at once.
    private static boolean drawnRow(View view, String text, boolean inList) {
        if (view == null || !view.isShown() || view.getHeight() == 0) return false;
        if (inList && (text == null || view instanceof TextView && text.contentEquals(((TextView) view).getText()))) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (drawnRow(((ViewGroup) view).getChildAt(i), text, inList || view instanceof RecyclerView)) return true;
            }
        }
        return false;
    }
}
