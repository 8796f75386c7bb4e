/*
 * Holds an immutable pair of long values, create and update, and moves them across Android
 * Parcels. Values are read through getCreateTime/getUpdateTime or component1/component2. copy and
 * copyWithDefaults build a new instance rather than changing this one. writeToParcel and
 * Creator.createFromParcel must keep the same order, create then update, because a Parcel carries
 * no field names.
 */
package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Time implements Parcelable {
   private final long create;
   private final long update;
   @NotNull
   public static final Parcelable.Creator<Time> CREATOR = new Time.Creator();

   public Time(long create, long update) {
      this.create = create;
      this.update = update;
   }

   public final long getCreateTime() {
      return this.create;
   }

   public final long getUpdateTime() {
      return this.update;
   }

   // Bits set in mask select the default value for the matching argument.
   public Time(long create, long update, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? 0L : create, (mask & 2) != 0 ? 0L : update);
   }

   public Time() {
      // Mask 3 sets both bits, so both values fall back to 0 and this object equals new Time(0,
      // 0).
      this(0L, 0L, 3, (DefaultConstructorMarker)null);
   }

   public final long component1() {
      return this.create;
   }

   public final long component2() {
      return this.update;
   }

   @NotNull
   public final Time copy(long create, long update) {
      return new Time(create, update);
   }

   // Bits set in mask keep the current value of the matching field.
   public static Time copyWithDefaults(Time time, long create, long update, int mask, Object marker) {
      // Example: copyWithDefaults(t, 9, 0, 2, null) has only bit 2 set, so create stays 9 and
      // update is taken from t, giving Time(9, t.update).
      if ((mask & 1) != 0) {
         create = time.create;
      }

      if ((mask & 2) != 0) {
         update = time.update;
      }

      return time.copy(create, update);
   }

   @Override
   @NotNull
   public String toString() {
      return "Time(create=" + this.create + ", update=" + this.update + ")";
   }

   @Override
   public int hashCode() {
      // Combines the two field hashes as create * 31 + update, over the same fields equals
      // compares; for Time(1, 2) this is 1 * 31 + 2 = 33.
      int createHash = Long.hashCode(this.create);
      return createHash * 31 + Long.hashCode(this.update);
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Time)) {
         return false;
      } else {
         Time time = (Time)other;
         if (this.create != time.create) {
            return false;
         } else {
            return this.update == time.update;
         }
      }
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(@NotNull Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      // The two longs are written in the order Creator reads them back; swapping either side would
      // exchange create and update.
      out.writeLong(this.create);
      out.writeLong(this.update);
   }

   public static final class Creator implements Parcelable.Creator<Time> {
      @Override
      @NotNull
      public final Time createFromParcel(@NotNull Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         // Java evaluates arguments left to right, so the first readLong becomes create and the
         // second becomes update.
         return new Time(parcel.readLong(), parcel.readLong());
      }

      @Override
      @NotNull
      public final Time[] newArray(int size) {
         return new Time[size];
      }
   }
}
