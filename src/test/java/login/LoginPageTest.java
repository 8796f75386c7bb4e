/*
 * The test walks through phone login against a scripted MockWebServer. On /login/mobile, step 1 is
 * refused with a 403 the first time and answered with a service id afterwards. Step 2 returns
 * access and refresh tokens. The cert path serves a freshly generated RSA public key, and token
 * validation returns a user. The test opens the login page through GameRouter, types a phone
 * number, asks for a code twice, submits a code, and then checks the session token. It also checks
 * that the last login request carried the service id and that the activity finishes.
 */
package login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import account.UserSession;

import app.analytics.GameRouter;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.LoginActivity;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowMMKV;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;

import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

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
import org.robolectric.shadows.ShadowToast;

/**
 * Logging in with a phone number: the login page as the app opens it, a code request the server
 * refuses as too frequent (its message is shown and the button can be tapped again), a code sent,
 * the code submitted with the server's service id, and the session holding the server's token.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "LoginPageTest"})
public class LoginPageTest {

    /** The server's key for the phone number and code the page sends encrypted. */
    private static final String PUBLIC_KEY;

    static {
        // A new key pair is generated each time the class is loaded, and only the public half is
        // kept. Its X.509 encoding is Base64-encoded and sent from the cert endpoint. The private
        // key is never kept, so the mock server hands out the key but never reads the encrypted
        // fields.
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            PUBLIC_KEY = Base64.getEncoder().encodeToString(generator.generateKeyPair().getPublic().getEncoded());
        } catch (Exception e) {
            // A static initializer may not throw checked exceptions, and the final field must end
            // up assigned, so any failure is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    private final MockWebServer server = new MockWebServer();
    // The dispatcher adds to this list on the server's threads while the test thread reads it,
    // which is why a concurrent list is used.
    private final List<RecordedRequest> logins = new CopyOnWriteArrayList<>();
    // Counts step-1 code requests across server threads, so that only the first one is refused.
    private final AtomicInteger codeRequests = new AtomicInteger();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void aPhoneNumberLogsInWithTheCodeTheServerSent() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The app's interceptors add its version and channel to every query.
                String path = request.getRequestUrl().encodedPath();
                String step = request.getRequestUrl().queryParameter("step");
                // Both steps of /login/mobile are recorded, so the last entry is the step-2
                // submit.
                if ("/login/mobile".equals(path)) logins.add(request);
                if ("/login/mobile".equals(path) && "1".equals(step)) {
                    // The first code request gets a 403 with code 403202 and a limit sub-code. The
                    // app must show this as "too frequent". Every later request receives
                    // service_id "svc-1".
                    return codeRequests.incrementAndGet() == 1
                            ? new MockResponse().setResponseCode(403).setBody("{\"code\":403202,\"detail\":{\"sub_code\":\"isv.BUSINESS_LIMIT_CONTROL\",\"sub_msg\":\"limit\"}}")
                            : new MockResponse().setBody("{\"service_id\":\"svc-1\"}");
                }
                if ("/login/mobile".equals(path) && "2".equals(step)) {
                    return new MockResponse().setBody("{\"access_token\":{\"value\":\"tk-1\",\"expire\":4102444800},\"refresh_token\":{\"value\":\"rt-1\",\"expire\":4102444800}}");
                }
                // The match uses endsWith, so the cert path is answered under any leading path
                // segments.
                if (path.endsWith("/rsa/cert")) {
                    return new MockResponse().setBody("{\"public_key\":\"" + PUBLIC_KEY + "\"}");
                }
                if ("/tokens:validate".equals(path)) {
                    return new MockResponse().setBody("{\"_id\":\"u1\",\"name\":\"玩家\"}");
                }
                // Any other request, including a /login/mobile call with another step, falls
                // through to 404.
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);

        GameRouter.openLogin(main, "test");
        // Robolectric records the launch intent instead of starting LoginActivity. The test takes
        // that intent, checks its target, and builds the activity from it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // The login fragment is looked up by the tag equal to its class name.
        LoginFragment page = (LoginFragment) activity.getSupportFragmentManager().findFragmentByTag(LoginFragment.class.getName());
        assertNotNull(page);

        // The phone number is entered and checkableIcon is tapped before the code is requested
        // with subtitleText.
        page.binding.accountInput.setText("13800138000");
        page.binding.checkableIcon.performClick();
        page.binding.subtitleText.performClick();
        // The 403 result surfaces as this toast, and the button is still enabled afterwards, so
        // the user can ask again.
        assertTrue(AppRun.waitUntil(15000, () -> "获取验证码太频繁，请稍后再试".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(page.binding.subtitleText.isEnabled());

        page.binding.subtitleText.performClick();
        assertTrue(AppRun.waitUntil(10000, () -> "验证码短信已发送，请注意查收".equals(ShadowToast.getTextOfLatestToast())));
        // Once a code is sent, the code button is disabled.
        assertFalse(page.binding.subtitleText.isEnabled());

        page.binding.inputField.setText("246810");
        // Tapping phoneLabel submits the typed code, which is the step-2 request.
        page.binding.phoneLabel.performClick();
        assertTrue(AppRun.waitUntil(10000, () -> UserSession.getInstance().isLoggedIn()));
        assertEquals("tk-1", UserSession.getInstance().getToken());
        // readUtf8 consumes the recorded body's buffer, so a second read of the same request would
        // return an empty string.
        assertTrue(logins.get(logins.size() - 1).getBody().readUtf8().contains("\"service_id\":\"svc-1\""));
        // A successful login finishes the login activity.
        assertTrue(AppRun.waitUntil(5000, activity::isFinishing));
    }
}
