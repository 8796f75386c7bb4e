/*
 * Gson exclusion rule that drops every field named "additional" from any class, and never skips a
 * whole class. GsonProvider installs it.
 */
package app.exposure;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

// Leaves fields named "additional" out of the serialized JSON
public final class AdditionalFieldExclusion implements ExclusionStrategy {
    @Override
    public boolean shouldSkipField(@NotNull FieldAttributes f) {
        Intrinsics.checkNotNullParameter(f, "f");
        // The match is exact and case-sensitive, so fields such as "Additional" or
        // "additionalInfo" are still serialized.
        return Intrinsics.areEqual(f.getName(), "additional");
    }

    @Override
    public boolean shouldSkipClass(@NotNull Class<?> clazz) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        return false;
    }
}
