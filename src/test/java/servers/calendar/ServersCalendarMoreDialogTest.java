/*
 * Starts the app against a mock server, opens the server calendar for game g1, shows the more
 * dialog over it and taps its unsubscribe view. The dispatcher records each request's method and
 * path in asked. The test thread polls that list to see that a DELETE, and no POST, reached the
 * subscriptions path. The calendar and subscription paths get small bodies and every other path
 * gets 404.
 */
package servers.calendar;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.entity.GameDetailServer;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.MeEntity;
import com.gh.gamecenter.gamedetail.fuli.kaifu.ServersCalendarActivity;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The unsubscribe button of the server calendar's more dialog cancels the game's subscription.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "ServersCalendarMoreDialogTest"})
public class ServersCalendarMoreDialogTest {

    private final MockWebServer server = new MockWebServer();
    // The server's dispatcher thread appends to this list while the test thread reads it inside
    // waitUntil, hence the copy-on-write list. Entries take the form "METHOD /path".
    private final List<String> asked = new CopyOnWriteArrayList<>();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void unsubscribeDeletesTheGamesSubscription() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                // Recorded before an answer is chosen, so requests that end in 404 are listed as
                // well.
                asked.add(request.getMethod() + " " + path);
                if ("/games/g1/server_calendar".equals(path)) return new MockResponse().setBody("[]");
                if ("/games/g1/servers/subscriptions".equals(path)) return new MockResponse().setBody("{}");
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);
        // GameEntity "g1" is the id the calendar and subscription paths above are matched on.
        Activity calendar = AppRun.open(ServersCalendarActivity.newIntent(main, new GameEntity("g1"),
                new GameDetailServer(null, null, null, null, null, 31, null), new MeEntity()));
        // Text in the year view is taken as the sign that the calendar page has loaded before the
        // dialog goes on top of it.
        assertTrue(AppRun.waitUntil(15000, () -> ((TextView) calendar.findViewById(R.id.year)).getText().length() > 0));

        ServersCalendarMoreDialog dialog = new ServersCalendarMoreDialog();
        // show() only commits a transaction. The looper idle that follows runs it, so
        // requireView() has a view to search.
        dialog.show(((FragmentActivity) calendar).getSupportFragmentManager(), "more");
        ShadowLooper.idleMainLooper();
        dialog.requireView().findViewById(R.id.unsubscribe).performClick();

        // The DELETE is sent off the test thread, so it is polled for up to 15 s.
        assertTrue(AppRun.waitUntil(15000, () -> asked.contains("DELETE /games/g1/servers/subscriptions")));
        // Checked after the DELETE has arrived. It rules out that the tap also, or instead, sent a
        // POST to the same path.
        assertFalse(asked.contains("POST /games/g1/servers/subscriptions"));
    }
}
