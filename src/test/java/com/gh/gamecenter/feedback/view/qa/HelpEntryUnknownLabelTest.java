/*
 * Opens a named help collection page, searches for install, and checks that the result row has a
 * click listener for an entry whose recommend_type is top. The server gives no categories and
 * returns one entry for any contents query on collection hc-9; other requests get 404. The test
 * climbs from the drawn title view to the direct child of the RecyclerView, which is the row the
 * list binds.
 */
package com.gh.gamecenter.feedback.view.qa;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.DrawnRows;
import com.gh.gamecenter.R;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;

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

/**
 * A help entry found on a help collection's page takes a tap (its row has its own click listener),
 * also when its recommend type is none of the labels the list draws.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "HelpEntryUnknownLabelTest"})
public class HelpEntryUnknownLabelTest {

    // Handed to AppRun.start, so the app's requests reach this server; tearDown stops it after
    // each test.
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    // A started intent may be on the activity's shadow or the application's, so both are checked
    // in turn.
    private static Intent next(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void anEntryWithAnUnknownLabelTakesATap() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                HttpUrl url = request.getRequestUrl();
                if ("/qa".equals(url.encodedPath())) {
                    return new MockResponse().setBody("[]");
                }
                String filter = url.queryParameter("filter");
                if ("/qa/contents".equals(url.encodedPath()) && filter != null && filter.startsWith("collection_id:hc-9")) {
                    // recommend_type top is the value under test; the assertion only cares that
                    // the row stays tappable with it.
                    return new MockResponse().setBody("[{\"_id\":\"h1\",\"title\":\"Installing a game\",\"content\":\"\",\"recommend_type\":\"top\"}]");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        AppRun.start(server);
        Activity skip = AppRun.open(new Intent(Intent.ACTION_VIEW, Uri.parse("ghzhushou://help_collection/hc-9?name=Guides"))
                .addCategory(Intent.CATEGORY_BROWSABLE));
        Activity page = AppRun.open(next(skip));
        View root = page.getWindow().getDecorView();
        EditText input = root.findViewById(R.id.searchInput);

        input.setText("install");
        root.findViewById(R.id.searchView).performClick();
        // DrawnRows.row gives the view showing the title, which may sit deep inside the row
        // layout.
        View row = DrawnRows.row(root, "Installing a game");
        // Walks up the parents until the next one is the RecyclerView, so row ends as the item
        // view itself.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // The listener is checked, not clicked, so the test does not depend on what a tap opens.
        assertTrue(row.hasOnClickListeners());
    }
}
