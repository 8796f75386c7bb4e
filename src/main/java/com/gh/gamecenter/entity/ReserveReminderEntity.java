/*
 * Holds reminder settings that Gson fills from JSON keys such as sms_config, wechat_config,
 * wechat_work_config and calendar_config, and passes them between Android components as a
 * Parcelable. Every backing field may be null. The getters turn null into a default (an empty
 * string, true for the Wi-Fi flag, or a freshly built empty nested config), and the has* methods
 * report whether a value was actually present. SmsConfig and CalendarConfig follow the same
 * pattern and are written inline by the outer writeToParcel, so the outer Creator must read every
 * field in exactly the order it was written.
 */
package com.gh.gamecenter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.gh.gamecenter.common.entity.WechatConfigEntity;

import kotlinx.parcelize.Parcelize;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Each field is stored boxed or nullable so that a key missing from the JSON stays null, and the
 * getters, not the fields, decide what an absent value means.
 */
@Parcelize
public final class ReserveReminderEntity implements Parcelable {
    @NotNull
    private static final String ON = "on";

    /**
     * This field is final and has no setter, so it keeps whatever the constructor or Gson gave it,
     * and getMirrorType reports null as an empty string.
     */
    @SerializedName("mirror_type")
    private final String _mirrorType;

    /**
     * Null here means the key was absent; getWifiAutoDownload reads that as true, and
     * hasWifiAutoDownload is the only way to tell it apart from an explicit true.
     */
    @SerializedName("wifi_auto_download")
    private final Boolean _wifiAutoDownload;

    @SerializedName("jpush_id")
    private final String _jpushId;

    /**
     * The four nested config fields are not final because the setters below replace them whole;
     * the other three fields cannot change after construction.
     */
    @SerializedName("sms_config")
    @Nullable
    private SmsConfig _smsConfig;

    @SerializedName("wechat_config")
    @Nullable
    private WechatConfigEntity _wechatConfig;

    @SerializedName("wechat_work_config")
    @Nullable
    private WechatConfigEntity _wechatWorkConfig;

    @SerializedName("calendar_config")
    @Nullable
    private CalendarConfig _calendarConfig;

    /**
     * Stores each argument by reference with no copying or null checks, so a nested config passed
     * in is shared with the caller.
     */
    public ReserveReminderEntity(
            @Nullable SmsConfig smsConfig,
            @Nullable WechatConfigEntity wechatConfig,
            @Nullable CalendarConfig calendarConfig,
            @Nullable String mirrorType,
            @Nullable Boolean wifiAutoDownload,
            @Nullable String jpushId,
            @Nullable WechatConfigEntity wechatWorkConfig
    ) {
        _smsConfig = smsConfig;
        _wechatConfig = wechatConfig;
        _calendarConfig = calendarConfig;
        _mirrorType = mirrorType;
        _wifiAutoDownload = wifiAutoDownload;
        _jpushId = jpushId;
        _wechatWorkConfig = wechatWorkConfig;
    }

    // Every bit set in mask replaces the matching argument with null.
    public ReserveReminderEntity(
            SmsConfig smsConfig,
            WechatConfigEntity wechatConfig,
            CalendarConfig calendarConfig,
            String mirrorType,
            Boolean wifiAutoDownload,
            String jpushId,
            WechatConfigEntity wechatWorkConfig,
            int mask,
            DefaultConstructorMarker marker
    ) {
        // For example, mask 5 (bits 1 and 4) passes null for smsConfig and calendarConfig and
        // keeps the other five arguments.
        this(
                (mask & 1) != 0 ? null : smsConfig,
                (mask & 2) != 0 ? null : wechatConfig,
                (mask & 4) != 0 ? null : calendarConfig,
                (mask & 8) != 0 ? null : mirrorType,
                (mask & 0x10) != 0 ? null : wifiAutoDownload,
                (mask & 0x20) != 0 ? null : jpushId,
                (mask & 0x40) != 0 ? null : wechatWorkConfig
        );
    }

    public ReserveReminderEntity() {
        // 127 is binary 1111111, which sets all seven mask bits, so every field starts null and
        // every has* method returns false.
        this(null, null, null, null, null, null, null, 127, null);
    }

    @NotNull
    public final CalendarConfig getCalendarConfig() {
        // When absent, a new CalendarConfig with all six fields null is built on each call; its
        // getters then give false, empty strings and 0, and nothing is stored back into this
        // object.
        return _calendarConfig != null
                ? _calendarConfig
                : new CalendarConfig(
                        null,
                        null,
                        null,
                        null,
                        null,
                        null
                );
    }

    /**
     * Use this rather than getCalendarConfig to learn whether a calendar config exists, because
     * that getter never returns null.
     */
    public final boolean hasCalendarConfig() {
        return _calendarConfig != null;
    }

