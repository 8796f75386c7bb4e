/*
 * Opens a help collection deep link with no name against a mock server and follows the activity it
 * starts. It checks the drawn categories, then taps one category's more button and checks the list
 * that opens. The dispatcher answers the /qa request for hc-9 with two categories, records each
 * filter the contents endpoint gets, and returns 404 for anything else. Each screen is reached by
 * taking the next started intent and opening it through AppRun.
 */
package com.gh.gamecenter.feedback.view.qa;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.DrawnRows;
import com.gh.gamecenter.R;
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

import org.junit.After;
import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A help collection link, with no name for a title, opens the collection's page: its categories,
 * each with its entries; a category's 更多 lists that category's contents.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "HelpCollectionLinkTest"})
public class HelpCollectionLinkTest {

    // Handed to AppRun.start, so the app's requests reach this server; tearDown stops it after
    // each test.
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    // A started intent may be recorded on the activity's shadow or, when started from the
    // application context, on the application's shadow. So both are checked in that order, giving
    // null if neither has one.
    private static Intent next(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void helpCollectionLinkShowsItsCategoriesAndACategorysContents() throws Exception {
        // Filled on the server's dispatch thread and read on the test thread, hence a
        // copy-on-write list.
        List<String> filters = new CopyOnWriteArrayList<>();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                HttpUrl url = request.getRequestUrl();
                // Only the request for collection hc-9 gets data. The first category holds one
                // entry, and the second, Accounts, holds none.
                if ("/qa".equals(url.encodedPath()) && "hc-9".equals(url.queryParameter("collection_id"))) {
                    return new MockResponse().setBody("[{\"qa_id\":\"qa-1\",\"name\":\"Getting started\",\"icon\":\"\",\"contents\":"
                            + "[{\"_id\":\"h1\",\"title\":\"Installing a game\",\"content\":\"\"}]},"
                            + "{\"qa_id\":\"qa-2\",\"name\":\"Accounts\",\"icon\":\"\",\"contents\":[]}]");
                }
                if ("/helps/contents".equals(url.encodedPath())) {
                    // The filter is recorded before answering, so the test can check which
                    // category was asked for.
                    filters.add(url.queryParameter("filter"));
                    return new MockResponse().setBody("[{\"_id\":\"h2\",\"title\":\"Signing in\",\"content\":\"\"}]");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        AppRun.start(server);

        // The deep link opens a first activity; the collection page is the activity that one
        // starts next.
        Activity skip = AppRun.open(new Intent(Intent.ACTION_VIEW, Uri.parse("ghzhushou://help_collection/hc-9"))
                .addCategory(Intent.CATEGORY_BROWSABLE));
        Activity page = AppRun.open(next(skip));
        View root = page.getWindow().getDecorView();
        assertTrue(DrawnRows.shows(root, "Getting started"));
        assertTrue(DrawnRows.shows(root, "Installing a game"));
        // Accounts has no entries in the /qa reply, so anything listed after its more tap must
        // come from the contents request. Its more button is found through the title row's parent.
        View accounts = DrawnRows.row(root, "Accounts");

        ((View) accounts.getParent()).findViewById(R.id.more).performClick();
        // Tapping more starts a new activity, opened the same way as the page.
        Activity category = AppRun.open(next(page));
        assertTrue(DrawnRows.shows(category.getWindow().getDecorView(), "Signing in"));
        // The first recorded filter starts with help_id:qa-2, the id of Accounts, so the list
        // asked for that category's contents. Whatever follows the prefix is not checked.
        assertTrue(filters.get(0).startsWith("help_id:qa-2"));
    }
}
