/*
 * Pairs a list of navigation entries with a version string, both non-null and replaceable through
 * setters. The no-argument constructor starts with a new empty ArrayList and an empty version.
 * Copy, equals, hashCode and toString cover just these two fields.
 */
package com.gh.gamecenter.entity;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GameNavigationWrapper {

    /**
     * Holds the caller's list reference itself: setData, the constructor and copy store it without
     * copying, and getData and getDataList return that same list, so changes made through any of
     * them are seen by all holders.
     */
    @NotNull
    private List<GameNavigationEntity> data;

    public final void setData(@NotNull List<GameNavigationEntity> data) {
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.data = data;
    }

    @NotNull
    public final List<GameNavigationEntity> getData() {
        return this.data;
    }

    @NotNull
    public final List<GameNavigationEntity> getDataList() {
        return this.data;
    }

    /**
     * Compared as a plain string in equals; no parsing or ordering of versions happens here.
     */
    @NotNull
    private String version;

    public final void setVersion(@NotNull String version) {
        Intrinsics.checkNotNullParameter(version, "<set-?>");
        this.version = version;
    }

    @NotNull
    public final String getVersion() {
        return this.version;
    }

    @NotNull
    public final String getVersionName() {
        return this.version;
    }

    public GameNavigationWrapper(@NotNull List<GameNavigationEntity> data, @NotNull String version) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(version, "version");
        this.data = data;
        this.version = version;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public GameNavigationWrapper(List list, String version, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: mask 2 keeps the given list but sets the version to an empty string; mask 1
        // gives a new empty ArrayList, separate from any other wrapper's list.
        this((mask & 1) != 0 ? new ArrayList() : list, (mask & 2) != 0 ? "" : version);
    }

    public GameNavigationWrapper() {
        // Mask 3 sets both defaults, so the two nulls never reach the null checks.
        this(null, null, 3, null);
    }

    /**
     * Bit 1 keeps the current list and bit 2 the current version; with bit 1 set, the copy shares
     * this wrapper's list.
     */
    public static GameNavigationWrapper copyWithDefaults$default(GameNavigationWrapper gameNavigationWrapper, List list, String version, int mask, Object marker) {
        if ((mask & 1) != 0) {
            list = gameNavigationWrapper.data;
        }
        if ((mask & 2) != 0) {
            version = gameNavigationWrapper.version;
        }
        return gameNavigationWrapper.copy(list, version);
    }

    @NotNull
    public final GameNavigationWrapper copy(@NotNull List<GameNavigationEntity> data, @NotNull String version) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(version, "version");
        return new GameNavigationWrapper(data, version);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GameNavigationWrapper)) {
            return false;
        }
        GameNavigationWrapper gameNavigationWrapper = (GameNavigationWrapper) other;
        // List equality goes element by element in order, so the entries' own equals decides it; a
        // wrapper holding the same entries in another order is not equal.
        return Intrinsics.areEqual(this.data, gameNavigationWrapper.data) && Intrinsics.areEqual(this.version, gameNavigationWrapper.version);
    }

    @Override
    public int hashCode() {
        // Hashes the list contents, so mutating the shared list changes this wrapper's hash.
        return (this.data.hashCode() * 31) + this.version.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "GameNavigationWrapper(data=" + this.data + ", version=" + this.version + ')';
    }
}
