package com.gh.common.util;

import app.utils.NumberFormatter;

/**
 * Number display of the app under the name its callers import, as app.utils.NumberFormatter
 * formats it.
 */
public final class NumberUtils {

    private NumberUtils() {
    }

    /** Counts above 10000 in units of 万 with the default "#" pattern, e.g. 25000 gives "2万". */
    public static String formatCount(int count) {
        return NumberFormatter.formatCount(count, "#");
    }

    /** The largest of the positions, e.g. the last visible item over the columns of a grid. */
    public static int max(int[] values) {
        return NumberFormatter.findMaxPosition(values);
    }
}
