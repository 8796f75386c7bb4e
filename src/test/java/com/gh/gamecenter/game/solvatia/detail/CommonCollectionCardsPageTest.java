/*
 * Checks that page 2 of a common content collection shown with layout 12 is fetched from the
 * collection's contents path and parsed into detail items, one per card. The mock server answers
 * only that path, with a one-card array, and returns 404 for anything else, so the card cannot
 * come from another request. The test drives the view model directly, without opening a page, and
 * tearDown stops the server after each run.
 */
package com.gh.gamecenter.game.solvatia.detail;

import static org.junit.Assert.assertEquals;

import app.feed.CollectionDetailItem;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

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
 * A common content collection laid out as recommend cards (layout 12) takes its later pages from
 * the collection's contents, each card one detail item.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "CommonCollectionCardsPageTest"})
public class CommonCollectionCardsPageTest {

    // JUnit makes a new instance of the class for each test, so each test gets its own server and
    // dispatcher.
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void laterPageOfCardsComesFromTheContents() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only the encoded path is compared, so query parameters such as the page number
                // do not affect the match.
                if ("/home/common_collection/sc-1/contents".equals(request.getRequestUrl().encodedPath())) {
                    return new MockResponse().setBody("[{\"_id\":\"card-1\",\"title\":\"Night Market Guide\"}]");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        AppRun.start(server);

        // subscribeOn(io) runs the request off the test thread, and blockingFirst waits for the
        // first list, so a failed request is thrown here.
        List<CollectionDetailItem> items = new CustomSolvaTiaDetailViewModel(RuntimeEnvironment.getApplication(), "sc-1", 12)
                .provideDataObservable(2).subscribeOn(Schedulers.io()).blockingFirst();
        assertEquals(1, items.size());
        assertEquals("Night Market Guide", items.get(0).getTitle());
    }
}
