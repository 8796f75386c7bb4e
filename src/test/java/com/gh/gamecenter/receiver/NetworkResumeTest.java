/*
 * Seeds the download store with one task marked neterror whose URL the mock server can serve, then
 * checks that a connectivity broadcast gets the download manager to move that task out of neterror
 * and on to done. serveFiles installs the dispatcher before AppRun.start, and store writes the
 * task through DownloadDao after the app is up. startServices acts as the system: it delivers each
 * start of NDownloadService the app has queued, always to the one service instance kept in the
 * service field. Both waits call startServices on every check, so starts queued after the
 * broadcast are delivered while the test waits.
 */
package com.gh.gamecenter.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import app.download4.DownloadManager;
import com.gh.download.DownloadDao;
import com.gh.download.DownloadEntity;
import com.gh.download.DownloadStatus;
import com.gh.ndownload.NDownloadService;
import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;

import java.io.File;
import java.time.Duration;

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
 * A download that failed when the network went away is resumed, by the download engine the
 * screens use, once the network comes back.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "NetworkResumeTest"})
public class NetworkResumeTest {

    // Passed to AppRun.start and AppRun.stop; its dispatcher answers any /files/ path with a small
    // text body and every other path with 404.
    private final MockWebServer server = new MockWebServer();
    // Null until the first NDownloadService start intent is seen; it is then created once and
    // reused, so every later command in both waits reaches the same service.
    private ServiceController<NDownloadService> service;

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void aDownloadFailedOfflineResumesWhenTheNetworkComesBack() throws Exception {
        // The dispatcher is set before the app starts, so requests made during start already get
        // answers.
        serveFiles();
        MainActivity main = AppRun.start(server);
        Application application = main.getApplication();
        // failed when the network went away
        String url = server.url("/files/offline.apk").toString();
        // The task is saved only after the app has started, with the neterror status the test
        // expects to be resumed.
        store(application, url, "断网的游戏", DownloadStatus.neterror);
        DownloadManager manager = DownloadManager.getManager();
        // Running two seconds of main-looper work first makes the next assert show that nothing
        // resumes the task before the broadcast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(DownloadStatus.neterror, manager.getTaskByUrl(url).getStatus());

        // The broadcast carries no extras; it is the only thing the test changes between the two
        // status checks.
        application.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));

        // The first wait, limited to 5000, asks only that the task leave neterror; reaching done
        // gets its own, longer 20000 limit below.
        assertTrue("the download is resumed", AppRun.waitUntil(5000, () -> {
            startServices(application);
            return manager.getTaskByUrl(url).getStatus() != DownloadStatus.neterror;
        }));
        assertTrue("the download is done", AppRun.waitUntil(20000, () -> {
            startServices(application);
            return manager.getTaskByUrl(url).getStatus() == DownloadStatus.done;
        }));
    }

    private void serveFiles() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                if (path.startsWith("/files/")) {
                    return new MockResponse().setBody("apk bytes of " + path);
                }
                return new MockResponse().setResponseCode(404);
            }
        });
    }

    /** A download task as the downloader stores it. */
    private static void store(Application app, String url, String name, DownloadStatus status) {
        DownloadEntity task = new DownloadEntity();
        task.setUrl(url);
        task.setName(name);
        // Game id, package name and file name all derive from the name's hash, so different names
        // give different tasks; Math.abs keeps the minus sign out of the package and file names
        // but not out of the game id.
        task.setGameId("g" + name.hashCode());
        task.setPackageName("com.example.p" + Math.abs(name.hashCode()));
        task.setPlatform("gf");
        task.setFormat("apk");
        // The file sits in the app's cache dir, named after the same hash, for example 12345.apk.
        task.setPath(new File(app.getCacheDir(), Math.abs(name.hashCode()) + ".apk").getPath());
        task.setStatus(status);
        task.getMeta().put("download_status_in_chinese", "");
        DownloadDao.getInstance(app).saveEntity(task);
    }

    /** The system runs each start of the download service the app asks for. */
    private void startServices(Application app) {
        // the downloader's delayed resumes come due, no sooner than on the wall clock they check
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        // Each getNextStartedService call removes one queued intent, so the loop drains every
        // start requested since the last call.
        for (Intent intent = shadowOf(app).getNextStartedService(); intent != null; intent = shadowOf(app).getNextStartedService()) {
            // Starts of other services are consumed and dropped here; they are not queued again.
            if (!NDownloadService.class.getName().equals(intent.getComponent().getClassName())) continue;
            if (service == null) {
                service = Robolectric.buildService(NDownloadService.class, intent).create();
            }
            // Every start is sent with flags 0 and start id 1.
            service.withIntent(intent).startCommand(0, 1);
        }
    }
}
