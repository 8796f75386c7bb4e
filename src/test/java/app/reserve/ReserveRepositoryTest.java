/*
 * Runs ReserveRepository against a local MockWebServer through a retrofit service built for it,
 * and checks each request's method, path and JSON body. Each test queues one empty-object response
 * per expected request and reads requests back with a timeout. The auto-download test toggles
 * twice in quick succession and advances the main looper by 300 ms. It then expects exactly one
 * request carrying the last value. The last test calls the service's DELETE variant directly.
 */
package app.reserve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import apiservice.ApiService2;

import com.gh.gamecenter.common.retrofit.BaseRetrofitManager;
import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A reserved game's reminder settings as the repository sends them to the server: turning the SMS
 * reminder off, confirming a phone number with its code, and the Wi-Fi auto-download switch,
 * whose quick toggles are sent once with the last value.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReserveRepositoryTest {

    private final MockWebServer server = new MockWebServer();
    private ReserveRepository repository;

    @Before
    public void setUp() throws Exception {
        server.start();
        // Each test gets a fresh repository on a plain OkHttpClient aimed at the server's root
        // url.
        repository = new ReserveRepository(BaseRetrofitManager.provideService(new OkHttpClient(), server.url("/").toString(), ApiService2.class));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void reminderChangesGoToTheGamesAppointment() throws Exception {
        server.enqueue(new MockResponse().setBody("{}"));
        // blockingGet waits for the response, so the request is already recorded when it is taken.
        repository.cancelSmsReminder("g1").blockingGet();
        RecordedRequest cancel = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("PATCH", cancel.getMethod());
        assertEquals("/games/g1/appointment", cancel.getPath());
        // Turning the SMS reminder off sets notice to false inside sms_config rather than removing
        // the appointment.
        assertEquals("{\"sms_config\":{\"notice\":false}}", cancel.getBody().readUtf8());

        server.enqueue(new MockResponse().setBody("{}"));
        repository.validateMobile("13800138000", "2468", "svc-1").blockingGet();
        RecordedRequest validate = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/mobile/validate", validate.getPath());
        // The body is compared as a string, so the key order code, mobile, service_id matters.
        assertEquals("{\"code\":\"2468\",\"mobile\":\"13800138000\",\"service_id\":\"svc-1\"}", validate.getBody().readUtf8());
    }

    @Test
    public void quickAutoDownloadTogglesSendTheLastValueOnce() throws Exception {
        server.enqueue(new MockResponse().setBody("{}"));
        GameEntity game = new GameEntity("g2", "Game");

        // Two toggles with no time between them; only the second is expected to reach the server.
        repository.postAutoDownload(game, true);
        repository.postAutoDownload(game, false);
        // Advancing the main looper by 300 ms is expected to let the delayed send go out.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/games/g2/appointment", request.getPath());
        assertEquals("{\"wifi_auto_download\":false}", request.getBody().readUtf8());
        // A second request within 500 ms would mean the first toggle was sent as well.
        assertNull(server.takeRequest(500, TimeUnit.MILLISECONDS));
    }

    @Test
    public void cancellingThroughTheDeleteVariantSendsItsBody() throws Exception {
        server.enqueue(new MockResponse().setBody("{}"));
        BaseRetrofitManager.provideService(new OkHttpClient(), server.url("/").toString(), ApiService2.class)
                .cancelAppointmentDelete("g3", RequestBody.create(MediaType.parse("application/json"), "{\"mirror_type\":0}")).blockingGet();
        RecordedRequest cancel = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("DELETE", cancel.getMethod());
        assertEquals("/games/g3/appointment", cancel.getPath());
        assertEquals("{\"mirror_type\":0}", cancel.getBody().readUtf8());
    }
}