    public final boolean hasSmsConfig() {
        return _smsConfig != null;
    }

    public final boolean hasWechatConfig() {
        return _wechatConfig != null;
    }

    public final boolean hasWechatWorkConfig() {
        return _wechatWorkConfig != null;
    }

    @NotNull
    public final String getJpushId() {
        return _jpushId != null ? _jpushId : "";
    }

    @NotNull
    public final String getMirrorType() {
        return _mirrorType != null ? _mirrorType : "";
    }

    @NotNull
    public final SmsConfig getSmsConfig() {
        // The default SmsConfig is a new object on each call, so calling setNotice or
        // setMobileValidated on it is lost unless the object is then passed to setSmsConfig.
        return _smsConfig != null
                ? _smsConfig
                : new SmsConfig(
                        null,
                        null,
                        null,
                        null
                );
    }

    @NotNull
    public final WechatConfigEntity getWechatConfig() {
        // When absent, this returns a new WechatConfigEntity built from three false flags and two
        // nulls; it is not cached, so each call gives a different instance.
        return _wechatConfig != null
                ? _wechatConfig
                : new WechatConfigEntity(
                        false,
                        false,
                        false,
                        null,
                        null
                );
    }

    @NotNull
    public final WechatConfigEntity getWechatWorkConfig() {
        // This builds the same default as getWechatConfig, but as its own separate instance.
        return _wechatWorkConfig != null
                ? _wechatWorkConfig
                : new WechatConfigEntity(
                        false,
                        false,
                        false,
                        null,
                        null
                );
    }

    public final boolean getWifiAutoDownload() {
        // Absent means enabled: null yields true, and only an explicit false from JSON or the
        // parcel turns it off.
        return _wifiAutoDownload != null ? _wifiAutoDownload : true;
    }

    public final boolean hasWifiAutoDownload() {
        return _wifiAutoDownload != null;
    }

    /**
     * Only the four nested channel configs count here. An object holding just a jpush id, a mirror
     * type or a Wi-Fi flag returns false.
     */
    public final boolean hasAnyConfig() {
        return (
                _smsConfig != null
                        || _wechatConfig != null
                        || _calendarConfig != null
                        || _wechatWorkConfig != null
        );
    }

    /**
     * Each setter stores the given reference directly, so the matching has* method returns true
     * afterwards and later changes to that object are seen here.
     */
    public final void setCalendarConfig(@NotNull CalendarConfig value) {
        _calendarConfig = value;
    }

    public final void setSmsConfig(@NotNull SmsConfig value) {
        _smsConfig = value;
    }

    public final void setWechatConfig(@NotNull WechatConfigEntity value) {
        _wechatConfig = value;
    }

    public final void setWechatWorkConfig(@NotNull WechatConfigEntity value) {
        _wechatWorkConfig = value;
    }

    @Parcelize
    public static final class SmsConfig implements Parcelable {
        @NotNull
        public static final Parcelable.Creator<SmsConfig> CREATOR = new Creator();

        @SerializedName("notice")
        private Boolean _notice;

        @SerializedName("mobile")
        private final String _mobile;

        /**
         * Nothing here reads this value back out; it is only carried through Gson and the parcel,
         * in its place between mobile and mobileValidated.
         */
        @SerializedName("encrypted_mobile")
        private final String _encryptedMobile;

        @SerializedName("mobile_validated")
        private Boolean _mobileValidated;

        public SmsConfig(
                @Nullable Boolean notice,
                @Nullable String mobile,
                @Nullable String encryptedMobile,
                @Nullable Boolean mobileValidated
        ) {
            _notice = notice;
            _mobile = mobile;
            _encryptedMobile = encryptedMobile;
            _mobileValidated = mobileValidated;
        }

        // Every bit set in mask replaces the matching argument with null.
        public SmsConfig(
                Boolean notice,
                String mobile,
                String encryptedMobile,
                Boolean mobileValidated,
                int mask,
                DefaultConstructorMarker marker
        ) {
            // For example, mask 6 (bits 2 and 4) drops mobile and encryptedMobile and keeps notice
            // and mobileValidated.
            this(
                    (mask & 1) != 0 ? null : notice,
                    (mask & 2) != 0 ? null : mobile,
                    (mask & 4) != 0 ? null : encryptedMobile,
                    (mask & 8) != 0 ? null : mobileValidated
            );
        }

        public SmsConfig() {
            // 15 sets all four mask bits, so every field starts null.
            this(null, null, null, null, 15, null);
        }

        @NotNull
        public final String getMobile() {
            // Null mobile is reported as an empty string, so callers cannot tell an absent number
            // from an empty one.
            return _mobile != null ? _mobile : "";
        }

        public final boolean getMobileValidated() {
            // Null is read as false, so an absent mobile_validated key behaves like an unvalidated
            // number.
            return _mobileValidated != null ? _mobileValidated : false;
        }

