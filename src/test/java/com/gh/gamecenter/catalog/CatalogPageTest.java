/*
 * Drives the catalog screen against a scripted MockWebServer whose dispatcher answers by path, and
 * by page where a list is paged. It serves two catalogs: cat1, whose primary catalog p1 holds a
 * tag, and cat2, which has a special page. The test opens each catalog through CatalogActivity's
 * intent and clicks what is drawn. For cat1 it checks the list that starts and the filter the list
 * sent. For cat2 it checks the intent that the collection entry starts.
 */
package com.gh.gamecenter.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.LinkFragmentFactory;
import app.subject.SubjectFragment;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.DrawnRows;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.entity.SubjectData;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.CopyOnWriteArrayList;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A catalog page lists the sub catalogs of its first primary catalog; a tag among them opens the
 * catalog list with that tag's games. A catalog with a special page shows its subject collections,
 * whose entries open their column.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "CatalogPageTest"})
public class CatalogPageTest {

    // The server is handed to AppRun.start for this test and to AppRun.stop afterwards.
    private final MockWebServer server = new MockWebServer();
    // The dispatcher fills this list on the server's thread and the test reads it on its own
    // thread, hence a CopyOnWriteArrayList. Each entry is the filter parameter of one first-page
    // games request, or null if that parameter was absent.
    private final List<String> filters = new CopyOnWriteArrayList<>();

    // Runs whether the test passed or threw, so the server is stopped even after a failed
    // assertion.
    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void catalogOpensItsTagListAndItsSubjectCollections() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                HttpUrl url = request.getRequestUrl();
                String path = url.encodedPath();
                if ("/catalogs/cat1".equals(path)) {
                    return new MockResponse().setBody("{\"_id\":\"cat1\",\"name\":\"分类\",\"has_special\":false,\"sub_catalogs\":[{\"_id\":\"p1\",\"name\":\"动作\"}]}");
                }
                if ("/catalogs/cat1/sub_catalogs/p1".equals(path)) {
                    return new MockResponse().setBody("{\"_id\":\"p1\",\"name\":\"动作\",\"sub_catalogs\":[{\"_id\":\"s1\",\"name\":\"格斗\",\"type\":\"标签\",\"link\":{\"type\":\"tag\",\"link\":\"t1\"}}]}");
                }
                // Only page 1 of /games is answered with game g3. A later page matches no branch
                // and gets the 404 at the end.
                if ("/games".equals(path) && "1".equals(url.queryParameter("page"))) {
                    filters.add(url.queryParameter("filter"));
                    return new MockResponse().setBody("[{\"_id\":\"g3\",\"name\":\"格斗游戏\",\"apk\":[]}]");
                }
                if ("/catalogs/cat2".equals(path)) {
                    return new MockResponse().setBody("{\"_id\":\"cat2\",\"name\":\"精选\",\"has_special\":true,\"sub_catalogs\":[{\"_id\":\"p2\",\"name\":\"精选\"}]}");
                }
                if ("/catalogs/cat2/special".equals(path)) {
                    // Page 1 of the special page carries one subject collection holding the single
                    // entry x1, whose link is col1. Every later page is an empty array.
                    return new MockResponse().setBody("1".equals(url.queryParameter("page"))
                            ? "[{\"_id\":\"sp1\",\"type\":\"专题合集\",\"image\":{},\"data\":[],\"link\":{\"_id\":\"l1\",\"type\":\"column_collection\",\"link\":\"cc1\",\"text\":\"热门合集\","
                            + "\"data\":[{\"_id\":\"x1\",\"name\":\"动作专题\",\"icon\":\"\",\"link\":\"col1\",\"collection_id\":\"cc1\"}]}}]" : "[]");
                }
                // Any request that no branch above expects gets 404.
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);

        // cat1 has has_special false and one primary catalog, p1, whose sub catalog s1 is the tag
        // 格斗 linking to t1.
        Activity catalog = AppRun.open(CatalogActivity.Companion.createIntent(main, "cat1", "分类", "test"));
        // The loop that follows climbs from the drawn text to the RecyclerView's direct child, the
        // list item. The click is then made on the item rather than on the inner text view.
        View tag = DrawnRows.row(catalog.getWindow().getDecorView(), "格斗");
        while (!(tag.getParent() instanceof RecyclerView)) tag = (View) tag.getParent();
        tag.performClick();
        Activity list = AppRun.open(shadowOf(catalog).getNextStartedActivity());
        assertTrue(DrawnRows.shows(list.getWindow().getDecorView(), "格斗游戏"));
        // filters.toString() is the failure message, so a mismatch prints every recorded filter.
        // get(0) throws if no first-page games request arrived. The check is a prefix match
        // because the filter may carry more after tag_id:t1.
        assertTrue(filters.toString(), filters.get(0).startsWith("tag_id:t1"));

        Activity special = AppRun.open(CatalogActivity.Companion.createIntent(main, "cat2", "精选", "test"));
        // The special page starts its first load half a second after it is shown.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Polls for up to 15000 ms until the collection entry's cover image exists.
        assertTrue(AppRun.waitUntil(15000, () -> special.findViewById(R.id.coverImage) != null));
        ((View) special.findViewById(R.id.coverImage).getParent()).performClick();
        // The click on the cover image's parent started the column page, and its intent is read
        // here without launching it.
        Intent column = shadowOf(special).getNextStartedActivity();
        // col1 is the link of entry x1, so the entry must open that column, shown in
        // SubjectFragment.
        assertEquals("col1", ((SubjectData) column.getParcelableExtra("subject_data")).getSubjectId());
        assertEquals(SubjectFragment.class.getName(), column.getStringExtra(LinkFragmentFactory.wrapperFragmentNameKey));
    }
}
