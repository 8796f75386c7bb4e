/*
 * The test searches while the columns request fails. The server answers a union-view /games:search
 * for the keyword "harbor" with one game entry, fails /columns:search with a 500, and serves a
 * newly generated RSA key at the cert path. Everything else gets 404. The test opens search
 * through GameRouter and builds SearchActivity from the captured intent. It types the word,
 * pauses, presses search, and polls until a visible row with the game's name appears in the result
 * fragment.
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

import java.security.KeyPairGenerator;
import java.util.Base64;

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
 * Searching while the columns the result page merges in cannot be had: the server's games for the
 * word still show as rows.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "SearchColumnsFailedTest"})
public class SearchColumnsFailedTest {

    private static final String GAME_NAME = "Harbor of Lanterns";

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void theGamesStayListedWhenTheColumnsRequestFails() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                // The game list is returned only when the view is "union" and the keyword is
                // exactly "harbor"; any other search gets 404.
                if ("/games:search".equals(path) && "union".equals(request.getRequestUrl().queryParameter("view"))
                        && "harbor".equals(request.getRequestUrl().queryParameter("keyword"))) {
                    return new MockResponse().setBody("[{\"type\":\"game\",\"link_game\":{\"_id\":\"g1\",\"name\":\"" + GAME_NAME + "\",\"apk\":[]}}]");
                }
                // The columns merged into the result page fail.
                if ("/columns:search".equals(path)) return new MockResponse().setResponseCode(500);
                // publicKey is called for each cert request, so every request receives a different
                // key. Only the public half is ever produced.
                if ("/v5d5d0/rsa/cert".equals(path)) return new MockResponse().setBody("{\"public_key\":\"" + publicKey() + "\"}");
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);

        GameRouter.openGameSearch(main, "", "", "", "", "首页", null, null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Robolectric does not start the activity itself, so SearchActivity is built from the
        // intent the router recorded.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();

        search.searchEt.setText("harbor");
        // The condition never holds, so this call runs until its 600 ms timeout. Its false result
        // is ignored on purpose.
        AppRun.waitUntil(600, () -> false); // the typed word's suggestions come first
        search.searchBtn.performClick();

        assertTrue(GAME_NAME + " is listed", AppRun.waitUntil(15000, () -> {
            // The result fragment is found by the tag equal to its class name. Until results
            // arrive, it or its view may be null, and the poll keeps going.
            Fragment result = search.getSupportFragmentManager().findFragmentByTag(SearchGameResultFragment.class.getName());
            TextView row = result != null && result.getView() != null ? findText(result.getView(), GAME_NAME) : null;
            return row != null && row.isShown();
        }));
    }

    private static String publicKey() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            // The encoded X.509 public key is returned as Base64; the private key is discarded.
            return Base64.getEncoder().encodeToString(generator.generateKeyPair().getPublic().getEncoded());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // findText searches depth-first without checking visibility, returning the first TextView
    // whose text matches. The caller checks isShown on the row it gets back. The method returns
    // null when nothing matches.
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
