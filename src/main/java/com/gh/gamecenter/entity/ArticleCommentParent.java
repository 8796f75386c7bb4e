/*
 * Holds a parent comment's user, active flag, text and MeEntity, and passes it between components
 * as a Parcelable. Missing arguments get defaults through the mask constructor, which the
 * no-argument constructor calls with every bit set. writeToParcel and Creator must keep the same
 * field order.
 */
package com.gh.gamecenter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.gh.gamecenter.feature.entity.MeEntity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ArticleCommentParent implements Parcelable {
   private final User user;
   private final boolean active;
   private final String comment;
   private MeEntity me;
   public static final Parcelable.Creator<ArticleCommentParent> CREATOR = new Creator();

   public ArticleCommentParent(User user, boolean active, String comment, MeEntity me) {
      this.user = user;
      this.active = active;
      this.comment = comment;
      this.me = me;
   }

   public final User getUser() {
      return this.user;
   }

   public final boolean getActive() {
      return this.active;
   }

   public final String getComment() {
      return this.comment;
   }

   // Arguments whose bit is set in mask take their default values
   public ArticleCommentParent(User user, boolean active, String comment, MeEntity me, int mask, DefaultConstructorMarker marker) {
      // The bits are 1 for user, 2 for active, 4 for comment and 8 for me. When a bit is set, user
      // and me are built with their own mask constructors, active becomes true and comment becomes
      // an empty string.
      this((mask & 1) != 0 ? new User(null, null, null, null, 15, null) : user,
            (mask & 2) != 0 ? true : active,
            (mask & 4) != 0 ? "" : comment,
            (mask & 8) != 0 ? new MeEntity(false, false, false, false, false, false, false, false, null, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, null, false, false, false, false, null, false, null, null, false, false, -1, 7, null) : me);
   }

   public ArticleCommentParent() {
      // Mask 15 is 1+2+4+8, so every value passed here is ignored. The result has active true, not
      // the false written here, and an empty comment.
      this(null, false, null, null, 15, null);
   }

   public int describeContents() {
      return 0;
   }

   public void writeToParcel(Parcel out, int flags) {
      // User is written inline with its own writeToParcel, not with writeParcelable, so no null
      // marker or class name comes before it and user must be non-null. Creator reads it back with
      // User.CREATOR from the same position.
      this.user.writeToParcel(out, flags);
      out.writeInt(this.active ? 1 : 0);
      out.writeString(this.comment);
      out.writeParcelable(this.me, flags);
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ArticleCommentParent)) {
         return false;
      } else {
         ArticleCommentParent otherParent = (ArticleCommentParent)other;
         if (!Intrinsics.areEqual(this.user, otherParent.user)) {
            return false;
         } else if (this.active != otherParent.active) {
            return false;
         } else if (!Intrinsics.areEqual(this.comment, otherParent.comment)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.me, otherParent.me);
         }
      }
   }

   public int hashCode() {
      // user and comment are hashed without null checks, so they are expected to be non-null, as
      // every defaulted construction makes them. A null me contributes 0.
      int userHash = this.user.hashCode();
      int activeHash;
      if (this.active) {
         activeHash = 1;
      } else {
         activeHash = 0;
      }

      int result = (userHash * 31 + activeHash) * 31 + this.comment.hashCode();
      MeEntity me = this.me;
      int meHash;
      if (me == null) {
         meHash = 0;
      } else {
         meHash = me.hashCode();
      }

      return result * 31 + meHash;
   }

   public String toString() {
      return "ArticleCommentParent(user=" + this.user + ", active=" + this.active + ", comment=" + this.comment + ", me=" + this.me + ')';
   }

   public static final class Creator implements Parcelable.Creator<ArticleCommentParent> {
      public final ArticleCommentParent createFromParcel(Parcel parcel) {
         // Reads the fields in the order writeToParcel wrote them and resolves MeEntity with this
         // class's class loader.
         return new ArticleCommentParent(User.CREATOR.createFromParcel(parcel), parcel.readInt() != 0, parcel.readString(), (MeEntity)parcel.readParcelable(ArticleCommentParent.class.getClassLoader()));
      }

      public final ArticleCommentParent[] newArray(int size) {
         return new ArticleCommentParent[size];
      }
   }
}
