/*
 * Starts the app against a MockWebServer, opens a page link through GameRouter, and then calls the
 * page's JavaScript bridge object directly by reflection, as the page's script would. The
 * dispatcher answers every request with 404, so the test depends only on the bridge methods
 * copyText and openInNewWebview, not on page content. Each started activity is taken from
 * Robolectric's record and built by hand. The WebView inside each page is located by walking the
 * view tree with find.
 */
package com.gh.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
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

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A web page of the app talking to it through its bridge (DefaultJsApi under the page's DWebView):
 * the page copies a gift code for the user and opens a second page in a new web page of the app.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "WebPageBridgeTest"})
public class WebPageBridgeTest {

    // One server per test instance; tearDown passes it to AppRun.stop after each test.
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void thePageCopiesACodeAndOpensAnotherPage() throws Exception {
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) {
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);
        GameRouter.openLink(main, server.url("/events/gift.html").toString(), "banner");
        ToolbarWrapperActivity page = Robolectric.buildActivity(ToolbarWrapperActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The WebView may appear after setup, so the test polls with AppRun.waitUntil until find
        // returns one, with a limit of 5000.
        assertTrue(AppRun.waitUntil(5000, () -> find(page.getWindow().getDecorView()) != null));
        // The page's script reaches the app through the object the view puts under "_dsbridge".
        Object bridge = shadowOf(find(page.getWindow().getDecorView())).getJavascriptInterface("_dsbridge");
        // call is looked up by name with two String parameters. setAccessible lets the reflective
        // call go through even when the bridge's class is not public.
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);

        // The bridge returns a JSON string, and code 0 is the success value asserted here.
        assertEquals(0, new JSONObject((String) call.invoke(bridge, "copyText", "{\"data\":\"GIFT-2024\"}")).getInt("code"));
        // A condition that is never true turns waitUntil into a fixed wait of 200, giving the
        // posted clipboard and toast work time to run; the result is ignored.
        AppRun.waitUntil(200, () -> false);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("GIFT-2024", clipboard.getText().toString());
        assertEquals("已复制：GIFT-2024", ShadowToast.getTextOfLatestToast());

        String next = server.url("/events/rules.html").toString();
        // The URL is wrapped as {"data": url}, the same argument shape copyText takes.
        call.invoke(bridge, "openInNewWebview", "{\"data\":\"" + next + "\"}");
        AppRun.waitUntil(200, () -> false);
        // The new page is started from the first page's activity, so its intent is read from that
        // activity's record and not from main's.
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(ToolbarWrapperActivity.class.getName(), opened.getComponent().getClassName());
        ToolbarWrapperActivity second = Robolectric.buildActivity(ToolbarWrapperActivity.class, opened).setup().get();
        assertTrue(AppRun.waitUntil(5000, () -> find(second.getWindow().getDecorView()) != null
                && (next + "?from=ghzs").equals(shadowOf(find(second.getWindow().getDecorView())).getLastLoadedUrl())));
    }

    // Depth-first search for the first WebView. It returns the view itself if it is one, otherwise
    // searches each child of a ViewGroup in order, and returns null when none is found.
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
