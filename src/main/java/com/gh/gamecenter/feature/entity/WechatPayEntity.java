/*
 * Holds eight optional strings, each bound by Gson to a JSON key such as "appid", "prepayid" or
 * "order_no", and never changes them after construction. Each field has two readers: a plain
 * getter that may return null, and an OrEmpty getter that gives "" instead. equals, hashCode and
 * toString all cover every field, and copy builds a new instance with chosen fields replaced. To
 * cross a Parcel, writeToParcel writes the fields in a fixed order and Creator.createFromParcel
 * reads them back in that same order into the main constructor.
 */
package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.parcelize.Parcelize;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Parcelize
public final class WechatPayEntity implements Parcelable {

    /**
     * Android looks this static field up by its name when rebuilding an instance from a Parcel, so
     * it must stay public, static and named CREATOR.
     */
    @NotNull
    public static final Parcelable.Creator<WechatPayEntity> CREATOR = new WechatPayEntity.Creator();

    /**
     * Gson sets these final fields by reflection from the JSON keys in the annotations, not
     * through the constructor, so a key missing from the JSON leaves its field null.
     */
    @SerializedName("appid")
    private final String _appId;

    @SerializedName("partnerid")
    private final String _partnerId;

    @SerializedName("prepayid")
    private final String _prepayId;

    @SerializedName("package")
    private final String _package;

    @SerializedName("noncestr")
    private final String _nonceStr;

    @SerializedName("timestamp")
    private final String _timestamp;

    @SerializedName("sign")
    private final String _sign;

    @SerializedName("order_no")
    private final String _orderNo;

    @NotNull
    public final String getAppIdOrEmpty() {
        return this._appId == null ? "" : this._appId;
    }

    @NotNull
    public final String getNonceStrOrEmpty() {
        return this._nonceStr == null ? "" : this._nonceStr;
    }

    @NotNull
    public final String getOrderNoOrEmpty() {
        return this._orderNo == null ? "" : this._orderNo;
    }

    @NotNull
    public final String getPackageOrEmpty() {
        return this._package == null ? "" : this._package;
    }

    @NotNull
    public final String getPartnerIdOrEmpty() {
        return this._partnerId == null ? "" : this._partnerId;
    }

    @NotNull
    public final String getPrepayIdOrEmpty() {
        return this._prepayId == null ? "" : this._prepayId;
    }

    @NotNull
    public final String getSignOrEmpty() {
        return this._sign == null ? "" : this._sign;
    }

    @NotNull
    public final String getTimestampOrEmpty() {
        return this._timestamp == null ? "" : this._timestamp;
    }

    /**
     * Main constructor; it stores each argument as given, null included, and every other way of
     * building an instance ends here.
     */
    public WechatPayEntity(@Nullable String _appId, @Nullable String _partnerId,
                           @Nullable String _prepayId, @Nullable String _package,
                           @Nullable String _nonceStr, @Nullable String _timestamp,
                           @Nullable String _sign, @Nullable String _orderNo)  {
        this._appId = _appId;
        this._partnerId = _partnerId;
        this._prepayId = _prepayId;
        this._package = _package;
        this._nonceStr = _nonceStr;
        this._timestamp = _timestamp;
        this._sign = _sign;
        this._orderNo = _orderNo;
    }

