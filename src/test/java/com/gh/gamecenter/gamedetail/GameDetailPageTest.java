/*
 * Starts the app against a MockWebServer and opens a game's detail page through GameRouter. It
 * checks that the recorded intent names GameDetailWrapperFragment, then builds
 * ToolbarWrapperActivity from that intent. Once the tab request has been served, it walks down
 * from the wrapper fragment to the page fragment and the page's first child, and waits for the
 * header to show the game name. It then reads the header's welfare row and big-event banner for
 * the text served in the tab's link_basic_info.
 */
package com.gh.gamecenter.gamedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.analytics.GameRouter;
import app.analytics.LinkFragmentFactory;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.TextBannerView;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowMMKV;
import com.gh.gamecenter.wrapper.ToolbarWrapperActivity;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;

import java.util.concurrent.atomic.AtomicBoolean;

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
 * A game's detail page opened as the app opens it (GameRouter.openGameDetail: the link page in
 * ToolbarWrapperActivity) loads the game's digest, then its tabs, and shows the name from the
 * detail tab's basic info section, with its welfare text and big-event banner.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "GameDetailPageTest"})
public class GameDetailPageTest {

    private final MockWebServer server = new MockWebServer();
    // An AtomicBoolean, because the dispatcher sets it on the mock server's thread while the test
    // polls it from its own.
    private final AtomicBoolean tabsServed = new AtomicBoolean();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void detailShowsTheGameTheServerReturns() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                if ("/games/g1".equals(path)) {
                    return new MockResponse().setBody("{\"_id\":\"g1\",\"name\":\"星海远航\",\"apk\":[]}");
                }
                if ("/game_detail/g1/tab".equals(path)) {
                    tabsServed.set(true);
                    // The tab's basic info repeats the digest and adds a welfare text with status
                    // on and discount 3.5. It also adds two events: the newer one has a two-line
                    // content and isImportant true, the older one a single line.
                    return new MockResponse().setBody("[{\"_id\":\"t1\",\"name\":\"详情\",\"type\":\"game_detail\",\"default_data\":["
                            + "{\"_id\":\"d1\",\"type\":\"basic_info\",\"order\":{\"before_download\":1,\"installed\":1,\"updatable\":1},"
                            + "\"link_basic_info\":{\"_id\":\"g1\",\"name\":\"星海远航\",\"apk\":[],"
                            + "\"welfare_text\":{\"status\":\"on\",\"text\":\"首充返利\",\"discount\":\"3.5\"},"
                            + "\"event\":[{\"time\":1700000000,\"content\":\"公测开启\\n全平台\",\"isImportant\":true},{\"time\":1600000000,\"content\":\"首曝\"}]}}]}]");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);

        GameRouter.openGameDetail(main, "g1", "test");
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The intent carries the wrapper fragment's class name under
        // LinkFragmentFactory.wrapperFragmentNameKey.
        assertEquals(GameDetailWrapperFragment.class.getName(), intent.getStringExtra(LinkFragmentFactory.wrapperFragmentNameKey));
        ToolbarWrapperActivity activity = Robolectric.buildActivity(ToolbarWrapperActivity.class, intent).setup().get();

        // Waits for the tab request first; the fragments below are looked up only after that.
        assertTrue(AppRun.waitUntil(15000, tabsServed::get));
        // The detail tab's own header, inside the game page the toolbar wrapper hosts.
        Fragment wrapper = activity.getSupportFragmentManager().getFragments().get(0);
        // Takes index 0 at each level: the wrapper's first child is taken as the game page, and
        // the page's first child as the detail tab.
        Fragment page = wrapper.getChildFragmentManager().getFragments().get(0);
        // The page adds its tab fragments only after the tabs arrive, so this waits for them with
        // a 5000 limit.
        assertTrue(AppRun.waitUntil(5000, () -> !page.getChildFragmentManager().getFragments().isEmpty()));
        TextView name = page.getChildFragmentManager().getFragments().get(0).requireView().findViewById(R.id.gameNameTv);
        // The name view exists before its text is set, so the text length is polled as well.
        assertTrue(AppRun.waitUntil(5000, () -> name.getText().length() > 0));
        // trim lets the shown name carry surrounding whitespace.
        assertEquals("星海远航", name.getText().toString().trim());
        // The header's welfare row and big-event banner show the game's welfare text and first event.
        View header = page.getChildFragmentManager().getFragments().get(0).requireView();
        assertEquals(View.VISIBLE, header.findViewById(R.id.discountContainer).getVisibility());
        assertEquals("首充返利", ((TextView) header.findViewById(R.id.discountTextTv)).getText().toString());
        assertEquals("3.5", ((TextView) header.findViewById(R.id.discountTv)).getText().toString());
        TextBannerView banner = header.findViewById(R.id.bigEventBannerView);
        assertEquals(View.VISIBLE, header.findViewById(R.id.bigEventContainer).getVisibility());
        // The banner's current item shows the first event's time as month-day, a full-width colon,
        // and only the part of the content before its line break.
        assertEquals("11-15：公测开启", ((TextView) banner.getCurrentView()).getText().toString());
    }
}
