/*
 * Holds four contact strings and passes them between Android components as a Parcelable. The
 * no-arg constructor produces an instance whose fields are all empty strings. CREATOR rebuilds an
 * instance by reading the four strings in the same order writeToParcel writes them.
 */
package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.parcelize.Parcelize;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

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

    public Contact(@NotNull String hint, @NotNull String key, @NotNull String qq, @NotNull String type) {
        this.hint = hint;
        this.key = key;
        this.qq = qq;
        this.type = type;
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

    public final void setHint(@NotNull String hint) {
        this.hint = hint;
    }

    public final void setKey(@NotNull String key) {
        this.key = key;
    }

    public final void setQq(@NotNull String qq) {
        this.qq = qq;
    }

    public final void setType(@NotNull String type) {
        this.type = type;
    }

    /**
     * Each set bit in mask replaces one argument with the empty string: 1 for hint, 2 for key, 4
     * for qq and 8 for type. With mask 5, hint and qq become empty while key and type keep the
     * values passed in.
     */
    public Contact(String hint, String key, String qq, String type, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : hint, (mask & 2) != 0 ? "" : key, (mask & 4) != 0 ? "" : qq, (mask & 8) != 0 ? "" : type);
    }

    public Contact() {
        // 15 sets all four bits, so the null arguments are never stored and every field starts as
        // the empty string.
        this(null, null, null, null, 15, null);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        // The order is hint, key, qq, type. createFromParcel passes its four reads positionally to
        // the main constructor, and Java evaluates them left to right, so this order must match.
        parcel.writeString(this.hint);
        parcel.writeString(this.key);
        parcel.writeString(this.qq);
        parcel.writeString(this.type);
    }

    public static final class Creator implements Parcelable.Creator<Contact> {
        @Override // android.os.Parcelable.Creator
        @NotNull
        public final Contact createFromParcel(@NotNull Parcel parcel) {
            return new Contact(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        @NotNull
        public final Contact[] newArray(int size) {
            return new Contact[size];
        }
    }
}
