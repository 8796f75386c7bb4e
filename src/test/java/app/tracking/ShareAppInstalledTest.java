/*
 * Starts the full app against a server that answers 404 to every request. It then checks
 * ShareHelper.isShareAppInstalled against the Robolectric package manager: false on a fresh
 * device, true once a package named com.tencent.tim is installed through the shadow. Only TIM is
 * added here, so the QQ package side of the check is not exercised.
 */
package app.tracking;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;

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
 * Sharing to QQ and joining a QQ group are offered only when QQ or TIM is installed: the check asks
 * the app's AppVersionInfo whether either package is on the device.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "ShareAppInstalledTest"})
public class ShareAppInstalledTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void shareAppCountsOnlyWhenQqOrTimIsInstalled() throws Exception {
        // Every request gets a 404, because the test needs no server content.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);
        // Nothing has been installed on the shadow device yet, so the check must be false.
        assertFalse(ShareHelper.isShareAppInstalled(main));

        // A bare PackageInfo with only the package name set is enough for the shadow package
        // manager to list it as installed.
        PackageInfo tim = new PackageInfo();
        tim.packageName = "com.tencent.tim";
        shadowOf(main.getPackageManager()).installPackage(tim);
        // The same activity is asked again, so the answer follows the package list at call time.
        assertTrue(ShareHelper.isShareAppInstalled(main));
    }
}
