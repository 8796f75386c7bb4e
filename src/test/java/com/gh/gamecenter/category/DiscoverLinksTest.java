package com.gh.gamecenter.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.analytics.GameRouter;
import app.analytics.LinkFragmentFactory;

import com.gh.common.DefaultUrlHandler;
import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.DrawnRows;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.HttpUrl;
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
 * Links of the discover pages, each opened as the app opens it and resolved through the manifest:
 * a gift link asks for that gift, a column collection link for that collection, and a category
 * link opens the category directory, whose category opens its game list.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "DiscoverLinksTest"})
public class DiscoverLinksTest {

    private final MockWebServer server = new MockWebServer();
    private final List<String> asked = new CopyOnWriteArrayList<>();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void linksOpenTheirPagesWithTheServersAnswer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                HttpUrl url = request.getRequestUrl();
                String path = url.encodedPath();
                asked.add(path);
                if ("/dorsania/d1".equals(path) && "digest".equals(url.queryParameter("view"))) {
                    return new MockResponse().setBody("{\"_id\":\"d1\",\"name\":\"新手礼包\",\"content\":\"金币x100\",\"game\":{\"_id\":\"g1\",\"name\":\"测试游戏\"}}");
                }
                if ("/games/g1".equals(path) && "digest".equals(url.queryParameter("view"))) {
                    return new MockResponse().setBody("{\"_id\":\"g1\",\"name\":\"测试游戏\",\"apk\":[]}");
                }
                if ("/dorsania/d1".equals(path) && "detail".equals(url.queryParameter("view"))) {
                    return new MockResponse().setBody("{\"des\":\"金币x100\"}");
                }
                if ("/columns/collections/c1".equals(path)) {
                    return new MockResponse().setBody("{\"_id\":\"c1\",\"name\":\"精选合集\"}");
                }
                if ("/columns/collections/c1/contents".equals(path)) {
                    return new MockResponse().setBody("1".equals(url.queryParameter("page")) ? "[{\"type\":\"column\",\"link\":\"s1\",\"text\":\"动作专题\"}]" : "[]");
                }
                if ("/categories_v2/k1/directories".equals(path)) {
                    return new MockResponse().setBody("[{\"_id\":\"k10\",\"name\":\"角色扮演\",\"data\":[{\"_id\":\"k11\",\"name\":\"回合制\"}]}]");
                }
                if ("/categories_v2/k10/games".equals(path)) {
                    return new MockResponse().setBody("1".equals(url.queryParameter("page")) ? "[{\"_id\":\"g2\",\"name\":\"扮演游戏\",\"apk\":[]}]" : "[]");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);

        // The gift link: the gift detail page asks for the gift by its id.
        GameRouter.openLink(main, LinkFragmentFactory.DORSANIA, "d1", "", "test");
        Activity gift = AppRun.open(shadowOf(main).getNextStartedActivity());
        assertTrue(DrawnRows.shows(gift.getWindow().getDecorView(), "新手礼包"));

        // The column collection link: the collection page asks for that collection and its columns.
        assertTrue(DefaultUrlHandler.handleUrl(main, "ghzhushou://column_collection/c1?name=精选合集", "test"));
        Activity collection = AppRun.open(nextStarted(main));
        assertTrue(asked.toString(), passes(15000, () -> asked.contains("/columns/collections/c1/contents")));
        // Its columns are the collection page's tabs.
        assertTrue(passes(15000, () -> shown(collection.getWindow().getDecorView(), "动作专题")));

        // The category link: the directory lists the categories, a category opens its game list.
        assertTrue(DefaultUrlHandler.handleUrl(main, "ghzhushou://category/k1?title=游戏分类", "test"));
        Intent directoryIntent = nextStarted(main);
        assertEquals(CategoryDirectoryActivity.class.getName(), directoryIntent.getComponent().getClassName());
        Activity directory = AppRun.open(directoryIntent);
        assertTrue(asked.toString(), passes(15000, () -> asked.contains("/categories_v2/k1/directories")));
        assertTrue(DrawnRows.shows(directory.getWindow().getDecorView(), "角色扮演"));
        directory.findViewById(com.gh.gamecenter.R.id.container_primary_category).performClick();
        Activity list = AppRun.open(shadowOf(directory).getNextStartedActivity());
        assertTrue(asked.toString(), passes(15000, () -> asked.contains("/categories_v2/k10/games")));
        assertTrue(DrawnRows.shows(list.getWindow().getDecorView(), "扮演游戏"));
    }

    /** As time passes on the main looper (its delayed loads run) until {@code done} holds or {@code millis} pass. */
    private static boolean passes(long millis, BooleanSupplier done) throws InterruptedException {
        for (long waited = 0; !done.getAsBoolean() && waited < millis; waited += 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        return done.getAsBoolean();
    }

    /** Whether a shown text view under {@code view} reads {@code text}. */
    private static boolean shown(View view, String text) {
        if (view == null || !view.isShown()) return false;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shown(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The page a link handler started, from the activity or, for the application context, the app. */
    private static Intent nextStarted(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
