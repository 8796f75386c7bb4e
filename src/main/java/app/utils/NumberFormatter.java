/*
 * Formats counts above 10000 in units of 10000 with a suffix, turns seconds into hour/minute
 * values or text, and finds the largest int in an array.
 */
package app.utils;

import java.text.DecimalFormat;

import kotlin.TuplesKt;
import kotlin.Pair;

public final class NumberFormatter {

    @org.jetbrains.annotations.NotNull
    public static final NumberFormatter INSTANCE = new NumberFormatter();

    @kotlin.jvm.JvmStatic
    public static final int findMaxPosition(@org.jetbrains.annotations.NotNull int[] lastPositions) {
        // The array must be non-empty, since element 0 seeds the maximum.
        int max = lastPositions[0];
        for (int i : lastPositions) {
            if (i > max) {
                max = i;
            }
        }
        return max;
    }

    /**
     * 数字转时
     *
     * @param count 秒
     */
    @kotlin.jvm.JvmStatic
    @org.jetbrains.annotations.NotNull
    public static final Pair<Long, Long> splitHourMinute(long count) {
        // Leftover seconds are dropped: 7530 s gives hour 2 and minute 330 / 60 = 5.
        long hour = count / 3600;
        long minute = count % 3600 / 60;
        return TuplesKt.to(hour, minute);
    }

    /**
     * 数字转万
     */
    @kotlin.jvm.JvmStatic
    @org.jetbrains.annotations.NotNull
    public static final String formatCount(int count, @org.jetbrains.annotations.NotNull String pattern) {
        // Strictly greater, so exactly 10000 prints "10000"; 123456 with "#.0" gives 12.3456,
        // printed "12.3万".
        if (count > 10000) {
            return new DecimalFormat(pattern).format(count / 10000.0f) + "万";
        } else {
            return String.valueOf(count);
        }
    }

    /**
     * 数字转万，pattern 缺省时使用 "#"
     */
    public static /* synthetic */ String formatCountWithDefault(int count, String pattern, int mask, Object marker) {
        // Bit value 2 of mask marks the pattern as omitted, so "#" replaces it; marker is not
        // read.
        if ((mask & 2) != 0) {
            pattern = "#";
        }
        return formatCount(count, pattern);
    }

    /**
     * 数字转万，保留一位小数
     */
    @kotlin.jvm.JvmStatic
    @org.jetbrains.annotations.NotNull
    public static final String format(int count) {
        return formatCountWan(count);
    }

    @kotlin.jvm.JvmStatic
    @org.jetbrains.annotations.NotNull
    public static final String formatCountWan(int count) {
        if (count > 10000) {
            // For example 15000 becomes 1.5 and prints "1.5万".
            return new DecimalFormat("#.0").format(count / 10000.0f) + "万";
        } else {
            return String.valueOf(count);
        }
    }

    @kotlin.jvm.JvmStatic
    @org.jetbrains.annotations.NotNull
    public static final String formatCountW(int count) {
        if (count > 10000) {
            // Same rule with a "W" suffix: 25000 prints "2.5W".
            return new DecimalFormat("#.0").format(count / 10000.0f) + "W";
        } else {
            return String.valueOf(count);
        }
    }

    /**
     * 秒数转为时长展示文本，最小1分钟
     */
    @kotlin.jvm.JvmStatic
    @org.jetbrains.annotations.NotNull
    public static final String formatDuration(long seconds) {
        // Whole minutes, so seconds under a minute are dropped before choosing the unit.
        long minutes = seconds / 60;
        if (minutes < 60) {
            // Under one minute, including zero, shows as 1分钟.
            return (minutes == 0L ? (long) 1 : minutes) + "分钟";
        } else {
            // minutes / 60 is long division, so hours are floored; 5430 s is 90 minutes, giving
            // "1小时30分钟", and 7200 s gives "2小时".
            int hours = kotlin.math.MathKt.roundToInt(minutes / 60);
            int minutesInHour = kotlin.math.MathKt.roundToInt(minutes - (hours * 60));
            return hours + "小时" + (minutesInHour == 0 ? "" : minutesInHour + "分钟");
        }
    }

    /**
     * 只能为小时或分钟，最小1分钟
     */
    @kotlin.jvm.JvmStatic
    @org.jetbrains.annotations.NotNull
    public static final String formatHours(long seconds) {
        // Minutes are floored with a minimum of 1; from 60 minutes on, the hours come from the raw
        // seconds, so 5400 s prints "1.5小时".
        long time = kotlin.ranges.RangesKt.coerceAtLeast(seconds / 60, 1L);
        if (time < 60) {
            return time + "分钟";
        } else {
            return new DecimalFormat("0.#").format(seconds / 3600d) + "小时";
        }
    }
}
