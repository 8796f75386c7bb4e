/*
 * Holds a user's VIP membership state read from JSON, where each @SerializedName key maps to a
 * nullable boxed field, so a key that is absent or null leaves its field null. The OrZero and is-
 * accessors turn those nulls into 0 or false. isDurationVip and isPaidVip combine the vip status
 * flag with the expiry times to classify the user. Fields never change after construction; copy
 * and copy$default build new instances, and equals and hashCode compare all nine fields, timestamp
 * included.
 */
package com.gh.gamecenter.feature.entity;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VipEntity {

    // 是否为vip
    @SerializedName("vip_status")
    @Nullable
    private final Boolean _vipStatus;

    // 是否为新用户
    @SerializedName("is_new_user")
    @Nullable
    private final Boolean _isNewUser;

    // 是否为试用用户
    @SerializedName("is_try_vip")
    @Nullable
    private final Boolean _isTryVip;

    // 正式vip到期时间
    @SerializedName("vip_expire_time")
    @Nullable
    private final Long _vipExpireTime;

    // 试用vip（体验卡）到期时间
    @SerializedName("duration_vip_expire_time")
    @Nullable
    private final Long _durationVipExpiredTime;

    // 体验卡到期时间
    @SerializedName("duration_expire_time")
    @Nullable
    private final Long _durationExpiredTime;

    // 是否为正式vip退款用户
    @SerializedName("is_vip_refund_user")
    @Nullable
    private final Boolean _isVipRefundUser;

    //  是否为体验卡退款用户
    @SerializedName("is_duration_refund_user")
    @Nullable
    private final Boolean _isDurationRefundUser;

    // 当前时间戳
    @SerializedName("timestamp")
    @Nullable
    private final Long _timestamp;

    /**
     * validated property
     */
    // [体验卡]到期时间
    public final long getDurationExpiredTimeOrZero() {
        // Null becomes 0L, so a caller cannot tell a missing expiry from a stored 0.
        return _durationExpiredTime != null ? _durationExpiredTime : 0L;
    }

    // [试用vip(体验卡)]到期时间
    public final long getDurationVipExpiredTimeOrZero() {
        // isDurationVip reads this value, so a missing duration_vip_expire_time counts the same as
        // an explicit 0.
        return _durationVipExpiredTime != null ? _durationVipExpiredTime : 0L;
    }

    // 当前时间戳
    public final long getTimestampOrZero() {
        // Returns the stored value, or 0L when the timestamp key was missing; no clock is read
        // here.
        return _timestamp != null ? _timestamp : 0L;
    }

    // [正式vip]到期时间
    public final long getVipExpireTimeOrZero() {
        // Feeds isPaidVip, which needs a result above 0, so a null, zero or negative stored value
        // rules out a paid VIP.
        return _vipExpireTime != null ? _vipExpireTime : 0L;
    }

    /**
     * Derived property
     **/

    // 是否为体验卡用户
    public final boolean isDurationVip() {
        // True only when vip_status is true and the duration expiry is anything but 0, negative
        // values included. For example, status true with a null duration expiry gives 0L and so
        // false. It does not look at isTryVip or the regular expiry, so it can be true together
        // with isPaidVip.
        return isVipStatus() && getDurationVipExpiredTimeOrZero() != 0L;
    }

    // 是否为付费vip用户
    public final boolean isPaidVip() {
        // All three checks must pass. For example, status true, expire time 1000 and a null
        // is_try_vip (read as false) give true, while the same values with is_try_vip true give
        // false. A null or zero expire time fails the middle check whatever the flags are.
        return isVipStatus() && getVipExpireTimeOrZero() > 0 && !isTryVip();
    }

    // 是否为vip
    public final boolean isVipStatus() {
        // A null flag reads as not VIP, which makes both derived checks above false.
        return _vipStatus != null ? _vipStatus : false;
    }

    // 是否为新用户
    public final boolean isNewUser() {
        // Like the other boolean accessors here, a null field yields false instead of an unboxing
        // exception.
        return _isNewUser != null ? _isNewUser : false;
    }

    // 是否为试用用户
    public final boolean isTryVip() {
        return _isTryVip != null ? _isTryVip : false;
    }

    // 是否为正式vip退款用户
    public final boolean isVipRefundUser() {
        return _isVipRefundUser != null ? _isVipRefundUser : false;
    }

    // 是否为体验卡退款用户
    public final boolean isDurationRefundUser() {
        return _isDurationRefundUser != null ? _isDurationRefundUser : false;
    }

    /**
     * Stores every argument as given, null included; nothing is checked or defaulted here, so all
     * null handling lives in the accessors.
     */
    public VipEntity(
            @Nullable Boolean _vipStatus,
            @Nullable Boolean _isNewUser,
         @Nullable Boolean _isTryVip,
         @Nullable Long _vipExpireTime,
         @Nullable Long _durationVipExpiredTime,
         @Nullable Long _durationExpiredTime,
         @Nullable Boolean _isVipRefundUser,
         @Nullable Boolean _isDurationRefundUser,
         @Nullable Long _timestamp
    ) {
        this._vipStatus = _vipStatus;
        this._isNewUser = _isNewUser;
        this._isTryVip = _isTryVip;
        this._vipExpireTime = _vipExpireTime;
        this._durationVipExpiredTime = _durationVipExpiredTime;
        this._durationExpiredTime = _durationExpiredTime;
        this._isVipRefundUser = _isVipRefundUser;
        this._isDurationRefundUser = _isDurationRefundUser;
        this._timestamp = _timestamp;
    }

    // Each set bit in mask replaces the matching argument with null
    public VipEntity(Boolean _vipStatus, Boolean _isNewUser, Boolean _isTryVip, Long _vipExpireTime,
            Long _durationVipExpiredTime, Long _durationExpiredTime, Boolean _isVipRefundUser,
            Boolean _isDurationRefundUser, Long _timestamp, int mask, DefaultConstructorMarker marker) {
        // Bit n (value 1 << n) nulls the n-th parameter in declaration order; for example, mask 8
        // nulls only _vipExpireTime. The marker argument is never read.
        this((mask & 1) != 0 ? null : _vipStatus,
                (mask & 2) != 0 ? null : _isNewUser,
                (mask & 4) != 0 ? null : _isTryVip,
                (mask & 8) != 0 ? null : _vipExpireTime,
                (mask & 16) != 0 ? null : _durationVipExpiredTime,
                (mask & 32) != 0 ? null : _durationExpiredTime,
                (mask & 64) != 0 ? null : _isVipRefundUser,
                (mask & 128) != 0 ? null : _isDurationRefundUser,
                (mask & 256) != 0 ? null : _timestamp);
    }

    public VipEntity() {
        // Mask 511 sets all nine low bits, so every field starts null, the same state as a JSON
        // object with none of the keys.
        this(null, null, null, null, null, null, null, null, null, 511, null);
    }

    /**
     * Unlike isVipStatus, returns the raw boxed value, which may be null; the other plain getters
     * below behave the same way.
     */
    @Nullable
    public final Boolean getVipStatus() {
        return this._vipStatus;
    }

    @Nullable
    public final Boolean getIsNewUser() {
        return this._isNewUser;
    }

    @Nullable
    public final Boolean getIsTryVip() {
        return this._isTryVip;
    }

    @Nullable
    public final Long getVipExpireTime() {
        return this._vipExpireTime;
    }

    @Nullable
    public final Long getDurationVipExpiredTime() {
        return this._durationVipExpiredTime;
    }

    @Nullable
    public final Long getDurationExpiredTime() {
        return this._durationExpiredTime;
    }

    @Nullable
    public final Boolean getIsVipRefundUser() {
        return this._isVipRefundUser;
    }

    @Nullable
    public final Boolean getIsDurationRefundUser() {
        return this._isDurationRefundUser;
    }

    @Nullable
    public final Long getTimestamp() {
        return this._timestamp;
    }

    // Each set bit in mask keeps the current value of the matching field
    public static VipEntity copy$default(VipEntity entity, Boolean _vipStatus, Boolean _isNewUser, Boolean _isTryVip,
            Long _vipExpireTime, Long _durationVipExpiredTime, Long _durationExpiredTime, Boolean _isVipRefundUser,
            Boolean _isDurationRefundUser, Long _timestamp, int mask, Object marker) {
        // For example, mask 510 keeps every field except _vipStatus, which takes the argument.
        // Mask 0 takes all arguments, nulls included. The marker is ignored.
        return entity.copy((mask & 1) != 0 ? entity._vipStatus : _vipStatus,
                (mask & 2) != 0 ? entity._isNewUser : _isNewUser,
                (mask & 4) != 0 ? entity._isTryVip : _isTryVip,
                (mask & 8) != 0 ? entity._vipExpireTime : _vipExpireTime,
                (mask & 16) != 0 ? entity._durationVipExpiredTime : _durationVipExpiredTime,
                (mask & 32) != 0 ? entity._durationExpiredTime : _durationExpiredTime,
                (mask & 64) != 0 ? entity._isVipRefundUser : _isVipRefundUser,
                (mask & 128) != 0 ? entity._isDurationRefundUser : _isDurationRefundUser,
                (mask & 256) != 0 ? entity._timestamp : _timestamp);
    }

    @NotNull
    public final VipEntity copy(@Nullable Boolean _vipStatus, @Nullable Boolean _isNewUser, @Nullable Boolean _isTryVip,
            @Nullable Long _vipExpireTime, @Nullable Long _durationVipExpiredTime, @Nullable Long _durationExpiredTime,
            @Nullable Boolean _isVipRefundUser, @Nullable Boolean _isDurationRefundUser, @Nullable Long _timestamp) {
        // Always builds a new instance, even when every argument equals this one's fields.
        return new VipEntity(_vipStatus, _isNewUser, _isTryVip, _vipExpireTime, _durationVipExpiredTime,
                _durationExpiredTime, _isVipRefundUser, _isDurationRefundUser, _timestamp);
    }

    @Override
    @NotNull
    public String toString() {
        return "VipEntity(_vipStatus=" + this._vipStatus + ", _isNewUser=" + this._isNewUser + ", _isTryVip=" + this._isTryVip + ", _vipExpireTime=" + this._vipExpireTime + ", _durationVipExpiredTime=" + this._durationVipExpiredTime + ", _durationExpiredTime=" + this._durationExpiredTime + ", _isVipRefundUser=" + this._isVipRefundUser + ", _isDurationRefundUser=" + this._isDurationRefundUser + ", _timestamp=" + this._timestamp + ")";
    }

    @Override
    public int hashCode() {
        // Null fields contribute 0 and each step multiplies by 31, so field order affects the
        // result. This matches equals, which compares the same nine fields with null-safe
        // equality.
        int result = this._vipStatus == null ? 0 : this._vipStatus.hashCode();
        result = result * 31 + (this._isNewUser == null ? 0 : this._isNewUser.hashCode());
        result = result * 31 + (this._isTryVip == null ? 0 : this._isTryVip.hashCode());
        result = result * 31 + (this._vipExpireTime == null ? 0 : this._vipExpireTime.hashCode());
        result = result * 31 + (this._durationVipExpiredTime == null ? 0 : this._durationVipExpiredTime.hashCode());
        result = result * 31 + (this._durationExpiredTime == null ? 0 : this._durationExpiredTime.hashCode());
        result = result * 31 + (this._isVipRefundUser == null ? 0 : this._isVipRefundUser.hashCode());
        result = result * 31 + (this._isDurationRefundUser == null ? 0 : this._isDurationRefundUser.hashCode());
        return result * 31 + (this._timestamp == null ? 0 : this._timestamp.hashCode());
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof VipEntity)) {
            return false;
        } else {
            VipEntity entity = (VipEntity) other;
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals. So a null
            // field differs from an explicit false or 0 here, even though the accessors report the
            // same value for both.
            if (!Intrinsics.areEqual(this._vipStatus, entity._vipStatus)) {
                return false;
            } else if (!Intrinsics.areEqual(this._isNewUser, entity._isNewUser)) {
                return false;
            } else if (!Intrinsics.areEqual(this._isTryVip, entity._isTryVip)) {
                return false;
            } else if (!Intrinsics.areEqual(this._vipExpireTime, entity._vipExpireTime)) {
                return false;
            } else if (!Intrinsics.areEqual(this._durationVipExpiredTime, entity._durationVipExpiredTime)) {
                return false;
            } else if (!Intrinsics.areEqual(this._durationExpiredTime, entity._durationExpiredTime)) {
                return false;
            } else if (!Intrinsics.areEqual(this._isVipRefundUser, entity._isVipRefundUser)) {
                return false;
            } else if (!Intrinsics.areEqual(this._isDurationRefundUser, entity._isDurationRefundUser)) {
                return false;
            } else {
                // Timestamp is compared too, so two entities with the same membership data but
                // different timestamps are unequal.
                return Intrinsics.areEqual(this._timestamp, entity._timestamp);
            }
        }
    }
}
