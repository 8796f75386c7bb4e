// Stand-in for a key/value pair of a log item of the log producer SDK (served by no registry); see
// logmodel.GameCollectionPlayerCreationAdapter.
package logcontent;

public final class ContentEntry {
    private final String key;
    private final String value;

    public ContentEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
