package ma;

/**
 * Glues the entrance, log and label texts together from pieces, e.g.
 * format(entrance, "+(搜索-列表[", key, "])"): the pieces in order, without separator. Callers
 * use several names for the same join.
 */
public final class SearchLogFormatter {

    private SearchLogFormatter() {
    }

    /**
     * The pieces joined in order; a null piece reads "null".
     */
    public static String format(String... pieces) {
        StringBuilder builder = new StringBuilder();
        for (String piece : pieces) {
            builder.append(piece);
        }
        return builder.toString();
    }

    public static String buildString(String... pieces) {
        return format(pieces);
    }

    public static String concat(String... pieces) {
        return format(pieces);
    }

    public static String combine(String... pieces) {
        return format(pieces);
    }

    public static String build(String... pieces) {
        return format(pieces);
    }

    public static String join(String... pieces) {
        return format(pieces);
    }

    /**
     * The first maxLength characters of text (all of it when shorter; null stays null).
     */
    public static String truncate(String text, int maxLength) {
        if (text == null || text.length() <= maxLength) {
            return text;
        }
        return text.substring(0, maxLength);
    }
}
