package server.time;

import static org.junit.Assert.assertTrue;

import com.gh.common.util.Utils;
import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app syncs its clock with the server's at start: afterwards the server time it stamps on its
 * requests runs ahead of the device clock by as much as the server's clock does.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "ServerTimeSyncTest"})
public class ServerTimeSyncTest {

    private static final long HOUR = 3600_000L;
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void serverTimeRunsAheadByTheServersLead() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("/time".equals(request.getRequestUrl().encodedPath())) {
                    return new MockResponse().setBody("{\"time\":" + (System.currentTimeMillis() + HOUR) / 1000 + "}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        AppRun.start(server);

        assertTrue(AppRun.waitUntil(10000, () -> Math.abs(ServerTime.INSTANCE.currentMillis() - System.currentTimeMillis() - HOUR) < 5000));
        // The server time in seconds that requests and token checks read.
        assertTrue(Math.abs(Utils.getServerTime(RuntimeEnvironment.getApplication()) - (System.currentTimeMillis() + HOUR) / 1000) < 5);
    }
}
