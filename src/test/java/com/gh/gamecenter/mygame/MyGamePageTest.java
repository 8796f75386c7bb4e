/*
 * Restores a signed-in session from preferences, starts the app against a mock server and waits
 * until the session reports user u1. It then navigates the /activity/my_game route and checks that
 * the started intent targets MyGameActivity. It builds that activity and waits until the first
 * fragment's list draws a game from page 1 of u1's played games. The helper shows lays the list
 * out at a fixed size so that RecyclerView creates its children before their game names are read.
 */
package com.gh.gamecenter.mygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import account.UserSession;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;
import com.therouter.TheRouter;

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
 * The signed-in user's "my games" page, opened by its route, lists in its first tab the games the
 * server keeps as played by that user.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "MyGamePageTest"})
public class MyGamePageTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void playedTabListsTheUsersPlayedGames() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                // Token validation answers with user u1, and that id is what the played games path
                // below must contain.
                if ("/tokens:validate".equals(path)) return new MockResponse().setBody("{\"_id\":\"u1\",\"name\":\"玩家\"}");
                if ("/users/u1/played_games".equals(path)) {
                    // Only page 1 holds games; a request for any other page gets an empty array.
                    return new MockResponse().setBody("1".equals(request.getRequestUrl().queryParameter("page"))
                            ? "[{\"_id\":\"g1\",\"name\":\"玩过的游戏\",\"apk\":[]},{\"_id\":\"g2\",\"name\":\"另一个游戏\",\"apk\":[]}]" : "[]");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        // A user who signed in earlier: the app keeps the session's tokens in its preferences.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("userTokenKey",
                "{\"access_token\":{\"value\":\"tk-1\",\"expire\":4102444800},\"refresh_token\":{\"value\":\"rt-1\",\"expire\":4102444800}}").commit();
        MainActivity main = AppRun.start(server);
        // The played games path includes the user id, so the route is only followed after the
        // session has been restored as u1.
        assertTrue(AppRun.waitUntil(10000, () -> "u1".equals(UserSession.getInstance().getUserId())));

        // Under Robolectric, navigation only records the started intent and does not launch it.
        // The intent is therefore taken from the application's shadow, and the activity is built
        // from it by hand.
        TheRouter.build("/activity/my_game").navigation(main, null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyGameActivity.class.getName(), intent.getComponent().getClassName());
        MyGameActivity page = Robolectric.buildActivity(MyGameActivity.class, intent).setup().visible().get();

        // Index 0 is taken to be the played tab, and the next line checks its type.
        Fragment played = page.getSupportFragmentManager().getFragments().get(0);
        assertTrue(played instanceof MyPlayedGameFragment);
        assertTrue(AppRun.waitUntil(15000, () -> played.getView() != null && shows(played.requireView().findViewById(R.id.list_view), "玩过的游戏")));
    }

    // Forces a 1080x1920 measure and layout so that the RecyclerView binds its visible rows. It
    // then returns true for the first child whose gameName text contains the name. A null list, or
    // no matching child, gives false.
    private static boolean shows(RecyclerView list, String name) {
        if (list == null) return false;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.gameName);
            if (text != null && text.getText().toString().contains(name)) return true;
        }
        return false;
    }
}
