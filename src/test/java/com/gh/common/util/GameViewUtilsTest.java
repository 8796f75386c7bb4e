/*
 * Checks GameViewUtils.getGameTestDate and setLabelList. getGameTestDate names a time in seconds
 * by day and hour, as today, tomorrow, the day after or yesterday, and otherwise as month-day and
 * hour, on the Asia/Shanghai calendar. setLabelList fills a LinearLayout with label views, showing
 * a default label when the list is null. The date helper builds times relative to the current
 * Shanghai day, so the near-day cases hold whatever day the test runs.
 */
package com.gh.common.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// a plain Application until com.fenrovio.assistant.HaloApp enters the build
@Config(application = android.app.Application.class)
public class GameViewUtilsTest {

    /**
     * Returns the epoch seconds of today's midnight in Shanghai, moved by dayOffset days and then
     * hour hours. For example, (1, 12) gives noon tomorrow in Shanghai.
     */
    private static long shanghaiSeconds(int dayOffset, int hour) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DAY_OF_MONTH, dayOffset);
        calendar.add(Calendar.HOUR_OF_DAY, hour);
        // Divided by 1000 because getGameTestDate takes seconds, not milliseconds.
        return calendar.getTimeInMillis() / 1000;
    }

    @Test
    public void testDatesNearTodayAreNamedByDay() {
        assertEquals("今天10点", GameViewUtils.getGameTestDate(shanghaiSeconds(0, 10)));
        assertEquals("明天12点", GameViewUtils.getGameTestDate(shanghaiSeconds(1, 12)));
        // Hour 0 is written as 0点, with no leading zero.
        assertEquals("后天0点", GameViewUtils.getGameTestDate(shanghaiSeconds(2, 0)));
        assertEquals("昨天23点", GameViewUtils.getGameTestDate(shanghaiSeconds(-1, 23)));
        // 2020-03-05 12:00 in Shanghai is far from today
        assertEquals("03-05 12点", GameViewUtils.getGameTestDate(1583380800L));
    }

    @Test
    public void farDatesShowTheShanghaiDayOnDevicesInOtherZones() {
        TimeZone deviceZone = TimeZone.getDefault();
        // The default zone is changed so the test can show the date is worked out in Shanghai
        // time, not the device zone. The finally block restores the device zone for later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Los_Angeles"));
        try {
            // 2020-03-05 02:00 in Shanghai is still 03-04 in Los Angeles
            assertEquals("03-05 2点", GameViewUtils.getGameTestDate(1583344800L));
        } finally {
            TimeZone.setDefault(deviceZone);
        }
    }

    @Test
    public void labelsShowAtMostThreeTagsOrTheDefaultOne() {
        Application app = RuntimeEnvironment.getApplication();
        LinearLayout layout = new LinearLayout(app);

        // A null list still yields exactly one view, holding the default label 官方版.
        GameViewUtils.setLabelList(app, layout, null);
        assertEquals(1, layout.getChildCount());
        assertEquals("官方版", ((TextView) layout.getChildAt(0)).getText().toString());

        // Five labels give three views, a to c, and the rest are dropped. The same layout is
        // reused, so the count of 3 also shows the earlier default label was removed.
        GameViewUtils.setLabelList(app, layout, Arrays.asList("a", "b", "c", "d", "e"));
        assertEquals(3, layout.getChildCount());
        // Every label but the last has a 5 dp right margin converted to pixels by
        // DisplayUtils.dip2px, and the last has none.
        int gap = DisplayUtils.dip2px(app, 5);
        assertEquals(gap, ((LinearLayout.LayoutParams) layout.getChildAt(0).getLayoutParams()).rightMargin);
        assertEquals(gap, ((LinearLayout.LayoutParams) layout.getChildAt(1).getLayoutParams()).rightMargin);
        assertEquals(0, ((LinearLayout.LayoutParams) layout.getChildAt(2).getLayoutParams()).rightMargin);
        assertEquals("c", ((TextView) layout.getChildAt(2)).getText().toString());
    }
}
