/*
 * Runs two flows against one mock server that records each requested path. First, the
 * game_calendar link goes through DefaultUrlHandler and the started calendar activity is opened.
 * The test waits for the year label, then checks that the server calendar was requested and that
 * the label shows the current year. Second, the server-management page is opened through
 * GameRouter and its subscribed-games entry is clicked once it has a listener. The page that click
 * starts must draw a row for the subscribed game.
 */
package com.gh.gamecenter.gamedetail.fuli.kaifu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.analytics.GameRouter;

import com.gh.common.DefaultUrlHandler;
import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.DrawnRows;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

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
 * A game calendar link (game_calendar) opens the game's server calendar, which asks for the
 * game's servers and shows this month; the server subscription page (开服订阅, from the personal
 * page) opens the subscribed games from its management entry.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "ServersCalendarPageTest"})
public class ServersCalendarPageTest {

    private final MockWebServer server = new MockWebServer();
    // Copy-on-write, because the server thread appends while the test thread reads.
    private final List<String> asked = new CopyOnWriteArrayList<>();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void calendarLinkShowsTheGamesMonthAndSubscriptionsListTheGames() throws Exception {
        // Seconds since the epoch, the unit of the time field in the calendar response, so the
        // single server entry sits at the present moment.
        long now = System.currentTimeMillis() / 1000;
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                asked.add(path);
                if ("/games/g1/server_calendar".equals(path)) {
                    // One server entry for g1 at the current time.
                    return new MockResponse().setBody("[{\"_id\":\"sv1\",\"note\":\"双线一服\",\"time\":" + now + ",\"type\":\"server\"}]");
                }
                // An empty list rather than a 404 for the notified servers.
                if ("/games/servers/notify_servers".equals(path)) return new MockResponse().setBody("[]");
                if ("/games/servers/subscribe_games".equals(path)) {
                    return new MockResponse().setBody("[{\"_id\":\"g5\",\"name\":\"订阅的游戏\",\"apk\":[]}]");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);

        // handleUrl returns true when it handled the link, and the test requires that.
        assertTrue(DefaultUrlHandler.handleUrl(main, "ghzhushou://game_calendar?game_id=g1", "test"));
        Activity calendar = AppRun.open(nextStarted(main));
        // The year label is filled once the page has loaded, so this polls for non-empty text
        // before the other checks.
        assertTrue(AppRun.waitUntil(15000, () -> ((TextView) calendar.findViewById(R.id.year)).getText().length() > 0));
        assertFalse(calendar.isFinishing());
        assertTrue(asked.contains("/games/g1/server_calendar"));
        // The label must show the year that the default Calendar gives on the test machine.
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)), ((TextView) calendar.findViewById(R.id.year)).getText().toString());

        // The argument is passed as the entry source. This call takes no activity, so the started
        // intent may be recorded on the application, which nextStarted handles.
        GameRouter.openServerManagement("我的光环-常用功能");
        Activity management = AppRun.open(nextStarted(main));
        // Waits for the entry to exist and to have a click listener, since clicking before that
        // would start nothing.
        assertTrue(AppRun.waitUntil(15000, () -> {
            View entry = management.findViewById(R.id.subscribedGameManagementLayout);
            return entry != null && entry.hasOnClickListeners();
        }));
        management.findViewById(R.id.subscribedGameManagementLayout).performClick();
        // The click starts from the management activity, so that activity's shadow holds the
        // intent.
        Activity subscribed = AppRun.open(shadowOf(management).getNextStartedActivity());
        // The subscribed game's name, as served by subscribe_games, must appear drawn in the
        // page's view tree.
        assertTrue(DrawnRows.shows(subscribed.getWindow().getDecorView(), "订阅的游戏"));
    }

    // Looks for the intent on the given activity first and falls back to the application, since
    // starts through a non-activity context are recorded there.
    private static Intent nextStarted(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
