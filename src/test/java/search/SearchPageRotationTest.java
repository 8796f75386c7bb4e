/*
 * A Robolectric test that starts the main activity, opens the search page from it, submits a word
 * and then recreates the page to read back its search key and display type. The mock server
 * answers every request with 404, so no server data reaches the checks. AppRun.start and
 * AppRun.stop bracket each run around the one MockWebServer field.
 */
package search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import app.analytics.GameRouter;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.DisplayType;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.SearchActivity;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;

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
 * The search page turned while it shows a searched word's results: the page it comes back as goes
 * on with that word and its result page.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "SearchPageRotationTest"})
public class SearchPageRotationTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void aSearchedWordStaysThroughARotation() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every path and method gets 404, so each request the app makes fails.
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);
        // Nothing runs yet. Robolectric records the intent this call starts on main, and the next
        // line takes that intent back out.
        GameRouter.openGameSearch(main, "", "", "", "", "首页", null, null);
        // setup() takes the built activity through create, start and resume, so searchEt and
        // searchBtn exist before they are used.
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class, shadowOf(main).getNextStartedActivity()).setup();

        controller.get().searchEt.setText("harbor");
        controller.get().searchBtn.performClick();
        // recreate() destroys and rebuilds the activity as a configuration change does, passing
        // its saved state. controller.get() then returns the new instance, which is why each check
        // below calls it again.
        controller.recreate();

        assertEquals("harbor", controller.get().getSearchKey());
        // The rebuilt page must report the same result display that the click switched the old
        // page to.
        assertEquals(DisplayType.GAME_DETAIL, controller.get().getDisplayType());
    }
}
