/*
 * The app is started signed in against a server that sends two bottom tabs: a home custom page and
 * "my_halo". The server answers /users/appointments with one game and a total header of 1 only
 * when status=appointment; any other status gets an empty list with total 0. The test waits for
 * the bottom bar to hold both tabs and taps the second. It then waits for the tab layout, moves
 * the sibling ViewPager to the reservation page, and checks that the game's name is drawn.
 */
package reservation;

import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import alvoza.AlvoZaFragment;
import app.wrapper.MainWrapperFragment;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.DrawnRows;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.R;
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
 * The personal tab's reservations (预约) list the games the signed-in user reserved, as the server
 * returns them for the reservations still coming.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "ReservationTabTest"})
public class ReservationTabTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void reservedGameIsListed() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                HttpUrl url = request.getRequestUrl();
                String path = url.encodedPath();
                if ("/tokens:validate".equals(path)) {
                    return new MockResponse().setBody("{\"_id\":\"u1\",\"name\":\"玩家\"}");
                }
                // The data_union payload defines the bottom bar. It holds exactly two tabs, and
                // the home tab's custom page has no linked content.
                if ("/app/data_union".equals(path)) {
                    return new MockResponse().setBody("{\"bottom_tab\":[{\"_id\":\"tab-home\",\"name\":\"首页\",\"is_default_page\":true,"
                            + "\"link\":{\"type\":\"custom_page\",\"link\":\"page-home\",\"text\":\"首页\"}},"
                            + "{\"_id\":\"tab-my\",\"name\":\"我的\",\"link\":{\"type\":\"my_halo\",\"link\":\"\",\"text\":\"我的\"}}],"
                            + "\"custom_page\":{\"_id\":\"page-home\",\"title\":\"首页\",\"page_switch\":{},\"link_custom_page\":[]}}");
                }
                // Only the status=appointment query gets the game; the "total" header carries the
                // count alongside the body.
                if ("/users/appointments".equals(path) && "appointment".equals(url.queryParameter("status"))) {
                    return new MockResponse().setHeader("total", "1").setBody("[{\"_id\":\"g1\",\"name\":\"预约中的新游戏\",\"apk\":[]}]");
                }
                // Every other status, or a request with no status, gets an empty list with total
                // 0.
                if ("/users/appointments".equals(path)) return new MockResponse().setHeader("total", "0").setBody("[]");
                return new MockResponse().setResponseCode(404);
            }
        });
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("userTokenKey",
                "{\"access_token\":{\"value\":\"tk-1\",\"expire\":4102444800},\"refresh_token\":{\"value\":\"rt-1\",\"expire\":4102444800}}").commit();
        MainActivity main = AppRun.start(server);

        // The user opens the personal tab from the bottom bar.
        MainWrapperFragment wrapper = (MainWrapperFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof MainWrapperFragment).findFirst().get();
        // The wait is for exactly two tab views, matching the two bottom_tab entries. Before that,
        // the container may be null or still filling.
        assertTrue(AppRun.waitUntil(15000, () -> wrapper.getTabContainer() != null && wrapper.getTabContainer().getChildCount() == 2));
        // The child at index 1 is the "我的" tab, the second entry in bottom_tab.
        wrapper.getTabContainer().getChildAt(1).performClick();
        // A one-element array lets the lambda store the found view, since a lambda can only
        // capture effectively final locals.
        View[] tabs = new View[1];
        assertTrue(AppRun.waitUntil(15000, () -> (tabs[0] = main.findViewById(R.id.tabLayout)) != null));
        // The ViewPager is looked up inside the tab layout's parent, so it is the pager that
        // belongs to these tabs.
        ViewPager pager = ((View) tabs[0].getParent()).findViewById(R.id.viewPager);
        pager.setCurrentItem(AlvoZaFragment.TAB_RESERVATION);
        assertTrue(DrawnRows.shows(main.getWindow().getDecorView(), "预约中的新游戏"));
    }
}
