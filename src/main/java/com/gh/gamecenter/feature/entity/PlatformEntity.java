/*
 * Holds a platform's code, color, name and picture, filled from JSON through Gson, with a one-line
 * text form for display or logging.
 */
package com.gh.gamecenter.feature.entity;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class PlatformEntity {

    @Nullable
    private String code;

    @Nullable
    private String color;

    @Nullable
    private String name;

    /**
     * Gson fills this from "new_pic". It starts as "", so it is never null, even when that key is
     * absent.
     */
    @SerializedName("new_pic")
    @NotNull
    private String newPic = "";

    @Nullable
    public final String getCode() {
        return this.code;
    }

    @Nullable
    public final String getColor() {
        return this.color;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    @NotNull
    public final String getNewPic() {
        return this.newPic;
    }

    public final void setCode(@Nullable String code) {
        this.code = code;
    }

    public final void setColor(@Nullable String color) {
        this.color = color;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    /**
     * Throws when given null, which keeps newPic non-null.
     */
    public final void setNewPic(@NotNull String newPic) {
        Intrinsics.checkNotNullParameter(newPic, "<set-?>");
        this.newPic = newPic;
    }

    @Override
    @NotNull
    public String toString() {
        // Joins code, name, newPic and color with '=', and any null field appears as "null", for
        // example "null=name=pic=null".
        return this.code + '=' + this.name + '=' + this.newPic + '=' + this.color;
    }

}
