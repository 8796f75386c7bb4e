/*
 * Drives the phone-code login through a mock server, then checks that the gated entry opens the
 * user info page. The dispatcher answers both steps of /login/mobile: step 1 returns a service id
 * and step 2 returns access and refresh tokens. It answers /tokens:validate with a user and
 * everything else with 404. The test taps the bound 个人中心 entry and advances the main looper by the
 * login timeout. It then fills the LoginFragment's phone and code fields and waits until the
 * session is logged in and the login activity is finishing. Finally it hands the login result back
 * to the main activity.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import account.UserSession;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.LoginActivity;
import com.gh.gamecenter.LoginHelper;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.UserInfoActivity;
import com.gh.gamecenter.databinding.ItemAlvoZaFunctionBinding;
import com.gh.gamecenter.entity.AlvoZaContentCard;
import com.gh.gamecenter.personal.AlvoZaFunctionAdapter;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import login.LoginFragment;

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
 * Logged out, a tap on an entry that needs an account (the personal page's 个人中心) starts the
 * one-tap login; the carrier's page never shows, so the app falls back to its phone-code login
 * page, and once the user has signed in there the entry goes on to its page.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "LoginGateTest"})
public class LoginGateTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void gatedEntryOpensTheLoginPageAndGoesOnAfterSignIn() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The step query parameter tells a code request from a code submission on the same
                // path.
                String path = request.getRequestUrl().encodedPath();
                String step = request.getRequestUrl().queryParameter("step");
                if ("/login/mobile".equals(path) && "1".equals(step)) {
                    // The page's serviceId is later compared with this value, which shows the
                    // first step's answer reached the page.
                    return new MockResponse().setBody("{\"service_id\":\"svc-1\"}");
                }
                if ("/login/mobile".equals(path) && "2".equals(step)) {
                    return new MockResponse().setBody("{\"access_token\":{\"value\":\"tk-1\",\"expire\":4102444800},\"refresh_token\":{\"value\":\"rt-1\",\"expire\":4102444800}}");
                }
                if ("/tokens:validate".equals(path)) {
                    return new MockResponse().setBody("{\"_id\":\"u1\",\"name\":\"玩家\"}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);
        // Inflated without a parent; only its root view is needed, to receive the click.
        ItemAlvoZaFunctionBinding entry = ItemAlvoZaFunctionBinding.inflate(main.getLayoutInflater());
        AlvoZaFunctionAdapter.Companion.bind(entry, new Gson().fromJson(
                "{\"_id\":\"f1\",\"name\":\"个人中心\",\"icon\":\"\",\"category\":\"\",\"link\":{\"type\":\"个人中心\"}}",
                AlvoZaContentCard.Function.FunctionData.class));
        // Drops the activities started at launch, so the next started activity comes from the tap.
        shadowOf(main).clearNextStartedActivities();

        entry.getRoot().performClick();
        // The one-tap login waits for the carrier's page, which never shows, then falls back.
        ShadowLooper.idleMainLooper(LoginHelper.LOGIN_TIMEOUT_MS, TimeUnit.MILLISECONDS);
        Intent loginIntent = shadowOf(main).getNextStartedActivity();
        LoginActivity login = AppRun.open(loginIntent);
        // The fragment is found by using its class name as its tag.
        LoginFragment page = (LoginFragment) login.getSupportFragmentManager().findFragmentByTag(LoginFragment.class.getName());
        page.binding.accountInput.setText("13800138000");
        page.binding.checkableIcon.performClick();
        // Tapping subtitleText is expected to request a code; the wait below passes only once step
        // 1's service id is stored on the page.
        page.binding.subtitleText.performClick();
        // Polls for up to 10000 ms instead of asserting at once, since the answer comes back
        // asynchronously.
        assertTrue(AppRun.waitUntil(10000, () -> "svc-1".equals(page.serviceId)));
        page.binding.inputField.setText("246810");
        // With the code filled in, tapping phoneLabel is expected to submit step 2; sign-in counts
        // as done only when the session is logged in and the login activity is finishing.
        page.binding.phoneLabel.performClick();
        assertTrue(AppRun.waitUntil(10000, () -> UserSession.getInstance().isLoggedIn() && login.isFinishing()));

        // Even with RESULT_CANCELED the entry is expected to open UserInfoActivity, so what
        // decides is the signed-in session, not the result code.
        shadowOf(main).receiveResult(loginIntent, Activity.RESULT_CANCELED, null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(UserInfoActivity.class, AppRun.open(next).getClass());
    }
}
