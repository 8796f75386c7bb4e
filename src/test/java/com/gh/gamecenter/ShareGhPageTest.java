/*
 * Starts the app against a MockWebServer, follows the share page's route through TheRouter and
 * checks which activity the route resolves to. The test then builds that activity itself with
 * Robolectric from the recorded intent. It lays the share grid out at a fixed size so the
 * RecyclerView binds its cells, and reads each cell's label as the first TextView text found
 * depth-first. The labels must number eight, with the first, seventh and eighth checked by text;
 * AppRun releases the server after each test.
 */
package com.gh.gamecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;
import com.therouter.TheRouter;

import java.util.ArrayList;
import java.util.List;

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
 * The share-the-app page, opened by the settings page's route, starts with the WeChat SDK the
 * share helper binds and shows the share grid with this page's own cells (mail and copy link last).
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "ShareGhPageTest"})
public class ShareGhPageTest {

    // Handed to AppRun.start when the app starts and released by AppRun.stop in tearDown.
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void sharePageShowsTheShareGrid() throws Exception {
        MainActivity main = AppRun.start(server);

        TheRouter.build("/activity/share_gh").navigation(main, null);
        // Under Robolectric, a start made from the app is recorded on the shadow application
        // rather than launched, so the intent is read back here and the page is created from it on
        // the next line.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShareGhActivity.class.getName(), intent.getComponent().getClassName());
        ShareGhActivity page = Robolectric.buildActivity(ShareGhActivity.class, intent).setup().visible().get();

        RecyclerView grid = page.findViewById(R.id.share_rl).findViewById(R.id.rv_share);
        // A RecyclerView creates and lays out children only after a measure and layout pass. The
        // exact 1080 x 1920 px size gives it a viewport, and the children counted below are only
        // those this pass laid out.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            labels.add(label(grid.getChildAt(i)));
        }
        // The label list is the failure message, so a wrong count or order shows which cells
        // appeared.
        assertTrue(labels.toString(), labels.size() == 8 && "微信好友".equals(labels.get(0)));
        assertEquals("邮件", labels.get(6));
        assertEquals("复制链接", labels.get(7));
    }

    // Depth-first, returns the first TextView's text, even an empty one, or null when the subtree
    // has no TextView at all.
    private static String label(View cell) {
        if (cell instanceof TextView) return ((TextView) cell).getText().toString();
        if (cell instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) cell).getChildCount(); i++) {
                String text = label(((ViewGroup) cell).getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }
}
