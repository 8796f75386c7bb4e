package app.exposure;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

import annotations3.NotNull;

import zb0.Intrinsics;

// Leaves fields named "additional" out of the serialized JSON
public final class AdditionalFieldExclusion implements ExclusionStrategy {
    @Override
    public boolean shouldSkipField(@NotNull FieldAttributes f) {
        Intrinsics.p(f, "f");
        // Matches on the field name alone, so an "additional" field is dropped from every
        // serialized class, not only payloads.
        return Intrinsics.g(f.f(), "additional");
    }

    @Override
    public boolean shouldSkipClass(@NotNull Class<?> clazz) {
        Intrinsics.p(clazz, "clazz");
        return false;
    }
}
