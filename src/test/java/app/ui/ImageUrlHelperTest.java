package app.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Image URLs of the image hosts get the resize parameters for the view's size (webp except for
 * gifs); other hosts and unmeasured views keep the URL as it is.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ImageUrlHelperTest {

    @Test
    public void resizeParametersFollowHostTypeAndSize() {
        assertEquals("https://img-one.example/a.png?x-oss-process=image/format,webp/resize,m_mfit,w_200,h_100",
                ImageUrlHelper.toResizedUrl("https://img-one.example/a.png", 200, 100));
        assertEquals("https://cdn.img-two.example/b.gif?x-oss-process=image/resize,m_mfit,w_200,h_0",
                ImageUrlHelper.toResizedUrl("https://cdn.img-two.example/b.gif", 200, -5));
        assertEquals("https://other.example/a.png",
                ImageUrlHelper.toResizedUrl("https://other.example/a.png", 200, 100));
        assertEquals("https://img-one.example/a.png",
                ImageUrlHelper.toResizedUrl("https://img-one.example/a.png", 0, 0));
    }
}
