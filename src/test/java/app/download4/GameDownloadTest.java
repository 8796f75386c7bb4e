/*
 * Checks a successful download end to end. A mock server serves a short text body with ETag e1 for
 * the APK path and 404 for every other path. The test starts the app against it, builds a game
 * whose only APK points at that path, starts the download, finds the add action among the started
 * services and runs that service by hand so the transfer begins. It then waits for the manager's
 * task for the URL to reach done and checks the task's name and that the file at its path holds
 * the served body.
 */
package app.download4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.gh.download.DownloadEntity;
import com.gh.download.DownloadStatus;
import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowMMKV;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.google.gson.Gson;

import android.app.Service;
import android.content.Intent;

import java.io.File;
import java.nio.file.Files;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Downloading a game as its download button starts it: the game's APK is fetched from its address,
 * the task moves to done, and the file holds what the server sent.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "GameDownloadTest"})
public class GameDownloadTest {

    // Closed through AppRun.stop after each test.
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void aStartedDownloadEndsDoneWithTheServersFile() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("/files/game.apk".equals(request.getRequestUrl().encodedPath())) {
                    // The ETag matches the etag e1 in the game's APK entry; the body is plain text
                    // so the saved file can be compared as a string.
                    return new MockResponse().setHeader("ETag", "\"e1\"").setBody("apk bytes of the game");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);
        String url = server.url("/files/game.apk").toString();
        // The URL is spliced into the JSON because the port is known only after the server starts;
        // getApkList().get(0) then returns that single entry.
        GameEntity game = new Gson().fromJson("{\"_id\":\"g1\",\"name\":\"下载测试游戏\",\"apk\":[{\"package\":\"com.example.game\","
                + "\"url\":\"" + url + "\",\"etag\":\"e1\",\"format\":\"apk\",\"platform\":\"gf\",\"size\":\"1M\"}]}", GameEntity.class);
        ApkEntity apk = game.getApkList().get(0);

        DownloadManager.startDownload(main, apk, game, false, false, "test", "test", false, null);
        // The manager hands the task to its download service; the system starts it.
        Intent action = shadowOf(main.getApplication()).getNextStartedService();
        // Drains earlier service starts until the one with the add action; if none is left the
        // loop ends on null and assertNotNull fails.
        while (action != null && !"add".equals(action.getStringExtra("key_download_action"))) {
            action = shadowOf(main.getApplication()).getNextStartedService();
        }
        assertNotNull(action);
        // Robolectric only records a started service, so the service named by the intent is built
        // and given the intent directly, with start id 1.
        Robolectric.buildService(Class.forName(action.getComponent().getClassName()).asSubclass(Service.class), action)
                .create().startCommand(0, 1);

        DownloadManager manager = DownloadManager.getManager();
        // The task may not exist yet, so it is checked for null before its status; the wait allows
        // up to 15 seconds to reach done.
        assertTrue(AppRun.waitUntil(15000, () -> manager.getTaskByUrl(url) != null && manager.getTaskByUrl(url).getStatus() == DownloadStatus.done));
        DownloadEntity task = manager.getTaskByUrl(url);
        assertNotNull(task);
        assertEquals("下载测试游戏", task.getName());
        // The whole file is read and decoded as UTF-8, so it must hold exactly the 21-byte body
        // the server sent.
        assertEquals("apk bytes of the game", new String(Files.readAllBytes(new File(task.getPath()).toPath()), "UTF-8"));
    }
}
