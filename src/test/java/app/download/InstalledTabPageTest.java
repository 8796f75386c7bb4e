package app.download;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.DownloadManagerActivity;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.R;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The download manager opened on its installed tab constant shows the installed-games page.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "InstalledTabPageTest"})
public class InstalledTabPageTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void theInstalledTabConstantOpensTheInstalledPage() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);

        DownloadManagerActivity page = Robolectric.buildActivity(DownloadManagerActivity.class,
                DownloadManagerActivity.newPageIntent(main, "", DownloadManagerActivity.TAB_INSTALLED, "test")).setup().get();

        DownloadFragment downloads = null;
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DownloadFragment) downloads = (DownloadFragment) fragment;
        }
        assertEquals(page.getString(R.string.download_tab_installed), downloads.titles.get(downloads.viewPager.getCurrentItem()));
    }
}
