/*
 * Sends the com.gh.gamecenter.ACTIVITYSKIP broadcast naming ViewImageActivity, with two picture
 * URLs and a current index of 1. Before that, it makes the activity manager report a task whose
 * base is MainActivity. It then checks that ImageViewerActivity was started, builds it from that
 * intent, and checks that it stays open with its pager on the second picture.
 */
package com.gh.gamecenter.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.ImageViewerActivity;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;

import java.util.ArrayList;
import java.util.Collections;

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
 * The activity-skip broadcast that HaloApp listens for opens the page it names: the older picture
 * viewer's name opens the picture viewer on the given pictures.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "ActivitySkipReceiverTest"})
public class ActivitySkipReceiverTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void viewImageSkipOpensThePictureViewer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every request gets 404, the picture URLs included. The test checks the pager's
                // position, not the loaded images.
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);
        // The app's task is running, as the receiver checks before it opens the page itself.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // The task's base activity is MainActivity, which is the running-task condition the
        // receiver checks.
        task.baseActivity = new ComponentName(main, MainActivity.class);
        // setTasks makes the shadowed activity manager report this single task as running.
        shadowOf((ActivityManager) main.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));

        ArrayList<String> urls = new ArrayList<>();
        // Both URLs point at the mock server, so no picture request leaves the test.
        urls.add(server.url("/a.png").toString());
        urls.add(server.url("/b.png").toString());
        // to names the page, urls gives the pictures, and current gives the starting index, here
        // the second of two.
        main.getApplication().sendBroadcast(new Intent("com.gh.gamecenter.ACTIVITYSKIP")
                .putExtra("to", "ViewImageActivity").putExtra("urls", urls).putExtra("current", 1));
        // The broadcast is handled on the main looper, so the looper is idled before the started
        // intent is read.
        ShadowLooper.idleMainLooper();

        // Read from the application's shadow, where the receiver's start is recorded.
        Intent intent = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), intent.getComponent().getClassName());
        // Building from the recorded intent gives the viewer the urls and current extras that the
        // receiver passed on.
        Activity page = Robolectric.buildActivity(ImageViewerActivity.class, intent).setup().get();
        assertFalse(page.isFinishing());
        // Index 1 matches current, so the pager opened on the second URL, b.png.
        assertEquals(1, ((ViewPager) page.findViewById(R.id.imageDetailPage)).getCurrentItem());
    }
}
