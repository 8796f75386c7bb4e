package app.exposure;

import app.tracking.MaxSizeSet;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class RecentIdSetProvider extends Lambda<MaxSizeSet<String>> implements Function0<MaxSizeSet<String>> {
    public static final RecentIdSetProvider INSTANCE = new RecentIdSetProvider();

    public RecentIdSetProvider() {
        super(0);
    }

    @Override
    @NotNull
    public final MaxSizeSet<String> invoke() {
        // The recent-id set is given a size limit of 300, three times the 100-event flush batch.
        return new MaxSizeSet<>(300);
    }
}
