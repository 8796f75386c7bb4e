package com.gh.gamecenter.feature.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The {"data": ...} wrapper of the new API's answers; callers read the payload with getData().
 */
public final class BaseEntity<T> {
    @SerializedName("data")
    private T data;

    public final T getData() {
        return this.data;
    }
}
