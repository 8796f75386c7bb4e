/*
 * Robolectric tests for the gift centre page: opening it from the main activity, and how its
 * wrapper fragment treats tab-switch announcements. The first test serves one gift for page 1 of
 * /dorsania and 404 for every other request, starts the app against that server, catches the
 * intent that opening the gift centre fires, then launches the wrapper activity with that intent
 * and looks for the gift's name on screen. The second test puts a Switches subscriber on the
 * default EventBus to see whether the fragment posts a switch in reply to one.
 */
package dorsania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.analytics.GameRouter;
import app.analytics.LinkFragmentFactory;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.DrawnRows;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;
import com.gh.gamecenter.eventbus.EBUISwitch;
import com.gh.gamecenter.wrapper.ToolbarWrapperActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The gift centre entry (礼包中心, on the forum and personal pages) opens the gift centre page,
 * whose newest tab lists the gifts the server returns.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "GiftCenterPageTest"})
public class GiftCenterPageTest {

    // AppRun.start points the app at this server, and AppRun.stop in tearDown ends the run.
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void giftCentreListsTheNewestGifts() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                HttpUrl url = request.getRequestUrl();
                // Only page 1 of /dorsania gets a body, so the page can show nothing but this
                // single gift.
                if ("/dorsania".equals(url.encodedPath()) && "1".equals(url.queryParameter("page"))) {
                    return new MockResponse().setBody("[{\"_id\":\"d1\",\"name\":\"新手礼包\",\"content\":\"金币x100\","
                            + "\"game\":{\"_id\":\"g1\",\"name\":\"测试游戏\"}}]");
                }
                // Any other request the app makes gets a 404.
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);

        // The second argument is a source label passed along with the navigation.
        GameRouter.openGiftCenter(main, "(发现:礼包)");
        // The started activity is only recorded by Robolectric, not launched, so the test reads
        // the intent and builds the page itself.
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The intent names the fragment for the wrapper activity to host under the
        // wrapperFragmentNameKey extra.
        assertEquals(DorsaniaWrapperFragment.class.getName(), intent.getStringExtra(LinkFragmentFactory.wrapperFragmentNameKey));
        // setup() and visible() take the wrapper activity through creation and make it visible, so
        // its list has a chance to load and draw.
        Activity page = Robolectric.buildActivity(ToolbarWrapperActivity.class, intent).setup().visible().get();
        assertTrue(DrawnRows.shows(page.getWindow().getDecorView(), "新手礼包"));
    }

    /** Takes down the tab switches the gift centre announces. */
    public static class Switches {
        /**
         * Positions are recorded in arrival order, so an empty list means no switch was posted.
         */
        public final List<Integer> positions = new ArrayList<>();

        @Subscribe
        public void onSwitch(EBUISwitch event) {
            positions.add(event.getPosition());
        }
    }

    @Test
    public void theFollowedTabsAnnouncementIsNotAnsweredAgain() {
        DorsaniaWrapperFragment page = new DorsaniaWrapperFragment();
        // The followed tab (position 1) is selected and announced; the page hears its own announcement.
        page.currentPosition = 1;
        Switches switches = new Switches();
        EventBus.getDefault().register(switches);
        try {
            // The fragment is not attached to any activity; only its event handler is called, with
            // the gift centre's own tag and the position it already shows.
            page.onEventMainThread(new EBUISwitch(DorsaniaWrapperFragment.TAG_DORSANIA, 1));
        } finally {
            // Unregistering in finally keeps the subscriber off the shared default bus even if the
            // handler throws.
            EventBus.getDefault().unregister(switches);
        }
        assertTrue(switches.positions.isEmpty());
    }
}
