/*
 * Starts the app against a mock server whose /app/data_union answer has an empty bottom_tab list
 * and a custom page holding one game link. Every other path gets 404, so anything the page shows
 * comes from that answer. The test walks MainActivity's fragment tree until a CustomPageFragment
 * with a view appears. It then checks that the game's name is drawn inside it.
 */
package app.wrapper;

import static org.junit.Assert.assertTrue;


import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.discover.CustomPageFragment;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.DrawnRows;
import com.gh.gamecenter.MainActivity;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Without a tab list (the answer's bottom tabs are empty), the home tab the app falls back to shows
 * the home custom page that came with the answer.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "HomeFallbackTabTest"})
public class HomeFallbackTabTest {
    // The name is put into CUSTOM_PAGE and later searched for in the drawn rows, which ties the
    // two together.
    private static final String GAME_NAME = "Harbor of Lanterns";

    // The home custom page, as app/data_union answers it.
    private static final String CUSTOM_PAGE = "\"custom_page\":{\"_id\":\"page-home\",\"title\":\"Home\",\"page_switch\":{},"
            + "\"link_custom_page\":[{\"link\":{\"type\":\"game\",\"link\":\"game-1\"},"
            + "\"link_game\":{\"_id\":\"game-1\",\"name\":\"" + GAME_NAME + "\",\"brief\":\"A quiet harbour town\",\"apk\":[]}}]}";

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    // Installs the dispatcher before AppRun.start and serves the given text as JSON only at
    // /app/data_union. It returns the MainActivity that AppRun.start yields.
    private MainActivity start(String dataUnion) throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                if ("/app/data_union".equals(path)) {
                    return new MockResponse().setHeader("Content-Type", "application/json").setBody(dataUnion);
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        return AppRun.start(server);
    }

    @Test
    public void homeTabWithoutTabListShowsTheHomePage() throws Exception {
        // CUSTOM_PAGE is a bare "custom_page":{...} member without outer braces, so it is spliced
        // in after bottom_tab inside one object.
        MainActivity main = start("{\"bottom_tab\":[]," + CUSTOM_PAGE + "}");

        // A one-slot array, because the lambda below cannot assign a local but can write into an
        // array element; the assertion after it reads the slot.
        Fragment[] home = new Fragment[1];
        // Both conditions are needed: getView() stays null until the fragment has created its
        // view.
        assertTrue(AppRun.waitUntil(15000, () -> (home[0] = find(main.getSupportFragmentManager(), CustomPageFragment.class)) != null
                && home[0].getView() != null));
        assertTrue(DrawnRows.shows(home[0].requireView(), GAME_NAME));
    }

    // A depth-first search that returns the first match in each manager's list order, or null. It
    // descends only into added fragments, because getChildFragmentManager throws for a fragment
    // that is not attached.
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
            T child = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (child != null) return child;
        }
        return null;
    }
}
