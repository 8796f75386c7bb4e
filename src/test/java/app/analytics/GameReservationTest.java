/*
 * Calls ReservationHelper.reserveGame twice against a MockWebServer: the appointment POST for g1
 * succeeds, and the one for g2 is refused with 403. After the first call, the test waits for
 * ReserveManager to report g1 reserved and checks that the refresh callback ran once. After the
 * second, it waits for the error toast and checks that g2 is not reserved and the callback count
 * is still one.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.reserve.ReserveManager;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;
import com.google.gson.Gson;

import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Reserving a game from its row, as the row's reserve button does once the user is logged in
 * (DownloadItemUtils -> ReservationHelper.reserveGame): a reservation the server takes marks the
 * game reserved and refreshes the row; one it refuses leaves the game unreserved and shows why.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "GameReservationTest"})
public class GameReservationTest {

    private final MockWebServer server = new MockWebServer();
    // Counts refresh callbacks; both reservations share it, so the refusal must leave it at 1.
    private final AtomicInteger refreshed = new AtomicInteger();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void aTakenReservationMarksTheGameAndARefusedOneDoesNot() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                if ("POST".equals(request.getMethod()) && "/games/g1/appointment".equals(path)) {
                    return new MockResponse().setBody("{}");
                }
                if ("POST".equals(request.getMethod()) && "/games/g2/appointment".equals(path)) {
                    // The refusal carries a JSON error code in its body, but the toast expected
                    // below is the HTTP status text.
                    return new MockResponse().setResponseCode(403).setBody("{\"code\":403001}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);

        ReservationHelper.reserveGame(main, game("g1"), "test", refreshed::incrementAndGet);
        // The reservation completes later, so the test waits up to 15 seconds for the reserved
        // mark.
        assertTrue(AppRun.waitUntil(15000, () -> ReserveManager.isReserved("g1")));
        assertEquals(1, refreshed.get());

        // The refusal's message (the HTTP error of the reply) is shown.
        ReservationHelper.reserveGame(main, game("g2"), "test", refreshed::incrementAndGet);
        assertTrue(AppRun.waitUntil(15000, () -> "HTTP 403 Client Error".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(ReserveManager.isReserved("g2"));
        // Still 1: the refused reservation did not run the refresh callback.
        assertEquals(1, refreshed.get());
    }

    private static GameEntity game(String id) {
        // Gson fills the game straight from JSON, with only _id, name and category set.
        return new Gson().fromJson("{\"_id\":\"" + id + "\",\"name\":\"预约的游戏\",\"category\":\"online\"}", GameEntity.class);
    }
}
