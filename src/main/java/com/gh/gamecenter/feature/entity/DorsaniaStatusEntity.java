/*
 * Mutable holder for a status record that Gson fills from JSON. The server's "_id" key goes to id,
 * and the other fields map by their own names. There are only getters and setters, with no checks.
 * When the JSON leaves a key out, the two counts stay 0 and the four strings stay null.
 */
package com.gh.gamecenter.feature.entity;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class DorsaniaStatusEntity {
    private int available;
    @Nullable
    private String beforeStatus;
    @Nullable
    private String code;
    /**
     * Gson reads this from the "_id" key, not "id", so JSON that carries a plain "id" key leaves
     * it null.
     */
    @SerializedName("_id")
    @Nullable
    private String id;
    @Nullable
    private String status;
    private int total;

    public final int getAvailable() {
        return this.available;
    }

    @Nullable
    public final String getBeforeStatus() {
        return this.beforeStatus;
    }

    @Nullable
    public final String getCode() {
        return this.code;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final String getStatus() {
        return this.status;
    }

    public final int getTotal() {
        return this.total;
    }

    public final void setAvailable(int available) {
        this.available = available;
    }

    public final void setBeforeStatus(@Nullable String beforeStatus) {
        this.beforeStatus = beforeStatus;
    }

    public final void setCode(@Nullable String code) {
        this.code = code;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    public final void setStatus(@Nullable String status) {
        this.status = status;
    }

    public final void setTotal(int total) {
        this.total = total;
    }
}
