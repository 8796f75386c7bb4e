/*
 * Describes a user profile: icon, name, id, time, an optional Auth and Badge, a border image URL
 * (JSON key icon_border_url), a Count object, an introduction text and a follow flag. Gson fills
 * it and it is carried through Android Parcels. The constructor checks only border, count and
 * introduce for null; the other fields may be null. writeToParcel and Creator.createFromParcel
 * share one field order, with presence ints before time, auth and badge. isFollowed is set only
 * through setFollowed and is not written to the parcel, so an instance read back from a parcel
 * starts with false.
 */
package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserEntity implements Parcelable {
   @Nullable
   private String icon;
   @Nullable
   private String name;
   @SerializedName("_id")
   @Nullable
   private String id;
   @Nullable
   private Long time;
   @Nullable
   private Auth auth;
   @Nullable
   private final Badge badge;
   @SerializedName("icon_border_url")
   @NotNull
   private final String border;
   @NotNull
   private final Count count;
   private boolean isFollowed;
   @NotNull
   private final String introduce;
   @NotNull
   public static final Parcelable.Creator<UserEntity> CREATOR = new UserEntity.Creator();

   public UserEntity(@Nullable String icon, @Nullable String name, @Nullable String id, @Nullable Long time, @Nullable Auth auth, @Nullable Badge badge, @NotNull String border, @NotNull Count count, @NotNull String introduce) {
      Intrinsics.checkNotNullParameter(border, "border");
      Intrinsics.checkNotNullParameter(count, "count");
      Intrinsics.checkNotNullParameter(introduce, "introduce");
      this.icon = icon;
      this.name = name;
      this.id = id;
      this.time = time;
      this.auth = auth;
      this.badge = badge;
      this.border = border;
      this.count = count;
      this.introduce = introduce;
   }

   @Nullable
   public final Auth getAuth() {
      return this.auth;
   }

   @Nullable
   public final Badge getBadge() {
      return this.badge;
   }

   @NotNull
   public final String getBorder() {
      return this.border;
   }

   @NotNull
   public final Count getCount() {
      return this.count;
   }

   @Nullable
   public final String getIcon() {
      return this.icon;
   }

   @Nullable
   public final String getId() {
      return this.id;
   }

   @NotNull
   public final String getIntroduce() {
      return this.introduce;
   }

   @Nullable
   public final String getName() {
      return this.name;
   }

   @Nullable
   public final Long getTime() {
      return this.time;
   }

   public final boolean isFollowed() {
      return this.isFollowed;
   }

   public final void setAuth(@Nullable Auth auth) {
      this.auth = auth;
   }

   public final void setFollowed(boolean isFollowed) {
      this.isFollowed = isFollowed;
   }

   public final void setIcon(@Nullable String icon) {
      this.icon = icon;
   }

   public final void setId(@Nullable String id) {
      this.id = id;
   }

   public final void setName(@Nullable String name) {
      this.name = name;
   }

   public final void setTime(@Nullable Long time) {
      this.time = time;
   }

   // Bits set in mask select the default value for the matching argument.
   public UserEntity(String icon, String name, String id, Long time, Auth auth, Badge badge, String border, Count count, String introduce, int mask, DefaultConstructorMarker marker) {
      // Most defaults here are non-null: empty strings, a time of 0 and a new Count built with its
      // own default mask; only auth and badge default to null. Bits 32 and 256 are tested with ==
      // 0 and swapped branches, which selects the same values as the other bits.
      this((mask & 1) != 0 ? "" : icon, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? "" : id,
            (mask & 8) != 0 ? Long.valueOf(0L) : time, (mask & 16) != 0 ? null : auth, (mask & 32) == 0 ? badge : null,
            (mask & 64) != 0 ? "" : border,
            (mask & 128) != 0 ? new Count(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, null, 65535, null) : count,
            (mask & 256) == 0 ? introduce : "");
   }

   public UserEntity() {
      // Mask 511 sets all nine bits, so every argument is replaced by its default and the nulls
      // passed here are never used; without the bits for border, count and introduce, the
      // constructor's null checks would throw.
      this((String)null, (String)null, (String)null, (Long)null, (Auth)null, (Badge)null, (String)null, (Count)null, (String)null, 511, (DefaultConstructorMarker)null);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(@NotNull Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      out.writeString(this.icon);
      out.writeString(this.name);
      out.writeString(this.id);
      Long time = this.time;
      // Each optional value is preceded by 0 for absent or 1 for present; a time of 5 is written
      // as 1 then 5.
      if (time == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         out.writeLong(time);
      }

      Auth auth = this.auth;
      if (auth == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         auth.writeToParcel(out, flags);
      }

      Badge badge = this.badge;
      if (badge == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         badge.writeToParcel(out, flags);
      }

      out.writeString(this.border);
      // count is written without a presence flag, relying on the constructor having required it to
      // be non-null.
      this.count.writeToParcel(out, flags);
      out.writeString(this.introduce);
   }

   public static final class Creator implements Parcelable.Creator<UserEntity> {
      @Override
      @NotNull
      public final UserEntity createFromParcel(@NotNull Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         // Argument order follows the write order: three strings, flagged time, flagged auth,
         // flagged badge, border, count, introduce; each flagged value is read only when its int
         // is non-zero.
         return new UserEntity(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()), parcel.readInt() == 0 ? null : Auth.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : Badge.CREATOR.createFromParcel(parcel), parcel.readString(), Count.CREATOR.createFromParcel(parcel), parcel.readString());
      }

      @Override
      @NotNull
      public final UserEntity[] newArray(int size) {
         return new UserEntity[size];
      }
   }
}
