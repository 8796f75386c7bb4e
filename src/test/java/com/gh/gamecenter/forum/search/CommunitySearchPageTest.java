/*
 * Starts the app with a bottom-tab setup whose only tab is the community home, and waits for that
 * fragment's view. It taps the fragment's search icon and opens the started search page. It then
 * types 星海 and submits. The dispatcher answers the forum, post and user searches only for that
 * keyword. The test checks each result tab in turn by moving the results pager to its index. find
 * searches nested fragment managers so fragments hosted inside other fragments are found too.
 */
package com.gh.gamecenter.forum.search;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.community.CommunityHomeFragment;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.DrawnRows;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;

import java.util.List;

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
import org.robolectric.shadows.ShadowLooper;

/**
 * The community tab's search icon opens the community search; a search there shows the forums,
 * the posts and the users the server finds, each in its tab.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "CommunitySearchPageTest"})
public class CommunitySearchPageTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void searchShowsForumsPostsAndUsers() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                HttpUrl url = request.getRequestUrl();
                String path = url.encodedPath();
                if ("/app/data_union".equals(path)) {
                    // A single bottom tab, of type community_home and marked as the default page,
                    // so the main page has the community home to show.
                    return new MockResponse().setBody("{\"bottom_tab\":[{\"_id\":\"tab-bbs\",\"name\":\"社区\",\"is_default_page\":true,"
                            + "\"link\":{\"type\":\"community_home\",\"link\":\"\",\"text\":\"社区\"}}]}");
                }
                // Every request apart from data_union has to carry keyword=星海. Anything else,
                // including a search with a different query, gets a 404.
                if (!"星海".equals(url.queryParameter("keyword"))) return new MockResponse().setResponseCode(404);
                if ("/bbses:search_name".equals(path)) {
                    return new MockResponse().setBody("[{\"_id\":\"b1\",\"name\":\"星海论坛\",\"icon\":\"\"}]");
                }
                if ("/bbses:search".equals(path)) {
                    // The post search also sends a Total header of 1 along with the one post.
                    return new MockResponse().setHeader("Total", "1").setBody("[{\"_id\":\"a1\",\"type\":\"community_article\",\"title\":\"星海攻略帖\",\"brief\":\"\"}]");
                }
                if ("/users:search".equals(path)) {
                    return new MockResponse().setBody("[{\"_id\":\"u1\",\"name\":\"星海玩家\",\"icon\":\"\"}]");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);
        // A one-element array lets the polling lambda keep the fragment it found.
        CommunityHomeFragment[] tab = new CommunityHomeFragment[1];
        // The fragment must be found and must also have created its view, because its search icon
        // is read from that view.
        assertTrue(AppRun.waitUntil(15000, () -> (tab[0] = find(main.getSupportFragmentManager().getFragments(), CommunityHomeFragment.class)) != null && tab[0].getView() != null));
        tab[0].requireView().findViewById(R.id.searchIconIv).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();

        // AppRun.open builds and returns the activity for the intent the search icon started.
        ForumOrUserSearchActivity page = AppRun.open(intent);
        ((EditText) page.findViewById(R.id.searchEt)).setText("星海");
        page.findViewById(R.id.searchBtn).performClick();
        // Running the looper lets the search button's fragment change take effect before the
        // results fragment is looked up.
        ShadowLooper.idleMainLooper();
        ForumOrUserSearchFragment results = find(page.getSupportFragmentManager().getFragments(), ForumOrUserSearchFragment.class);
        assertNotNull("the tabbed results are shown", results);
        // The first results tab lists the forum found.
        assertTrue(DrawnRows.shows(page.getWindow().getDecorView(), "星海论坛"));
        // Index 1 of the pager is the posts tab and index 2 the users tab, matching the checks
        // that follow each move.
        results.viewPager.setCurrentItem(1);
        assertTrue(DrawnRows.shows(page.getWindow().getDecorView(), "星海攻略帖"));
        results.viewPager.setCurrentItem(2);
        assertTrue(DrawnRows.shows(page.getWindow().getDecorView(), "星海玩家"));
    }

    // Depth-first over the given fragments and their child fragments, returning the first instance
    // of `type` or null. Child managers are read only from added fragments, since AndroidX's
    // getChildFragmentManager throws for a fragment not attached to a host.
    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) return type.cast(fragment);
            T child = fragment.isAdded() ? find(fragment.getChildFragmentManager().getFragments(), type) : null;
            if (child != null) return child;
        }
        return null;
    }
}
