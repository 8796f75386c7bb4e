/*
 * Starts the app with AppRun against a MockWebServer that serves one interested-game record with a
 * single type group and answers 404 to every other path. It then opens InterestedGameActivity,
 * opens its type picker through the view labelled 添加类型, recreates the activity and checks the page
 * is back with no picker fragment. find walks the view tree depth first for a TextView with
 * exactly the given text. Teardown hands the server to AppRun.stop after each test.
 */
package com.gh.gamecenter.discovery.interestedgame;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.MainActivity;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The game preference page turned while its type picker is open: the page comes back, and the
 * picker, whose tags and callback belonged to the page before the turn, is closed.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "InterestedGameTypeDialogFragmentTest"})
public class InterestedGameTypeDialogFragmentTest {

    // One server per test instance, handed to AppRun.start and AppRun.stop.
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void anOpenTypePickerClosesOnARotation() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Matched by path suffix, so any prefix before the endpoint still matches.
                if (request.getRequestUrl().encodedPath().endsWith("/user/_interested_game")) {
                    // One group holding one tag gives the picker something to show; the user's own
                    // tags list is empty.
                    return new MockResponse().setBody("{\"_id\":\"i1\",\"tags\":[],\"type_tag\":"
                            + "[{\"_id\":\"g1\",\"name\":\"玩法\",\"tags\":[{\"_id\":\"t1\",\"name\":\"动作\"}]}]}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);
        ActivityController<InterestedGameActivity> controller = Robolectric.buildActivity(InterestedGameActivity.class,
                InterestedGameActivity.companion.createIntent(main, "发现页-底部")).setup().visible();
        // A one-slot array lets the lambda store the found view for the later click, since a
        // lambda can only read effectively final locals.
        View[] add = new View[1];
        // Waits up to 10 seconds for the record to load and the add view to appear.
        assertTrue(AppRun.waitUntil(10000, () -> (add[0] = find(controller.get().getWindow().getDecorView(), "添加类型")) != null));
        // Clicks on each poll until the picker's fragment is in the manager under its class-name
        // tag, so a click that opens nothing is repeated.
        assertTrue(AppRun.waitUntil(10000, () -> {
            add[0].performClick();
            return controller.get().getSupportFragmentManager().findFragmentByTag(InterestedGameTypeDialogFragment.class.getName()) != null;
        }));

        // recreate tears the activity down and rebuilds it as a configuration change does, the
        // path a rotation takes.
        controller.recreate();
        // Runs the tasks posted to the main looper so the rebuilt page settles before the checks.
        ShadowLooper.idleMainLooper();

        assertNotNull(find(controller.get().getWindow().getDecorView(), "添加类型"));
        // The picker must not come back with the rebuilt page.
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag(InterestedGameTypeDialogFragment.class.getName()));
    }

    private static View find(View view, String text) {
        // contentEquals compares characters, so styled text matches too.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
