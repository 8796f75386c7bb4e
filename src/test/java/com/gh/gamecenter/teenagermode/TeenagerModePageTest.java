/*
 * Runs the three teen-mode flows against a MockWebServer that accepts only POSTs under
 * /api_go/teen_mode/, queues each one in teenRequests, answers unlock with 403 and the other
 * teen-mode calls with an empty object. The test first enables the mode, typing the password twice
 * before lock is sent. It then disables it, typing the password once before logout. Last, it sets
 * the stored flag on and starts a password change whose unlock the server rejects. Each stage
 * opens a new TeenagerModeActivity through openPasswordPage, types through type, then polls the
 * shared queue, so each poll takes the request the stage just made.
 */
package com.gh.gamecenter.teenagermode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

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
import org.robolectric.shadows.ShadowLooper;

import utils.PreferenceHelper;

/**
 * The teen-mode page: turning the mode on sets the password twice and locks the mode on the
 * server (api_go/teen_mode/lock); turning it off again sends the password to
 * api_go/teen_mode/logout; the password change first checks the current password
 * (api_go/teen_mode/unlock), a rejected one leaving the page on that stage.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "TeenagerModePageTest"})
public class TeenagerModePageTest {

    private final MockWebServer server = new MockWebServer();
    // Filled on the server's dispatcher thread and read on the test thread; poll blocks up to 10 s
    // for each stage's request.
    private final BlockingQueue<RecordedRequest> teenRequests = new LinkedBlockingQueue<>();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void enableDisableAndChangeGoToTheTeenModeEndpoints() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Other requests get a 404 and are not queued, so they never take the place of a
                // stage's request in the queue.
                if (!request.getPath().startsWith("/api_go/teen_mode/") || !"POST".equals(request.getMethod())) {
                    return new MockResponse().setResponseCode(404);
                }
                teenRequests.add(request);
                // A 403 on unlock drives the wrong-password path; lock and logout succeed with an
                // empty JSON object.
                return request.getRequestUrl().encodedPath().endsWith("/unlock") ? new MockResponse().setResponseCode(403).setBody("{\"code\":403}")
                        : new MockResponse().setBody("{}");
            }
        });
        MainActivity main = AppRun.start(server);

        PasswordSettingFragment enable = openPasswordPage(main, R.id.switchTv);
        type(enable, "1234");
        type(enable, "1234");
        RecordedRequest lock = teenRequests.poll(10, TimeUnit.SECONDS);
        assertNotNull(lock);
        assertEquals("POST /api_go/teen_mode/lock", lock.getMethod() + " " + lock.getRequestUrl().encodedPath());
        // The second entry of the same password travels in the lock body as password_again.
        assertTrue(lock.getBody().readUtf8().contains("\"password_again\":\"1234\""));
        // The stored flag is polled rather than read once, since it may change only after the lock
        // answer is handled.
        assertTrue(AppRun.waitUntil(5000, () -> PreferenceHelper.getBoolean("teenager_mode", false)));

        PasswordSettingFragment disable = openPasswordPage(main, R.id.switchTv);
        type(disable, "1234");
        RecordedRequest logout = teenRequests.poll(10, TimeUnit.SECONDS);
        assertNotNull(logout);
        assertEquals("POST /api_go/teen_mode/logout", logout.getMethod() + " " + logout.getRequestUrl().encodedPath());
        assertTrue(AppRun.waitUntil(5000, () -> !PreferenceHelper.getBoolean("teenager_mode", true)));

        // Sets the flag directly, so the third page opens in the mode-on state whatever the logout
        // handling left behind.
        PreferenceHelper.putBoolean("teenager_mode", true);
        PasswordSettingFragment change = openPasswordPage(main, R.id.changePwdTv);
        type(change, "4321");
        RecordedRequest unlock = teenRequests.poll(10, TimeUnit.SECONDS);
        assertNotNull(unlock);
        assertEquals("POST /api_go/teen_mode/unlock", unlock.getMethod() + " " + unlock.getRequestUrl().encodedPath());
        // The hint view is read from the fragment's binding so the wait below can watch its text.
        TextView hint = PasswordSettingFragment.access$getBinding$p(change).hintView;
        // The rejected unlock must show the wrong-password text, leaving the page on the
        // current-password stage.
        assertTrue(AppRun.waitUntil(5000, () -> "密码错误请重新输入".equals(hint.getText().toString())));
    }

    /** Opens the teen-mode page and taps {@code button}; answers the password page it adds. */
    private PasswordSettingFragment openPasswordPage(MainActivity main, int button) throws Exception {
        // Each call builds a new activity, so each stage starts from the state the stored flag
        // gives it.
        TeenagerModeActivity page = Robolectric.buildActivity(TeenagerModeActivity.class, TeenagerModeActivity.createIntent(main)).setup().get();
        // The switch lets one tap through in 300 ms: the user taps a while after the page shows.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The button id chooses the flow: switchTv to turn the mode on or off, changePwdTv to
        // change the password.
        page.findViewById(button).performClick();
        // The password page is added under its class name as tag; the wait allows up to 2 s for it
        // to appear.
        assertTrue(AppRun.waitUntil(2000, () -> page.getSupportFragmentManager().findFragmentByTag(PasswordSettingFragment.class.getName()) != null));
        return (PasswordSettingFragment) page.getSupportFragmentManager().findFragmentByTag(PasswordSettingFragment.class.getName());
    }

    /** Types {@code digits} into the page's code boxes one at a time and confirms. */
    private void type(PasswordSettingFragment fragment, String digits) {
        // verifyEditText is the row of code boxes; only its first child receives input here.
        ViewGroup boxes = PasswordSettingFragment.access$getBinding$p(fragment).verifyEditText;
        EditText input = (EditText) boxes.getChildAt(0);
        for (char digit : digits.toCharArray()) {
            // Each digit is appended one at a time to the first box, as a user would type it.
            input.append(String.valueOf(digit));
        }
        // nextView confirms the typed code and triggers the page's next step or request.
        PasswordSettingFragment.access$getBinding$p(fragment).nextView.performClick();
    }
}
