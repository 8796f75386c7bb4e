/*
 * Holds a mutable width and height pair as ints and sends it through Android Parcels, with width
 * first and height second on both write and read.
 */
package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VideoInfo implements Parcelable {
   private int height;
   private int width;
   @NotNull
   public static final Parcelable.Creator<VideoInfo> CREATOR = new VideoInfo.Creator();

   public VideoInfo(int width, int height) {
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

   // Bits set in mask select the default value for the matching argument.
   public VideoInfo(int width, int height, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? 0 : width, (mask & 2) != 0 ? 0 : height);
   }

   public VideoInfo() {
      // Mask 3 sets both bits, so width and height start at 0.
      this(0, 0, 3, (DefaultConstructorMarker)null);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(@NotNull Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      // Width goes first even though height is declared first; Creator passes the first int to the
      // width parameter, so both sides must keep this order.
      out.writeInt(this.width);
      out.writeInt(this.height);
   }

   public static final class Creator implements Parcelable.Creator<VideoInfo> {
      @Override
      @NotNull
      public final VideoInfo createFromParcel(@NotNull Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         // Left-to-right evaluation makes the first readInt the width and the second the height.
         return new VideoInfo(parcel.readInt(), parcel.readInt());
      }

      @Override
      @NotNull
      public final VideoInfo[] newArray(int size) {
         return new VideoInfo[size];
      }
   }
}
