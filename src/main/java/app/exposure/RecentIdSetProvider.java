/*
 * Factory for ExposureManager's lazy recent-id set. processEvent and addEventList consult it to
 * skip events whose id was already buffered.
 */
package app.exposure;

import collect.BoundedSet;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class RecentIdSetProvider extends Lambda<BoundedSet<String>> implements Function0<BoundedSet<String>> {
    public static final RecentIdSetProvider INSTANCE = new RecentIdSetProvider();

    public RecentIdSetProvider() {
        super(0);
    }

    @Override
    @NotNull
    public final BoundedSet<String> invoke() {
        // Built with 300, three times maxBatchSize.
        return new BoundedSet<>(300);
    }
}
