/*
 * Holds one mutable String, AD, which starts as "" and whose setter throws on null, so getAD never
 * returns null.
 */
package com.gh.gamecenter.common.entity;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class IdfaData {

    @NotNull
    private String AD = "";

    @NotNull
    public final String getAD() {
        return this.AD;
    }

    public final void setAD(@NotNull String ad) {
        Intrinsics.checkNotNullParameter(ad, "<set-?>");
        this.AD = ad;
    }
}
