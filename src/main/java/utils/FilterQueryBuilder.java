package utils;

/**
 * Builds the filter and sort values of the API's list queries from key and value pairs: each pair
 * becomes "key:value", and the pairs are joined with ",".
 */
public final class FilterQueryBuilder {

    private FilterQueryBuilder() {
    }

    /** keyValues holds keys and values in turn, e.g. ("type", "all", "star", "-1"). */
    public static String getFilterQuery(String... keyValues) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            if (builder.length() > 0) {
                builder.append(',');
            }
            builder.append(keyValues[i]).append(':').append(keyValues[i + 1]);
        }
        return builder.toString();
    }

    public static String build(String... keyValues) {
        return getFilterQuery(keyValues);
    }

    public static String buildFilter(String... keyValues) {
        return getFilterQuery(keyValues);
    }
}
