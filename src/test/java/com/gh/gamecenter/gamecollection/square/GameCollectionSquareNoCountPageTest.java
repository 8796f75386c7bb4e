/*
 * Opens the game collection square through GameRouter and checks that it shows a collection whose
 * JSON has no count object. The dispatcher answers /game_lists with one collection that holds only
 * an id, a title, a user and an empty games array, and returns 404 for any other path. The wrapper
 * activity is built from the intent that main started. Its decor view is polled until the title is
 * visible, since the row appears only after the response has been parsed and bound.
 */
package com.gh.gamecenter.gamecollection.square;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.analytics.GameRouter;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;
import com.gh.gamecenter.wrapper.ToolbarWrapperActivity;

import java.util.ArrayList;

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
import org.robolectric.annotation.Config;

/** The game collection square lists a collection that the server sends without its count. */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "GameCollectionSquareNoCountPageTest"})
public class GameCollectionSquareNoCountPageTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void squareListsACollectionWithoutCount() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("/game_lists".equals(request.getRequestUrl().encodedPath())) {
                    // The collection has no count field; this missing count is the case under
                    // test.
                    return new MockResponse().setBody("[{\"_id\":\"c1\",\"title\":\"周末必玩\",\"user\":{\"_id\":\"u1\",\"name\":\"作者甲\"},\"games\":[]}]");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);

        GameRouter.openGameCollectionSquare(main, "test");
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Building from the routed intent lets the wrapper host whichever fragment the intent
        // names.
        ToolbarWrapperActivity activity = Robolectric.buildActivity(ToolbarWrapperActivity.class, intent).setup().get();

        View page = activity.getWindow().getDecorView();
        // Polls with a limit of 15000 until the first view showing the title is on screen.
        assertTrue(AppRun.waitUntil(15000, () -> shown(page, "周末必玩")));
    }

    // findViewsWithText matches text that contains the string, ignoring case, so a longer text
    // that includes it also counts.
    private static boolean shown(View page, String text) {
        ArrayList<View> found = new ArrayList<>();
        page.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Only the first match is checked; isShown() also requires that every ancestor is visible.
        return !found.isEmpty() && found.get(0).isShown();
    }
}
