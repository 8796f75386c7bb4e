/*
 * Drives the invite code popup end to end against a MockWebServer that answers every request with
 * a 400 and a JSON body holding code 400. It then checks the request the popup sent and how the
 * screen reacts. The app is started through AppRun against that server. The popup is picked up as
 * the latest popup window Robolectric recorded. The test types into its edit field and taps its
 * confirm image.
 */
package com.gh.gamecenter.energy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.PopupWindow;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowMMKV;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/**
 * The energy centre's invite code popup: the code typed (spaces taken out) goes to the server's
 * check; a code the server rejects is told to the user, the popup stays open for another try and
 * the caller's done path is not called.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "InviteCodeHelperTest"})
public class InviteCodeHelperTest {

    // Handed to AppRun.start, so the requests the app makes during the test arrive here; tearDown
    // stops it after each test.
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void aRejectedCodeIsToldAndFailsOnly() throws Exception {
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every path gets the same 400 reply, so the invite check and any other request
                // made while the app starts all fail. Only the check is asserted on below.
                return new MockResponse().setResponseCode(400).setBody("{\"code\":400}");
            }
        });
        MainActivity main = AppRun.start(server);
        AtomicBoolean done = new AtomicBoolean();

        // The done callback only flips a flag, so the test can assert afterwards that the
        // rejection never reached it.
        InviteCodeHelper.INSTANCE.showInviteCodePopUp(main, "task_list", () -> { done.set(true); return kotlin.Unit.INSTANCE; });
        // showInviteCodePopUp does not return the popup, so it is taken as the most recent popup
        // window the shadowed application recorded.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.invite_edit)).setText(" AB 12 ");
        popup.getContentView().findViewById(R.id.ok_image).performClick();

        // Other requests made during start-up reach the same server first, so requests are taken
        // one by one until the invite check path shows up. A 15 second wait with no request gives
        // null and ends the loop.
        RecordedRequest check;
        do {
            check = server.takeRequest(15, TimeUnit.SECONDS);
        } while (check != null && !"/energy/invite_code:check".equals(check.getRequestUrl().encodedPath()));
        assertEquals("POST", check.getMethod());
        JSONObject body = new JSONObject(check.getBody().readUtf8());
        // Typed as " AB 12 ", the code reaches the server as AB12, with both the inner and outer
        // spaces removed.
        assertEquals("AB12", body.getString("code"));
        assertEquals("new", body.getString("type"));
        // The toast appears only after the response is handled, so the test polls for up to 5000
        // ms instead of checking once.
        assertTrue(AppRun.waitUntil(5000, () -> "邀请码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(popup.isShowing());
        assertFalse(done.get());
    }
}
