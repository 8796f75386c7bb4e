package app.utils;

public final class EventReporter {

    @sj0.l_2
    public static final EventReporter INSTANCE = new EventReporter();

    /**
     * The bodies are empty, so every call here does nothing.
     */
    @xb0.n_2
    public static final void reportEvent(@sj0.l_2 String eventId, @sj0.l_2 String... kv) {
    }

    @xb0.n_2
    public static final void reportEventLog(@sj0.l_2 String eventId, @sj0.l_2 String... kv) {
    }

    @xb0.n_2
    public static final void reportEventWithIndex(@sj0.l_2 String eventId, int index, @sj0.l_2 String... kv) {
    }
}
