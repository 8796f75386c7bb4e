/*
 * Checks the download manager's list against tasks placed in the download store before the app
 * starts. store builds one DownloadEntity per name, with its URL, ids, package and path all
 * derived from the name, and saves it through DownloadDao. The test then starts the app against a
 * server that refuses every request, opens the download manager through the app's router and
 * builds the started activity. find searches the drawn view tree for a visible TextView with given
 * text, and assertRow reads the status line and button beside it.
 */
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
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The download manager page as the app opens it lists the downloads left from before the app was
 * last closed, each row with the line and button of its state: paused by the user, waiting for the
 * network, paused on a full disk (resume), and failed on wrong data (failed).
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "DownloadManagerPageTest"})
public class DownloadManagerPageTest {

    // A fresh server for each test instance, which AppRun.start connects the app to.
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        // Runs after the test even when it fails, passing the server to AppRun.stop.
        AppRun.stop(server);
    }

    @Test
    public void storedDownloadsAreListedWithTheirStates() throws Exception {
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) {
                // Every request gets a 404, so what the page shows comes only from the stored
                // tasks.
                return new MockResponse().setResponseCode(404);
            }
        });
        // The tasks as the downloader stored them: paused by the user, stopped by the network, by a
        // full disk, and one whose data came out wrong.
        store("暂停的游戏", DownloadStatus.pause);
        store("断网的游戏", DownloadStatus.neterror);
        store("磁盘满的游戏", DownloadStatus.diskisfull);
        store("数据异常的游戏", DownloadStatus.overflow);
        // The tasks are saved before the app starts, so they are already in the store when it
        // loads.
        MainActivity main = AppRun.start(server);

        // Under Robolectric the router's startActivity only records the intent, which the next
        // line takes back out.
        GameRouter.openDownloadManager(main, "test");
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DownloadManagerActivity.class.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so its views are built
        // before the checks.
        DownloadManagerActivity page = Robolectric.buildActivity(DownloadManagerActivity.class, intent).setup().get();

        View window = page.getWindow().getDecorView();
        // The wait covers only the first and last stored games; the two middle rows are asserted
        // without waiting.
        assertTrue("the stored games are listed", AppRun.waitUntil(10000, () -> shown(window, "暂停的游戏") && shown(window, "数据异常的游戏")));
        // The resume label is read from resources, while the status lines are compared as literal
        // strings.
        String resume = page.getString(R.string.resume);
        assertRow(window, "暂停的游戏", "已暂停", resume);
        assertRow(window, "断网的游戏", "等待WIFI", resume);
        assertRow(window, "磁盘满的游戏", "已暂停，磁盘空间不足", resume);
        // The wrong-data task is the only one whose button is expected to show something other
        // than the resume label.
        assertRow(window, "数据异常的游戏", "数据异常，请重新下载", "失败");
    }

    // Values are derived from name.hashCode(), so each of the four names gets its own URL, game
    // id, package and file as long as their hashes differ.
    private static void store(String name, DownloadStatus status) {
        DownloadEntity task = new DownloadEntity();
        task.setUrl("http://localhost/files/" + name.hashCode() + ".apk");
        task.setName(name);
        task.setGameId("g" + name.hashCode());
        // Math.abs keeps a minus sign out of the package name when the hash is negative.
        task.setPackageName("com.example.p" + Math.abs(name.hashCode()));
        task.setPlatform("gf");
        task.setFormat("apk");
        // The file path is under the app's cache directory and is named after the hash, like the
        // URL.
        task.setPath(new File(RuntimeEnvironment.getApplication().getCacheDir(), name.hashCode() + ".apk").getPath());
        // Size 1000 with progress 400 matches the 40.0 percent set two lines below (400 / 1000 =
        // 40%).
        task.setSize(1000);
        task.setProgress(400);
        task.setPercent(40.0);
        task.setStatus(status);
        DownloadDao.getInstance(RuntimeEnvironment.getApplication()).saveEntity(task);
    }

    /** The row of the game: its status line and its button's text. */
    private static void assertRow(View window, String name, String line, String button) {
        // The status line and button are looked up under the name view's direct parent, so they
        // must be in the same container as the name.
        View row = (View) find(window, name).getParent();
        // The game name is the assertion message, so a failure says which row was wrong.
        assertEquals(name, line, ((TextView) row.findViewById(R.id.dm_item_tv_speed)).getText().toString());
        assertEquals(name, button, ((DownloadButton) row.findViewById(R.id.dm_item_tv_startorpause)).getText());
    }

    private static TextView find(View view, String text) {
        // contentEquals compares the characters of any CharSequence, such as styled text, and
        // isShown rejects views that are hidden directly or through an ancestor.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // Null when neither this view nor any descendant matches.
        return null;
    }

    private static boolean shown(View view, String text) {
        // True when find locates a visible TextView with this text.
        return find(view, text) != null;
    }
}
