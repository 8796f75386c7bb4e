/*
 * Zero-argument lambda singleton that UrlTimestamper's countRules lazy calls once to build the
 * count-offset map through fetchCountRules.
 */
package app.tracking;

import androidx.collection.ArrayMap;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CountRulesProvider extends Lambda<ArrayMap<String, Integer>> implements Function0<ArrayMap<String, Integer>> {
    public static final CountRulesProvider INSTANCE = new CountRulesProvider();

    @Override
    @NotNull
    public final ArrayMap<String, Integer> invoke() {
        return UrlTimestamper.fetchCountRules(UrlTimestamper.INSTANCE);
    }

    public CountRulesProvider() {
        // Arity 0 matches the no-argument invoke of Function0.
        super(0);
    }
}
