/*
 * Mutable width and height pair sent across a Parcel as two ints, width first. The Creator reads
 * them back in the same order through the two-argument constructor, so reordering either side
 * would swap the dimensions. Both values default to 0, and neither setters nor constructors check
 * for negative or zero sizes.
 */
package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.parcelize.Parcelize;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ImageInfo implements Parcelable {
    @NonNull
    public static final Parcelable.Creator<ImageInfo> CREATOR = new Creator();
    private int height;
    private int width;

    public ImageInfo(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getWidth() {
        return this.width;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    // Fills in defaults for every argument whose bit is set in mask
    public ImageInfo(int width, int height, int mask, DefaultConstructorMarker marker) {
        // Bit 1 zeroes width and bit 2 zeroes height; the no-argument constructor passes 3, giving
        // 0 by 0.
        this((mask & 1) != 0 ? 0 : width, (mask & 2) != 0 ? 0 : height);
    }

    public ImageInfo() {
        this(0, 0, 3, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
    }

    public static final class Creator implements Parcelable.Creator<ImageInfo> {
        @Override
        @NonNull
        public final ImageInfo createFromParcel(@NonNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, so the first int read becomes width, matching
            // writeToParcel.
            return new ImageInfo(parcel.readInt(), parcel.readInt());
        }

        @Override
        @NonNull
        public final ImageInfo[] newArray(int i) {
            return new ImageInfo[i];
        }
    }
}
