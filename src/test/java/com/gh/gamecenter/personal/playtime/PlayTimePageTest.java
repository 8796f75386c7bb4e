/*
 * Signs in u1 from saved tokens, lets the main screen open on a single default my tab and clicks
 * its play time container once that container exists. The started intent builds PlayTimeActivity,
 * which asks for page 1 of u1's played_games_more. The mock answers with one game and a TotalTime
 * header of 7500. The test checks that the game's name is drawn and that the header is shown split
 * into an hour field and a minute field.
 */
package com.gh.gamecenter.personal.playtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.DrawnRows;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;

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
 * The personal tab's play time entry (游戏时长) opens the signed-in user's total play time and the games they
 * played longest, as the server returns them (the total in its TotalTime header).
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "PlayTimePageTest"})
public class PlayTimePageTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void playTimeShowsTheTotalAndTheGames() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                if ("/tokens:validate".equals(path)) {
                    return new MockResponse().setBody("{\"_id\":\"u1\",\"name\":\"玩家\"}");
                }
                // The same single default my_halo tab puts the play time container on the first
                // screen the main activity shows.
                if ("/app/data_union".equals(path)) {
                    return new MockResponse().setBody("{\"bottom_tab\":[{\"_id\":\"tab-my\",\"name\":\"我的\",\"is_default_page\":true,"
                            + "\"link\":{\"type\":\"my_halo\",\"link\":\"\",\"text\":\"我的\"}}]}");
                }
                // Only page 1 carries the game and the header; any other page or path gets a 404.
                if ("/users/u1/played_games_more".equals(path) && "1".equals(request.getRequestUrl().queryParameter("page"))) {
                    // The total travels in the TotalTime header, not in the body, and is in
                    // seconds, as the hour and minute checks below read it.
                    return new MockResponse().setHeader("TotalTime", "7500").setBody("[{\"_id\":\"g1\",\"name\":\"最常玩的游戏\",\"apk\":[]}]");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("userTokenKey",
                "{\"access_token\":{\"value\":\"tk-1\",\"expire\":4102444800},\"refresh_token\":{\"value\":\"rt-1\",\"expire\":4102444800}}").commit();
        MainActivity main = AppRun.start(server);

        // The container exists only after the main screen has loaded its tab, which may take up to
        // the 15000 passed here.
        assertTrue(AppRun.waitUntil(15000, () -> main.findViewById(R.id.playTimeContainer) != null));
        main.findViewById(R.id.playTimeContainer).performClick();
        // The click only records the intent under Robolectric, so the activity is built and made
        // visible here from that intent.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(PlayTimeActivity.class, intent).setup().visible().get();
        assertTrue(DrawnRows.shows(page.getWindow().getDecorView(), "最常玩的游戏"));
        // 7500 s: 2 h 5 min
        assertEquals("2", ((TextView) page.findViewById(R.id.hourDataTv)).getText().toString());
        // The minute field holds only the minutes left over after whole hours: 7500 - 2 × 3600 =
        // 300 s, and 300 / 60 = 5.
        assertEquals("5", ((TextView) page.findViewById(R.id.minuteDataTv)).getText().toString());
    }
}
