/*
 * Drives the app against a stub server that serves one default community_home bottom tab and page
 * 1 of the recommended posts, and returns 404 for every other request. The test finds the
 * community fragment in the main activity, moves its pager to position 1 and checks that the
 * stubbed post title is drawn. It then opens CommunityActivity with sub_position 2, finds the
 * community fragment hosted there and checks that its pager starts on position 2. find walks the
 * fragment tree in the same way for both activities.
 */
package app.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.DrawnRows;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.forum.home.CommunityActivity;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The community bottom tab (community_home) shows, in its recommended tab, the posts the server
 * recommends for the community; the community page opened on a tab (sub_position) shows that tab.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "CommunityTabTest"})
public class CommunityTabTest {

    // Each test instance gets its own server, which AppRun.start connects the app to.
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        // Runs after the test even when it fails, handing the server to AppRun.stop.
        AppRun.stop(server);
    }

    @Test
    public void recommendedTabListsTheRecommendedPosts() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                HttpUrl url = request.getRequestUrl();
                // Only the path is compared, so any query the app attaches to the config request
                // still matches.
                if ("/app/data_union".equals(url.encodedPath())) {
                    return new MockResponse().setBody("{\"bottom_tab\":[{\"_id\":\"tab-bbs\",\"name\":\"社区\",\"is_default_page\":true,"
                            + "\"link\":{\"type\":\"community_home\",\"link\":\"\",\"text\":\"社区\"}}]}");
                }
                // Only page 1 of the recommendations gets posts; a request for page 2 falls
                // through to the 404 below.
                if ("/bbses/recommends".equals(url.encodedPath()) && "1".equals(url.queryParameter("page"))) {
                    return new MockResponse().setBody("[{\"_id\":\"a1\",\"type\":\"bbs_article\",\"title\":\"新手开荒路线\",\"brief\":\"先做主线\","
                            + "\"user\":{\"_id\":\"u2\",\"name\":\"作者乙\"},\"community\":{\"_id\":\"c1\",\"name\":\"论坛\"}}]");
                }
                // Every request not matched above is refused with a 404.
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);

        // A one-element array holds the found fragment because the lambda cannot assign to a local
        // variable.
        CommunityHomeFragment[] tab = new CommunityHomeFragment[1];
        // The wait ends only once the fragment exists and has a view, since requireView on the
        // next line throws otherwise.
        assertTrue(AppRun.waitUntil(15000, () -> (tab[0] = find(main.getSupportFragmentManager().getFragments())) != null && tab[0].getView() != null));
        ViewPager pager = tab[0].requireView().findViewById(R.id.viewPager);
        // Position 1 is taken as the recommended page; the drawn title below confirms it.
        pager.setCurrentItem(1);
        assertTrue(DrawnRows.shows(main.getWindow().getDecorView(), "新手开荒路线"));

        // The extra's value 2 is the position the final assertion expects.
        CommunityActivity page = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), CommunityActivity.class).putExtra("sub_position", 2));
        CommunityHomeFragment[] opened = new CommunityHomeFragment[1];
        // The adapter is part of the wait because a ViewPager's current item means nothing until
        // it has pages, so checking earlier could read 0.
        assertTrue(AppRun.waitUntil(15000, () -> (opened[0] = find(page.getSupportFragmentManager().getFragments())) != null && opened[0].getView() != null
                && ((ViewPager) opened[0].requireView().findViewById(R.id.viewPager)).getAdapter() != null));
        // The opened pager must sit on the same position that was passed in sub_position.
        assertEquals(2, ((ViewPager) opened[0].requireView().findViewById(R.id.viewPager)).getCurrentItem());
    }

    // Depth-first search for the first CommunityHomeFragment. It skips the children of fragments
    // that are not added, because getChildFragmentManager throws for an unattached fragment.
    private static CommunityHomeFragment find(java.util.List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            if (fragment instanceof CommunityHomeFragment) return (CommunityHomeFragment) fragment;
            CommunityHomeFragment child = fragment.isAdded() ? find(fragment.getChildFragmentManager().getFragments()) : null;
            if (child != null) return child;
        }
        // Null keeps the caller's wait polling.
        return null;
    }
}
