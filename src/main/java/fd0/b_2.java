package fd0;

import java.util.stream.Stream;

import org.jetbrains.annotations.NotNull;

import kotlin.sequences.Sequence;

/**
 * Adapts a Java Stream to the stateflow Sequence type.
 */
public final class b_2 {
    @NotNull
    public static final <T> Sequence<T> a(@NotNull Stream<T> stream) {
        // Each call creates a new a_2 around the given stream.
        return new a_2<>(stream);
    }
}
