// Stand-in for the log item of the log producer SDK that app/dalrerex sends through (the SDK is
// served by no registry): one log line, its time and its key/value contents.
package logmodel;

import java.util.LinkedHashMap;
import java.util.Map;

public class GameCollectionPlayerCreationAdapter {
    private final long time;
    private final Map<String, String> contents = new LinkedHashMap<>();

    public GameCollectionPlayerCreationAdapter(long time) {
        this.time = time;
    }

    public void put(String key, String value) {
        contents.put(key, value);
    }
}