        public final boolean getNotice() {
            return _notice != null ? _notice : false;
        }

        /**
         * This stores a boxed value, so the field is never null afterwards and the
         * null-versus-false distinction is gone.
         */
        public final void setMobileValidated(boolean value) {
            _mobileValidated = value;
        }

        public final void setNotice(boolean value) {
            _notice = value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NotNull Parcel out, int flags) {
            // Each nullable Boolean is written as a presence int followed, when present, by 1 or
            // 0. For example, null writes just 0, and false writes 1 then 0. createFromParcel must
            // mirror this exactly.
            if (_notice == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                out.writeInt(_notice ? 1 : 0);
            }
            // Parcel.writeString accepts null, and readString returns null for it, so the strings
            // need no presence flag.
            out.writeString(_mobile);
            out.writeString(_encryptedMobile);
            if (_mobileValidated == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                out.writeInt(_mobileValidated ? 1 : 0);
            }
        }

        public static final class Creator implements Parcelable.Creator<SmsConfig> {
            @Override
            @NotNull
            public final SmsConfig createFromParcel(@NotNull Parcel parcel) {
                Boolean notice;
                Boolean mobileValidated;
                // Reads follow the write order: notice flag and value, mobile, encryptedMobile,
                // then the mobileValidated flag and value. Any mismatch shifts every later read.
                if (parcel.readInt() == 0) {
                    notice = null;
                } else {
                    notice = parcel.readInt() != 0;
                }
                String mobile = parcel.readString();
                String encryptedMobile = parcel.readString();
                if (parcel.readInt() == 0) {
                    mobileValidated = null;
                } else {
                    mobileValidated = parcel.readInt() != 0;
                }
                return new SmsConfig(
                        notice,
                        mobile,
                        encryptedMobile,
                        mobileValidated
                );
            }

            @Override
            @NotNull
            public final SmsConfig[] newArray(int size) {
                return new SmsConfig[size];
            }
        }
    }

    @Parcelize
    public static final class CalendarConfig implements Parcelable {
        @NotNull
        public static final Parcelable.Creator<CalendarConfig> CREATOR = new Creator();

        @SerializedName("notice")
        private final Boolean _notice;

        @SerializedName("title")
        private final String _title;

        @SerializedName("time_start")
        private final Long _timeStart;

        @SerializedName("time_end")
        private final Long _timeEnd;

        @SerializedName("advance_seconds")
        private final Long _advanceSeconds;

        @SerializedName("remark")
        private final String _remark;

        public CalendarConfig(
                @Nullable Boolean notice,
                @Nullable String title,
                @Nullable Long timeStart,
                @Nullable Long timeEnd,
                @Nullable Long advanceSeconds,
                @Nullable String remark
        ) {
            _notice = notice;
            _title = title;
            _timeStart = timeStart;
            _timeEnd = timeEnd;
            _advanceSeconds = advanceSeconds;
            _remark = remark;
        }

        // Every bit set in mask replaces the matching argument with null.
        public CalendarConfig(
                Boolean notice,
                String title,
                Long timeStart,
                Long timeEnd,
                Long advanceSeconds,
                String remark,
                int mask,
                DefaultConstructorMarker marker
        ) {
            // For example, mask 0x18 (bits 8 and 0x10) drops timeEnd and advanceSeconds and keeps
            // the rest.
            this(
                    (mask & 1) != 0 ? null : notice,
                    (mask & 2) != 0 ? null : title,
                    (mask & 4) != 0 ? null : timeStart,
                    (mask & 8) != 0 ? null : timeEnd,
                    (mask & 0x10) != 0 ? null : advanceSeconds,
                    (mask & 0x20) != 0 ? null : remark
            );
        }

        public CalendarConfig() {
            // 63 sets all six mask bits, so every field starts null.
            this(null, null, null, null, null, null, 63, null);
        }

        public final long getAdvanceSeconds() {
            // Null becomes 0, and no has* method exists for the number fields, so an absent value
            // and an explicit 0 look the same to callers.
            return _advanceSeconds != null ? _advanceSeconds : 0L;
        }

        public final boolean getNotice() {
            // Null is read as false, so an absent calendar notice setting means off.
            return _notice != null ? _notice : false;
        }

        @NotNull
        public final String getRemark() {
            return _remark != null ? _remark : "";
        }

        public final long getTimeEnd() {
            return _timeEnd != null ? _timeEnd : 0L;
        }

        public final long getTimeStart() {
            return _timeStart != null ? _timeStart : 0L;
        }

