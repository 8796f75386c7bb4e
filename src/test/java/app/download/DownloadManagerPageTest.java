package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.analytics.GameRouter;

import com.gh.download.DownloadDao;
import com.gh.download.DownloadEntity;
import com.gh.download.DownloadStatus;
import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.DownloadManagerActivity;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;

import java.io.File;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The download manager page as the app opens it lists a download the user paused before the app
 * was last closed: its game, the paused line and the button that resumes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "DownloadManagerPageTest"})
public class DownloadManagerPageTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void aPausedDownloadIsListedWithItsResumeButton() throws Exception {
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) {
                return new MockResponse().setResponseCode(404);
            }
        });
        // The task as the downloader stored it when the user paused it.
        DownloadEntity paused = new DownloadEntity();
        paused.setUrl("http://localhost/files/paused.apk");
        paused.setName("暂停的游戏");
        paused.setGameId("g7");
        paused.setPackageName("com.example.paused");
        paused.setPlatform("gf");
        paused.setFormat("apk");
        paused.setPath(new File(RuntimeEnvironment.getApplication().getCacheDir(), "paused.apk").getPath());
        paused.setSize(1000);
        paused.setProgress(400);
        paused.setPercent(40.0);
        paused.setStatus(DownloadStatus.pause);
        DownloadDao.getInstance(RuntimeEnvironment.getApplication()).saveEntity(paused);
        MainActivity main = AppRun.start(server);

        GameRouter.openDownloadManager(main, "test");
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DownloadManagerActivity.class.getName(), intent.getComponent().getClassName());
        DownloadManagerActivity page = Robolectric.buildActivity(DownloadManagerActivity.class, intent).setup().get();

        View window = page.getWindow().getDecorView();
        assertTrue("the paused game is listed", AppRun.waitUntil(10000, () -> shown(window, "暂停的游戏")));
        assertTrue(shown(window, "已暂停"));
        assertEquals(page.getString(R.string.resume), ((DownloadButton) page.findViewById(R.id.dm_item_tv_startorpause)).getText());
    }

    private static boolean shown(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shown(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
