/*
 * Registers, at most once per class loader, an interceptor on TheRouter's injector that answers
 * ImageConfigService lookups with the static current config and any other class with null. Each
 * test's setup puts a fresh stub in current and teardown clears it. The stub gives values only for
 * the default webp format step and the resize step, so every expected URL is built from those two
 * strings.
 */
package com.gh.gamecenter.common.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.therouter.TheRouter;
import com.therouter.flow.Digraph;
import com.therouter.inject.Interceptor;

import config.ImageConfigService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Image URLs as the image service is asked for them: resize and format parameters from the
 * configuration, the png fallback, and URLs that already carry a processing step.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ImageUtilsTest {

    /** Set while a test of this class runs; the interceptor answers only then. */
    private static volatile ImageConfigService current;
    /**
     * Static so the interceptor is added on the first setup only; later setups just swap current.
     */
    private static boolean registered;

    @Before
    public void registerConfig() {
        // A new stub per test: only getDefaultFormat and getResizeParams return values, every
        // other getter returns null.
        current = new ImageConfigService() {
            public String getDefaultFormat() { return "x-oss-process=image/format,webp"; }
            public String getFormatParams() { return null; }
            public String getResizeParams() { return "x-oss-process=image/resize"; }
            public String getResizePrefix() { return null; }
            public String getResizeSuffix() { return null; }
            public String getOssProcessParam() { return null; }
            public String getCropParams() { return null; }
            public Long getMaxCacheSize() { return null; }
            public String getVideoParams() { return null; }
        };
        if (registered) {
            // Returns after the stub is set, so later tests still get their own config through the
            // already registered interceptor.
            return;
        }
        registered = true;
        TheRouter.getRouterInject().addInterceptor(new Interceptor() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> T interception(Class<T> clazz, Object... params) {
                // Reads current at call time, so a lookup sees the running test's stub, and null
                // after teardown.
                return clazz == ImageConfigService.class ? (T) current : null;
            }

            @Override
            public void initFlowTask(Context context, Digraph digraph) {
            }
        });
    }

    @After
    public void unregister() {
        current = null;
    }

    @Test
    public void resizesByHeightOverWidthAndFallsBackToPng() {
        // Width 300 and height 200 are both given, yet only h_200 is expected after the resize
        // step: the height is chosen over the width.
        assertEquals("https://img/a.png?x-oss-process=image/resize,h_200",
                ImageUtils.buildResizedUrl("https://img/a.png", 300, 200, true));
        // With no height the width is used (w_300), and the step joins an existing query with &
        // instead of ?.
        assertEquals("https://img/a.png?x=1&x-oss-process=image/resize,w_300",
                ImageUtils.buildResizedUrl("https://img/a.png?x=1", 300, null, true));
        // No size: only the format step, webp turned into png when webp is not wanted.
        assertEquals("https://img/a.png?x-oss-process=image/format,png",
                ImageUtils.buildResizedUrl("https://img/a.png", 0, null, false));
    }

    @Test
    public void leavesProcessedUrlsAndChainsOssSteps() {
        String processed = "https://img/a.png?x-oss-process=image/resize,w_1";
        // A URL that already holds an x-oss-process step comes back unchanged, even with a width
        // requested.
        assertEquals(processed, ImageUtils.buildResizedUrl(processed, 300, null, true));
        // A further step is joined to the existing process value with a slash: ,w_1 then
        // /crop,h_200.
        assertEquals(processed + "/crop,h_200", ImageUtils.INSTANCE.appendOssParam(processed, "crop,h_200"));
        // The parameter string is expected trimmed of its spaces, its leading ? kept as given.
        assertEquals("a.png?w_1", ImageUtils.appendParamsToUrl("a.png", " ?w_1 "));
    }
}
