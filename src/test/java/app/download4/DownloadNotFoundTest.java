/*
 * Drives one download end to end against a local mock server that answers every request, the APK
 * request included, with 404. The test starts the app against that server and builds a game from
 * JSON whose single APK points at the server. It registers a watcher that keeps the latest status
 * for that URL, starts the download, then finds the service start tagged with the add action and
 * runs that service by hand. It passes once the APK was asked for, the watcher saw notfound, the
 * manager has dropped the task and the store holds no entity for the URL.
 */
package app.download4;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.gh.download.DataWatcher;
import com.gh.download.DownloadDao;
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

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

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
 * A game whose APK address the server no longer has (404): the started download ends as not found
 * for the pages that watch it, and no task of it is left in the download manager or its store.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "DownloadNotFoundTest"})
public class DownloadNotFoundTest {

    // Shut down through AppRun.stop in tearDown after the test.
    private final MockWebServer server = new MockWebServer();
    // Written from callback threads (the dispatcher and the watcher) and polled from the test
    // thread through AppRun.waitUntil, hence the atomic holders.
    private final AtomicBoolean apkAsked = new AtomicBoolean();
    // Holds only the newest status seen for the test URL; earlier ones are overwritten, so the
    // wait checks the final state rather than the sequence.
    private final AtomicReference<DownloadStatus> lastStatus = new AtomicReference<>();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void aMissingApkEndsNotFoundAndLeavesNoTask() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Records that the APK path itself was requested, so the notfound result comes
                // from the download attempt; every path, this one included, still gets 404.
                if ("/files/game.apk".equals(request.getRequestUrl().encodedPath())) apkAsked.set(true);
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);
        String url = server.url("/files/game.apk").toString();
        // The URL is spliced into the JSON because the server's port is known only after it has
        // started; the entry also carries package, etag, format, platform and size.
        GameEntity game = new Gson().fromJson("{\"_id\":\"g1\",\"name\":\"下载测试游戏\",\"apk\":[{\"package\":\"com.example.game\","
                + "\"url\":\"" + url + "\",\"etag\":\"e1\",\"format\":\"apk\",\"platform\":\"gf\",\"size\":\"1M\"}]}", GameEntity.class);
        ApkEntity apk = game.getApkList().get(0);

        // As a page watches its download button's task.
        DownloadManager.getManager().registerCallback(new DataWatcher() {
            @Override
            public void onDataChanged(DownloadEntity entity) {
                // Changes to other tasks are ignored by comparing the URL, which the test also
                // uses as the task's key.
                if (url.equals(entity.getUrl())) lastStatus.set(entity.getStatus());
            }
        });
        DownloadManager.startDownload(main, apk, game, false, false, "test", "test", false, null);
        // The manager hands the task to its download service; the system starts it.
        Intent action = shadowOf(main.getApplication()).getNextStartedService();
        // Other service starts may be queued before the download's, so starts are drained until
        // one carries the add action; a null ends the loop and fails the assertion below.
        while (action != null && !"add".equals(action.getStringExtra("key_download_action"))) {
            action = shadowOf(main.getApplication()).getNextStartedService();
        }
        assertNotNull(action);
        // The service class is read from the intent's component, then created and given the intent
        // with start id 1, since Robolectric only records a started service and this call is what
        // begins the download.
        Robolectric.buildService(Class.forName(action.getComponent().getClassName()).asSubclass(Service.class), action)
                .create().startCommand(0, 1);

        // Both conditions are needed: the APK request proves the transfer ran, and notfound is the
        // status the watcher must end on; the wait allows up to 15 seconds.
        assertTrue(AppRun.waitUntil(15000, () -> apkAsked.get() && lastStatus.get() == DownloadStatus.notfound));
        DownloadManager manager = DownloadManager.getManager();
        // Removing the task may come after the status change, so this is a second wait instead of
        // an immediate check.
        assertTrue(AppRun.waitUntil(5000, () -> manager.getTaskByUrl(url) == null));
        // The store is looked up with the URL as the entity id.
        assertNull(DownloadDao.getInstance(main).getEntityById(url));
    }
}
