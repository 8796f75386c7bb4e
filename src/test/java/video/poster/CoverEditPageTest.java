/*
 * Starts the app, registers a 10-second duration and one 16x9 frame at time 0 for a temporary .mp4
 * path through Robolectric's media metadata shadow, and opens the poster editor for that path. It
 * finds the cover edit fragment by its class-name tag and polls until the adapter's first item
 * exists. It then selects that frame through the fragment's view model and checks that the preview
 * border view is visible.
 */
package video.poster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;
import com.gh.gamecenter.video.poster.PosterEditActivity;

import java.io.File;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/**
 * The cover editor of a local video lists the video's frames; the custom cover button stays on
 * screen after a frame is picked, so the user can still pick a cover of their own.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "CoverEditPageTest"})
public class CoverEditPageTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void customCoverButtonStaysAfterAFrameIsPicked() throws Exception {
        MainActivity main = AppRun.start(server);
        // The file stays empty. The shadow answers by path, so only the path matters.
        File video = File.createTempFile("clip", ".mp4");
        video.deleteOnExit();
        // The duration is given in milliseconds as a string, the form METADATA_KEY_DURATION values
        // take.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "10000");
        // A bitmap for time 0 of this path is the frame the editor can read.
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 0L, Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888));

        FragmentActivity page = AppRun.open(PosterEditActivity.newIntent(main, video.getPath()));
        VideoCoverEditFragment editor = (VideoCoverEditFragment) page.getSupportFragmentManager()
                .findFragmentByTag(VideoCoverEditFragment.class.getName());
        // Item 0 is polled until it is non-null, for up to 10 s, because the frame list fills
        // after the page opens.
        assertTrue(AppRun.waitUntil(10000, () -> editor.adapter.getItem(0) != null));

        // The user picks the first frame (what a tap on it does).
        editor.viewModel.selectFrame(0, editor.adapter.getItem(0));
        // Runs the main-thread work the selection posted before the view's visibility is read.
        ShadowLooper.idleMainLooper();

        assertEquals(View.VISIBLE, editor.binding.ivPreviewBorder.getVisibility());
    }
}
