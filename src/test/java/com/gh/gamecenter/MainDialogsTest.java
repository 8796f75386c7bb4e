/*
 * Walks MainActivity's three dialogs in turn within one test, each time clicking a labelled button
 * in the latest dialog Robolectric recorded. The server answers 404 to everything, so no remote
 * content affects which dialog appears. A crash flag set before start leads to the feedback
 * dialog. A stored finished download followed by a back press leads to the exit dialog. The crash
 * flag together with the GH_LOST channel and a freshly built MainActivity leads to the repair
 * dialog. Because each step reads the latest dialog, the steps must run in this order.
 */
package com.gh.gamecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import app.analytics.LinkFragmentFactory;
import app.download4.DownloadManager;
import app.route.RouteError;

import com.fenrovio.assistant.HaloApp;
import com.gh.download.DownloadEntity;
import com.gh.download.DownloadStatus;
import com.gh.gamecenter.feedback.view.suggest.SuggestionActivity;
import com.gh.gamecenter.gamedetail.GameDetailWrapperFragment;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;

import java.util.ArrayList;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The main screen's dialogs: after a crash, 马上反馈 opens the feedback page; leaving with a
 * finished download not yet installed, 直接退出 leaves; after a crash on the GH_LOST channel,
 * 马上安装修复 opens the app's own game page, downloading, on its desc tab.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "MainDialogsTest"})
public class MainDialogsTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void eachLabelledButtonDoesWhatItSays() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every path gets 404.
                return new MockResponse().setResponseCode(404);
            }
        });
        // the app's last run crashed, as its crash handler records it
        RouteError.setCrashed(true);
        MainActivity main = AppRun.start(server);

        // getLatestDialog is the dialog shown last, so this must run before anything else opens
        // one.
        click(ShadowDialog.getLatestDialog(), "马上反馈");
        Intent feedback = shadowOf(main).getNextStartedActivity();
        assertEquals(SuggestionActivity.class, AppRun.open(feedback).getClass());

        // A download marked done but not installed, saved in the manager's store before the back
        // press so the exit check can find it.
        DownloadEntity download = new DownloadEntity();
        download.setUrl("http://downloads.example/harbor.apk");
        download.setName("Harbor of Lanterns");
        download.setPackageName("com.example.harbor");
        download.setStatus(DownloadStatus.done);
        DownloadManager.getManager().store.saveEntity(download);
        // Sends the back-key down event straight to the activity instead of through a window.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        click(ShadowDialog.getLatestDialog(), "直接退出");
        assertTrue(main.isFinishing());

        // Set again before the second activity is built, with the channel changed first.
        RouteError.setCrashed(true);
        HaloApp.getInstance().setChannel("GH_LOST");
        // Built with Robolectric directly, so its dialog comes from its own setup.
        MainActivity lost = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(ShadowDialog.getLatestDialog(), "马上安装修复");
        Intent install = shadowOf(lost).getNextStartedActivity();
        assertEquals(GameDetailWrapperFragment.class.getName(), install.getStringExtra(LinkFragmentFactory.wrapperFragmentNameKey));
        assertEquals("5ae4462c2924bc7936438d07", install.getStringExtra("game_id"));
        assertEquals("desc", install.getStringExtra("target"));
        // The default of false makes the assertion fail when the extra is missing.
        assertTrue(install.getBooleanExtra("auto_download", false));
    }

    // Clicks the first view under the dialog whose text contains the label; get(0) throws when
    // none does.
    private static void click(Dialog dialog, String label) {
        ArrayList<View> buttons = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(buttons, label, View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();
        // Runs the work the click posted to the main thread before the caller checks the result.
        ShadowLooper.idleMainLooper();
    }
}
