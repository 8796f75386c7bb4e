/*
 * The app is started already signed in: a token is stored under userTokenKey before launch, and
 * /tokens:validate returns a user. /users/appointments lists one game until a POST reaches
 * /users/appointments/settings. That POST sets the shared flag, after which the list is empty. The
 * test opens MyGameActivity and sees the game drawn, then passes every listed reservation to the
 * view model's removeReservations. Finally it waits until the POST has arrived and no visible
 * TextView still shows the game's name.
 */
package reservation;

import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.DrawnRows;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.mygame.MyGameActivity;
import com.gh.gamecenter.mygame.MyReservationFragment;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;

import java.util.concurrent.atomic.AtomicBoolean;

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
 * The batch cancel of the "my games" reservations: once the server takes it, the list loads again
 * without the cancelled game.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "BatchCancelReservationTest"})
public class BatchCancelReservationTest {

    // The same name goes into the server's list and into both on-screen searches, so the three
    // must stay in step.
    private static final String GAME_NAME = "预约中的新游戏";

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void cancelledGamesLeaveTheList() throws Exception {
        // The flag is set on the server's thread and read both in the dispatcher and in the test's
        // wait condition, which is why an atomic is used.
        AtomicBoolean cancelled = new AtomicBoolean();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                if ("/tokens:validate".equals(path)) {
                    return new MockResponse().setBody("{\"_id\":\"u1\",\"name\":\"玩家\"}");
                }
                // Only a POST counts as the cancel; any other method on this path falls through to
                // 404.
                if ("/users/appointments/settings".equals(path) && "POST".equals(request.getMethod())) {
                    cancelled.set(true);
                    return new MockResponse().setBody("{}");
                }
                if ("/users/appointments".equals(path)) {
                    // The list reflects the flag: before the cancel it returns the one game, and
                    // afterwards an empty array. Query parameters are not checked.
                    return new MockResponse().setBody(cancelled.get() ? "[]" : "[{\"_id\":\"g1\",\"name\":\"" + GAME_NAME + "\",\"apk\":[]}]");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        // The token JSON is committed before AppRun.start, so it is already stored when the app
        // starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("userTokenKey",
                "{\"access_token\":{\"value\":\"tk-1\",\"expire\":4102444800},\"refresh_token\":{\"value\":\"rt-1\",\"expire\":4102444800}}").commit();
        MainActivity main = AppRun.start(server);

        MyGameActivity page = AppRun.open(MyGameActivity.createIntent(main, 2));
        assertTrue(DrawnRows.shows(page.getWindow().getDecorView(), GAME_NAME));

        // What the batch cancel dialog's confirm does with the selected games.
        MyReservationFragment list = (MyReservationFragment) page.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof MyReservationFragment).findFirst().get();
        // The whole current list data is passed as the selection, so every shown reservation is
        // cancelled.
        list.mViewModel.removeReservations(list.mViewModel.getListData().getValue());

        // Both conditions must hold together: the server saw the cancel, and the name is no longer
        // visible. A list that just failed to draw would not pass without the POST.
        assertTrue("the cancelled game leaves the list", AppRun.waitUntil(15000,
                () -> cancelled.get() && shown(page.getWindow().getDecorView(), GAME_NAME) == null));
    }

    // shown performs a depth-first search for the first TextView whose text equals the given
    // string and that is itself shown. A view that is not shown has no shown descendants, so its
    // subtree is skipped. contentEquals compares the CharSequence text, which need not be a
    // String. The method returns null when nothing matches.
    private static TextView shown(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = shown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
