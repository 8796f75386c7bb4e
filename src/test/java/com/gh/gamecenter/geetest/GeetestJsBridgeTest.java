/*
 * Checks how GeetestJsBridge turns page calls into VerifyCallback calls, using a callback that
 * appends one string per call to a shared list. One test drives the bridge directly. Another takes
 * the bridge that GeetestDialog registered under the JSInterface name, with the callback set after
 * the dialog is built. The third checks that a GeeTestListener's onLoadResult(false) reaches
 * onReady as false.
 */
package com.gh.gamecenter.geetest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GeetestJsBridgeTest {

    /**
     * JUnit makes a fresh test instance for each test, so the list starts empty every time.
     */
    private final List<String> calls = new ArrayList<>();

    private final VerifyCallback callback = new VerifyCallback() {
        @Override
        public void onLoadResult(Boolean success) {
            calls.add("load:" + success);
        }

        @Override
        public void onError() {
            calls.add("error");
        }

        @Override
        public void onClose() {
            calls.add("close");
        }

        @Override
        public void onResult(boolean success, String result) {
            // Only the success flag and the token are recorded; the third bridge argument never
            // appears in the expected strings.
            calls.add("result:" + success + ":" + result);
        }
    };

    @Test
    public void pageCallbacksReachTheVerifier() {
        GeetestJsBridge bridge = new GeetestJsBridge();
        bridge.setCallback(callback);

        bridge.gtReady();
        // The first argument is a status string: "1" becomes true and "0" becomes false.
        bridge.gtCallBack("1", "token", "ok");
        bridge.gtCallBack("0", "token", "fail");
        // A non-numeric status produces no callback: the expected list has no entry for it.
        bridge.gtCallBack("yes", "token", "not a number");
        bridge.gtError();
        bridge.gtCloseWindow();

        // gtReady maps to load:true, and the six bridge calls yield five entries.
        assertEquals(List.of("load:true", "result:true:token", "result:false:token", "error", "close"), calls);
    }

    @Test
    public void theCallbackSetAfterTheDialogIsBuiltHearsThePage() {
        GeetestDialog dialog = new GeetestDialog(RuntimeEnvironment.getApplication(), new JSONObject());
        dialog.setCallback(callback);

        // Fetches the interface the dialog registered on its WebView under the name JSInterface,
        // so the test can call it as the page would.
        GeetestJsBridge bridge = (GeetestJsBridge) shadowOf(dialog.webView).getJavascriptInterface("JSInterface");
        bridge.gtCallBack("1", "token", "ok");
        bridge.gtCloseWindow();

        // Both calls reach the callback that was set after construction.
        assertEquals(List.of("result:true:token", "close"), calls);
    }

    @Test
    public void aPageThatFailsToLoadReachesTheListenerAsNotReady() {
        List<Boolean> ready = new ArrayList<>();
        GeeTestListener listener = new GeeTestListener() {
            @Override
            public void onError() {
            }

            @Override
            public void onReady(Boolean isReady) {
                ready.add(isReady);
            }
        };

        // Only onLoadResult is called, and its false must arrive at onReady unchanged.
        listener.onLoadResult(false);

        assertEquals(List.of(false), ready);
    }
}
