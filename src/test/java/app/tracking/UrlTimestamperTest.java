/*
 * Registers a ChannelInfo through a TheRouter interceptor, so UrlTimestamper reads its channel
 * from a static field that each test can change midway. The interceptor is added once per JVM,
 * guarded by registered. It answers from current, which gets a new instance before each test and
 * is cleared after it. The tests check which URLs stay as they are and that rule URLs get a
 * timestamp rounded to the short interval with an offset of 15 from BASE_TIMESTAMP. They also
 * check that refresh channels and patterns get the current time, and that removeTimestamp keeps
 * the other parameters.
 */
package app.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.bridge2.ChannelInfo;

import com.therouter.TheRouter;
import com.therouter.flow.Digraph;
import com.therouter.inject.Interceptor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Cache timestamps on API URLs: excluded URLs, refresh channels and patterns, interval rounding
 * per rule, and taking the timestamp out again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UrlTimestamperTest {

    /**
     * Static, so the anonymous ChannelInfo's getChannel and setChannel share one value with the
     * tests; it is reset to GH_STORE before each test.
     */
    private static String channel;
    /** Set while a test of this class runs; the interceptor answers only then. */
    private static volatile ChannelInfo current;
    /**
     * Persists across tests in the same JVM, so the interceptor is added only on the first setup;
     * later setups only swap current.
     */
    private static boolean registered;

    @After
    public void unregister() {
        current = null;
    }

    @Before
    public void registerChannel() {
        channel = "GH_STORE";
        // Only getChannel and setChannel use the shared field; the other members return fixed
        // values or null.
        ChannelInfo info = new ChannelInfo() {
            @Override
            public String getAppName() {
                return null;
            }

            @Override
            public String getAppVersion() {
                return "5.47.1";
            }

            @Override
            public String getChannel() {
                return channel;
            }

            @Override
            public String getFlavor() {
                return "";
            }

            @Override
            public String getPluginVersion() {
                return "";
            }

            @Override
            public void setChannel(String value) {
                channel = value;
            }

            @Override
            public void reload() {
            }

            @Override
            public void setShareLoading(boolean loading) {
            }

            @Override
            public boolean isEnabled() {
                return false;
            }

            @Override
            public Object getCache(String key, boolean remove) {
                return null;
            }

            @Override
            public void flushPending() {
            }

            @Override
            public void setStorageFlag(boolean requesting) {
            }

            @Override
            public String getGid() {
                return null;
            }

            @Override
            public String getOaid() {
                return null;
            }

            @Override
            public String getTemporaryDeviceId() {
                return null;
            }

            @Override
            public String getUserAgent() {
                return null;
            }

            @Override
            public String getUserMark() {
                return null;
            }
        };
        current = info;
        // current has already been replaced at this point, so an interceptor registered earlier
        // answers with the new instance.
        if (registered) {
            return;
        }
        registered = true;
        TheRouter.getRouterInject().addInterceptor(new Interceptor() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> T interception(Class<T> clazz, Object... params) {
                // ChannelInfo lookups get whatever current holds, so after a test ends they get
                // null; lookups for any other class always get null.
                return clazz == ChannelInfo.class ? (T) current : null;
            }

            @Override
            public void initFlowTask(Context context, Digraph digraph) {
            }
        });
    }

    private static long timestampOf(String url) {
        // Everything after the first timestamp= is parsed as a long, so that parameter must be
        // last; for example ...?view=full&timestamp=123 gives 123.
        return Long.parseLong(url.substring(url.indexOf("timestamp=") + "timestamp=".length()));
    }

    @Test
    public void excludedAndUnmatchedUrlsStayAsTheyAre() {
        assertEquals("https://api.test/users/daily_tasks", UrlTimestamper.addTimestamp("https://api.test/users/daily_tasks"));
        assertEquals("https://api.test/users/me", UrlTimestamper.addTimestamp("https://api.test/users/me"));
        // Under a refresh channel, energies is still left untouched.
        channel = "GH_REFRESH";
        assertEquals("https://api.test/energies", UrlTimestamper.addTimestamp("https://api.test/energies"));
    }

    @Test
    public void ruleUrlsShareOneRoundedTimestampPerInterval() {
        // Read before the call, so the stamp can be compared with a time at or before it.
        long before = System.currentTimeMillis();
        String url = UrlTimestamper.addTimestamp("https://api.test/games/1?view=full");
        String again = UrlTimestamper.addTimestamp("https://api.test/games/1?view=full");

        assertTrue(url.startsWith("https://api.test/games/1?view=full&timestamp="));
        // Two calls in a row give the same URL because the stamp is rounded to an interval, not
        // the raw time.
        assertEquals(url, again);
        long stamp = timestampOf(url);
        // The stamp minus BASE_TIMESTAMP minus 15 must be a whole number of SHORT_INTERVAL; with
        // an interval of 1000, BASE_TIMESTAMP + 3015 would pass.
        assertEquals(0, (stamp - UrlTimestamper.BASE_TIMESTAMP - 15) % UrlTimestamper.SHORT_INTERVAL);
        assertTrue(Math.abs(stamp - before) < UrlTimestamper.SHORT_INTERVAL);
        // A URL without a query gets ?timestamp= instead of &timestamp=.
        assertTrue(UrlTimestamper.addTimestamp("https://api.test/packages").startsWith("https://api.test/packages?timestamp="));
    }

    @Test
    public void refreshChannelsAndPatternsGetTheCurrentTime() {
        long before = System.currentTimeMillis();
        // The rating path gets an unrounded stamp, so it cannot fall before the start time the way
        // a rounded one could.
        assertTrue(timestampOf(UrlTimestamper.addTimestamp("https://api.test/games/1/rating")) >= before);

        // GH_Refresh_2 counts as a refresh channel, so even users/me, left alone under GH_STORE,
        // gets a stamp.
        channel = "GH_Refresh_2";
        String any = UrlTimestamper.addTimestamp("https://api.test/users/me");
        assertTrue(any.startsWith("https://api.test/users/me?timestamp="));
        assertTrue(timestampOf(any) >= before);
    }

    @Test
    public void removingTheTimestampKeepsTheOtherParameters() {
        // The timestamp pair goes together with one joining character, whether it comes first or
        // last in the query.
        assertEquals("https://api.test/a?b=2", UrlTimestamper.removeTimestamp("https://api.test/a?timestamp=1&b=2"));
        assertEquals("https://api.test/a?x=1", UrlTimestamper.removeTimestamp("https://api.test/a?x=1&timestamp=1"));
    }

    @Test
    public void removingFromAUrlWithoutTimestampLeavesItAsItIs() {
        assertEquals("https://api.test/a?x=1", UrlTimestamper.removeTimestamp("https://api.test/a?x=1"));
    }
}
