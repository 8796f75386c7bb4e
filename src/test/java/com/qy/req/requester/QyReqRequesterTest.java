/*
 * Robolectric tests that drive the shared QyReqRequester against a local MockWebServer, covering a
 * normal GET, an HTTP error and a fallback to a backup host. Each test queues a response, sends a
 * GET with one query parameter through the get helper, then calls awaitResult, which runs the main
 * looper until the callback has recorded one outcome. The callback turns each outcome into a
 * single string in the results list, so every test checks one string. setUp starts the server and
 * initialises the requester before each test, and tearDown calls disableBackupDomainAbility before
 * it shuts the server down.
 */
package com.qy.req.requester;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.qy.req.requester.listener.QyReqRequesterAllCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class QyReqRequesterTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own server on a fresh
     * port.
     */
    private final MockWebServer server = new MockWebServer();
    private final List<String> results = new ArrayList<>();
    /**
     * getInstance returns a shared instance, so init runs again in each setUp.
     */
    private final QyReqRequester requester = QyReqRequester.getInstance();

    /**
     * Success records "ok:" plus the key, and failure records "fail:", the HTTP code and the
     * message, so results holds one comparable string per outcome.
     */
    private final QyReqRequesterAllCallback callback = new QyReqRequesterAllCallback() {
        @Override
        public boolean onFailure(String errMsg, int httpCode, Object reqFlagParam) {
            results.add("fail:" + httpCode + ":" + errMsg);
            return false;
        }

        @Override
        public void onSuccess(String key, Object data, Object extra) {
            results.add("ok:" + key);
        }
    };

    @Before
    public void setUp() throws Exception {
        server.start();
        // Only the Application context is supplied, and every optional setting is null or false.
        requester.init(RuntimeEnvironment.getApplication(), false, null, null, false, null, null, null, null,
                null, null, null, null, false, null, null, null, null, null, null, null, null, false,
                null, null, null);
    }

    @After
    public void tearDown() throws Exception {
        requester.disableBackupDomainAbility();
        server.shutdown();
    }

    /**
     * The single parameter a=1 is expected to show up as the query string "?a=1" on the server
     * side.
     */
    private void get(String url) {
        Map<String, String> params = new HashMap<>();
        params.put("a", "1");
        requester.execReqApiRequest(url, QyReqRequester.RequestType.GetByNormal, params, null, null, null, null,
                null, null, null, null, false, false, null, callback);
    }

    private String awaitResult() throws InterruptedException {
        // The loop runs at most 1000 times with a 10 ms sleep, so it waits roughly 10 s; idle()
        // runs the tasks posted to the main looper, which is where the callback is delivered.
        for (int i = 0; i < 1000 && results.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Requiring exactly one entry also catches a request that reports both success and
        // failure, or reports twice.
        assertEquals(1, results.size());
        return results.get(0);
    }

    @Test
    public void getSendsTheParamsAndDeliversTheBodyOnTheMainThread() throws Exception {
        // The success key the callback receives is the raw response body, as the next assertion
        // shows.
        server.enqueue(new MockResponse().setBody("{\"code\":0}"));

        get(server.url("/api/x").toString());

        assertEquals("ok:{\"code\":0}", awaitResult());
        // takeRequest gives null if nothing arrives within 1 s, so the getPath call would then
        // fail the test.
        assertEquals("/api/x?a=1", server.takeRequest(1, TimeUnit.SECONDS).getPath());
    }

    @Test
    public void anHttpErrorReachesTheFailureCallbackWithItsCodeAndBody() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404).setBody("nope"));

        get(server.url("/api/x").toString());

        // The failure string carries the status 404 and the response body "nope" as the error
        // message.
        assertEquals("fail:404:nope", awaitResult());
    }

    @Test
    public void aHostThatCannotBeReachedIsRetriedOnItsBackupHost() throws Exception {
        // A server that is started and then shut down leaves an origin whose port refuses
        // connections.
        MockWebServer dead = new MockWebServer();
        dead.start();
        String deadOrigin = dead.url("/").toString().replaceAll("/$", "");
        dead.shutdown();
        HashMap<String, String> domainKeys = new HashMap<>();
        // The dead origin maps to the key "api", and the key maps to a list holding the live
        // server's root URL.
        domainKeys.put(deadOrigin, "api");
        requester.setDomainCorrespondBackUpKeyMap(domainKeys);
        requester.getBackUpKeyCorrespondBackUpUrlMap().put("api",
                new ArrayList<>(Collections.singletonList(server.url("/").toString())));
        server.enqueue(new MockResponse().setBody("backup"));

        get(deadOrigin + "/api/x");

        assertEquals("ok:backup", awaitResult());
        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        // The path and query of the original request are kept when it is resent to the backup
        // host.
        assertEquals("/api/x?a=1", request.getPath());
    }
}
