package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.parcelize.Parcelize;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * All four fields are non-null. The no-arg constructor fills each one with "".
 */
public final class Contact implements Parcelable {
    @NotNull
    public static final Parcelable.Creator<Contact> CREATOR = new Creator();
    @NotNull
    private String hint;
    @NotNull
    private String key;
    @NotNull
    private String qq;
    @NotNull
    private String type;

    public Contact(@NotNull String str, @NotNull String str2, @NotNull String str3, @NotNull String str4) {
        this.hint = str;
        this.key = str2;
        this.qq = str3;
        this.type = str4;
    }

    @NotNull
    public final String getHint() {
        return this.hint;
    }

    @NotNull
    public final String getKey() {
        return this.key;
    }

    @NotNull
    public final String getQq() {
        return this.qq;
    }

    @NotNull
    public final String getType() {
        return this.type;
    }

    public final void setHint(@NotNull String str) {
        this.hint = str;
    }

    public final void setKey(@NotNull String str) {
        this.key = str;
    }

    public final void setQq(@NotNull String str) {
        this.qq = str;
    }

    public final void setType(@NotNull String str) {
        this.type = str;
    }

    /**
     * Default-argument constructor. Each set mask bit replaces the matching argument with "": bit
     * 1 for hint, 2 for key, 4 for qq, 8 for type. A mask of 15 sets all four bits.
     */
    public Contact(String str, String str2, String str3, String str4, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? "" : str2, (i & 4) != 0 ? "" : str3, (i & 8) != 0 ? "" : str4);
    }

    public Contact() {
        this(null, null, null, null, 15, null);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(@NotNull Parcel parcel, int i) {
        parcel.writeString(this.hint);
        parcel.writeString(this.key);
        parcel.writeString(this.qq);
        parcel.writeString(this.type);
    }

    public static final class Creator implements Parcelable.Creator<Contact> {
        @Override // android.os.Parcelable.Creator
        @NotNull
        public final Contact createFromParcel(@NotNull Parcel parcel) {
            // Arguments are evaluated left to right, so the reads match the write order hint, key,
            // qq, type.
            return new Contact(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        @NotNull
        public final Contact[] newArray(int i) {
            return new Contact[i];
        }
    }
}
