/*
 * Holds three optional strings bound by Gson to the JSON keys "user_id", "oaid" and
 * "wechat_work_userid", fixed once constructed. hasWechatWorkUserId reports whether the last of
 * these has visible content, while equals, hashCode, toString and copy each work over all three
 * fields. Unlike the other entities beside it, this class is not Parcelable.
 */
package com.gh.gamecenter.feature.entity;

import com.google.gson.annotations.SerializedName;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WechatWorkBindEntity {

    @SerializedName("user_id")
    private final String userId;

    @SerializedName("oaid")
    private final String oiad;

    @SerializedName("wechat_work_userid")
    private final String wechatWorkUserId;

    public WechatWorkBindEntity(@Nullable String userId, @Nullable String oiad, @Nullable String wechatWorkUserId) {
        this.userId = userId;
        this.oiad = oiad;
        this.wechatWorkUserId = wechatWorkUserId;
    }

    // Each bit set in mask replaces the matching argument with its default value
    public /* synthetic */ WechatWorkBindEntity(String userId, String oiad, String wechatWorkUserId, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : userId, (mask & 2) != 0 ? null : oiad, (mask & 4) != 0 ? null : wechatWorkUserId);
    }

    /**
     * A set bit keeps this instance's value for that field; for example mask 3 keeps userId and
     * oiad and takes only the given wechatWorkUserId.
     */
    public static /* synthetic */ WechatWorkBindEntity copy$default(WechatWorkBindEntity wechatWorkBindEntity, String userId, String oiad, String wechatWorkUserId, int mask, Object marker) {
        if ((mask & 1) != 0) {
            userId = wechatWorkBindEntity.userId;
        }
        if ((mask & 2) != 0) {
            oiad = wechatWorkBindEntity.oiad;
        }
        if ((mask & 4) != 0) {
            wechatWorkUserId = wechatWorkBindEntity.wechatWorkUserId;
        }
        return wechatWorkBindEntity.copy(userId, oiad, wechatWorkUserId);
    }

    public final String getUserId() {
        return this.userId;
    }

    public final String getOiad() {
        return this.oiad;
    }

    public final String getWechatWorkUserId() {
        return this.wechatWorkUserId;
    }

    @NotNull
    public final WechatWorkBindEntity copy(@Nullable String userId, @Nullable String oiad, @Nullable String wechatWorkUserId) {
        return new WechatWorkBindEntity(userId, oiad, wechatWorkUserId);
    }

    @Override // java.lang.Object
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WechatWorkBindEntity)) {
            return false;
        }
        WechatWorkBindEntity wechatWorkBindEntity = (WechatWorkBindEntity) obj;
        // Null-safe comparison: two nulls are equal, and null never equals "".
        if (!Intrinsics.areEqual(this.userId, wechatWorkBindEntity.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.oiad, wechatWorkBindEntity.oiad)) {
            return false;
        }
        return Intrinsics.areEqual(this.wechatWorkUserId, wechatWorkBindEntity.wechatWorkUserId);
    }

    /**
     * Blank means empty or whitespace only: "u1" gives true, while "" and "   " give false.
     */
    public final boolean hasWechatWorkUserId() {
        // The null check runs first and short-circuits, so StringsKt.S1 is only ever called with a
        // non-null value. Null always gives false.
        return !(this.wechatWorkUserId == null || StringsKt.isBlank(this.wechatWorkUserId));
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Same 31-multiplier fold in the field order equals uses, with null counting as 0; with
        // only wechatWorkUserId = "a" the result is 97, since 0 * 31 + 0, times 31, stays 0.
        int hashCode = ((((this.userId == null ? 0 : this.userId.hashCode()) * 31) + (this.oiad == null ? 0 : this.oiad.hashCode())) * 31) + (this.wechatWorkUserId != null ? this.wechatWorkUserId.hashCode() : 0);
        return hashCode;
    }

    @Override // java.lang.Object
    @NotNull
    public String toString() {
        return "WechatWorkBindEntity(userId=" + this.userId + ", oiad=" + this.oiad + ", wechatWorkUserId=" + this.wechatWorkUserId + ')';
    }

    public WechatWorkBindEntity() {
        // 7 sets all three mask bits, so every field starts null.
        this(null, null, null, 7, null);
    }
}
