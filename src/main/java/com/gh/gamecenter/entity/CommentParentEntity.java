/*
 * Carries a parent comment's icon, id, user, content, name, comment text, active flag, badge and
 * MeEntity. Gson fills it from JSON, and it is passed between components as a Parcelable. Any
 * field except active may be null, and equals, hashCode and toString handle nulls field by field.
 * Defaults come from the mask constructor, which the no-argument constructor calls with all nine
 * bits set. writeToParcel and Creator must keep the same field order.
 */
package com.gh.gamecenter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.gh.gamecenter.feature.entity.Badge;
import com.gh.gamecenter.feature.entity.MeEntity;
import com.gh.gamecenter.feature.entity.UserEntity;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CommentParentEntity implements Parcelable {
   private String icon;
   /**
    * Gson reads and writes this field under the JSON key "_id" instead of "id".
    */
   @SerializedName("_id")
   private String id;
   private UserEntity user;
   private String content;
   private String name;
   private String comment;
   private boolean active;
   private Badge badge;
   private MeEntity me;
   public static final Parcelable.Creator<CommentParentEntity> CREATOR = new Creator();

   public CommentParentEntity(String icon, String id, UserEntity user, String content, String name, String comment, boolean active, Badge badge, MeEntity me) {
      this.icon = icon;
      this.id = id;
      this.user = user;
      this.content = content;
      this.name = name;
      this.comment = comment;
      this.active = active;
      this.badge = badge;
      this.me = me;
   }

   public final Badge getBadge() {
      return this.badge;
   }

   public final String getIcon() {
      return this.icon;
   }

   public final String getId() {
      return this.id;
   }

   public final MeEntity getMe() {
      return this.me;
   }

   public final String getName() {
      return this.name;
   }

   // Arguments whose bit is set in mask take their default values
   public CommentParentEntity(String icon, String id, UserEntity user, String content, String name, String comment, boolean active, Badge badge, MeEntity me, int mask, DefaultConstructorMarker marker) {
      // The bits are 1 icon, 2 id, 4 user, 8 content, 16 name, 32 comment, 64 active, 128 badge
      // and 256 me. A set bit gives icon or id an empty string, sets active to true and gives the
      // other six fields null. Bits 2 and 256 are tested with == 0 and their branches swapped,
      // which has the same effect.
      this((mask & 1) != 0 ? "" : icon,
            (mask & 2) == 0 ? id : "",
            (mask & 4) != 0 ? null : user,
            (mask & 8) != 0 ? null : content,
            (mask & 16) != 0 ? null : name,
            (mask & 32) != 0 ? null : comment,
            (mask & 64) != 0 ? true : active,
            (mask & 128) != 0 ? null : badge,
            (mask & 256) == 0 ? me : null);
   }

   public CommentParentEntity() {
      // 511 is 2^9 - 1, which sets all nine bits, so the result has an empty icon and id, active
      // true and every other field null. Gson builds instances with a no-argument constructor when
      // one exists, so fields absent from the JSON keep these values.
      this(null, null, null, null, null, null, false, null, null, 511, null);
   }

   public int describeContents() {
      return 0;
   }

   /**
    * Strings are written directly and the boolean as the int 1 or 0. User, badge and me go through
    * writeParcelable, which also handles null. This order is the contract with
    * Creator.createFromParcel.
    */
   public void writeToParcel(Parcel out, int flags) {
      out.writeString(this.icon);
      out.writeString(this.id);
      out.writeParcelable(this.user, flags);
      out.writeString(this.content);
      out.writeString(this.name);
      out.writeString(this.comment);
      out.writeInt(this.active ? 1 : 0);
      out.writeParcelable(this.badge, flags);
      out.writeParcelable(this.me, flags);
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CommentParentEntity)) {
         return false;
      } else {
         CommentParentEntity otherEntity = (CommentParentEntity)other;
         if (!Intrinsics.areEqual(this.icon, otherEntity.icon)) {
            return false;
         } else if (!Intrinsics.areEqual(this.id, otherEntity.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.user, otherEntity.user)) {
            return false;
         } else if (!Intrinsics.areEqual(this.content, otherEntity.content)) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, otherEntity.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.comment, otherEntity.comment)) {
            return false;
         } else if (this.active != otherEntity.active) {
            return false;
         } else if (!Intrinsics.areEqual(this.badge, otherEntity.badge)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.me, otherEntity.me);
         }
      }
   }

   public int hashCode() {
      String text = this.icon;
      // Starts at 0 and is overwritten only when me is non-null, so a null me hashes like the
      // other null fields.
      int meHash = 0;
      int iconHash;
      if (text == null) {
         iconHash = 0;
      } else {
         iconHash = text.hashCode();
      }

      text = this.id;
      int idHash;
      if (text == null) {
         idHash = 0;
      } else {
         idHash = text.hashCode();
      }

      UserEntity user = this.user;
      int userHash;
      if (user == null) {
         userHash = 0;
      } else {
         userHash = user.hashCode();
      }

      text = this.content;
      int contentHash;
      if (text == null) {
         contentHash = 0;
      } else {
         contentHash = text.hashCode();
      }

      text = this.name;
      int nameHash;
      if (text == null) {
         nameHash = 0;
      } else {
         nameHash = text.hashCode();
      }

      text = this.comment;
      int commentHash;
      if (text == null) {
         commentHash = 0;
      } else {
         commentHash = text.hashCode();
      }

      int activeHash;
      if (this.active) {
         activeHash = 1;
      } else {
         activeHash = 0;
      }

      Badge badge = this.badge;
      int badgeHash;
      if (badge == null) {
         badgeHash = 0;
      } else {
         badgeHash = badge.hashCode();
      }

      MeEntity me = this.me;
      if (me != null) {
         meHash = me.hashCode();
      }

      // Folds the nine hashes in field order with multiplier 31. A change to the field list must
      // update equals, toString, this line and both parcel methods together.
      return (((((((iconHash * 31 + idHash) * 31 + userHash) * 31 + contentHash) * 31 + nameHash) * 31 + commentHash) * 31 + activeHash) * 31 + badgeHash) * 31 + meHash;
   }

   public String toString() {
      return "CommentParentEntity(icon=" + this.icon + ", id=" + this.id + ", user=" + this.user + ", content=" + this.content + ", name=" + this.name + ", comment=" + this.comment + ", active=" + this.active + ", badge=" + this.badge + ", me=" + this.me + ')';
   }

   public static final class Creator implements Parcelable.Creator<CommentParentEntity> {
      public final CommentParentEntity createFromParcel(Parcel parcel) {
         // Reads in the written order: icon, id, user, content, name, comment, active, badge, me.
         // Nested parcelables are resolved with this class's class loader.
         return new CommentParentEntity(parcel.readString(), parcel.readString(), (UserEntity)parcel.readParcelable(CommentParentEntity.class.getClassLoader()), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, (Badge)parcel.readParcelable(CommentParentEntity.class.getClassLoader()), (MeEntity)parcel.readParcelable(CommentParentEntity.class.getClassLoader()));
      }

      public final CommentParentEntity[] newArray(int size) {
         return new CommentParentEntity[size];
      }
   }
}
