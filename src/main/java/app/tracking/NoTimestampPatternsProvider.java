/*
 * Zero-argument lambda singleton that the noTimestampPatterns lazy calls once to build the
 * exclusion regex list.
 */
package app.tracking;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class NoTimestampPatternsProvider extends Lambda<List<? extends String>> implements Function0<List<? extends String>> {
    public static final NoTimestampPatternsProvider INSTANCE = new NoTimestampPatternsProvider();

    @Override
    @NotNull
    public final List<String> invoke() {
        return UrlTimestamper.fetchNoTimestampPatterns(UrlTimestamper.INSTANCE);
    }

    public NoTimestampPatternsProvider() {
        // Arity 0 matches the no-argument invoke of Function0.
        super(0);
    }
}
