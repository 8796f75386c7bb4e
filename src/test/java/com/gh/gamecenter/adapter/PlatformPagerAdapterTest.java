/*
 * Builds a game with 19 apks, p0 to p18, and a PlatformPagerAdapter over them. It instantiates
 * only pages 0 and 1 into a bare FrameLayout, then updates and removes platform p18, which lies on
 * a page never built. The test passes when both calls return without throwing and the pager still
 * reports three pages. Every server request gets 404.
 */
package com.gh.gamecenter.adapter;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;

import java.util.ArrayList;
import java.util.List;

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
 * The download dialog's platform pages of a game with 19 platforms: the pager has shown its first
 * two pages when the platform on the third is installed or uninstalled.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "PlatformPagerAdapterTest"})
public class PlatformPagerAdapterTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void aPlatformOnAPageNotYetShownIsInstalledAndUninstalled() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);
        List<ApkEntity> apks = new ArrayList<>();
        // Nineteen apks give the three pages asserted at the end.
        for (int i = 0; i < 19; i++) {
            ApkEntity apk = new ApkEntity();
            apk.setPackageName("com.example.p" + i);
            apk.setPlatform("p" + i);
            apk.setUrl("https://download.example/p" + i + ".apk");
            apks.add(apk);
        }
        PlatformPagerAdapter pager = new PlatformPagerAdapter(main, null, new GameEntity("g1", "测试游戏"), apks, "", "");
        FrameLayout container = new FrameLayout(main);
        // Only pages 0 and 1 are built, so page 2's views don't exist when its platform changes.
        pager.instantiateItem(container, 0);
        pager.instantiateItem(container, 1);

        // Both calls name a package on the unbuilt page; an exception from either fails the test.
        pager.updateItem("com.example.p18");
        pager.removeDownloadEntityByPackageName("com.example.p18");

        assertEquals(3, pager.getCount());
    }
}
