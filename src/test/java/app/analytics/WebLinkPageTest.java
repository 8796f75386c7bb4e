/*
 * Tests the web-link path against the running app: the app is started against a mock server, the
 * router is asked to open a server address, and the started intent is launched as a real wrapper
 * activity. The test then searches the window's view tree for a WebView and waits until it has
 * loaded an address, which must be the link's address with a fixed query parameter appended. The
 * mock server answers 404 to every request, so nothing the page loads affects the checks.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowMMKV;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.wrapper.ToolbarWrapperActivity;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A web link (a banner's or a message's): the router opens the app's web page, which loads the
 * link's address, marked as shown in the app.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "WebLinkPageTest"})
public class WebLinkPageTest {

    // Each test instance owns its own server, and the app is started against it.
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        // Stops the app and the server after every test, whether it passed or failed.
        AppRun.stop(server);
    }

    @Test
    public void aWebLinkOpensItsPageInTheApp() throws Exception {
        // Every request, the page's own included, gets 404; only the address the WebView was asked
        // to load is checked, not the page content.
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) {
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);
        // The address is built from the mock server, so the expected text matches whatever port
        // the server bound to.
        String page = server.url("/events/summer.html").toString();

        GameRouter.openLink(main, page, "banner");
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ToolbarWrapperActivity.class.getName(), intent.getComponent().getClassName());
        // Building the activity from the captured intent runs the wrapper as the router set it up,
        // so the page it hosts is the one that route chose.
        ToolbarWrapperActivity activity = Robolectric.buildActivity(ToolbarWrapperActivity.class, intent).setup().get();
        View window = activity.getWindow().getDecorView();
        // Polls for up to 5 seconds until a WebView is in the window and has been asked to load an
        // address; the assertions below check both results.
        AppRun.waitUntil(5000, () -> find(window) != null && shadowOf(find(window)).getLastLoadedUrl() != null);

        WebView web = find(window);
        assertNotNull(web);
        // The page is told it is shown in the app.
        assertEquals(page + "?from=ghzs", shadowOf(web).getLastLoadedUrl());
    }

    // Depth-first search of the view tree that returns the first WebView in child order, or null
    // when the tree holds none.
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
