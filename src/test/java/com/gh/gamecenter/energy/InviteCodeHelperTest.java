package com.gh.gamecenter.energy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowMMKV;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The energy centre's invite code: the code goes to the server's check first; a code the server
 * rejects tells the user so and calls the caller's failure path only (the popup stays open for
 * another try).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "InviteCodeHelperTest"})
public class InviteCodeHelperTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void aRejectedCodeIsToldAndFailsOnly() throws Exception {
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(400).setBody("{\"code\":400}");
            }
        });
        AppRun.start(server);
        AtomicBoolean succeeded = new AtomicBoolean();
        AtomicBoolean failed = new AtomicBoolean();

        InviteCodeHelper.INSTANCE.checkInviteCode("AB12", "energy_center",
                () -> { succeeded.set(true); return kotlin.Unit.INSTANCE; },
                () -> { failed.set(true); return kotlin.Unit.INSTANCE; });

        RecordedRequest check;
        do {
            check = server.takeRequest(15, TimeUnit.SECONDS);
        } while (check != null && !"/energy/invite_code:check".equals(check.getRequestUrl().encodedPath()));
        assertEquals("POST", check.getMethod());
        JSONObject body = new JSONObject(check.getBody().readUtf8());
        assertEquals("AB12", body.getString("code"));
        assertEquals("new", body.getString("type"));
        assertTrue(AppRun.waitUntil(5000, failed::get));
        assertFalse(succeeded.get());
        assertEquals("邀请码错误", ShadowToast.getTextOfLatestToast());
    }
}
