/*
 * Holds four strings read from JSON (id, link, game category, level) and lets Android pass them
 * between components as a Parcelable. writeToParcel and the nested Creator must use the same field
 * order, because a parcel carries only the sequence of strings, not their names. The no-argument
 * constructor starts every field as an empty string.
 */
package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AuthDialogEntity implements Parcelable {
    /**
     * Android looks up this public static field by name when rebuilding instances from a parcel.
     */
    public static final Parcelable.Creator<AuthDialogEntity> CREATOR = new Creator();
    @SerializedName("_id")
    private String id;
    private String link;
    @SerializedName("game_category")
    private String gameCategory;
    private String level;

    /**
     * Every argument is checked for null, which hashCode relies on when it calls hashCode on each
     * field without a guard.
     */
    public AuthDialogEntity(String id, String link, String gameCategory, String level) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(link, "link");
        Intrinsics.checkNotNullParameter(gameCategory, "gameCategory");
        Intrinsics.checkNotNullParameter(level, "level");
        this.id = id;
        this.link = link;
        this.gameCategory = gameCategory;
        this.level = level;
    }

    public final String getGameCategory() {
        return this.gameCategory;
    }

    public final String getLevel() {
        return this.level;
    }

    public final String getLink() {
        return this.link;
    }

    // Each bit set in the mask replaces the matching argument with an empty string.
    public AuthDialogEntity(String id, String link, String gameCategory, String level, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : link, (mask & 4) != 0 ? "" : gameCategory, (mask & 8) != 0 ? "" : level);
    }

    public AuthDialogEntity() {
        // Mask 15 covers bits 1, 2, 4 and 8, so all four fields become empty strings.
        this(null, null, null, null, 15, null);
    }

    public int describeContents() {
        // Zero signals that the parcel holds no file descriptors, which fits four plain strings.
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AuthDialogEntity)) {
            return false;
        }
        AuthDialogEntity authDialogEntity = (AuthDialogEntity) other;
        if (!Intrinsics.areEqual(this.id, authDialogEntity.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.link, authDialogEntity.link)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gameCategory, authDialogEntity.gameCategory)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.level, authDialogEntity.level)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The id's hash ends up scaled by 31 cubed (29791), while level's is added unscaled.
        return (((((this.id.hashCode() * 31) + this.link.hashCode()) * 31) + this.gameCategory.hashCode()) * 31) + this.level.hashCode();
    }

    public String toString() {
        return "AuthDialogEntity(id=" + this.id + ", link=" + this.link + ", gameCategory=" + this.gameCategory + ", level=" + this.level + ')';
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The write order id, link, gameCategory, level must match the read order in
        // createFromParcel; swapping any two writes would swap those values on the receiving side.
        out.writeString(this.id);
        out.writeString(this.link);
        out.writeString(this.gameCategory);
        out.writeString(this.level);
    }

    public static final class Creator implements Parcelable.Creator<AuthDialogEntity> {
        public final AuthDialogEntity createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the four reads line up with id, link,
            // gameCategory and level; a null string read here is rejected by the constructor's
            // checks.
            return new AuthDialogEntity(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        public final AuthDialogEntity[] newArray(int size) {
            // This only allocates the array, so every slot starts as null.
            return new AuthDialogEntity[size];
        }
    }
}
