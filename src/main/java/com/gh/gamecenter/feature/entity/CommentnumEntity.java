/*
 * Gson model pairing an id, read from the JSON key "_id", with an integer count; both have plain
 * getters and setters.
 */
package com.gh.gamecenter.feature.entity;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class CommentnumEntity {
    /**
     * Gson fills this from the JSON key "_id".
     */
    @SerializedName("_id")
    @Nullable
    private String id;
    private int num;

    @Nullable
    public final String getId() {
        return id;
    }

    public final int getNum() {
        return num;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    public final void setNum(int num) {
        this.num = num;
    }
}
