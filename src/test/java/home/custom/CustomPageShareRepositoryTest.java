/*
 * Hidden notifications are kept under "sp_hidden_notifications" as a JSON map from an id to a set
 * of strings. The test starts the app against a mock server that answers nothing but 404, seeds
 * one entry, builds a repository and hides a second entry. It then checks two things: that the
 * stored JSON holds both entries, and that the repository's live hiddenNotifications value already
 * holds the seeded one.
 */
package home.custom;

import static org.junit.Assert.assertEquals;

import app.utils.SharedPrefsHelper;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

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

/**
 * A notification hidden on the custom page joins the ones hidden before, also while the stored
 * ones have not reached the page yet.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "CustomPageShareRepositoryTest"})
public class CustomPageShareRepositoryTest {

    // AppRun.start is handed this server in the test, and tearDown hands it to AppRun.stop.
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void hidingANotificationKeepsTheOnesHiddenBefore() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every request fails, so nothing fetched from the network can feed the
                // repository; what it holds comes only from the stored preference.
                return new MockResponse().setResponseCode(404);
            }
        });
        AppRun.start(server);
        // The seeded state: notification "n1" already has "a" hidden.
        SharedPrefsHelper.putString2("sp_hidden_notifications", "{\"n1\":[\"a\"]}");
        // The test passes null for both constructor arguments; hideNotification and
        // hiddenNotifications work without them here.
        CustomPageShareRepository repository = new CustomPageShareRepository(null, null);

        repository.hideNotification("n2", "b");

        // The TypeToken carries the generic map-of-sets type, which a plain class literal would
        // lose to erasure. Without it the values would not come back as sets.
        HashMap<String, Set<String>> stored = new Gson().fromJson(SharedPrefsHelper.getString2("sp_hidden_notifications"),
                new TypeToken<HashMap<String, Set<String>>>() {
                }.getType());
        assertEquals(Collections.singleton("a"), stored.get("n1"));
        assertEquals(Collections.singleton("b"), stored.get("n2"));
        // The in-memory value keeps "n1" as well, not only the entry added by hideNotification.
        assertEquals(Collections.singleton("a"), repository.hiddenNotifications.getValue().get("n1"));
    }
}
