package com.gh.common.util;

/**
 * Builds the entrance and tracking texts that callers glue together from pieces, e.g.
 * buildString(entrance, "+(", name, ")").
 */
public class StringUtils {

    /**
     * The pieces joined in order, without separator.
     */
    public static String buildString(String... pieces) {
        StringBuilder builder = new StringBuilder();
        for (String piece : pieces) {
            builder.append(piece);
        }
        return builder.toString();
    }
}
