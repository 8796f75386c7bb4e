/*
 * Starts the app with a data_union answer that declares two bottom tabs, a multi-tab home and a
 * block tab. The mock server also serves the navigation, the custom page (only for page=1) and the
 * block's columns at their own paths; all else gets 404. The test waits for the home
 * TabWrapperFragment to hold a CustomPageFragment showing the game. It then clicks the second
 * bottom tab and waits for a GameFragment showing the block column's name. The find overloads walk
 * the fragment tree, and shows tests for visible text.
 */
package app.wrapper;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.discover.CustomPageFragment;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;

import game.GameFragment;

import java.util.ArrayList;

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

/**
 * The main screen's bottom tabs show their pages: a multi-tab page shows its top tab's page, a block
 * tab the block's columns.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "MainTabsPageTest"})
public class MainTabsPageTest {
    // Put into CUSTOM_PAGE and searched for on screen, so the two stay in step.
    private static final String GAME_NAME = "Harbor of Lanterns";

    // The multi-tab page and its top tab's custom page, as app/data_union and their own addresses answer them.
    private static final String NAV = "{\"_id\":\"nav-home\",\"title\":\"Home\",\"link_multi_tab_nav\":[{\"_id\":\"top-1\",\"name\":\"Picks\","
            + "\"img\":\"\",\"is_default_page\":true,\"style\":{},\"link\":{\"type\":\"custom_page\",\"link\":\"page-home\",\"text\":\"Picks\"}}]}";
    // A full JSON object, served at its own path and also embedded under custom_page in the
    // data_union answer.
    private static final String CUSTOM_PAGE = "{\"_id\":\"page-home\",\"title\":\"Home\",\"page_switch\":{},"
            + "\"link_custom_page\":[{\"link\":{\"type\":\"game\",\"link\":\"game-1\"},"
            + "\"link_game\":{\"_id\":\"game-1\",\"name\":\"" + GAME_NAME + "\",\"brief\":\"A quiet harbour town\",\"apk\":[]}}]}";

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    // The dispatcher is set before AppRun.start, so startup requests already get these answers.
    private MainActivity start(String dataUnion) throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                if ("/app/data_union".equals(path)) {
                    return new MockResponse().setHeader("Content-Type", "application/json").setBody(dataUnion);
                }
                if ("/app/multi_tab_nav/nav-home".equals(path)) return new MockResponse().setBody(NAV);
                // The page is served only when page=1 is asked for, so requests for later pages
                // get 404 and add no rows.
                if ("/app/custom_page/page-home".equals(path) && "1".equals(request.getRequestUrl().queryParameter("page"))) {
                    return new MockResponse().setBody(CUSTOM_PAGE);
                }
                // One game_vertical column with show_name true and no games; its name is the only
                // text the block tab test looks for.
                if ("/blocks/block-1/union".equals(path)) {
                    return new MockResponse().setBody("{\"block_column\":[{\"_id\":\"col-1\",\"name\":\"Block Picks\",\"type\":\"game_vertical\","
                            + "\"show_name\":true,\"data\":[]}]}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        return AppRun.start(server);
    }

    @Test
    public void multiTabAndBlockTabsShowTheirPages() throws Exception {
        // The home tab carries is_default_page, so the first assertion can expect its page without
        // any click.
        MainActivity main = start("{\"bottom_tab\":["
                + "{\"_id\":\"tab-home\",\"name\":\"Home\",\"is_default_page\":true,\"link\":{\"type\":\"multi_tab_nav\",\"link\":\"nav-home\",\"text\":\"Home\"}},"
                + "{\"_id\":\"tab-games\",\"name\":\"Games\",\"link\":{\"type\":\"block\",\"link\":\"block-1\",\"text\":\"Games\"}}],"
                + "\"multi_tab_nav\":" + NAV + ",\"custom_page\":" + CUSTOM_PAGE + "}");

        // the multi-tab page, and in it its top tab's custom page
        assertTrue(AppRun.waitUntil(15000, () -> shows(find(find(main.getSupportFragmentManager(), TabWrapperFragment.class), CustomPageFragment.class), GAME_NAME)));

        // Clicking child 1 is meant to select the second declared tab, the block tab.
        LinearLayout tabs = main.findViewById(R.id.bottomTabContainer);
        tabs.getChildAt(1).performClick();
        // Searched from the activity's manager, not inside the wrapper, since the block tab's page
        // is looked for on its own.
        assertTrue(AppRun.waitUntil(15000, () -> shows(find(main.getSupportFragmentManager(), GameFragment.class), "Block Picks")));
    }

    // Searches only among host's child fragments. A null or unadded host yields null, so the
    // nested call in the first assertion can be polled before the wrapper exists.
    private static <T extends Fragment> T find(Fragment host, Class<T> type) {
        return host != null && host.isAdded() ? find(host.getChildFragmentManager(), type) : null;
    }

    // False until the page has a view. Otherwise it takes the first view whose text contains the
    // string (Android matches case-insensitively) and requires isShown, which also needs every
    // ancestor visible.
    private static boolean shows(Fragment page, String text) {
        if (page == null || page.getView() == null) return false;
        ArrayList<View> found = new ArrayList<>();
        page.requireView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty() && found.get(0).isShown();
    }

    // Depth-first, first match in list order, or null. Children are visited only for added
    // fragments, since getChildFragmentManager throws on an unattached one.
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
            T child = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (child != null) return child;
        }
        return null;
    }
}
