/*
 * Holds a reminder setting: a notify time in seconds, a number of seconds in advance, and the
 * flags byApp and byWechat, read from the JSON keys in @SerializedName. All fields are final.
 * writeToParcel and Creator.createFromParcel use the same order: a long, an int, then two booleans
 * written as ints. ServerCalendarEntity nests this object in its own Parcel.
 */
package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.parcelize.Parcelize;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Parcelize
public final class ServerCalendarNotifySetting implements Parcelable {
    @SerializedName("by_app")
    private final boolean byApp;
    @SerializedName("by_wechat")
    private final boolean byWechat;
    /**
     * Seconds since the epoch; formatNotifyTime multiplies by 1000 before formatting.
     */
    @SerializedName("notify_time")
    private final long notifyTime;

    @SerializedName("seconds_advance")
    private final int secondsAdvance;
    @NotNull
    public static final Parcelable.Creator<ServerCalendarNotifySetting> CREATOR = new ServerCalendarNotifySetting.Creator();

    public ServerCalendarNotifySetting(long notifyTime, int secondsAdvance, boolean byApp, boolean byWechat) {
        this.notifyTime = notifyTime;
        this.secondsAdvance = secondsAdvance;
        this.byApp = byApp;
        this.byWechat = byWechat;
    }

    public final boolean getByApp() {
        return this.byApp;
    }

    public final boolean getByWechat() {
        return this.byWechat;
    }

    /**
     * 格式化 notifyTime 的值（notifyTime 以秒为单位）
     */
    @Nullable
    public final String formatNotifyTime(@NotNull String pattern) {
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        // Same conversion as ServerCalendarEntity.formatTime: 0 gives null, otherwise seconds
        // times 1000 (60 becomes 60000). The result is formatted with a Chinese locale in the
        // device's default zone.
        if (notifyTime == 0L) return null;
        return new SimpleDateFormat(pattern, Locale.CHINA).format(notifyTime * 1000);
    }

    public final long getNotifyTime() {
        return this.notifyTime;
    }

    public final int getSecondsAdvance() {
        return this.secondsAdvance;
    }


    /**
     * Bits 1, 2, 4 and 8 select defaults for notifyTime, secondsAdvance, byApp and byWechat in
     * that order: 0, 0, false and false.
     */
    public ServerCalendarNotifySetting(long notifyTime, int secondsAdvance, boolean byApp, boolean byWechat, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? 0L : notifyTime, (mask & 2) != 0 ? 0 : secondsAdvance, (mask & 4) != 0 ? false : byApp, (mask & 8) != 0 ? false : byWechat);
    }

    public ServerCalendarNotifySetting() {
        // Mask 15 sets all four bits, so every field is zero or false.
        this(0L, 0, false, false, 15, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeLong(this.notifyTime);
        parcel.writeInt(this.secondsAdvance);
        // Booleans go out as 1 for true and 0 for false; the reader treats any non-zero int as
        // true.
        parcel.writeInt(this.byApp ? 1 : 0);
        parcel.writeInt(this.byWechat ? 1 : 0);
    }

    public static final class Creator implements Parcelable.Creator<ServerCalendarNotifySetting> {
        @Override
        @NotNull
        public final ServerCalendarNotifySetting createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the four reads happen in the written
            // order: long, int, int, int.
            return new ServerCalendarNotifySetting(parcel.readLong(), parcel.readInt(), parcel.readInt() != 0, parcel.readInt() != 0);
        }

        @Override
        @NotNull
        public final ServerCalendarNotifySetting[] newArray(int i) {
            return new ServerCalendarNotifySetting[i];
        }
    }
}
