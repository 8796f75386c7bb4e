/*
 * Drives the servers table through its own link: the mock server answers /games/servers with two
 * games for page 1 and an empty list for any other page, and records each request's filter
 * parameter in filters. The test opens the link, builds the started GameServersActivity and waits
 * until the publish fragment has added its content fragment and that list shows the first-page
 * game. It then taps hour row 9 in the time popup and checks three things: the list shows the name
 * served for an hour:9 filter, a recorded filter starts with that day and hour, and the label
 * reads 09:00. shows lays out the list at a fixed size so that its rows exist before they are
 * searched.
 */
package com.gh.gamecenter.servers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.servers.GameServersContentFragment;
import app.servers.GameServersPublishFragment;

import com.gh.common.DefaultUrlHandler;
import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.R;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The servers table (开服表) opened by the app's "server" link lists the games the server returns
 * for its first page; picking an hour in the time filter asks the server again with that day and
 * hour and lists the new answer.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "GameServersPageTest"})
public class GameServersPageTest {

    private final MockWebServer server = new MockWebServer();
    // Dispatch runs on MockWebServer's own threads while the test thread reads this list, so a
    // CopyOnWriteArrayList is used.
    private final List<String> filters = new CopyOnWriteArrayList<>();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void serversTableListsTheServersGamesAndFiltersByHour() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                if ("/games/servers".equals(path)) {
                    // The filter can be null on a request without it; the null check below then
                    // serves the default name.
                    String filter = request.getRequestUrl().queryParameter("filter");
                    filters.add(filter);
                    // For example, a filter of day:today,hour:9 contains hour:9 and gets the
                    // hour-nine name; a null or any other filter gets the first-page test name.
                    String name = filter != null && filter.contains("hour:9") ? "九点开服游戏" : "开服测试游戏";
                    // Only page=1 returns the two games; every other page returns an empty array,
                    // so the list never grows beyond these two rows.
                    return new MockResponse().setBody("1".equals(request.getRequestUrl().queryParameter("page"))
                            ? "[{\"_id\":\"s1\",\"name\":\"" + name + "\",\"apk\":[],\"server\":{\"type\":\"\",\"remark\":\"\"}},{\"_id\":\"s2\",\"name\":\"第二个游戏\",\"apk\":[],\"server\":{\"type\":\"\",\"remark\":\"\"}}]" : "[]");
                }
                // The filter tags come back empty, so the page shows no tag filters.
                if ("/games/servers/filter_tag".equals(path)) return new MockResponse().setBody("[]");
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);

        // The link must be handled, and the handler must start an activity, which is read back
        // from the application's started-activity queue.
        assertTrue(DefaultUrlHandler.handleUrl(main, "ghzhushou://server", "test"));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GameServersActivity.class.getName(), intent.getComponent().getClassName());
        GameServersActivity page = Robolectric.buildActivity(GameServersActivity.class, intent).setup().visible().get();

        // The first fragment is taken as the publish fragment; its child content fragment is added
        // later, hence the wait before reading it.
        GameServersPublishFragment publish = (GameServersPublishFragment) page.getSupportFragmentManager().getFragments().get(0);
        assertTrue(AppRun.waitUntil(15000, () -> publish.getChildFragmentManager().getFragments().size() > 0));
        GameServersContentFragment content = (GameServersContentFragment) publish.getChildFragmentManager().getFragments().get(0);
        RecyclerView list = content.requireView().findViewById(R.id.recyclerView);
        assertTrue(AppRun.waitUntil(15000, () -> shows(list, "开服测试游戏")));

        // The time filter: today is preselected; the hour rows follow 00:00.
        publish.requireView().findViewById(R.id.server_time).performClick();
        // Clicking the time field is expected to open a popup window; the hour rows are children
        // of its hour_container.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((ViewGroup) popup.findViewById(R.id.hour_container)).getChildAt(9).performClick();
        assertTrue(AppRun.waitUntil(15000, () -> shows(list, "九点开服游戏")));
        // The filter is matched by prefix, so anything after hour:9 is allowed; the list's text
        // goes into the failure message.
        assertTrue(filters.toString(), filters.stream().anyMatch(filter -> filter.startsWith("day:today,hour:9")));
        // Picking child 9 leaves the label at 09:00, the hour of that row.
        assertEquals("今日开服 09:00", ((TextView) publish.requireView().findViewById(R.id.server_time)).getText().toString());
    }

    private static boolean shows(RecyclerView list, String name) {
        // Exact 1080x1920 specs followed by layout make the RecyclerView bind and attach rows for
        // its current data; only attached rows are searched below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows without that name view return null and are skipped.
            TextView text = list.getChildAt(i).findViewById(R.id.home2_game_nameAndsize);
            if (text != null && name.contentEquals(text.getText())) return true;
        }
        return false;
    }
}
