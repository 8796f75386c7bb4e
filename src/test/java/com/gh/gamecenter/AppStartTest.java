/*
 * Checks a cold start end to end against a MockWebServer whose own dispatcher answers only the
 * switch-status path. The launch intent must resolve to the splash, AppRun.start drives splash,
 * consent and main screen, and the test then polls for the stored switch and checks the home
 * fragment. @After clears AppRun's properties and shuts the server down.
 */
package com.gh.gamecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.fenrovio.assistant.HaloApp;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;
import app.utils.SharedPrefsHelper;
import app.wrapper.MainWrapperFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The app starts as a user starts it: the launcher's splash, the privacy consent, the main screen;
 * the start keeps the server's regulation test switch.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
// The OAID provider and the Weibo SDK load native libraries: instrumented, so those loads are Robolectric's no-op;
// Fresco's pipeline uses its Java buffer memory (ShadowFrescoMemory).
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "AppStartTest"})
public class AppStartTest {
    // AppRun.start wraps whatever dispatcher is set at that moment with its key-fetch fallback, so
    // the test's dispatcher must be set before start is called.
    private final MockWebServer server = new MockWebServer();

    @After
    public void stopServer() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void launcherShowsMainScreenAfterConsent() throws Exception {
        HaloApp app = (HaloApp) RuntimeEnvironment.getApplication();
        // AppRun.start builds the splash from this same launch intent, so this checks the premise
        // of the start.
        assertEquals(SplashScreenActivity.class.getName(),
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName());

        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every other path gets 404, which AppRun's wrapper turns into a key reply for
                // /rsa/cert only.
                return request.getRequestUrl().encodedPath().equals("/exam/etiquette/switch_status")
                        ? new MockResponse().setBody("{\"status\":\"on\"}") : new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);
        // The switch is stored asynchronously after start, so this polls up to 5 s for the on
        // value under regulation_test_status.
        assertTrue(AppRun.waitUntil(5000, () -> "on".equals(SharedPrefsHelper.getString2("regulation_test_status"))));
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.layout_activity_content);
        assertTrue(home instanceof MainWrapperFragment);
        // Resumed with a view means the home was fully set up, not merely added.
        assertTrue(home.isResumed() && home.getView() != null);
    }
}
