package fd0;

import java.util.stream.Stream;

import annotations3.l_2;

import stateflow.i_2;

/**
 * Adapts a Java Stream to the stateflow i_2 type.
 */
public final class b_2 {
    @l_2
    public static final <T> i_2<T> a(@l_2 Stream<T> stream) {
        // Each call creates a new a_2 around the given stream.
        return new a_2<>(stream);
    }
}
