/*
 * Holds one server entry of the calendar, filled from JSON through Gson and shown through Android
 * data binding. The setters for data mark, first name, note, server name and time call
 * notifyPropertyChanged, so bound views refresh. The setters for id, type, remark and notify
 * setting change their field without any event. writeToParcel and the Parcel constructor must keep
 * the same field order, and only id, note, time, type, remark and notify setting travel. After a
 * round trip, firstName and serverName are back to "" and dataMark is back to 0.
 */
package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.gh.gamecenter.BR;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.jvm.JvmField;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ServerCalendarEntity extends BaseObservable implements Parcelable {
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public static final String TAG = "ServerCalendarEntity";
    /**
     * Kept non-null: setRemark rejects null, and the Parcel constructor turns a missing string
     * into "".
     */
    @NotNull
    private String remark = "";

    /**
     * Parcelled last as a nested Parcelable, so a null setting comes back as null.
     */
    @SerializedName("notify_setting")
    @Nullable
    private ServerCalendarNotifySetting notifySetting;

    @Nullable
    @SerializedName("_id")
    private String id;

    @Nullable
    private String note;
    /**
     * Seconds since the epoch; formatTime multiplies by 1000 before formatting, and 0 is treated
     * as unset.
     */
    private long time;

    @Nullable
    private String type;

    /**
     * Starts as "" rather than null, and because it is not parcelled, an instance rebuilt from a
     * Parcel also holds "" here.
     */
    @Nullable
    private CharSequence firstName = "";

    @Nullable
    private CharSequence serverName = "";

    /**
     * Not written to the Parcel, so a rebuilt instance holds 0.
     */
    private int dataMark;

    /**
     * 格式化 time 的值（time 以秒为单位）
     */
    @Nullable
    public final String formatTime(@NotNull String pattern) {
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        // A time of 0 yields null instead of the 1970 epoch date.
        if (time == 0L) return null;
        // Seconds become milliseconds, e.g. 90 becomes 90000. The date is formatted with a Chinese
        // locale but in the device's default time zone, so one value can print differently on
        // devices in other zones. Each call builds its own SimpleDateFormat, so no formatter
        // instance is shared.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(time * 1000);
    }

    @Nullable
    public final String getId() {
        return id;
    }

    @Nullable
    public final ServerCalendarNotifySetting getNotifySetting() {
        return notifySetting;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    public final void setNotifySetting(@Nullable ServerCalendarNotifySetting notifySetting) {
        this.notifySetting = notifySetting;
    }

    @Bindable
    public final int getDataMark() {
        return dataMark;
    }

    @Bindable
    @Nullable
    public final CharSequence getFirstName() {
        return firstName;
    }

    @Bindable
    @Nullable
    public final String getNote() {
        return note;
    }

    @NotNull
    public final String getRemark() {
        return remark;
    }

    @Bindable
    @Nullable
    public final CharSequence getServerName() {
        return serverName;
    }

    @Bindable
    public final long getTime() {
        return time;
    }

    @Nullable
    public final String getType() {
        return type;
    }

    /**
     * Each bound setter stores the value before notifying, so a listener that reads the getter in
     * its callback sees the new value.
     */
    public final void setDataMark(int value) {
        dataMark = value;
        notifyPropertyChanged(BR.dataMark);
    }

    public final void setFirstName(@Nullable CharSequence charSequence) {
        firstName = charSequence;
        notifyPropertyChanged(BR.firstName);
    }

    public final void setNote(@Nullable String str) {
        note = str;
        notifyPropertyChanged(BR.note);
    }

    public final void setRemark(@NotNull String remark) {
        Intrinsics.checkNotNullParameter(remark, "<set-?>");
        this.remark = remark;
    }

    public final void setServerName(@Nullable CharSequence charSequence) {
        serverName = charSequence;
        notifyPropertyChanged(BR.serverName);
    }

    public final void setTime(long value) {
        time = value;
        notifyPropertyChanged(BR.time);
    }

    public final void setType(@Nullable String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        // This order must match the Parcel constructor exactly; reordering or inserting a field on
        // one side only shifts every later read.
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeString(id);
        parcel.writeString(note);
        parcel.writeLong(time);
        parcel.writeString(type);
        parcel.writeString(remark);
        parcel.writeParcelable(notifySetting, flags);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public ServerCalendarEntity() {
    }

    @NotNull
    @JvmField
    public static final Parcelable.Creator<ServerCalendarEntity> CREATOR = new Parcelable.Creator<ServerCalendarEntity>() {
        @Override
        @NotNull
        public ServerCalendarEntity createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "source");
            return new ServerCalendarEntity(parcel);
        }

        @Override
        @NotNull
        public ServerCalendarEntity[] newArray(int size) {
            return new ServerCalendarEntity[size];
        }
    };

    public ServerCalendarEntity(@NotNull Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "source");
        String readId = parcel.readString();
        id = readId;
        note = parcel.readString();
        time = parcel.readLong();
        String readType = parcel.readString();
        type = readType;
        String readRemark = parcel.readString();
        // A null remark becomes "" so the non-null rule on remark holds after unparcelling.
        if (readRemark == null) {
            readRemark = "";
        }
        remark = readRemark;
        // The nested class's own class loader lets readParcelable resolve the type that
        // writeParcelable recorded.
        Parcelable parcelable = parcel.readParcelable(ServerCalendarNotifySetting.class.getClassLoader());
        notifySetting = (ServerCalendarNotifySetting) parcelable;
    }
}
