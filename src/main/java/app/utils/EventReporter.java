/*
 * Groups static reporting calls that take an event id and a varargs list of strings, with one
 * variant that also takes an int index; each is reachable statically or through the shared
 * INSTANCE.
 */
package app.utils;

public final class EventReporter {

    @org.jetbrains.annotations.NotNull
    public static final EventReporter INSTANCE = new EventReporter();

    @kotlin.jvm.JvmStatic
    public static final void reportEvent(@org.jetbrains.annotations.NotNull String eventId, @org.jetbrains.annotations.NotNull String... kv) {
    }

    @kotlin.jvm.JvmStatic
    public static final void reportEventLog(@org.jetbrains.annotations.NotNull String eventId, @org.jetbrains.annotations.NotNull String... kv) {
    }

    @kotlin.jvm.JvmStatic
    public static final void reportEventWithIndex(@org.jetbrains.annotations.NotNull String eventId, int index, @org.jetbrains.annotations.NotNull String... kv) {
    }
}
