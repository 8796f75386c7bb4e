/*
 * Builds a screenshots row from GameGalleryAdapter with two server URLs, taps the second item, and
 * follows the started intent into the picture viewer. The dispatcher serves the same image bytes
 * for every path and records each requested path. The test can then check both that the viewer
 * landed on index 1 and that /shot2.png was fetched. The viewer activity class is read from the
 * intent rather than named, and the activity is built, set up and made visible so its pager lays
 * out.
 */
package com.gh.gamecenter.gamedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.ImageViewerPageTest;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.DraggableBigImageView;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowMMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.After;
import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Tapping a screenshot in the game detail's screenshots row opens the picture viewer on the tapped
 * picture, which the viewer's page shows (fetched from the server).
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ImageViewerPageTest.ShadowJavaTranscoder.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "GameGalleryViewerTest"})
public class GameGalleryViewerTest {

    // Image bytes, decoded once and returned as the body of every response.
    private static final byte[] PNG = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", Base64.DEFAULT);

    private final MockWebServer server = new MockWebServer();
    // Written on the server thread and read on the test thread, so a copy-on-write list avoids
    // concurrent modification. Its contents also serve as the failure message for the image wait.
    private final List<String> paths = new CopyOnWriteArrayList<>();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void tappedScreenshotOpensInTheViewer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                paths.add(request.getRequestUrl().encodedPath());
                // Every path gets the same image, so requests for either screenshot succeed.
                return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(PNG));
            }
        });
        MainActivity main = AppRun.start(server);

        ArrayList<String> urls = new ArrayList<>();
        urls.add(server.url("/shot1.png").toString());
        urls.add(server.url("/shot2.png").toString());
        RecyclerView row = new RecyclerView(main);
        row.setLayoutManager(new LinearLayoutManager(main));
        row.setAdapter(new GameGalleryAdapter(main, urls, "游戏详情"));
        // Measuring and laying out at 1000x300 makes the RecyclerView create its child views;
        // without this, getChildAt(1) would be null.
        row.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        row.layout(0, 0, 1000, 300);
        // Child 1 is the second URL, /shot2.png.
        row.getChildAt(1).performClick();

        Intent intent = shadowOf(main).getNextStartedActivity();
        // visible() attaches the window so the pager's pages are laid out.
        Activity page = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().visible().get();

        assertFalse(page.isFinishing());
        ViewPager pager = page.findViewById(R.id.imageDetailPage);
        assertEquals(1, pager.getCurrentItem());
        // The viewer's pages are found by a tag equal to their position, so tag 1 is the tapped
        // screenshot's page.
        DraggableBigImageView image = pager.findViewWithTag(1).findViewById(R.id.viewimage_iv_show);
        // A non-null image file means the picture arrived. The list of requested paths is printed
        // if the wait times out.
        assertTrue(paths.toString(), AppRun.waitUntil(15000, () -> image.getCurrentImageFile() != null));
        assertTrue(paths.contains("/shot2.png"));
    }
}
