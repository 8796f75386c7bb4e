/*
 * End-to-end check under Robolectric that a download stored as waiting is finished through
 * WorkManager once another download is started. The test saves a waiting row straight into
 * DownloadDao. It then starts a second game whose file the mock server sends one byte per second.
 * While polling the waiting download, it keeps running each requested DownloadService start.
 * Finally it checks the resumed entity's meta and that unique work named gh_download_work exists.
 */
package com.gh.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;
import com.google.gson.Gson;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;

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
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/**
 * A download left waiting in the queue when the app was closed is resumed by the download job
 * (DownloadWorker, WorkManager) that the next started download queues.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "DownloadWorkerTest"})
public class DownloadWorkerTest {

    // Serves quick files under /files/ and slow ones under /slow/; shut down through AppRun.stop
    // after each test.
    private final MockWebServer server = new MockWebServer();
    // Built on the first DownloadService start and reused for later ones.
    private ServiceController<DownloadService> service;

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void aQueuedDownloadRunsThroughTheWorker() throws Exception {
        serveFiles();
        MainActivity main = AppRun.start(server);
        Application app = main.getApplication();
        // on a device the manifest's startup provider initialises WorkManager; Robolectric runs no providers
        WorkManager.initialize(app, new Configuration.Builder().build());
        // left waiting in the queue when the app was last closed
        String queued = server.url("/files/queued.apk").toString();
        // Saved as a row only; nothing in the test starts this download directly.
        store(app, queued, "排队的游戏", DownloadStatus.waiting);

        // the next game started from its detail page (its file comes slowly)
        String slow = server.url("/slow/next.apk").toString();
        // Its id, package and URL all differ from the waiting download's.
        GameEntity game = new Gson().fromJson("{\"_id\":\"n1\",\"name\":\"下一个游戏\",\"apk\":[{\"package\":\"com.example.next\","
                + "\"url\":\"" + slow + "\",\"format\":\"apk\",\"platform\":\"gf\",\"size\":\"1M\"}]}", GameEntity.class);
        DownloadManager.downloadApk(main, game.getApk().get(0), game, "test", "test", "test", false, null);

        DownloadManager manager = DownloadManager.getInstance(app);
        // Each poll first drains requested service starts, so starts asked for while waiting also
        // run; up to 20 s in all.
        assertTrue("the queued download is done", AppRun.waitUntil(20000, () -> {
            startServices(app);
            return manager.findEntity(queued).getStatus() == DownloadStatus.done;
        }));
        // The meta value records how the download was resumed; auto is expected here.
        assertEquals("auto", manager.findEntity(queued).getMeta().get("download_resume_way"));
        // Waits at most 5 s for the work-info future; a non-empty list means work was enqueued
        // under that unique name.
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("gh_download_work").get(5, TimeUnit.SECONDS);
        assertFalse("the download job ran", work.isEmpty());
    }

    private void serveFiles() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                if (path.startsWith("/files/")) {
                    // The body names its path, so each file has its own content.
                    return new MockResponse().setBody("apk bytes of " + path);
                }
                if (path.startsWith("/slow/")) {
                    // throttleBody sends one byte per second, which keeps the next download
                    // running while the queued one resumes.
                    return new MockResponse().setBody("apk bytes of " + path).throttleBody(1, 1, TimeUnit.SECONDS);
                }
                return new MockResponse().setResponseCode(404);
            }
        });
    }

    /** A download task as the downloader stores it. */
    private static void store(Application app, String url, String name, DownloadStatus status) {
        // Fills the fields a stored row carries. Game id, package name and file name are derived
        // from the name's hash, so each name gives its own values.
        DownloadEntity task = new DownloadEntity();
        task.setUrl(url);
        task.setName(name);
        task.setGameId("g" + name.hashCode());
        task.setPackageName("com.example.p" + Math.abs(name.hashCode()));
        task.setPlatform("gf");
        task.setFormat("apk");
        // The path points into the cache directory; no file is created there.
        task.setPath(new File(app.getCacheDir(), Math.abs(name.hashCode()) + ".apk").getPath());
        task.setStatus(status);
        DownloadDao.getInstance(app).saveEntity(task);
    }

    /** The system runs each start of the download service the app asks for. */
    private void startServices(Application app) {
        // the downloader's delayed resumes come due, no sooner than on the wall clock they check
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        // Drains every recorded service start, running only those for DownloadService.
        for (Intent intent = shadowOf(app).getNextStartedService(); intent != null; intent = shadowOf(app).getNextStartedService()) {
            if (!DownloadService.class.getName().equals(intent.getComponent().getClassName())) continue;
            if (service == null) {
                // Created once and reused for every later start.
                service = Robolectric.buildService(DownloadService.class, intent).create();
            }
            service.withIntent(intent).startCommand(0, 1);
        }
    }
}
