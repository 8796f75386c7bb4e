/*
 * Pins down how TimestampUtils rewrites request URLs. After initMap has filled its table,
 * addTimestamp appends a timestamp query parameter to listed cached endpoints and returns other
 * URLs unchanged, while removeTimestamp strips that parameter again. Stamps are checked against a
 * grid, not against an exact value, so the tests do not depend on the clock. The grid starts at
 * BASE plus a per-URL offset and steps by the cache period.
 */
package com.gh.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// a plain Application until com.fenrovio.assistant.HaloApp enters the build
@Config(application = android.app.Application.class)
public class TimestampUtilsTest {

    /**
     * Anchor of the timestamp grid as the assertions expect it: a stamp minus BASE and the URL's
     * offset must be a whole number of cache periods.
     */
    private static final long BASE = 1426608000000L;

    @BeforeClass
    public static void initMaps() {
        // Runs once before any test, so the URL table is in place when addTimestamp is first
        // called.
        TimestampUtils.initMap();
    }

    @Test
    public void cachedUrlsGetATimestampOnTheirOwnGrid() {
        long before = System.currentTimeMillis();
        // slides: offset 5 ms, no query yet, cache of 5 minutes
        String slides = TimestampUtils.addTimestamp("http://api.gamehub.example/v2d2/index/slides");
        assertTrue(slides.startsWith("http://api.gamehub.example/v2d2/index/slides?timestamp="));
        // The stamp is everything after the first '='; the slides URL has no other query, so that
        // is the timestamp value.
        long stamp = Long.parseLong(slides.substring(slides.indexOf('=') + 1));
        // Example: with offset 5 and a period of 300000 ms, a stamp of BASE + 5 + 300000·k leaves
        // remainder 0 for any whole k.
        assertEquals(0, (stamp - BASE - 5) % 300000);
        // The stamp may lie up to one period either side of the start time, so this holds whether
        // the grid point was rounded up or down.
        assertTrue(stamp <= before + 300000 && stamp > before - 300000);

        // a url that already has a query gets the timestamp appended with &
        String search = TimestampUtils.addTimestamp("http://api.gamehub.example/v2d2/search/game?keyword=halo");
        assertTrue(search.startsWith("http://api.gamehub.example/v2d2/search/game?keyword=halo&timestamp="));
    }

    @Test
    public void uncachedAndUnknownUrlsStayAsTheyAre() {
        String time = "http://api.gamehub.example/v2d2/support/time/current";
        // Like a URL from another host, this endpoint comes back unchanged; an empty string also
        // passes through as it is.
        assertEquals(time, TimestampUtils.addTimestamp(time));
        String other = "http://other.example/list?page=1";
        assertEquals(other, TimestampUtils.addTimestamp(other));
        assertEquals("", TimestampUtils.addTimestamp(""));
    }

    @Test
    public void removeTimestampKeepsTheOtherParameters() {
        // The cases cover the three places the parameter can sit: first with others after it,
        // last, and alone. When the parameter is alone, the '?' goes as well.
        assertEquals("http://a.example/x?page=2",
                TimestampUtils.removeTimestamp("http://a.example/x?timestamp=123&page=2"));
        assertEquals("http://a.example/x?page=2",
                TimestampUtils.removeTimestamp("http://a.example/x?page=2&timestamp=123"));
        assertEquals("http://a.example/x",
                TimestampUtils.removeTimestamp("http://a.example/x?timestamp=123"));
    }
}
