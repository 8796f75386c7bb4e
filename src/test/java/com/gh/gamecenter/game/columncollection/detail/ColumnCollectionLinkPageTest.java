/*
 * Opens a column collection link and checks the page it leads to. The dispatcher serves the
 * collection, its two columns (Puzzles and Racing), the same minimal setting for each, and one
 * game per column. The test first checks that the first column's game is drawn. It then opens the
 * collection again through GameRouter.openColumnCollection, naming the Racing column, and checks
 * that Racing's game is on screen, not merely present in the pager.
 */
package com.gh.gamecenter.game.columncollection.detail;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;

import app.analytics.GameRouter;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.DrawnRows;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;

import java.util.concurrent.TimeUnit;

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
 * A column collection link opens the collection's page: a tab for each column, the first column's games under them;
 * opened for a column by its name, the page shows that column's tab.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "ColumnCollectionLinkPageTest"})
public class ColumnCollectionLinkPageTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void aColumnCollectionLinkShowsTheFirstColumnsGamesUnderItsTabs() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                if ("/columns/collections/cc-1".equals(path)) {
                    // The collection's own record, requested at /columns/collections/cc-1.
                    return new MockResponse().setBody("{\"_id\":\"cc-1\",\"name\":\"Weekend Picks\",\"style\":\"\"}");
                }
                if ("/columns/collections/cc-1/contents".equals(path)) {
                    return new MockResponse().setBody("[{\"type\":\"column\",\"link\":\"col-1\",\"text\":\"Puzzles\"},{\"type\":\"column\",\"link\":\"col-2\",\"text\":\"Racing\"}]");
                }
                if ("/columns/col-1/setting".equals(path) || "/columns/col-2/setting".equals(path)) {
                    // Both columns get the same setting, with empty layout, tag and filter values
                    // and empty lists.
                    return new MockResponse().setBody("{\"type\":{\"layout\":\"\",\"content\":[]},\"tag\":\"\",\"filter\":\"\",\"brief_style\":\"\",\"filter_options\":[],\"column_style\":\"\"}");
                }
                if ("/columns/col-1/games".equals(path)) {
                    return new MockResponse().setBody("[{\"ad_type\":\"game\",\"link_game\":{\"_id\":\"g1\",\"name\":\"Harbor of Lanterns\",\"apk\":[]}}]");
                }
                if ("/columns/col-2/games".equals(path)) {
                    // col-2's single game, expected on screen when the page is opened at Racing.
                    return new MockResponse().setBody("[{\"ad_type\":\"game\",\"link_game\":{\"_id\":\"g2\",\"name\":\"Copper Skies\",\"apk\":[]}}]");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        AppRun.start(server);
        AppRun.open(new Intent(Intent.ACTION_VIEW, Uri.parse("ghzhushou://column_collection/cc-1")).addCategory(Intent.CATEGORY_BROWSABLE));
        Activity page = AppRun.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The column's list starts its first load half a second after it is shown.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View root = page.getWindow().getDecorView();
        assertTrue(DrawnRows.shows(root, "Harbor of Lanterns"));

        // A ranking's title in a rank collection (RankCollectionAdapter) opens the collection at that column's tab.
        GameRouter.openColumnCollection(page, "cc-1", -1, "(专题合集-排行榜)", "Racing");
        // The router starts a new activity for the collection, taken from the application shadow
        // and built like the first.
        Activity racing = AppRun.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The pager keeps every column's page; only the selected one is on screen.
        assertTrue(DrawnRows.row(racing.getWindow().getDecorView(), "Copper Skies").getGlobalVisibleRect(new Rect()));
    }
}
