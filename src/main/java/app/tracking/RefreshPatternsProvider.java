/*
 * Zero-argument lambda singleton that the refreshPatterns lazy calls once to build the
 * current-time regex list.
 */
package app.tracking;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class RefreshPatternsProvider extends Lambda<List<? extends String>> implements Function0<List<? extends String>> {
    public static final RefreshPatternsProvider INSTANCE = new RefreshPatternsProvider();

    @Override
    @NotNull
    public final List<String> invoke() {
        return UrlTimestamper.fetchRefreshPatterns(UrlTimestamper.INSTANCE);
    }

    public RefreshPatternsProvider() {
        // Arity 0 matches the no-argument invoke of Function0.
        super(0);
    }
}
