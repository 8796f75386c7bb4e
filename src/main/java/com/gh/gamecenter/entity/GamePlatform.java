/*
 * Carries a platform's name and package name, read from JSON and passed between Android components
 * as a Parcelable. writeToParcel and the nested Creator must stay in step: both handle the name
 * first and the package name second.
 */
package com.gh.gamecenter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.parcelize.Parcelize;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Parcelize
public final class GamePlatform implements Parcelable {
    @NotNull
    public static final Parcelable.Creator<GamePlatform> CREATOR = new Creator();

    @Nullable
    private final String name;

    /**
     * Gson reads this from the JSON key "package", a word Java reserves, so the field cannot carry
     * that name itself.
     */
    @SerializedName("package")
    @Nullable
    private final String packageName;

    public GamePlatform(@Nullable String name, @Nullable String packageName) {
        this.name = name;
        this.packageName = packageName;
    }

    // Each set bit in mask replaces the matching argument with null.
    public GamePlatform(String name, String packageName, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : name, (mask & 2) != 0 ? null : packageName);
    }

    public GamePlatform() {
        // Mask 3 makes both values null.
        this(null, null, 3, null);
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final String getPackageName() {
        return this.packageName;
    }

    @Override
    public int describeContents() {
        // Zero because the parcel holds only two strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Write order must match the read order in createFromParcel; swapping one side would
        // exchange name and package name on arrival.
        out.writeString(this.name);
        out.writeString(this.packageName);
    }

    public static final class Creator implements android.os.Parcelable.Creator<GamePlatform> {
        @Override
        @NotNull
        public final GamePlatform createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the first readString fills name and the
            // second fills packageName; a null written earlier comes back as null.
            return new GamePlatform(parcel.readString(), parcel.readString());
        }

        @Override
        @NotNull
        public final GamePlatform[] newArray(int size) {
            // Returns an array of nulls for the framework to fill.
            return new GamePlatform[size];
        }
    }
}
