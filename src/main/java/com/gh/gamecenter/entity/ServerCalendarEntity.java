/*
 * Holds one server-calendar entry as an observable, parcelable bean. The setters for data mark,
 * first name, note, server name and time notify data-binding listeners, while id, type and remark
 * change without notifying. The time field is in seconds, and getFormatTime turns it into text.
 * writeToParcel writes id, note, time, type and remark in a fixed order, and the Parcel
 * constructor reads them back in that same order, so a new field must be added to both at the same
 * position. Data mark, first name and server name are not parcelled and come back at their initial
 * values.
 */
package com.gh.gamecenter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ServerCalendarEntity extends BaseObservable implements Parcelable {
    /**
     * Companion has no state or methods, and this static field holds the only instance created
     * here.
     */
    public static final Companion Companion = new Companion(null);
    private int dataMark;
    /**
     * firstName, serverName and remark start empty rather than null, so readers of a fresh entity
     * get empty text.
     */
    private CharSequence firstName = "";
    @SerializedName("_id")
    private String id;
    private String note;
    private CharSequence serverName = "";
    private long time;
    private String type;
    private String remark = "";
    public static final Parcelable.Creator<ServerCalendarEntity> CREATOR = new Parcelable.Creator<ServerCalendarEntity>() {
        @Override
        public ServerCalendarEntity createFromParcel(Parcel source) {
            return new ServerCalendarEntity(source);
        }

        @Override
        public ServerCalendarEntity[] newArray(int size) {
            return new ServerCalendarEntity[size];
        }
    };

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public ServerCalendarEntity() {
    }

    public final int getDataMark() {
        return this.dataMark;
    }

    public final CharSequence getFirstName() {
        return this.firstName;
    }

    /**
     * Returns null when time is zero, which is treated as unset. Otherwise time is taken as
     * seconds and multiplied by 1000 for SimpleDateFormat, so a time of 1 formats as one second
     * after the epoch. A formatter is built on each call for the given pattern, and Locale.CHINA
     * fixes month and weekday names whatever the device locale.
     */
    public final String getFormatTime(String pattern) {
        if (this.time == 0) {
            return null;
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(Long.valueOf(this.time * 1000));
    }

    public final String getId() {
        return this.id;
    }

    public final String getNote() {
        return this.note;
    }

    public final String getRemark() {
        return this.remark;
    }

    public final CharSequence getServerName() {
        return this.serverName;
    }

    public final long getTime() {
        return this.time;
    }

    public final String getType() {
        return this.type;
    }

    /**
     * Each notifying setter passes its own generated binding id to notifyPropertyChanged, so bound
     * views refresh only that property. setId, setRemark and setType do not notify.
     */
    public final void setDataMark(int value) {
        this.dataMark = value;
        notifyPropertyChanged(2);
    }

    public final void setFirstName(CharSequence value) {
        this.firstName = value;
        notifyPropertyChanged(4);
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setNote(String value) {
        this.note = value;
        notifyPropertyChanged(6);
    }

    public final void setRemark(String value) {
        this.remark = value;
    }

    public final void setServerName(CharSequence value) {
        this.serverName = value;
        notifyPropertyChanged(8);
    }

    public final void setTime(long value) {
        this.time = value;
        notifyPropertyChanged(9);
    }

    public final void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Parcel dest = parcel;
        // The write order must match the Parcel constructor: id, note, time, type, remark.
        dest.writeString(this.id);
        dest.writeString(this.note);
        dest.writeLong(this.time);
        dest.writeString(this.type);
        dest.writeString(this.remark);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them. A null remark becomes an empty
     * string, which keeps the non-null default, while a null id, note or type stays null.
     */
    public ServerCalendarEntity(Parcel parcel) {
        this();
        boolean hasRemark = true;
        String readString = parcel.readString();
        this.id = readString;
        readString = parcel.readString();
        this.note = readString;
        this.time = parcel.readLong();
        readString = parcel.readString();
        this.type = readString;
        String readString2 = parcel.readString();
        if (readString2 == null) {
            hasRemark = false;
        }
        // a missing remark falls back to an empty string
        String str = "";
        if (!hasRemark) {
            readString2 = str;
        }
        this.remark = readString2;
    }
}