        @NotNull
        public final String getTitle() {
            return _title != null ? _title : "";
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NotNull Parcel out, int flags) {
            // Each field is written in order: the notice flag and value, title, then each of
            // timeStart, timeEnd and advanceSeconds as a presence int plus a long, and finally
            // remark. For example, a null timeStart with timeEnd 100 writes 0, then 1 followed by
            // 100.
            if (_notice == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                out.writeInt(_notice ? 1 : 0);
            }
            out.writeString(_title);
            if (_timeStart == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                out.writeLong(_timeStart);
            }
            if (_timeEnd == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                out.writeLong(_timeEnd);
            }
            if (_advanceSeconds == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                out.writeLong(_advanceSeconds);
            }
            out.writeString(_remark);
        }

        public static final class Creator implements Parcelable.Creator<CalendarConfig> {
            @Override
            @NotNull
            public final CalendarConfig createFromParcel(@NotNull Parcel parcel) {
                Boolean notice;
                Long timeStart;
                Long timeEnd;
                Long advanceSeconds;
                // Each presence int is read before its value, in the same order writeToParcel
                // used; reading a long where a flag was written would corrupt every field after
                // it.
                if (parcel.readInt() == 0) {
                    notice = null;
                } else {
                    notice = parcel.readInt() != 0;
                }
                String title = parcel.readString();
                if (parcel.readInt() == 0) {
                    timeStart = null;
                } else {
                    timeStart = parcel.readLong();
                }
                if (parcel.readInt() == 0) {
                    timeEnd = null;
                } else {
                    timeEnd = parcel.readLong();
                }
                if (parcel.readInt() == 0) {
                    advanceSeconds = null;
                } else {
                    advanceSeconds = parcel.readLong();
                }
                String remark = parcel.readString();
                return new CalendarConfig(
                        notice,
                        title,
                        timeStart,
                        timeEnd,
                        advanceSeconds,
                        remark
                );
            }

            @Override
            @NotNull
            public final CalendarConfig[] newArray(int size) {
                return new CalendarConfig[size];
            }
        }
    }

    /**
     * This Creator rebuilds the outer object by reading in the exact order that the outer
     * writeToParcel writes.
     */
    public static final class Creator implements Parcelable.Creator<ReserveReminderEntity> {
        @Override
        @NotNull
        public final ReserveReminderEntity createFromParcel(@NotNull Parcel parcel) {
            SmsConfig smsConfig;
            CalendarConfig calendarConfig;
            // The SMS config was written inline without its class name, so a presence int precedes
            // it and its own CREATOR reads its fields directly from this parcel.
            if (parcel.readInt() == 0) {
                smsConfig = null;
            } else {
                smsConfig = SmsConfig.CREATOR.createFromParcel(parcel);
            }
            // This must match writeParcelable in writeToParcel, which records the class so that
            // this class's loader can resolve it and which handles null without a separate flag.
            WechatConfigEntity wechatConfig = (WechatConfigEntity) parcel.readParcelable(ReserveReminderEntity.class.getClassLoader());
            if (parcel.readInt() == 0) {
                calendarConfig = null;
            } else {
                calendarConfig = CalendarConfig.CREATOR.createFromParcel(parcel);
            }
            String mirrorType = parcel.readString();
            Boolean wifiAutoDownload;
            // Same presence-then-value encoding as the nested Booleans, so null, true and false
            // all survive the round trip.
            if (parcel.readInt() == 0) {
                wifiAutoDownload = null;
            } else {
                wifiAutoDownload = parcel.readInt() != 0;
            }
            String jpushId = parcel.readString();
            WechatConfigEntity wechatWorkConfig = (WechatConfigEntity) parcel.readParcelable(ReserveReminderEntity.class.getClassLoader());
            return new ReserveReminderEntity(
                    smsConfig,
                    wechatConfig,
                    calendarConfig,
                    mirrorType,
                    wifiAutoDownload,
                    jpushId,
                    wechatWorkConfig
            );
        }

        @Override
        @NotNull
        public final ReserveReminderEntity[] newArray(int size) {
            return new ReserveReminderEntity[size];
        }
    }

    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    public static final Parcelable.Creator<ReserveReminderEntity> CREATOR = new Creator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        // Order written: SMS flag and body, WeChat parcelable, calendar flag and body, mirrorType,
        // Wi-Fi flag and value, jpushId, WeChat Work parcelable. The Creator reads in this same
        // order.
        if (_smsConfig == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // The nested writeToParcel appends fields without any type header, which is why the
            // presence int above is needed to signal null.
            _smsConfig.writeToParcel(out, flags);
        }
        // writeParcelable stores the class name and writes its own marker for null, so this field
        // needs no presence int of its own.
        out.writeParcelable(_wechatConfig, flags);
        if (_calendarConfig == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            _calendarConfig.writeToParcel(out, flags);
        }
        out.writeString(_mirrorType);
        if (_wifiAutoDownload == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(_wifiAutoDownload ? 1 : 0);
        }
        out.writeString(_jpushId);
        out.writeParcelable(_wechatWorkConfig, flags);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
