/*
 * Describes a package filter that Gson reads from JSON: an id, a match mode string and a list of
 * package names. All three fields are final. The public constructor and copy check each one for
 * null. The defaulting constructors put "" and an empty list in place of masked arguments. Because
 * of this, equals and hashCode can call methods on the fields without null checks.
 */
package com.gh.gamecenter.feature.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FilterPackageConfig {

    @SerializedName("_id")
    @NotNull
    private final String id;

    @SerializedName("match_mode")
    @NotNull
    private final String matchMode;

    @NotNull
    private final List<String> packages;

    public FilterPackageConfig(@NotNull final String id,
                               @NotNull final String matchMode,
                               @NotNull final List<String> packages) {
        // Any null argument fails here with an exception before a field is set, including when the
        // call comes from copy.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(matchMode, "matchMode");
        Intrinsics.checkNotNullParameter(packages, "packages");
        this.id = id;
        this.matchMode = matchMode;
        this.packages = packages;
    }

    // Each set bit of n2 replaces the matching argument with its default
    public FilterPackageConfig(final String id, final String matchMode,
                               final List packages, final int mask, final DefaultConstructorMarker marker) {
        // Unlike the nullable entities, the defaults here are "" and an empty list, so masked
        // arguments always pass the primary constructor's null checks.
        this(((mask & 0x1) != 0x0) ? "" : id, ((mask & 0x2) != 0x0) ? "" : matchMode, ((mask & 0x4) != 0x0) ? CollectionsKt.emptyList() : packages);

    }

    public FilterPackageConfig() {
        // Mask 0x7 gives an id of "", a match mode of "" and an empty package list.
        this(null, null, null, 0x7, null);
    }

    @NotNull
    public final FilterPackageConfig copy(@NotNull final String id, @NotNull final String matchMode, @NotNull final List<String> packages) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(matchMode, "matchMode");
        Intrinsics.checkNotNullParameter(packages, "packages");
        return new FilterPackageConfig(id, matchMode, packages);

    }

    // Each set bit of n2 keeps the current value instead of the matching argument
    public static FilterPackageConfig copy$default(final FilterPackageConfig filterPackageConfig, final String id, final String matchMode, final List packages, final int mask, final Object marker) {
        // Kept values come from this instance and are already non-null, so only unmasked arguments
        // can fail copy's null checks. For example, mask 0x3 keeps the id and match mode, and the
        // packages argument must then be non-null.
        return filterPackageConfig.copy(((mask & 0x1) != 0x0) ? filterPackageConfig.id : id, ((mask & 0x2) != 0x0) ? filterPackageConfig.matchMode : matchMode, ((mask & 0x4) != 0x0) ? filterPackageConfig.packages : packages);

    }

    @NotNull
    @Override
    public String toString() {
        return "FilterPackageConfig(id=" + this.id + ", matchMode=" + this.matchMode + ", packages=" + this.packages + ')';
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getMatchMode() {
        return this.matchMode;
    }

    @NotNull
    public final List<String> getPackages() {
        // Returns the stored list object itself, so a caller holding it sees the same list the
        // entity uses.
        return this.packages;
    }

    /**
     * Reads the same field as getId, just as getMatchModeValue and getPackagesValue below mirror
     * their plain getters.
     */
    @NotNull
    public final String getIdValue() {
        return this.id;
    }

    @NotNull
    public final String getMatchModeValue() {
        return this.matchMode;
    }

    @NotNull
    public final List<String> getPackagesValue() {
        return this.packages;
    }

    @Override
    public boolean equals(@Nullable final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FilterPackageConfig)) {
            return false;
        }
        final FilterPackageConfig filterPackageConfig = (FilterPackageConfig) o;
        // Intrinsics.areEqual compares by equals, so two filters with the same id, mode and
        // package list in the same order are equal.
        return Intrinsics.areEqual(this.id, filterPackageConfig.id)
                && Intrinsics.areEqual(this.matchMode, filterPackageConfig.matchMode)
                && Intrinsics.areEqual(this.packages, filterPackageConfig.packages);

    }

    @Override
    public int hashCode() {
        // There are no null branches because the constructors keep every field non-null. The
        // fields are combined with the factor 31 in the order id, mode, packages.
        return ((this.id.hashCode()) * 31 + (this.matchMode.hashCode())) * 31 + (this.packages.hashCode());

    }
}
