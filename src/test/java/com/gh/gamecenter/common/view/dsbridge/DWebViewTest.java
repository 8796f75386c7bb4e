/*
 * Registers a PageApi on a DWebView and calls DWebView.call directly with a method name and a JSON
 * argument, as a page would. Each reply is JSON whose code is 0 when an exposed method was found
 * and -1 otherwise, with data carrying a synchronous result.
 */
package com.gh.gamecenter.common.view.dsbridge;

import static org.junit.Assert.assertEquals;

import android.webkit.JavascriptInterface;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// a plain Application until com.fenrovio.assistant.HaloApp enters the build
@Config(application = android.app.Application.class)
public class DWebViewTest {

    public static class PageApi {
        public Object lastAsyncArg;

        @JavascriptInterface
        public Object echo(Object msg) {
            return "echo:" + msg;
        }

        @JavascriptInterface
        public void later(Object msg, CompletionHandler<Object> handler) {
            // Keeps the argument without calling the handler, so the test sees the call arrive
            // while no answer is sent.
            lastAsyncArg = msg;
        }

        public Object hidden(Object msg) {
            return "hidden";
        }
    }

    @Test
    public void pageCallsReachTheObjectOfTheirNamespace() throws Exception {
        DWebView webView = new DWebView(RuntimeEnvironment.getApplication());
        PageApi api = new PageApi();
        webView.addJavascriptObject(api, "ns");

        // The data field of the JSON argument becomes msg, so the reply data is echo: followed by
        // hi.
        JSONObject sync = new JSONObject(webView.call("ns.echo", "{\"data\":\"hi\"}"));
        assertEquals(0, sync.getInt("code"));
        assertEquals("echo:hi", sync.getString("data"));

        // an asynchronous method answers later through its callback; the call itself succeeds
        JSONObject async = new JSONObject(webView.call("ns.later", "{\"data\":7,\"_dscbstub\":\"cb\"}"));
        assertEquals(0, async.getInt("code"));
        // Compared with the boxed int 7, so the number must reach the method as an Integer.
        assertEquals(7, api.lastAsyncArg);
    }

    @Test
    public void callsWithoutAnExposedMethodFail() throws Exception {
        DWebView webView = new DWebView(RuntimeEnvironment.getApplication());
        // A null namespace puts the object in the default namespace, reached by names without a
        // dot.
        webView.addJavascriptObject(new PageApi(), null);

        // the default namespace holds the object, but methods need @JavascriptInterface
        assertEquals(-1, new JSONObject(webView.call("hidden", "{\"data\":1}")).getInt("code"));
        // A call with no data field still succeeds.
        assertEquals(0, new JSONObject(webView.call("echo", "{}")).getInt("code"));
        // No object is registered under other, so the call fails.
        assertEquals(-1, new JSONObject(webView.call("other.echo", "{}")).getInt("code"));
    }
}
