/*
 * Starts the app against a MockWebServer whose dispatcher serves a game digest and a detail
 * setting with two dialogs. It opens the game's detail page through GameRouter and builds
 * ToolbarWrapperActivity from the recorded intent. It then polls Robolectric's shown dialogs for
 * one whose title view matches. The dialog limited to another channel must stay hidden, and the
 * one with empty conditions must be shown with its content. AppRun.start and AppRun.stop bracket
 * the test around the server.
 */
package com.gh.gamecenter.gamedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import app.analytics.GameRouter;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowMMKV;
import com.gh.gamecenter.wrapper.ToolbarWrapperActivity;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;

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
import org.robolectric.shadows.ShadowDialog;

/**
 * A game's detail page opened as the app opens it shows the first dialog of its setting's
 * "detail_dialogs" that matches this device's channel and model.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "GameDetailDialogTest"})
public class GameDetailDialogTest {

    // One server per test instance: its dispatcher is set before AppRun.start, and it is released
    // in tearDown through AppRun.stop.
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        // Runs after the test whether it passes or fails, so the app and server started by
        // AppRun.start are stopped before the next test.
        AppRun.stop(server);
    }

    @Test
    public void dialogAfterOneForOtherChannelsIsShown() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Matches on the encoded path only, so query parameters do not change which
                // response is served.
                String path = request.getRequestUrl().encodedPath();
                if ("/games/g1".equals(path)) {
                    return new MockResponse().setBody("{\"_id\":\"g1\",\"name\":\"星海远航\",\"apk\":[]}");
                }
                if ("/game_detail/g1/setting".equals(path)) {
                    // Two dialogs, in this order. The first lists only other-channel in its
                    // channels. The second has empty channel and model lists. Both use
                    // EVERY_TIME_OPEN.
                    return new MockResponse().setBody("{\"detail_dialogs\":["
                            + "{\"title\":\"渠道公告\",\"content\":\"仅限其他渠道\",\"alert\":\"EVERY_TIME_OPEN\","
                            + "\"condition\":{\"channels\":[\"other-channel\"]},\"rule\":{\"models\":[]}},"
                            + "{\"title\":\"开服公告\",\"content\":\"今日开服\",\"alert\":\"EVERY_TIME_OPEN\","
                            + "\"condition\":{\"channels\":[]},\"rule\":{\"models\":[]}}]}");
                }
                // Any other request gets a 404, so the page has only the digest and the setting
                // above to work with.
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);

        GameRouter.openGameDetail(main, "g1", "test");
        // openGameDetail only starts an activity from main. Robolectric records the intent instead
        // of launching it, so the next line builds the activity from that intent by hand.
        Intent intent = shadowOf(main).getNextStartedActivity();
        Robolectric.buildActivity(ToolbarWrapperActivity.class, intent).setup();

        // The first dialog is for another channel; the second, for every device, is the one shown.
        assertTrue("no game page dialog shown", AppRun.waitUntil(15000, () -> shownTitle("开服公告") != null));
        assertEquals("今日开服", ((TextView) shownTitle("开服公告").findViewById(R.id.content_tv)).getText().toString());
        assertNull(shownTitle("渠道公告"));
    }

    // Returns the first recorded dialog that is still showing and whose title_tv text equals
    // title, or null. Dialogs without a title_tv view are skipped, so other dialogs on screen
    // never match.
    private static Dialog shownTitle(String title) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView titleView = dialog.findViewById(R.id.title_tv);
            if (dialog.isShowing() && titleView != null && title.contentEquals(titleView.getText())) {
                return dialog;
            }
        }
        return null;
    }
}
