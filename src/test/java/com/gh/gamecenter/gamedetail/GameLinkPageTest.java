/*
 * Follows a browsable game_detail link through the activities it starts until it reaches the
 * toolbar wrapper activity hosting GameDetailWrapperFragment. It then checks that the detail tab's
 * header shows the name the mock server returned for g1. Next, it builds an ad game from JSON
 * whose interaction type is GameClickHandler.TYPE_DSP_DETAIL and routes it through
 * GameClickHandler. The resulting ad page must show the game's name and request its icon URL. The
 * dispatcher records each requested path in a concurrent set that the waits poll.
 */
package com.gh.gamecenter.gamedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import brataza.GameClickHandler;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.DspGameDetailActivity;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.view.GameIconView;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;
import com.gh.gamecenter.wrapper.ToolbarWrapperActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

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
import org.robolectric.shadows.ShadowLooper;

/**
 * A game link (ghzhushou://app/activity/game_detail?game_id=...) opens the game page of the id it
 * carries, which shows the game the server returns; an ad game's tap opens the ad game page with
 * the game's name and icon.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "GameLinkPageTest"})
public class GameLinkPageTest {

    private final MockWebServer server = new MockWebServer();
    // A concurrent set, because the server thread adds paths while the test thread reads them.
    private final Set<String> asked = ConcurrentHashMap.newKeySet();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void gameLinkAndAdGameOpenTheirPages() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                asked.add(path);
                if ("/games/g1".equals(path)) {
                    return new MockResponse().setBody("{\"_id\":\"g1\",\"name\":\"星海远航\",\"apk\":[]}");
                }
                if ("/game_detail/g1/tab".equals(path)) {
                    // A single detail tab with one basic-info block for g1; its name is what the
                    // header must show.
                    return new MockResponse().setBody("[{\"_id\":\"t1\",\"name\":\"详情\",\"type\":\"game_detail\",\"default_data\":["
                            + "{\"_id\":\"d1\",\"type\":\"basic_info\",\"order\":{\"before_download\":1,\"installed\":1,\"updatable\":1},"
                            + "\"link_basic_info\":{\"_id\":\"g1\",\"name\":\"星海远航\",\"apk\":[]}}]}]");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);

        // the link as a browser sends it; it passes the splash and the main screen on to its page
        Intent gamePage = new Intent(Intent.ACTION_VIEW, Uri.parse("ghzhushou://app/activity/game_detail?game_id=g1"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // Collects the class name reached at each hop, so a failed assertion shows the route
        // taken.
        StringBuilder chain = new StringBuilder();
        // At most four hops. Each hop opens the current intent, runs the main looper for a second
        // so posted starts happen, and takes the next started intent from the application. The
        // loop stops early once the intent targets ToolbarWrapperActivity.
        for (int hop = 0; hop < 4 && !ToolbarWrapperActivity.class.getName().equals(className(gamePage)); hop++) {
            AppRun.open(gamePage);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            gamePage = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            chain.append(className(gamePage)).append(' ');
        }
        // The chain of class names is the failure message.
        assertEquals(chain.toString(), ToolbarWrapperActivity.class.getName(), className(gamePage));
        // The wrapper must carry the game detail fragment's class name in its WrapperFragmentName
        // extra.
        assertEquals(GameDetailWrapperFragment.class.getName(), gamePage.getStringExtra("WrapperFragmentName"));
        ToolbarWrapperActivity activity = AppRun.open(gamePage);

        // the detail tab's header, inside the game page the toolbar wrapper hosts
        assertTrue(AppRun.waitUntil(15000, () -> asked.contains("/game_detail/g1/tab")));
        // The wrapper fragment, then the game page it hosts, whose own child fragments include the
        // detail tab.
        Fragment detail = activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0);
        // Waits until the page has at least one child fragment, whose view holds the game name.
        assertTrue(AppRun.waitUntil(5000, () -> !detail.getChildFragmentManager().getFragments().isEmpty()));
        TextView name = detail.getChildFragmentManager().getFragments().get(0).requireView().findViewById(R.id.gameNameTv);
        // The text may be filled after the view exists, so this polls for non-empty text; trim
        // allows for surrounding whitespace.
        assertTrue(AppRun.waitUntil(5000, () -> name.getText().length() > 0));
        assertEquals("星海远航", name.getText().toString().trim());

        // an ad game as the ad server's answer gives it: opened on the ad game page
        GameEntity adGame = new Gson().fromJson("{\"_id\":\"ad1\",\"name\":\"Harbor of Lanterns\",\"icon\":\""
                + server.url("/icons/harbor.png") + "\",\"interactionType\":" + GameClickHandler.TYPE_DSP_DETAIL + "}", GameEntity.class);

        // Dispatches on the game's interaction type. The next line takes the started intent from
        // the application and opens it as the ad page.
        GameClickHandler.INSTANCE.onGameClick(main, adGame, "test");
        DspGameDetailActivity adPage = AppRun.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        TextView adName = adPage.findViewById(R.id.tv_top_game_name);
        assertTrue(AppRun.waitUntil(10000, () -> adName.getText().length() > 0));
        assertEquals("Harbor of Lanterns", adName.getText().toString());
        // the icon view asks for the game's icon (its controller's image request)
        SimpleDraweeView icon = ((GameIconView) adPage.findViewById(R.id.giv_top_icon)).getIconIv();
        // The requested icon is checked through the controller's string form, which must contain
        // the icon URL. Polling allows for the controller being attached after the page opens.
        assertTrue(AppRun.waitUntil(10000, () -> String.valueOf(icon.getController()).contains(server.url("/icons/harbor.png").toString())));
    }

    // Returns null when there is no intent or no explicit component, so the loop condition and
    // failure messages never throw.
    private static String className(Intent intent) {
        return intent != null && intent.getComponent() != null ? intent.getComponent().getClassName() : null;
    }
}
