/*
 * Holds a comment count (num) for the item whose identifier arrives in the JSON "_id" field,
 * exposed read-only.
 */
package com.gh.gamecenter.entity;

import com.google.gson.annotations.SerializedName;

public final class CommentnumEntity {
    @SerializedName("_id")
    private String id;
    private int num;

    public final String getId() {
        return this.id;
    }

    public final int getNum() {
        return this.num;
    }
}
