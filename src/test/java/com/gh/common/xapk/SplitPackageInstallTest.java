/*
 * Runs the app end to end under Robolectric. A mock web server serves a zip holding two APK
 * entries, and the test starts a download as the game detail page does. It runs each requested
 * DownloadService start by hand and waits for the download to be done. A shadow of
 * PackageInstaller.Session records the name and length of each part written. The test then looks
 * for the activity start aimed at XapkInstallReceiver that carries the downloaded path.
 */
package com.gh.common.xapk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInstaller;

import com.gh.common.xapk.XapkInstallReceiver;
import com.gh.download.DownloadManager;
import com.gh.download.DownloadService;
import com.gh.download.DownloadStatus;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okio.Buffer;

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
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPackageInstaller;

/**
 * A split package (XAPK) downloaded from its game's detail page goes to the installer, once it is
 * done, as one installer session holding each of its APKs.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class, SplitPackageInstallTest.WrittenSession.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "SplitPackageInstallTest"})
public class SplitPackageInstallTest {

    // Passed to AppRun.start and shut down through AppRun.stop after each test.
    private final MockWebServer server = new MockWebServer();
    // Built on the first DownloadService start and reused for later ones, so every start reaches
    // one service instance.
    private ServiceController<DownloadService> service;

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void aFinishedSplitPackageIsCommittedAsOneSessionWithEachPart() throws Exception {
        // Each entry holds 9 bytes, the lengths the recorded session is later expected to hold.
        ByteArrayOutputStream xapk = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(xapk)) {
            zip.putNextEntry(new ZipEntry("com.example.x.apk"));
            zip.write("base part".getBytes("UTF-8"));
            zip.putNextEntry(new ZipEntry("config.arm64_v8a.apk"));
            zip.write("abi part!".getBytes("UTF-8"));
        }
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only paths under /files/ get the zip; any other request is answered with 404.
                if (request.getRequestUrl().encodedPath().startsWith("/files/")) {
                    return new MockResponse().setBody(new Buffer().write(xapk.toByteArray()));
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);
        Application app = main.getApplication();
        // on a device the manifest's startup provider initialises WorkManager; Robolectric runs no providers
        WorkManager.initialize(app, new Configuration.Builder().build());
        // Lets the shadow package manager report that the app may request package installs.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);

        // The package is downloaded with format xapk; the path returned is what the install answer
        // must carry.
        String path = download(main, "x", "分包游戏", "xapk");
        // Polls for up to 10 s until both entries have been recorded by the session shadow.
        assertTrue("the parts are written", AppRun.waitUntil(10000, () -> WrittenSession.parts.size() == 2));
        // 9 is each entry's uncompressed size, which reached openWrite as the part length.
        assertEquals(9L, (long) WrittenSession.parts.get("com.example.x.apk"));
        assertEquals(9L, (long) WrittenSession.parts.get("config.arm64_v8a.apk"));
        // The committed session's answer comes back to XapkInstallReceiver with the package's path.
        Intent answer = shadowOf(app).getNextStartedActivity();
        // Started activities without a component or for another class are skipped; the loop ends
        // at null if none targets the receiver.
        while (answer != null && (answer.getComponent() == null || !XapkInstallReceiver.class.getName().equals(answer.getComponent().getClassName()))) {
            answer = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("the session is committed", answer);
        // package_path must equal the path download returned.
        assertEquals(path, answer.getStringExtra("package_path"));
    }

    /** An installer session that keeps the name and length of each part written to it. */
    @Implements(PackageInstaller.Session.class)
    public static class WrittenSession extends ShadowPackageInstaller.ShadowSession {
        /**
         * Static so the test can read what the shadow instances record. Keyed by part name, so a
         * second write of the same name replaces its length; insertion order is kept.
         */
        static final Map<String, Long> parts = new LinkedHashMap<>();

        @Implementation
        @Override
        protected OutputStream openWrite(String name, long offsetBytes, long lengthBytes) throws IOException {
            // Records before delegating, so the part is noted even if opening or writing the
            // stream later fails.
            parts.put(name, lengthBytes);
            return super.openWrite(name, offsetBytes, lengthBytes);
        }
    }

    /** Downloads the game's package as its detail page does and waits until it is done; answers its path. */
    private String download(MainActivity main, String id, String name, String format) throws Exception {
        // Put under /files/, the only path the dispatcher answers with the zip.
        String url = server.url("/files/" + id + "." + format).toString();
        // Builds the game as its payload would arrive: one APK entry with package
        // com.example.<id>, the server URL and the given format. The id and name are inserted raw,
        // so they must not contain quotes.
        GameEntity game = new Gson().fromJson("{\"_id\":\"" + id + "\",\"name\":\"" + name + "\",\"apk\":[{\"package\":\"com.example." + id + "\","
                + "\"url\":\"" + url + "\",\"format\":\"" + format + "\",\"platform\":\"gf\",\"size\":\"1M\"}]}", GameEntity.class);
        DownloadManager.downloadApk(main, game.getApk().get(0), game, "test", "test", "test", false, null);
        // Runs whatever DownloadService starts the request above asked for.
        startServices(main.getApplication());
        DownloadManager manager = DownloadManager.getInstance(main);
        // Polls for up to 15 s until the manager has an entity for the URL whose status is done.
        assertTrue(AppRun.waitUntil(15000, () -> manager.findEntity(url) != null && manager.findEntity(url).getStatus() == DownloadStatus.done));
        // The condition never holds, so this just waits the full 500 ms before the path is read.
        AppRun.waitUntil(500, () -> false);
        return manager.findEntity(url).getPath();
    }

    /** The system runs the download service for each start the app asks for. */
    private void startServices(Application app) {
        // Drains every service start recorded so far; starts for other services are skipped.
        for (Intent intent = shadowOf(app).getNextStartedService(); intent != null; intent = shadowOf(app).getNextStartedService()) {
            if (!DownloadService.class.getName().equals(intent.getComponent().getClassName())) continue;
            if (service == null) {
                // create() runs only on the first start; later intents go to the same controller.
                service = Robolectric.buildService(DownloadService.class, intent).create();
            }
            // Delivers the intent through onStartCommand with flags 0 and start id 1.
            service.withIntent(intent).startCommand(0, 1);
        }
    }
}
