/*
 * Sends requests through an OkHttpClient that uses the app's retry interceptor against a local
 * MockWebServer and counts the requests that reach the server. Each test queues server answers in
 * order: dropped connections, normal bodies or a 401. Because the server answers requests in that
 * order, the request count and the body returned show how many attempts were made. The token test
 * also installs a router interceptor, so a request for AccountManager gets a test account whose
 * token is "new".
 */
package com.gh.gamecenter.common.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;

import app.bridge2.AccountManager;

import com.therouter.TheRouter;
import com.therouter.flow.Digraph;
import com.therouter.inject.Interceptor;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The API client's retry step: a request whose connection fails is sent again, at most twice
 * more, and the first answer is returned; after that the failure reaches the caller; a request
 * marked "No-Retry" is sent once; a request refused with a 401 is sent again with the token the
 * account manager renews.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OkHttpRetryInterceptorTest {

    /**
     * JUnit creates a new test instance for each test, so every test gets its own server and
     * queue.
     */
    private final MockWebServer server = new MockWebServer();
    private OkHttpClient client;

    @Before
    public void setUp() throws Exception {
        server.start();
        // OkHttp's own connection retry is off, so only the app's interceptor resends.
        client = new OkHttpClient.Builder().retryOnConnectionFailure(false)
                .addInterceptor(new OkHttpRetryInterceptor(RuntimeEnvironment.getApplication(), 2)).build();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Sends a GET for /time to the local server and returns the body as a string.
     * try-with-resources closes the response, and a connection failure comes out as an
     * IOException.
     */
    private String get(Request.Builder request) throws IOException {
        try (okhttp3.Response response = client.newCall(request.url(server.url("/time")).build()).execute()) {
            return response.body().string();
        }
    }

    /**
     * Queues the given number of answers that close the connection after reading the request, so
     * each one uses up one attempt and fails on the client.
     */
    private void drop(int times) {
        for (int i = 0; i < times; i++) server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST));
    }

    @Test
    public void failedConnectionsAreRetriedTwice() throws Exception {
        // Two drops and then "ok": attempts 1 and 2 fail and attempt 3 gets the body, so the
        // server sees 3 requests.
        drop(2);
        server.enqueue(new MockResponse().setBody("ok"));
        assertEquals("ok", get(new Request.Builder()));
        assertEquals(3, server.getRequestCount());

        // Three drops use up the first attempt and both retries, so the call throws and the "late"
        // answer stays queued.
        drop(3);
        server.enqueue(new MockResponse().setBody("late"));
        try {
            get(new Request.Builder());
            fail("a fourth attempt was made");
        } catch (IOException expected) {
            // the three attempts failed
        }
        // 3 requests from the first call plus 3 from the second make 6. The next plain call gets
        // the unused "late" body, which shows that no fourth attempt took it.
        assertEquals(6, server.getRequestCount());
        assertEquals("late", get(new Request.Builder()));
    }

    @Test
    public void aNoRetryRequestIsSentOnce() throws Exception {
        // One drop, then a body the request would receive if it were sent again.
        drop(1);
        server.enqueue(new MockResponse().setBody("second"));
        try {
            get(new Request.Builder().header("No-Retry", "true"));
            fail("the request was resent");
        } catch (IOException expected) {
            // the one attempt failed
        }
        // Only one request reached the server, and "second" is still queued for the next call.
        assertEquals(1, server.getRequestCount());
        assertEquals("second", get(new Request.Builder()));
    }

    @Test
    public void aRefusedTokenIsRenewedAndTheRequestResent() throws Exception {
        // The router's inject interceptor returns a RenewingAccount for AccountManager and null
        // for any other class.
        TheRouter.getRouterInject().addInterceptor(new Interceptor() {
            @Override
            public <T> T interception(Class<T> clazz, Object... params) {
                return clazz == AccountManager.class ? clazz.cast(new RenewingAccount()) : null;
            }

            @Override
            public void initFlowTask(Context context, Digraph digraph) {
            }
        });
        // The first answer is a 401 with a JSON code body and the second is a normal "ok".
        server.enqueue(new MockResponse().setResponseCode(401).setBody("{\"code\":401}"));
        server.enqueue(new MockResponse().setBody("ok"));

        assertEquals("ok", get(new Request.Builder().header("token", "old")));
        // takeRequest returns requests in arrival order: the first carried the caller's "old"
        // token and the resend carried the renewed one. Header names are case-insensitive, so
        // "token" reads back as "TOKEN".
        assertEquals("old", server.takeRequest().getHeader("TOKEN"));
        assertEquals("new", server.takeRequest().getHeader("TOKEN"));
    }

    /**
     * Test account that is always logged in, gives "new" as its token and reports success as soon
     * as a login is requested.
     */
    private static class RenewingAccount implements AccountManager {
        @Override
        public boolean isLogin() {
            return true;
        }

        @Override
        public String getToken() {
            return "new";
        }

        @Override
        public String getUserId() {
            return "u1";
        }

        @Override
        public void requestLogin(String source, Function0<Unit> onSuccess, Function1<? super String, Unit> error) {
            // Runs the success callback at once, so whatever waits for the login continues right
            // away.
            onSuccess.invoke();
        }
    }
}
