/*
 * Gson-mapped status record: id comes from "_id", available and total are read-only counts, and
 * status, beforeStatus and code can be overwritten by callers through their setters.
 */
package com.gh.gamecenter.entity;

import com.google.gson.annotations.SerializedName;

public final class DorsaniaStatusEntity {
    @SerializedName("_id")
    private String id;
    /**
     * available and total have no setters, so their values only come from deserialization.
     */
    private int available;
    private int total;
    private String beforeStatus;
    private String status;
    private String code;

    public final int getAvailable() {
        return this.available;
    }

    public final String getBeforeStatus() {
        return this.beforeStatus;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getId() {
        return this.id;
    }

    public final String getStatus() {
        return this.status;
    }

    public final int getTotal() {
        return this.total;
    }

    public final void setBeforeStatus(String beforeStatus) {
        this.beforeStatus = beforeStatus;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final void setStatus(String status) {
        this.status = status;
    }
}
