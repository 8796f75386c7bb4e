package app.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Durations show in minutes (at least one) and, from an hour on, in hours plus the rest. */
public class NumberFormatterTest {

    @Test
    public void shortDurationsShowAtLeastOneMinute() {
        assertEquals("1分钟", NumberFormatter.formatDuration(0));
        assertEquals("1分钟", NumberFormatter.formatDuration(59));
        assertEquals("59分钟", NumberFormatter.formatDuration(59 * 60 + 59));
    }

    @Test
    public void longDurationsSplitIntoHoursAndMinutes() {
        assertEquals("1小时5分钟", NumberFormatter.formatDuration(3900));
        assertEquals("2小时", NumberFormatter.formatDuration(2 * 3600 + 30));
    }
}
