/*
 * Opens the news detail of article n1 through the collection intent, against a mock server whose
 * detail view fails with 500 on its first request and succeeds on later ones. The test waits for
 * the no-connection view, clicks it and checks that a second detail request reaches the server.
 * The digest view always succeeds, so the detail load is the only one made to fail.
 */
package com.gh.gamecenter.newsdetail;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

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
 * A collected article opened by its id: when its detail fails to load, the retry view reloads it.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "CollectedNewsRetryTest"})
public class CollectedNewsRetryTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void retryingAFailedDetailLoadsItAgain() throws Exception {
        // Counts requests for the detail view. The first gets a 500 and later ones get a body, so
        // a count of 2 shows that the retry reached the server.
        AtomicInteger detailRequests = new AtomicInteger();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The full URL is matched by substring, so view=digest and view=detail are told
                // apart wherever they sit in the query.
                String url = request.getRequestUrl().toString();
                if (request.getRequestUrl().encodedPath().endsWith("/articles/n1")) {
                    if (url.contains("view=digest")) {
                        return new MockResponse().setBody("{\"_id\":\"n1\",\"title\":\"攻略一\"}");
                    }
                    if (url.contains("view=detail")) {
                        return detailRequests.incrementAndGet() == 1
                                ? new MockResponse().setResponseCode(500)
                                : new MockResponse().setBody("{\"_id\":\"n1\",\"title\":\"攻略一\",\"content\":\"正文\"}");
                    }
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);

        Activity page = AppRun.open(NewsDetailActivity.newCollectionIntent(main, "n1", true, "收藏"));
        View noConnection = page.findViewById(R.id.reuse_no_connection);
        assertTrue(AppRun.waitUntil(5000, () -> noConnection.getVisibility() == View.VISIBLE));

        noConnection.performClick();
        // Runs the main-looper tasks queued within one second, so the reload from the click gets
        // sent before the count is polled.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(AppRun.waitUntil(5000, () -> detailRequests.get() == 2));
    }
}
