/*
 * Holds a nullable set of strings that stays null until setData stores one; getData returns that
 * same set, not a copy.
 */
package com.gh.gamecenter.entity;

import java.util.HashSet;

import org.jetbrains.annotations.Nullable;

public final class WhitePackageListEntity {
    @Nullable
    private HashSet<String> data;

    @Nullable
    public final HashSet<String> getData() {
        return this.data;
    }

    public final void setData(@Nullable HashSet<String> data) {
        this.data = data;
    }
}
