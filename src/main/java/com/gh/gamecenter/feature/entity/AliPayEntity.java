/*
 * Holds two optional strings that Gson reads from "order_no" and "order_str". They are exposed raw
 * through get_orderNo and get_orderStr, or through getters that turn null into "". The object can
 * be passed as a Parcel, with both strings written and read in that order, and equals, hashCode,
 * copy and toString all use both fields.
 */
package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlinx.parcelize.Parcelize;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Parcelize
public final class AliPayEntity implements Parcelable {
    @SerializedName("order_no") @Nullable private final String _orderNo;
    @SerializedName("order_str") @Nullable private final String _orderStr;

    public AliPayEntity(@Nullable String _orderNo, @Nullable String _orderStr) {
        this._orderNo = _orderNo;
        this._orderStr = _orderStr;
    }

    // Bits of mask set mean the matching argument is left at its default (null).
    public AliPayEntity(String _orderNo, String _orderStr, int mask, DefaultConstructorMarker marker) {
        // Example: mask 2 keeps _orderNo and drops _orderStr to null.
        this((mask & 1) != 0 ? null : _orderNo, (mask & 2) != 0 ? null : _orderStr);
    }

    public AliPayEntity() {
        // Mask 3 sets bits 1 and 2, so both fields default to null; the result equals new
        // AliPayEntity(null, null).
        this(null, null, 3, null);
    }

    @NotNull
    public final String getOrderNoOrEmpty() {
        // A null field becomes "", so callers get a String without a null check but cannot tell a
        // missing value from an empty one.
        String orderNo = this._orderNo;
        return orderNo == null ? "" : orderNo;
    }

    @NotNull
    public final String getOrderStrOrEmpty() {
        String orderStr = this._orderStr;
        return orderStr == null ? "" : orderStr;
    }

    @NotNull
    public final AliPayEntity copy(@Nullable String _orderNo, @Nullable String _orderStr) {
        return new AliPayEntity(_orderNo, _orderStr);
    }

    // Bits of mask set mean the matching argument is taken from aliPayEntity.
    public static AliPayEntity copy$default(AliPayEntity aliPayEntity, String _orderNo, String _orderStr, int mask, Object marker) {
        // Example: mask 1 keeps the existing _orderNo and uses the passed _orderStr.
        if ((mask & 1) != 0) {
            _orderNo = aliPayEntity._orderNo;
        }
        if ((mask & 2) != 0) {
            _orderStr = aliPayEntity._orderStr;
        }
        return aliPayEntity.copy(_orderNo, _orderStr);
    }

    /**
     * Unlike the OrEmpty getters, these return the field as is, null included.
     */
    public final String get_orderNo() {
        return this._orderNo;
    }

    public final String get_orderStr() {
        return this._orderStr;
    }

    @NotNull
    @Override
    public String toString() {
        return "AliPayEntity(_orderNo=" + this._orderNo + ", _orderStr=" + this._orderStr + ")";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(@NotNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this._orderNo);
        out.writeString(this._orderStr);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @NotNull
    public static final Parcelable.Creator<AliPayEntity> CREATOR = new AliPayEntity.Creator();

    public static final class Creator implements Parcelable.Creator<AliPayEntity> {
        @NotNull
        @Override // android.os.Parcelable.Creator
        public final AliPayEntity createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The first read fills _orderNo and the second fills _orderStr, matching the order of
            // writeToParcel.
            return new AliPayEntity(parcel.readString(), parcel.readString());
        }

        @NotNull
        @Override // android.os.Parcelable.Creator
        public final AliPayEntity[] newArray(int size) {
            return new AliPayEntity[size];
        }
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AliPayEntity)) {
            return false;
        }
        AliPayEntity aliPayEntity = (AliPayEntity) other;
        // areEqual treats two nulls as equal, so two default instances are equal.
        return Intrinsics.areEqual(this._orderNo, aliPayEntity._orderNo) && Intrinsics.areEqual(this._orderStr, aliPayEntity._orderStr);
    }

    @Override
    public int hashCode() {
        String orderNo = this._orderNo;
        // A null field adds 0, so an instance with both fields null hashes to 0, and equal
        // instances hash alike because the same two fields are used.
        int result = (orderNo == null ? 0 : orderNo.hashCode()) * 31;
        String orderStr = this._orderStr;
        return result + (orderStr != null ? orderStr.hashCode() : 0);
    }
}
