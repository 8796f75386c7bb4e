/*
 * Starts the app against a mock server whose only real answer is /settings: a JSON body with one
 * download-blacklist package and one filter package, while every other path gets 404. The test
 * polls AppSettings.loadSettings() until the filter list is present. It then checks that both
 * lists came from their JSON keys, and finally polls the "app_settings" preference for the stored
 * copy.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.utils.SharedPrefsHelper;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.feature.entity.SettingsEntity;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowMMKV;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;

import java.util.Arrays;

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
 * The app's settings from its server: the started app asks for them and keeps the answer, in
 * memory and stored for the next start (the download dialog and installed lists read its package
 * lists).
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "AppSettingsStartTest"})
public class AppSettingsStartTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void theStartedAppKeepsTheServersSettings() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("/settings".equals(request.getRequestUrl().encodedPath())) {
                    // Each list holds one distinct name, so if the two fields were swapped when
                    // the JSON is read, the equality checks below would fail.
                    return new MockResponse().setBody("{\"game_download_blacklist\":[\"com.example.blocked\"],\"filter_packages\":[\"com.example.hidden\"]}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        AppRun.start(server);

        // The poll treats a null settings object or a null filter list as not yet kept, and gives
        // up after 15 s.
        assertTrue(AppRun.waitUntil(15000, () -> {
            SettingsEntity settings = AppSettings.loadSettings();
            return settings != null && settings.getFilterPackages() != null;
        }));
        // Read again, because the value the poll saw is not kept outside the lambda.
        SettingsEntity settings = AppSettings.loadSettings();
        // A blocked name has to come back through getGameDownloadBlackList from the
        // game_download_blacklist key.
        assertEquals(Arrays.asList("com.example.blocked"), settings.getGameDownloadBlackList());
        assertEquals(Arrays.asList("com.example.hidden"), settings.getFilterPackages());
        // Stored on the request's thread just after it is kept in memory.
        assertTrue(AppRun.waitUntil(5000, () -> SharedPrefsHelper.getStringOrDefault("app_settings", "").contains("com.example.hidden")));
    }
}
