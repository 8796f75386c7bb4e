/*
 * Holds an immutable pair of a plan name and a times count.
 */
package com.gh.gamecenter.entity;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RecommendNotice {
    @NonNull
    private final String plan;
    private final int times;

    public RecommendNotice() {
        // Mask 3 sets both bits, giving an empty plan and times 0.
        this(null, 0, 3, null);
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public RecommendNotice(String plan, int times, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : plan, (mask & 2) != 0 ? 0 : times);
    }

    @NonNull
    public final String getPlan() {
        return this.plan;
    }

    public final int getTimes() {
        return this.times;
    }

    public RecommendNotice(@NonNull String plan, int times) {
        // A null plan throws here; only the masked constructor substitutes the empty default.
        Intrinsics.checkNotNullParameter(plan, "plan");
        this.plan = plan;
        this.times = times;
    }
}
