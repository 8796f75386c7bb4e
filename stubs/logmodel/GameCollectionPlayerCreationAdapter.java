// Stand-in for the log item of the log producer SDK that app/dalrerex sends through (the SDK is
// served by no registry): one log line, its time and its key/value contents.
package logmodel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import logcontent.ContentEntry;

public class GameCollectionPlayerCreationAdapter {
    private final long time;
    private final Map<String, String> contents = new LinkedHashMap<>();

    public GameCollectionPlayerCreationAdapter(long time) {
        this.time = time;
    }

    /** A log line stamped now. */
    public GameCollectionPlayerCreationAdapter() {
        this(System.currentTimeMillis());
    }

    public void put(String key, String value) {
        contents.put(key, value);
    }

    public Iterable<ContentEntry> getContents() {
        List<ContentEntry> entries = new ArrayList<>();
        for (Map.Entry<String, String> entry : contents.entrySet()) {
            entries.add(new ContentEntry(entry.getKey(), entry.getValue()));
        }
        return entries;
    }
}
