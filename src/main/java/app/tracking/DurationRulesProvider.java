/*
 * Zero-argument lambda singleton that the durationRules lazy calls once to build the interval map
 * through fetchDurationRules.
 */
package app.tracking;

import androidx.collection.ArrayMap;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DurationRulesProvider extends Lambda<ArrayMap<String, Integer>> implements Function0<ArrayMap<String, Integer>> {
    public static final DurationRulesProvider INSTANCE = new DurationRulesProvider();

    @Override
    @NotNull
    public final ArrayMap<String, Integer> invoke() {
        return UrlTimestamper.fetchDurationRules(UrlTimestamper.INSTANCE);
    }

    public DurationRulesProvider() {
        // Arity 0 matches the no-argument invoke of Function0.
        super(0);
    }
}
