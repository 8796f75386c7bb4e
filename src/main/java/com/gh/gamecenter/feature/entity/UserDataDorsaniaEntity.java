/*
 * Holds an optional code and type string together with a long time, and moves them through Android
 * Parcels. Callers fill it through a constructor or the setters. The Parcel constructor and
 * writeToParcel share the order code, type, time, and the anonymous CREATOR rebuilds each instance
 * by calling that constructor.
 */
package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmField;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserDataDorsaniaEntity implements Parcelable {
   @NotNull
   public static final String TAG = "UserDataDorsaniaEntity";
   @Nullable
   private String code;
   private long time;
   @Nullable
   private String type;
   @NotNull
   public static final UserDataDorsaniaEntity.Companion Companion = new UserDataDorsaniaEntity.Companion((DefaultConstructorMarker)null);
   @NotNull
   @JvmField
   public static final Parcelable.Creator<UserDataDorsaniaEntity> CREATOR = new Parcelable.Creator<UserDataDorsaniaEntity>() {
      @Override
      @NotNull
      public UserDataDorsaniaEntity createFromParcel(@NotNull Parcel source) {
         Intrinsics.checkNotNullParameter(source, "source");
         return new UserDataDorsaniaEntity(source);
      }

      @Override
      @NotNull
      public UserDataDorsaniaEntity[] newArray(int size) {
         return new UserDataDorsaniaEntity[size];
      }
   };

   /**
    * Leaves code and type null and time 0.
    */
   public UserDataDorsaniaEntity() {
   }

   // A null time keeps the default of 0.
   public UserDataDorsaniaEntity(@Nullable String code, @Nullable String type, @Nullable Long time) {
      this.code = code;
      this.type = type;
      if (time != null) {
         this.time = time;
      }
   }

   public UserDataDorsaniaEntity(@NotNull Parcel in) {
      Intrinsics.checkNotNullParameter(in, "in");
      // Reads must follow the order writeToParcel uses, two strings then a long; reading in any
      // other order would assign values to the wrong fields.
      this.code = in.readString();
      this.type = in.readString();
      this.time = in.readLong();
   }

   @Nullable
   public final String getCode() {
      return this.code;
   }

   public final void setCode(@Nullable String code) {
      this.code = code;
   }

   public final long getTime() {
      return this.time;
   }

   public final void setTime(long time) {
      this.time = time;
   }

   @Nullable
   public final String getType() {
      return this.type;
   }

   public final void setType(@Nullable String type) {
      this.type = type;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(@NotNull Parcel dest, int flags) {
      Intrinsics.checkNotNullParameter(dest, "dest");
      dest.writeString(this.code);
      dest.writeString(this.type);
      // time is always written, so 0 travels as 0 rather than being marked absent.
      dest.writeLong(this.time);
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
