/*
 * Opens the image viewer for one mock-server url and checks that the image file it ends up with
 * holds exactly the bytes the server sent. The dispatcher logs every requested path and serves the
 * PNG only at /shot.png. The test polls until the DraggableBigImageView reports a current file,
 * then compares that file byte for byte. In the Config, ShadowJavaTranscoder takes the place of
 * ShadowFrescoMemory; since it extends that shadow, ImagePipelineConfig keeps both behaviours
 * under one shadow.
 */
package com.gh.gamecenter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.gh.gamecenter.common.view.DraggableBigImageView;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;

import java.nio.file.Files;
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
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The picture viewer, opened with the Intent its callers build for a list of image urls, starts,
 * shows the picture in its BigImageView and fetches it from the server through Fresco's pipeline.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ImageViewerPageTest.ShadowJavaTranscoder.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "ImageViewerPageTest"})
public class ImageViewerPageTest {

    // Decoded once when the class loads; serves both as the response body and as the expected file
    // contents.
    private static final byte[] PNG = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", Base64.DEFAULT);

    private final MockWebServer server = new MockWebServer();
    // Filled on the server's thread and read on the test thread; it appears in the failure message
    // of the wait below.
    private final List<String> paths = new CopyOnWriteArrayList<>();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void viewerShowsThePictureFetchedFromTheServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every path is logged before matching, so a failure shows what the page asked
                // for.
                paths.add(request.getRequestUrl().encodedPath());
                if ("/shot.png".equals(request.getRequestUrl().encodedPath())) {
                    return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(PNG));
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);

        ArrayList<String> urls = new ArrayList<>();
        // An absolute url on the server's own host and port.
        urls.add(server.url("/shot.png").toString());
        // Index 0 picks the list's only url; setup runs create, start and resume, and visible
        // attaches the window.
        ImageViewerActivity page = Robolectric.buildActivity(ImageViewerActivity.class,
                ImageViewerActivity.createIntent(main, urls, 0, "游戏详情")).setup().visible().get();

        // A page that rejected its Intent would already be finishing.
        assertFalse(page.isFinishing());
        DraggableBigImageView image = page.findViewById(R.id.imageDetailPage).findViewById(R.id.viewimage_iv_show);
        assertNotNull(image);
        // Polls up to 15 s for the view to report its file; the logged paths form the message if
        // it never does.
        assertTrue(paths.toString(), AppRun.waitUntil(15000, () -> image.getCurrentImageFile() != null));
        assertTrue(paths.contains("/shot.png"));
        // Equal bytes mean the file holds the server's payload unchanged.
        assertArrayEquals(PNG, Files.readAllBytes(image.getCurrentImageFile().toPath()));
    }

    /**
     * Fresco's default image transcoder is native (an Android library the JVM cannot load); here the
     * pipeline's resize-and-rotate step takes Fresco's Java transcoder instead (beside ShadowFrescoMemory's buffers).
     */
    @Implements(ImagePipelineConfig.class)
    public static class ShadowJavaTranscoder extends ShadowFrescoMemory {
        /**
         * Every pipeline built from a shadowed config reads this type and so uses the Java
         * transcoder.
         */
        @Implementation
        protected Integer getImageTranscoderType() {
            return ImageTranscoderType.JAVA_TRANSCODER;
        }
    }
}
