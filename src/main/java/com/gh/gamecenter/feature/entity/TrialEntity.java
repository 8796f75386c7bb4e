/*
 * Wraps one optional Boolean result, read by Gson from the JSON key result, and carries it through
 * Android Parcels. isResult treats a missing value as false. equals, hashCode and toString work on
 * the raw nullable field, so an entity holding null and one holding false give the same isResult
 * but are not equal.
 */
package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TrialEntity implements Parcelable {
   @SerializedName("result")
   @Nullable
   private final Boolean _result;
   @NotNull
   public static final Parcelable.Creator<TrialEntity> CREATOR = new TrialEntity.Creator();

   public TrialEntity(@Nullable Boolean _result) {
      this._result = _result;
   }

   // Bit 1 of mask selects the default value for the argument.
   public TrialEntity(Boolean result, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : result);
   }

   public TrialEntity() {
      // Mask 1 forces the default, so the field starts as null and isResult returns false.
      this((Boolean)null, 1, (DefaultConstructorMarker)null);
   }

   public final boolean isResult() {
      Boolean result = this._result;
      return result != null ? (Boolean)result : false;
   }

   @NotNull
   public final TrialEntity copy(@Nullable Boolean result) {
      return new TrialEntity(result);
   }

   // Bit 1 of mask keeps the current value of the field.
   public static TrialEntity copyWithDefaults(TrialEntity entity, Boolean result, int mask, Object marker) {
      // With bit 1 set, the passed result is ignored and the current field, null included, is
      // carried into the copy.
      if ((mask & 1) != 0) {
         result = entity._result;
      }

      return entity.copy(result);
   }

   @Override
   @NotNull
   public String toString() {
      return "TrialEntity(_result=" + this._result + ")";
   }

   @Override
   public int hashCode() {
      Boolean result = this._result;
      // Null hashes to 0; otherwise Boolean.hashCode gives 1231 for true and 1237 for false, in
      // step with equals comparing the same field.
      return result != null ? result.hashCode() : 0;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TrialEntity)) {
         return false;
      } else {
         TrialEntity entity = (TrialEntity)other;
         // Intrinsics.areEqual is null-safe, so two entities that both hold a null result are
         // equal.
         if (!Intrinsics.areEqual(this._result, entity._result)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int describeContents() {
      return 0;
   }

   public final Boolean component1() {
      return this._result;
   }

   @Override
   public void writeToParcel(@NotNull Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      Boolean result = this._result;
      int present;
      if (result == null) {
         present = 0;
      } else {
         present = 1;
      }

      // The value is written as a presence int followed, only when present, by 1 for true or 0 for
      // false; a stored true becomes 1, 1 and null becomes a single 0.
      out.writeInt(present);
      if (result != null) {
         byte value;
         if (result) {
            value = 1;
         } else {
            value = 0;
         }

         out.writeInt(value);
      }

   }

   public static final class Creator implements Parcelable.Creator<TrialEntity> {
      @Override
      @NotNull
      public final TrialEntity createFromParcel(@NotNull Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         // The first readInt is the presence flag; only when it is non-zero is a second int read,
         // and any non-zero value there means true.
         return new TrialEntity(parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0));
      }

      @Override
      @NotNull
      public final TrialEntity[] newArray(int size) {
         return new TrialEntity[size];
      }
   }
}
