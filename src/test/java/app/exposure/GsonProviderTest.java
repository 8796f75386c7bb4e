/*
 * Checks that the Gson from GsonProvider leaves out a field named additional, so an object holding
 * id 7 and that field serializes to only the id.
 */
package app.exposure;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GsonProviderTest {

    static final class Event {
        String id = "7";
        String additional = "kept local";
    }

    @Test
    public void theAdditionalFieldNeverReachesTheJson() {
        assertEquals("{\"id\":\"7\"}", GsonProvider.INSTANCE.invoke().toJson(new Event()));
    }
}
