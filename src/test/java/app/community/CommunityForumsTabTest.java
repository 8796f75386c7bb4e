/*
 * Drives the whole app against a stub server to check the community tab's forums page. The
 * dispatcher answers the bottom-tab config with a single default community_home tab, the hot-forum
 * list with one forum and the official-forum list with one forum whose icon URL points back at the
 * same server. The test starts the main activity, finds the community fragment with find, switches
 * its pager to position 2 and checks the hot forum's name is drawn. It then takes that page's
 * official-forum list and waits until the first row's icon carries the stubbed URL.
 */
package app.community;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.DrawnRows;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.GameIconView;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;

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
import org.robolectric.annotation.Config;

/**
 * The community bottom tab (community_home) shows, in its forums tab, the hot forums the server
 * lists, and each official forum with its own icon.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "CommunityForumsTabTest"})
public class CommunityForumsTabTest {

    // A new server for each test instance; the official forum's icon URL is built from it, so the
    // image the row loads is requested from here too.
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        // Runs after the test whether it passed or failed, so the server is handed to AppRun.stop
        // even when an assertion throws.
        AppRun.stop(server);
    }

    @Test
    public void forumsTabListsTheHotForums() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                HttpUrl url = request.getRequestUrl();
                // Matching on the encoded path ignores the query string, so this stub answers
                // whatever query parameters the app sends.
                if ("/app/data_union".equals(url.encodedPath())) {
                    return new MockResponse().setBody("{\"bottom_tab\":[{\"_id\":\"tab-bbs\",\"name\":\"社区\",\"is_default_page\":true,"
                            + "\"link\":{\"type\":\"community_home\",\"link\":\"\",\"text\":\"社区\"}}]}");
                }
                // The colon is a literal part of the path, and encodedPath keeps it as written.
                if ("/bbses:hot".equals(url.encodedPath())) {
                    return new MockResponse().setBody("[{\"_id\":\"b1\",\"name\":\"星海论坛\",\"icon\":\"\"}]");
                }
                if ("/bbses:official".equals(url.encodedPath())) {
                    // The icon is an absolute URL on this server, so the string the last check
                    // looks for is exactly what the row is given.
                    return new MockResponse().setBody("[{\"_id\":\"o1\",\"name\":\"综合讨论区\",\"type\":\"official_bbs\",\"icon\":\""
                            + server.url("/icons/o1.png") + "\"}]");
                }
                // Any other request gets a 404 instead of data.
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);

        // A one-element array, because the lambda below may not assign to a local variable but can
        // store into an array slot.
        CommunityHomeFragment[] tab = new CommunityHomeFragment[1];
        // Both the fragment and its view are required before the wait ends, because requireView on
        // the next line throws while the view is null.
        assertTrue(AppRun.waitUntil(15000, () -> (tab[0] = find(main.getSupportFragmentManager().getFragments())) != null && tab[0].getView() != null));
        ViewPager pager = tab[0].requireView().findViewById(R.id.viewPager);
        // Position 2 is the page the lookup by tag below reads, so the two indexes must stay the
        // same.
        pager.setCurrentItem(2);
        assertTrue(DrawnRows.shows(main.getWindow().getDecorView(), "星海论坛"));

        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so this
        // tag selects the fragment created for position 2.
        Fragment page = tab[0].getChildFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":2");
        RecyclerView official = page.requireView().findViewById(R.id.officialForumRv);
        // The official list fills in after its own request, so the test waits for the first row
        // instead of reading it at once.
        assertTrue(AppRun.waitUntil(10000, () -> official.getChildCount() > 0));
        GameIconView icon = official.getChildAt(0).findViewById(R.id.forumIv);
        // String.valueOf turns a missing controller into "null", so the wait keeps polling until a
        // controller whose text contains the stubbed icon URL is set.
        assertTrue(AppRun.waitUntil(10000, () -> String.valueOf(icon.getIconIv().getController()).contains(server.url("/icons/o1.png").toString())));
    }

    // Depth-first search through the fragment tree that returns the first CommunityHomeFragment.
    // It recurses only into added fragments, since getChildFragmentManager throws on a fragment
    // that is not attached.
    private static CommunityHomeFragment find(java.util.List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            if (fragment instanceof CommunityHomeFragment) return (CommunityHomeFragment) fragment;
            CommunityHomeFragment child = fragment.isAdded() ? find(fragment.getChildFragmentManager().getFragments()) : null;
            if (child != null) return child;
        }
        // Null when nothing matches, which keeps the caller's wait polling.
        return null;
    }
}
