/*
 * Parcelable record of a code, a type and a time value, each with a getter and a setter.
 * writeToParcel writes code, then type, then time as a long, and the Parcel constructor reads them
 * back in that order, so the two must change together. The three-argument constructor accepts a
 * boxed time that may be null.
 */
package com.gh.gamecenter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UserDataDorsaniaEntity implements Parcelable {
    public static final Companion Companion = new Companion(null);
    public static final Parcelable.Creator<UserDataDorsaniaEntity> CREATOR = new Parcelable.Creator<UserDataDorsaniaEntity>() {
        @Override
        public UserDataDorsaniaEntity createFromParcel(Parcel source) {
            return new UserDataDorsaniaEntity(source);
        }

        @Override
        public UserDataDorsaniaEntity[] newArray(int size) {
            return new UserDataDorsaniaEntity[size];
        }
    };
    private String code;
    private String type;
    private long time;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public UserDataDorsaniaEntity() {
    }

    public final String getCode() {
        return this.code;
    }

    public final long getTime() {
        return this.time;
    }

    public final String getType() {
        return this.type;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    public final void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.type);
        dest.writeLong(this.time);
    }

    /**
     * A null time leaves the field at its default of zero instead of unboxing null, which would
     * throw a NullPointerException.
     */
    public UserDataDorsaniaEntity(String code, String type, Long time) {
        this.code = code;
        this.type = type;
        if (time != null) {
            this.time = time;
        }
    }

    /**
     * Calls the no-argument constructor first, then fills the fields in write order. Time is read
     * as a primitive long, so it is never null here.
     */
    public UserDataDorsaniaEntity(Parcel in) {
        this();
        this.code = in.readString();
        this.type = in.readString();
        this.time = in.readLong();
    }
}
