/*
 * Tests the community bottom tab end to end against a mock server that offers one bottom tab, of
 * link type community_home, plus a one-item activities list for page 1. After the app starts, the
 * test finds the tab's fragment by searching the fragment tree, switches its pager to the
 * activities page and lays the list out by hand until the first row shows the expected title.
 * Analytics events are read from the uploader's queue, which is cleared before the switch, so the
 * page-exit count covers only switching to and then away from that page.
 */
package app.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.dalrerex.DalrerexUploader;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.dalrerex.DalrerexEvent;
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
 * The community bottom tab (community_home) shows, in its activities tab, the video activities
 * the server lists; the tab records its page exit when it is left, not when it is shown.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "CommunityActivitiesTabTest"})
public class CommunityActivitiesTabTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void activitiesTabListsTheActivities() throws Exception {
        // Answers only the app's start-up data request and page 1 of the activities list; all
        // other paths, later pages included, get 404.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                HttpUrl url = request.getRequestUrl();
                if ("/app/data_union".equals(url.encodedPath())) {
                    // A single bottom tab marked as the default page, so the app opens straight
                    // onto the community tab.
                    return new MockResponse().setBody("{\"bottom_tab\":[{\"_id\":\"tab-bbs\",\"name\":\"社区\",\"is_default_page\":true,"
                            + "\"link\":{\"type\":\"community_home\",\"link\":\"\",\"text\":\"社区\"}}]}");
                }
                if ("/videos/activities".equals(url.encodedPath()) && "1".equals(url.queryParameter("page"))) {
                    // One activity with an empty cover address, which is enough for the row to
                    // show its title.
                    return new MockResponse().setBody("[{\"_id\":\"e1\",\"title\":\"夏日视频征集\",\"cover\":{\"url\":\"\"}}]");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);

        // A one-element array lets the wait condition store the fragment it finds for use after
        // the wait.
        CommunityHomeFragment[] tab = new CommunityHomeFragment[1];
        // The condition assigns the search result and also needs the fragment's view, because the
        // pager is looked up in that view next.
        assertTrue(AppRun.waitUntil(15000, () -> (tab[0] = find(main.getSupportFragmentManager().getFragments())) != null && tab[0].getView() != null));
        ViewPager pager = tab[0].requireView().findViewById(R.id.viewPager);
        // Events sent during start-up are dropped here, so the counts below start from zero.
        DalrerexUploader.INSTANCE.getEventQueue().clear();
        // Position 3 of the tab's pager is the activities page this test checks.
        pager.setCurrentItem(3);
        // The list's layout pass is run here, as GameServersPageTest does (the paged tab's pending
        // layout is not always run by the test's looper).
        assertTrue(AppRun.waitUntil(15000, () -> {
            // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", so
            // this finds the page at position 3 once the pager has created it.
            Fragment page = tab[0].getChildFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":3");
            RecyclerView list = page != null && page.getView() != null ? page.getView().findViewById(R.id.list_rv) : null;
            if (list == null) return false;
            // Exactly 1080 px wide and at most 1920 px high.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            TextView title = list.getChildCount() > 0 ? list.getChildAt(0).findViewById(R.id.title) : null;
            // A title height above zero shows the row was laid out as well as bound with the
            // expected text.
            return title != null && title.getHeight() > 0 && "夏日视频征集".contentEquals(title.getText());
        }));
        // Showing the activities page records no page exit.
        assertEquals(0, pageExits());
        // Leaving for position 2 must record exactly one page exit.
        pager.setCurrentItem(2);
        assertTrue(AppRun.waitUntil(5000, () -> pageExits() == 1));
    }

    // Counts queued events whose raw content contains the page_exit event name, matching the text
    // as it appears in the event's JSON.
    private static int pageExits() {
        int count = 0;
        for (DalrerexEvent event : DalrerexUploader.INSTANCE.getEventQueue()) {
            if (event.getContent().contains("\"event\":\"page_exit\"")) count++;
        }
        return count;
    }

    // Depth-first search over fragments and their child fragments, returning the first community
    // home fragment found, or null.
    private static CommunityHomeFragment find(java.util.List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            if (fragment instanceof CommunityHomeFragment) return (CommunityHomeFragment) fragment;
            // Only added fragments are searched further; a fragment that is not added is skipped
            // rather than asked for its child manager.
            CommunityHomeFragment child = fragment.isAdded() ? find(fragment.getChildFragmentManager().getFragments()) : null;
            if (child != null) return child;
        }
        return null;
    }
}
