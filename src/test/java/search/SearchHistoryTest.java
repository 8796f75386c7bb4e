/*
 * The test checks that a searched word appears in the search history. The server returns one game
 * for any /games:search and an empty list for /columns:search. It opens SearchActivity from the
 * intent recorded by GameRouter, types "harbor", pauses, presses search, and pauses again. After
 * clearing the box, it polls the default search fragment until a visible TextView reading "harbor"
 * appears.
 */
package search;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.analytics.GameRouter;

import com.gh.gamecenter.AppRun;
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
import org.robolectric.annotation.Config;

/**
 * A word the user searched shows in the search page's history once the search box is cleared again.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "SearchHistoryTest"})
public class SearchHistoryTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void aSearchedWordShowsInTheHistory() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                // Any query to this path gets the same single game; the keyword is not checked.
                if ("/games:search".equals(path)) {
                    return new MockResponse().setBody("[{\"type\":\"game\",\"link_game\":{\"_id\":\"g1\",\"name\":\"Harbor of Lanterns\",\"apk\":[]}}]");
                }
                // The columns succeed with an empty list, so the result page has nothing extra to
                // merge.
                if ("/columns:search".equals(path)) return new MockResponse().setBody("[]");
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);

        GameRouter.openGameSearch(main, "", "", "", "", "首页", null, null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();

        search.searchEt.setText("harbor");
        AppRun.waitUntil(600, () -> false); // the typed word's suggestions come first
        search.searchBtn.performClick();
        // A second fixed pause follows the search, before the box is cleared.
        AppRun.waitUntil(600, () -> false);

        // Clearing the box brings the search page's first view back.
        search.searchEt.setText("");
        assertTrue("harbor is in the history", AppRun.waitUntil(15000, () -> {
            // The default fragment is found by its class-name tag. Until it comes back, it or its
            // view may be null, and polling continues.
            Fragment home = search.getSupportFragmentManager().findFragmentByTag(SearchDefaultFragment.class.getName());
            TextView chip = home != null && home.getView() != null ? findText(home.getView(), "harbor") : null;
            return chip != null && chip.isShown();
        }));
    }

    // findText searches depth-first for the first TextView with exactly this text, whether or not
    // it is visible. Visibility is checked by the caller through isShown. The method returns null
    // when nothing matches.
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
