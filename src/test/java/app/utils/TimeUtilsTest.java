/*
 * Checks the relative-time label and two calendar predicates against the device's current clock.
 * The first test sets ApplicationDelegate.application, then builds instants in epoch seconds with
 * the helper and compares the labels. The second builds millisecond instants across a year's end,
 * and one a year back in the current week.
 */
package app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import core.ApplicationDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The relative time label names yesterday/tomorrow, falls back to month and day for far dates,
 * and rounds the minutes down to the half hour.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TimeUtilsTest {

    /**
     * Starts from now, moves dayOffset days, and sets only the hour and minute, so seconds stay as
     * now. It returns whole seconds: at(-1, 14, 47) is yesterday at 14:47, which the label rounds
     * down to 14:30.
     */
    private static long at(int dayOffset, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, dayOffset);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        return calendar.getTimeInMillis() / 1000;
    }

    @Test
    public void relativeTimeNamesTheDayAndRoundsToTheHalfHour() {
        ApplicationDelegate.application = RuntimeEnvironment.getApplication();

        assertEquals("昨天 14:30", TimeUtils.INSTANCE.getRelativeTime(at(-1, 14, 47)));
        assertEquals("明天 9:00", TimeUtils.INSTANCE.getRelativeTime(at(1, 9, 10)));

        Calendar far = Calendar.getInstance();
        far.setTimeInMillis(at(60, 20, 30) * 1000);
        // The expected text is built from the same instant, so the check holds on any date. MONTH
        // is zero-based, hence the +1.
        assertEquals((far.get(Calendar.MONTH) + 1) + "月" + far.get(Calendar.DAY_OF_MONTH) + "日 20:30",
                TimeUtils.INSTANCE.getRelativeTime(at(60, 20, 30)));
    }

    @Test
    public void nextDayAndThisWeekLookAcrossTheYear() {
        Calendar lastDay = Calendar.getInstance();
        lastDay.set(2025, Calendar.DECEMBER, 31, 12, 0, 0);
        Calendar firstDay = Calendar.getInstance();
        firstDay.set(2026, Calendar.JANUARY, 1, 12, 0, 0);
        // isNextDay gets milliseconds here, while getRelativeTime above gets the helper's seconds.
        assertTrue(TimeUtils.INSTANCE.isNextDay(lastDay.getTimeInMillis(), firstDay.getTimeInMillis()));

        Calendar lastYear = Calendar.getInstance();
        // The same week number one year earlier, so the instant differs from now only by its year.
        lastYear.set(Calendar.YEAR, lastYear.get(Calendar.YEAR) - 1);
        lastYear.set(Calendar.WEEK_OF_YEAR, Calendar.getInstance().get(Calendar.WEEK_OF_YEAR));
        assertFalse(TimeUtils.INSTANCE.isThisWeek(lastYear.getTimeInMillis()));
    }
}
