/*
 * Runs the app against a MockWebServer that serves a small body under /files/ and 404 for
 * everything else. It downloads two games through DownloadItemUtils and checks the intents the app
 * starts after each one finishes. Robolectric does not run started services, so startServices
 * builds NDownloadService once and feeds it each start intent while the test polls the download
 * task. The first game must lead to an ACTION_VIEW intent with the package-archive type. After the
 * autoinstall preference is set to false, the second must lead to none.
 */
package com.gh.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import app.analytics.DownloadItemUtils;
import app.download4.DownloadManager;
import app.utils.SharedPrefsHelper;

import com.gh.download.DownloadStatus;
import com.gh.ndownload.NDownloadService;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;
import com.google.gson.Gson;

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
import org.robolectric.shadows.ShadowStatFs;

/**
 * A game downloaded with the app's download button (DownloadItemUtils, on the download engine of
 * app.download4) is handed to the system installer as soon as it is done, unless the "install
 * after download" setting is off.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "DownloadInstallTest"})
public class DownloadInstallTest {

    private final MockWebServer server = new MockWebServer();
    // Created from the first start intent and reused, so every later start command goes to the
    // same service instance.
    private ServiceController<NDownloadService> service;

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void aFinishedDownloadStartsItsInstallUnlessTheSettingIsOff() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getRequestUrl().encodedPath().startsWith("/files/")) {
                    return new MockResponse().setBody("apk bytes");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);
        Application app = main.getApplication();
        // the user has let the app install packages, and the phone has room for the downloads
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // ShadowStatFs reports 100000 total, free and available blocks for the download directory,
        // so space checks on it find room.
        ShadowStatFs.registerStats(FileUtils.getDownloadDir(app), 100000, 100000, 100000);

        download(main, "g1", "自动安装的游戏", "apk");
        // Other activities may be started first, so the record is drained until an ACTION_VIEW
        // intent appears or it runs out.
        Intent install = shadowOf(app).getNextStartedActivity();
        while (install != null && !Intent.ACTION_VIEW.equals(install.getAction())) {
            install = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("the finished download goes to the installer", install);
        assertEquals("application/vnd.android.package-archive", install.getType());

        // The preference is written under the key autoinstall before the second download is
        // enqueued.
        SharedPrefsHelper.putBoolean("autoinstall", false);
        download(main, "g2", "手动安装的游戏", "apk");
        // Drains every intent still in the record, including any the first download started after
        // its install, and none may be ACTION_VIEW.
        for (Intent started = shadowOf(app).getNextStartedActivity(); started != null; started = shadowOf(app).getNextStartedActivity()) {
            assertTrue("no install with the setting off", !Intent.ACTION_VIEW.equals(started.getAction()));
        }
    }

    /** Downloads the game's package as its download button does and waits until it is done. */
    private void download(MainActivity main, String id, String name, String format) throws Exception {
        // The package URL is /files/<id>.<format>, which the dispatcher answers with a body; for
        // example, g1 and apk give /files/g1.apk.
        String url = server.url("/files/" + id + "." + format).toString();
        // A minimal game with one apk entry giving the package name, URL, format, platform and
        // size that the download reads.
        GameEntity game = new Gson().fromJson("{\"_id\":\"" + id + "\",\"name\":\"" + name + "\",\"apk\":[{\"package\":\"com.example." + id + "\","
                + "\"url\":\"" + url + "\",\"format\":\"" + format + "\",\"platform\":\"gf\",\"size\":\"1M\"}]}", GameEntity.class);
        DownloadItemUtils.INSTANCE.enqueueDownload(main, game, null, "test", "test", false, null);
        DownloadManager manager = DownloadManager.getManager();
        // Each poll first runs any service starts the app queued, then checks whether the task for
        // this URL has reached done, with a limit of 15000.
        assertTrue(AppRun.waitUntil(15000, () -> {
            startServices(main.getApplication());
            return manager.getTaskByUrl(url) != null && manager.getTaskByUrl(url).getStatus() == DownloadStatus.done;
        }));
        // A condition that is never true gives a fixed wait of 500 after done, leaving time for
        // the work that follows completion.
        AppRun.waitUntil(500, () -> false);
    }

    /** The system runs the download service for each start the app asks for. */
    private void startServices(Application app) {
        for (Intent intent = shadowOf(app).getNextStartedService(); intent != null; intent = shadowOf(app).getNextStartedService()) {
            // Only starts aimed at NDownloadService are run; other service intents are taken off
            // the record and dropped.
            if (!NDownloadService.class.getName().equals(intent.getComponent().getClassName())) continue;
            if (service == null) {
                service = Robolectric.buildService(NDownloadService.class, intent).create();
            }
            // Each intent is delivered with flags 0 and start id 1.
            service.withIntent(intent).startCommand(0, 1);
        }
    }
}
