package com.gh.vspace;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Old downloads of space games were stored under their url with a "type=v" mark; the space's
 * download lookups strip it (as the only query or as the last parameter) and keep every other url.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VHelperUrlTest {

    @Test
    public void theSpaceMarkIsStrippedFromOldDownloadUrls() {
        VHelper helper = VHelper.INSTANCE;

        assertEquals("http://h/g.apk", helper.removeVTypeSuffix("http://h/g.apk?type=v"));
        assertEquals("http://h/g.apk?id=1", helper.removeVTypeSuffix("http://h/g.apk?id=1&type=v"));
        assertEquals("http://h/g.apk?type=vip", helper.removeVTypeSuffix("http://h/g.apk?type=vip"));
        assertEquals("", helper.removeVTypeSuffix(null));
    }
}
