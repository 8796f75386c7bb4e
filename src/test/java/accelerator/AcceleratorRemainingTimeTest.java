/*
 * Runs the app against a local mock server with a restored session and opens the accelerator page
 * link. It then finds the page's WebView and calls its JavaScript bridge directly, the way the
 * page would. Finally it waits for the app to evaluate the callback script, checks that the VIP
 * endpoint was asked and compares the exact script.
 */
package accelerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.analytics.GameRouter;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;
import com.gh.gamecenter.wrapper.ToolbarWrapperActivity;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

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
 * The accelerator page asks the app (its web bridge's getDurationRemainingTime) for the time left
 * on the signed-in user's duration card: the app asks the server for the user's VIP state and
 * answers the card's expiry less the server's time.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "AcceleratorRemainingTimeTest"})
public class AcceleratorRemainingTimeTest {

    // Answers every request the app makes during the test, through the dispatcher the test sets.
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void thePageReadsTheRemainingTimeFromTheServersAnswer() throws Exception {
        // MockWebServer calls the dispatcher on its own threads while the test thread reads this
        // list, so the list has to be thread-safe.
        List<String> asked = new CopyOnWriteArrayList<>();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                asked.add(path);
                // The user id u1 given here has to match the VIP path below, or that request falls
                // through to 404.
                if ("/tokens:validate".equals(path)) {
                    return new MockResponse().setBody("{\"_id\":\"u1\",\"name\":\"玩家\"}");
                }
                if ("/vip/user/u1/effective_duration".equals(path)) {
                    // The remaining time is the expiry less the server time: 1700003600 -
                    // 1700000000 = 3600 seconds, which the expected answer gives in milliseconds
                    // as 3600000.
                    return new MockResponse().setBody("{\"data\":{\"vip_status\":true,\"duration_vip_expire_time\":1700003600,\"timestamp\":1700000000}}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        // The session an earlier login left; the app restores it as it starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("userTokenKey",
                "{\"access_token\":{\"value\":\"tk-1\",\"expire\":4102444800},\"refresh_token\":{\"value\":\"rt-1\",\"expire\":4102444800}}").commit();
        MainActivity main = AppRun.start(server);
        GameRouter.openLink(main, server.url("/accelerator/duration.html").toString(), "banner");
        // The link starts an activity instead of opening in place; the intent it started is built
        // into a ToolbarWrapperActivity and taken through create, start and resume.
        ToolbarWrapperActivity page = Robolectric.buildActivity(ToolbarWrapperActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The WebView may appear only after the page's content is attached, so the tree is polled
        // for up to five seconds.
        assertTrue(AppRun.waitUntil(5000, () -> find(page.getWindow().getDecorView()) != null));
        WebView view = find(page.getWindow().getDecorView());
        Object bridge = shadowOf(view).getJavascriptInterface("_dsbridge");
        // The bridge object's class is not visible to the test, so its call method is found and
        // invoked by reflection.
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);

        // The argument JSON names onTime as the callback stub, which is the function the answer
        // script invokes.
        call.invoke(bridge, "getDurationRemainingTime", "{\"data\":\"\",\"_dscbstub\":\"onTime\"}");

        // The answer comes back only after the server round trip, so the last evaluated script is
        // polled for up to ten seconds.
        assertTrue(AppRun.waitUntil(10000, () -> String.valueOf(shadowOf(view).getLastEvaluatedJavascript()).contains("onTime(")));
        assertTrue("the server is asked", asked.contains("/vip/user/u1/effective_duration"));
        assertEquals("try{onTime({\"code\":0,\"data\":3600000}.data);delete window.onTime;}catch(e){}", shadowOf(view).getLastEvaluatedJavascript());
    }

    // Depth-first search of the view tree: returns the first WebView met, or null when there is
    // none.
    private static WebView find(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
