/*
 * Sets two search terms in a row on a fresh BravimexSearchViewModel. The mock server answers
 * /games:search with one game named after the keyword and holds back the body for "harbor" by 1500
 * ms. After both requests are seen, the test waits out that delay and checks that the first result
 * belongs to the term set last.
 */
package bravimex.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;

import java.util.concurrent.CopyOnWriteArrayList;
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

/**
 * The wall's game search shows the games of the term typed last, even where an earlier term's
 * answer comes later.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "BravimexSearchTest"})
public class BravimexSearchTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void theLastTermsGamesStay() throws Exception {
        // Written on the server's threads and polled on the test thread, hence the copy-on-write
        // list.
        CopyOnWriteArrayList<String> answered = new CopyOnWriteArrayList<>();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("/games:search".equals(request.getRequestUrl().encodedPath())) {
                    String keyword = request.getRequestUrl().queryParameter("keyword");
                    answered.add(keyword);
                    // For keyword "lantern" this gives id "g-lantern" and name "lantern game", the
                    // name the final check expects.
                    MockResponse games = new MockResponse().setBody("[{\"_id\":\"g-" + keyword + "\",\"name\":\"" + keyword + " game\"}]");
                    // Only harbor's body is delayed, so it arrives after lantern's even though
                    // harbor was asked for first.
                    return "harbor".equals(keyword) ? games.setBodyDelay(1500, TimeUnit.MILLISECONDS) : games;
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        AppRun.start(server);
        BravimexSearchViewModel viewModel = new BravimexSearchViewModel(RuntimeEnvironment.getApplication());

        viewModel.setSearchKey("harbor");
        viewModel.setSearchKey("lantern");

        // Both requests have reached the server; their answers may still be in flight.
        assertTrue(AppRun.waitUntil(10000, () -> answered.size() == 2));
        // The earlier term's answer is still on its way; its arrival is awaited.
        AppRun.waitUntil(2500, () -> false);
        // Assumes results have been posted and are non-empty; the check reads only the first game.
        assertEquals("lantern game", viewModel.getSearchResults().getValue().get(0).getName());
    }
}
