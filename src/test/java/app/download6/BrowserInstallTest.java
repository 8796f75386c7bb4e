/*
 * Checks installing through the browser. A mock server serves any /files/ path as a small body,
 * answers the new_settings request with an install_model of mode matched, and gives 404 to the
 * rest. The test starts the app, grants package installs, waits for the settings to load and then
 * sets the use_browser_to_install preference. It downloads a game the way the download button does
 * and waits for done. Installing that task must start a VIEW activity pointing at the loopback
 * host with the file's name as its last segment, and must start BrowserDownloadService.
 */
package app.download6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import app.utils.SharedPrefsHelper;

import android.app.Service;
import android.net.Uri;

import com.gh.download.DownloadEntity;
import com.gh.download.server.BrowserDownloadService;
import app.analytics.InstallHelper;
import com.gh.gamecenter.feature.entity.ApkEntity;

import settings.AppSettings;

import app.download4.DownloadManager;
import com.gh.download.DownloadStatus;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * On a device set to install through its browser, a finished download's install hands the file
 * to the phone's browser from the app's local download server, whose service runs meanwhile.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "BrowserInstallTest"})
public class BrowserInstallTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void aBrowserInstallStartsItsServiceAndOpensTheBrowser() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every path under /files/ gets the same body, so the APK request is served
                // whatever file name the URL carries.
                if (request.getRequestUrl().encodedPath().startsWith("/files/")) {
                    return new MockResponse().setBody("apk bytes");
                }
                // Matched by suffix, so the settings request is answered whatever path prefix it
                // uses; the wait below polls until AppSettings.loadNewSettings returns non-null.
                if (request.getRequestUrl().encodedPath().endsWith("/new_settings")) {
                    return new MockResponse().setBody("{\"install_model\":{\"mode\":\"matched\"}}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);
        Application app = main.getApplication();
        // Grants the install-packages permission on the shadow package manager before any install
        // is attempted.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // Settings arrive after start, so the test waits up to 10 seconds for them before setting
        // the install preference and downloading.
        assertTrue(AppRun.waitUntil(10000, () -> AppSettings.loadNewSettings() != null));
        // the user chose the browser on the install method page
        SharedPrefsHelper.putBoolean("use_browser_to_install", true);

        // a game downloaded as its download button does
        String url = server.url("/files/b.apk").toString();
        // This entry carries no etag; the URL is spliced in because the server's port is known
        // only after start.
        GameEntity game = new Gson().fromJson("{\"_id\":\"b1\",\"name\":\"浏览器安装的游戏\",\"apk\":[{\"package\":\"com.example.b\","
                + "\"url\":\"" + url + "\",\"format\":\"apk\",\"platform\":\"gf\",\"size\":\"1M\"}]}", GameEntity.class);
        ApkEntity apk = game.getApkList().get(0);
        DownloadManager.startDownload(main, apk, game, false, false, "test", "test", false, null);
        Intent action = shadowOf(app).getNextStartedService();
        // Drains earlier service starts until the one with the add action for the download.
        while (action != null && !"add".equals(action.getStringExtra("key_download_action"))) {
            action = shadowOf(app).getNextStartedService();
        }
        // Building and starting the recorded service by hand is what begins the transfer, since
        // Robolectric only records the start.
        Robolectric.buildService(Class.forName(action.getComponent().getClassName()).asSubclass(Service.class), action).create().startCommand(0, 1);
        DownloadManager manager = DownloadManager.getManager();
        assertTrue(AppRun.waitUntil(15000, () -> manager.getTaskByUrl(url) != null && manager.getTaskByUrl(url).getStatus() == DownloadStatus.done));
        DownloadEntity task = manager.getTaskByUrl(url);

        // the install button of the finished download
        InstallHelper.installEntity(main, task);
        // Runs the work installEntity posted to the main looper, so the activity and service
        // starts it makes are recorded before they are read.
        ShadowLooper.idleMainLooper();

        Intent browser = shadowOf(app).getNextStartedActivity();
        // Other activities may have been started first, so starts are drained until an ACTION_VIEW
        // intent.
        while (browser != null && !Intent.ACTION_VIEW.equals(browser.getAction())) {
            browser = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("the browser is opened", browser);
        Uri local = browser.getData();
        assertEquals("127.0.0.1", local.getHost());
        // The URL's last segment plus .apk must end the task's file path, which ties the address
        // handed to the browser to this download's file.
        assertTrue(task.getPath().endsWith(local.getLastPathSegment() + ".apk"));
        Intent started = shadowOf(app).getNextStartedService();
        // Service starts are drained again, past any others, until one names
        // BrowserDownloadService.
        while (started != null && !BrowserDownloadService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedService();
        }
        assertNotNull("the browser download service runs", started);
    }
}
