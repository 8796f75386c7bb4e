/*
 * Fills a JsonObjectBuilder with the fixed "search_return_empty" name, a search_type, the search
 * key and a timestamp in seconds, then applies GameBbsTracker's common fields.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "search_return_empty" record that GameBbsTracker.trackSearchEvent sends: "search_type", "key", then the shared fields.
 */
public final class SearchReturnEmptyEvent extends Lambda implements Function1 {
    public final String $searchType;
    public final String $key;

    /**
     * Both are Strings in this order; swapping them still compiles and puts the key under
     * search_type.
     */
    public SearchReturnEmptyEvent(String searchType, String key) {
        super(1);
        $searchType = searchType;
        $key = key;
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "search_return_empty");
        json.put("search_type", $searchType);
        json.put("key", $key);
        // The remainder is dropped, so 4321 ms gives 4.
        json.put("timestamp", System.currentTimeMillis() / 1000);
        GameBbsTracker.INSTANCE.commonFields().invoke(json);
    }
}
