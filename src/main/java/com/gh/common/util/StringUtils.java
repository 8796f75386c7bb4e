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

    /**
     * The text cut to its first maxLength characters, with "..." after a cut; a null text gives "".
     */
    public static String shrinkStringBy(String text, int maxLength) {
        if (text == null) {
            return "";
        }
        return text.length() > maxLength ? text.substring(0, maxLength) + "..." : text;
    }

    /**
     * The first maxLength characters of the text (all of it when shorter); a null text gives "".
     */
    public static String truncate(String text, int maxLength) {
        if (text == null) {
            return "";
        }
        return text.length() > maxLength ? text.substring(0, maxLength) : text;
    }
}
