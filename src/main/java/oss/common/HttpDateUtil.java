/*
 * Checks a timestamp against a date string by formatting it with DateFormatter.format and passing
 * both texts to TextMatcher.matches.
 */
package oss.common;

import util.DateFormatter;
import util.TextMatcher;

public class HttpDateUtil {
    public static boolean matchesDate(long timestamp, String dateStr) {
        String currentDataStr = DateFormatter.format(timestamp);
        return TextMatcher.matches(currentDataStr, dateStr);
    }
}