    // Each bit set in mask replaces the matching argument with its default value
    public /* synthetic */ WechatPayEntity(String _appId, String _partnerId, String _prepayId, String _package, String _nonceStr, String _timestamp, String _sign, String _orderNo, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : _appId, (mask & 2) != 0 ? null : _partnerId, (mask & 4) != 0 ? null : _prepayId, (mask & 8) != 0 ? null : _package, (mask & 16) != 0 ? null : _nonceStr, (mask & 32) != 0 ? null : _timestamp, (mask & 64) != 0 ? null : _sign, (mask & 128) != 0 ? null : _orderNo);
    }

    public WechatPayEntity() {
        // 255 sets all eight low mask bits, so every field starts null, the same as passing eight
        // nulls to the main constructor.
        this(null, null, null, null, null, null, null, null, 255, null);
    }

    /**
     * Here a set bit means keep this instance's current value for that field instead of the passed
     * argument; for example mask 254 (every bit but the first) with _appId "x" yields a copy that
     * differs only in its app id.
     */
    public static /* synthetic */ WechatPayEntity copy$default(WechatPayEntity wechatPayEntity, String _appId, String _partnerId, String _prepayId, String _package, String _nonceStr, String _timestamp, String _sign, String _orderNo, int mask, Object marker) {
        if ((mask & 1) != 0) {
            _appId = wechatPayEntity._appId;
        }
        if ((mask & 2) != 0) {
            _partnerId = wechatPayEntity._partnerId;
        }
        if ((mask & 4) != 0) {
            _prepayId = wechatPayEntity._prepayId;
        }
        if ((mask & 8) != 0) {
            _package = wechatPayEntity._package;
        }
        if ((mask & 16) != 0) {
            _nonceStr = wechatPayEntity._nonceStr;
        }
        if ((mask & 32) != 0) {
            _timestamp = wechatPayEntity._timestamp;
        }
        if ((mask & 64) != 0) {
            _sign = wechatPayEntity._sign;
        }
        if ((mask & 128) != 0) {
            _orderNo = wechatPayEntity._orderNo;
        }
        // copy always returns a new object, so the receiver itself is left unchanged.
        return wechatPayEntity.copy(_appId, _partnerId, _prepayId, _package, _nonceStr, _timestamp, _sign, _orderNo);
    }

    public final String getAppId() {
        return this._appId;
    }

    public final String getPartnerId() {
        return this._partnerId;
    }

    public final String getPrepayId() {
        return this._prepayId;
    }

    public final String getPackage() {
        return this._package;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public final String getNonceStr() {
        return this._nonceStr;
    }

    @Override // java.lang.Object
    public boolean equals(@Nullable Object obj) {
        // The same reference is equal at once; otherwise fields are compared in declaration order
        // and the first mismatch returns false.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WechatPayEntity)) {
            return false;
        }
        WechatPayEntity wechatPayEntity = (WechatPayEntity) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so null and ""
        // count as different here even though both read as "" through the OrEmpty getters.
        if (!Intrinsics.areEqual(this._appId, wechatPayEntity._appId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this._partnerId, wechatPayEntity._partnerId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this._prepayId, wechatPayEntity._prepayId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this._package, wechatPayEntity._package)) {
            return false;
        }
        if (!Intrinsics.areEqual(this._nonceStr, wechatPayEntity._nonceStr)) {
            return false;
        }
        if (!Intrinsics.areEqual(this._timestamp, wechatPayEntity._timestamp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this._sign, wechatPayEntity._sign)) {
            return false;
        }
        return Intrinsics.areEqual(this._orderNo, wechatPayEntity._orderNo);
    }

    public final String getTimestamp() {
        return this._timestamp;
    }

    public final String getSign() {
        return this._sign;
    }

    public final String getOrderNo() {
        return this._orderNo;
    }

    @Override // java.lang.Object
    public int hashCode() {
        int lastHash = 0;
        // Folds the fields in declaration order as h = h * 31 + fieldHash, with a null field
        // counting as 0, over the same fields equals compares; all fields null gives 0, and only
        // _orderNo = "a" gives 97 because every earlier term is 0.
        int hashCode = (((((((this._appId == null ? 0 : this._appId.hashCode()) * 31 + (this._partnerId == null ? 0 : this._partnerId.hashCode())) * 31 + (this._prepayId == null ? 0 : this._prepayId.hashCode())) * 31 + (this._package == null ? 0 : this._package.hashCode())) * 31 + (this._nonceStr == null ? 0 : this._nonceStr.hashCode())) * 31 + (this._timestamp == null ? 0 : this._timestamp.hashCode())) * 31 + (this._sign == null ? 0 : this._sign.hashCode())) * 31;
        if (this._orderNo != null) {
            lastHash = this._orderNo.hashCode();
        }
        return hashCode + lastHash;
    }

    @NotNull
    public final WechatPayEntity copy(@Nullable String _appId, @Nullable String _partnerId, @Nullable String _prepayId, @Nullable String _package, @Nullable String _nonceStr, @Nullable String _timestamp, @Nullable String _sign, @Nullable String _orderNo) {
        return new WechatPayEntity(_appId, _partnerId, _prepayId, _package, _nonceStr, _timestamp, _sign, _orderNo);
    }

    @Override // java.lang.Object
    @NotNull
    public String toString() {
        // Prints every field as stored, _sign included, with a null field shown as the text null.
        return "WechatPayEntity(_appId=" + this._appId + ", _partnerId=" + this._partnerId + ", _prepayId=" + this._prepayId + ", _package=" + this._package + ", _nonceStr=" + this._nonceStr + ", _timestamp=" + this._timestamp + ", _sign=" + this._sign + ", _orderNo=" + this._orderNo + ')';
    }

    @Override // android.os.Parcelable
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        // The write order here must match the read order in createFromParcel; adding, removing or
        // reordering a field on one side only shifts every later value. writeString records null
        // so readString returns null for it.
        parcel.writeString(this._appId);
        parcel.writeString(this._partnerId);
        parcel.writeString(this._prepayId);
        parcel.writeString(this._package);
        parcel.writeString(this._nonceStr);
        parcel.writeString(this._timestamp);
        parcel.writeString(this._sign);
        parcel.writeString(this._orderNo);
    }

    public static final class Creator implements Parcelable.Creator<WechatPayEntity> {
        @Override // android.os.Parcelable.Creator
        @NotNull
        public final WechatPayEntity createFromParcel(@NotNull Parcel parcel) {
            // Java evaluates arguments left to right, so the eight readString calls consume the
            // parcel in the same order writeToParcel filled it.
            return new WechatPayEntity(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        @NotNull
        public final WechatPayEntity[] newArray(int size) {
            return new WechatPayEntity[size];
        }
    }
}
