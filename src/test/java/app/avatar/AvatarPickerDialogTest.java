/*
 * Tests that the avatar picker dialog replaces its rows when the avatar list is loaded again. The
 * mock server serves a generated list whose length is read from a counter at each request, so the
 * test can change what the next load returns. The dialog is shown on the started app, found by its
 * class-name tag, and its list is watched until it shows three rows; then the counter is dropped
 * to one, the dialog's view model reloads, and exactly one row must remain.
 */
package app.avatar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;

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
import org.robolectric.shadows.ShadowLooper;

/**
 * The default-avatar picker lists the avatars the server offers, one row each, as each list arrives.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "AvatarPickerDialogTest"})
public class AvatarPickerDialogTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void aShorterListReplacesTheRowsShown() throws Exception {
        // Read on the server's thread at each request and set from the test thread, so an
        // AtomicInteger makes the new count visible to the next request.
        AtomicInteger offered = new AtomicInteger(3);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only the icons endpoint is served; every other request, the icon images
                // included, gets 404, which does not stop the rows from being counted.
                if (!request.getRequestUrl().encodedPath().endsWith("/users/icons")) return new MockResponse().setResponseCode(404);
                StringBuilder body = new StringBuilder("[");
                for (int i = 0; i < offered.get(); i++) {
                    // With a count of 3 this builds entries "a0", "a1" and "a2", each pointing at
                    // its own icon path on the server, with order given as the strings "0" to "2".
                    body.append(i == 0 ? "" : ",").append("{\"_id\":\"a").append(i).append("\",\"url\":\"")
                            .append(server.url("/icon" + i + ".png")).append("\",\"order\":\"").append(i).append("\"}");
                }
                return new MockResponse().setBody(body.append("]").toString());
            }
        });
        MainActivity main = AppRun.start(server);
        AvatarPickerDialog.Companion.show(main, "");
        // Runs the queued main-thread work so the dialog's fragment transaction has happened
        // before it is looked up by tag.
        ShadowLooper.idleMainLooper();
        AvatarPickerDialog dialog = (AvatarPickerDialog) main.getSupportFragmentManager().findFragmentByTag(AvatarPickerDialog.class.getName());
        RecyclerView list = dialog.requireDialog().findViewById(R.id.avatarRv);
        // Three rows as child views means the first list was bound and laid out, not just held by
        // the adapter.
        assertTrue(AppRun.waitUntil(5000, () -> list.getChildCount() == 3));

        offered.set(1);
        // Asking the provider scoped to the dialog returns the view model the dialog already uses,
        // so the reload feeds the list on screen.
        new ViewModelProvider(dialog).get(AvatarViewModel.class).loadAvatars();
        // Waits for the adapter to drop to one item, then checks that the shown rows followed and
        // no stale rows are left.
        AppRun.waitUntil(5000, () -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getChildCount());
    }
}
