/*
 * Holds a user's id, name and avatar icon as strings plus an optional Badge, filled by Gson and
 * moved through Android Parcels; Gson reads id from the JSON key _id. The constructor, copy and
 * the setters reject null for the three strings, while badge may be null. Each field has two
 * getters that return the same reference: getUserId/getId, getUserName/getName,
 * getAvatarUrl/getIcon and getBadgeInfo/getBadge. writeToParcel and Creator.createFromParcel share
 * one layout: id, name, icon, then a badge presence int followed by the badge's own parcel data.
 */
package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class User implements Parcelable {
   @SerializedName("_id")
   @NotNull
   private String id;
   @NotNull
   private String name;
   @NotNull
   private String icon;
   @Nullable
   private Badge badge;
   @NotNull
   public static final Parcelable.Creator<User> CREATOR = new User.Creator();

   public User(@NotNull String id, @NotNull String name, @NotNull String icon, @Nullable Badge badge) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(icon, "icon");
      this.id = id;
      this.name = name;
      this.icon = icon;
      this.badge = badge;
   }

   @Nullable
   public final Badge getBadgeInfo() {
      return this.badge;
   }

   @NotNull
   public final String getAvatarUrl() {
      return this.icon;
   }

   @NotNull
   public final String getUserId() {
      return this.id;
   }

   @NotNull
   public final String getUserName() {
      return this.name;
   }

   public final void setBadge(@Nullable Badge badge) {
      this.badge = badge;
   }

   public final void setIcon(@NotNull String icon) {
      Intrinsics.checkNotNullParameter(icon, "<set-?>");
      this.icon = icon;
   }

   public final void setId(@NotNull String id) {
      Intrinsics.checkNotNullParameter(id, "<set-?>");
      this.id = id;
   }

   public final void setName(@NotNull String name) {
      Intrinsics.checkNotNullParameter(name, "<set-?>");
      this.name = name;
   }

   // Bits set in mask select the default value for the matching argument.
   public User(String id, String name, String icon, Badge badge, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? "" : icon,
            (mask & 8) != 0 ? null : badge);
   }

   public User() {
      // Mask 15 sets all four bits, so id, name and icon become empty strings and badge becomes
      // null; the null strings passed here never reach the null checks because the mask replaces
      // them first.
      this((String)null, (String)null, (String)null, (Badge)null, 15, (DefaultConstructorMarker)null);
   }

   // Bits set in mask keep the current value of the matching field.
   public static User copyWithDefaults(User user, String id, String name, String icon, Badge badge, int mask, Object marker) {
      // Mask bits 1, 2, 4 and 8 keep id, name, icon and badge in that order; with mask 5 the copy
      // keeps the current id and icon and takes the passed name and badge.
      if ((mask & 1) != 0) {
         id = user.id;
      }

      if ((mask & 2) != 0) {
         name = user.name;
      }

      if ((mask & 4) != 0) {
         icon = user.icon;
      }

      if ((mask & 8) != 0) {
         badge = user.badge;
      }

      return user.copy(id, name, icon, badge);
   }

   @NotNull
   public final String getId() {
      return this.id;
   }

   @NotNull
   public final String getName() {
      return this.name;
   }

   @NotNull
   public final String getIcon() {
      return this.icon;
   }

   @Nullable
   public final Badge getBadge() {
      return this.badge;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @NotNull
   public final User copy(@NotNull String id, @NotNull String name, @NotNull String icon, @Nullable Badge badge) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(icon, "icon");
      return new User(id, name, icon, badge);
   }

   @Override
   @NotNull
   public String toString() {
      return "User(id=" + this.id + ", name=" + this.name + ", icon=" + this.icon + ", badge=" + this.badge + ")";
   }

   @Override
   public int hashCode() {
      // Folds id, name, icon and badge with the factor 31, with a null badge counting as 0; for
      // the default User() every string is empty and hashes to 0, so the result is 0.
      return ((this.id.hashCode() * 31 + this.name.hashCode()) * 31 + this.icon.hashCode()) * 31 + (this.badge == null ? 0 : this.badge.hashCode());
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof User)) {
         return false;
      } else {
         User user = (User)other;
         // Fields are compared in the same order hashCode folds them, and areEqual lets a null
         // badge equal only another null badge.
         if (!Intrinsics.areEqual(this.id, user.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, user.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.icon, user.icon)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.badge, user.badge);
         }
      }
   }

   @Override
   public void writeToParcel(@NotNull Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      out.writeString(this.id);
      out.writeString(this.name);
      out.writeString(this.icon);
      Badge badge = this.badge;
      // The presence int tells Creator whether badge data follows; without it a null badge could
      // not be told apart from the values written after it.
      if (badge == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         badge.writeToParcel(out, flags);
      }
   }

   public static final class Creator implements Parcelable.Creator<User> {
      @Override
      @NotNull
      public final User createFromParcel(@NotNull Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         // Arguments are evaluated left to right, so the three strings are read before the badge
         // flag, matching the order writeToParcel used.
         return new User(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Badge.CREATOR.createFromParcel(parcel));
      }

      @Override
      @NotNull
      public final User[] newArray(int size) {
         return new User[size];
      }
   }
}
