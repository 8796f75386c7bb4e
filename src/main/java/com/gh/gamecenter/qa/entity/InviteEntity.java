/*
 * Describes one invite-list entry: id, icon, name, answer and vote counts, a MeEntity,
 * description, auth, a header flag and header name, a follow flag and a badge, read from JSON by
 * Gson. It behaves as a value type: equals, hashCode and toString cover all eleven fields,
 * componentN returns them in constructor order, and copy builds a new instance. The mask
 * constructor fills unspecified arguments with false for both Boolean flags, an empty header name
 * and null elsewhere. copy$default fills them from the source instead. The nested Count holds
 * answer and vote totals and follows the same pattern.
 */
package com.gh.gamecenter.qa.entity;

import com.gh.gamecenter.feature.entity.Auth;
import com.gh.gamecenter.feature.entity.Badge;
import com.gh.gamecenter.feature.entity.MeEntity;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Not Parcelable, unlike AskSubjectEntity in the same package.
 */
public final class InviteEntity {
   /**
    * Gson maps the JSON key "_id" onto this field.
    */
   @SerializedName("_id")
   @Nullable
   private String id;
   @Nullable
   private String icon;
   @Nullable
   private String name;
   @Nullable
   private com.gh.gamecenter.qa.entity.InviteEntity.Count count;
   @Nullable
   private MeEntity me;
   @Nullable
   private String description;
   @Nullable
   private Auth auth;
   /**
    * Nullable, so callers must tell false apart from unset; the no-argument constructor sets it to
    * false.
    */
   @Nullable
   private Boolean isHeaderItem;
   @Nullable
   private String headerName;
   /**
    * Filled from the JSON key "is_followers" and exposed through isFollowers() and setFollowers.
    */
   @SerializedName("is_followers")
   @Nullable
   private Boolean isFollowers;
   /**
    * Final with no setter, so it can differ only between instances built by a constructor or copy.
    */
   @Nullable
   private final Badge badge;

   public InviteEntity() {
      // 2047 sets all eleven low bits, so the result has null strings and objects, false for both
      // flags and an empty header name.
      this((String)null, (String)null, (String)null, (com.gh.gamecenter.qa.entity.InviteEntity.Count)null, (MeEntity)null, (String)null, (Auth)null, (Boolean)null, (String)null, (Boolean)null, (Badge)null, 2047, (DefaultConstructorMarker)null);
   }

   /**
    * Stores every argument as given, with no defaults or checks; the Gson key mappings above apply
    * only to JSON parsing.
    */
   public InviteEntity(@Nullable String id, @Nullable String icon, @Nullable String name, @Nullable com.gh.gamecenter.qa.entity.InviteEntity.Count count, @Nullable MeEntity me, @Nullable String description, @Nullable Auth auth, @Nullable Boolean isHeaderItem, @Nullable String headerName, @Nullable Boolean isFollowers, @Nullable Badge badge) {
      this.id = id;
      this.icon = icon;
      this.name = name;
      this.count = count;
      this.me = me;
      this.description = description;
      this.auth = auth;
      this.isHeaderItem = isHeaderItem;
      this.headerName = headerName;
      this.isFollowers = isFollowers;
      this.badge = badge;
   }

   // Replaces every argument whose bit is set in mask with its default value
   public InviteEntity(String id, String icon, String name, com.gh.gamecenter.qa.entity.InviteEntity.Count count, MeEntity me, String description, Auth auth, Boolean isHeaderItem, String headerName, Boolean isFollowers, Badge badge, int mask, DefaultConstructorMarker marker) {
      // Bits 1, 2, 4 and so on up to 1024 follow the parameter order. Example: mask 384 (128 +
      // 256) keeps id through auth as passed, sets isHeaderItem to false and headerName to "", and
      // keeps isFollowers and badge.
      this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : icon, (mask & 4) != 0 ? null : name, (mask & 8) != 0 ? null : count,
            (mask & 16) != 0 ? null : me, (mask & 32) != 0 ? null : description, (mask & 64) != 0 ? null : auth,
            (mask & 128) != 0 ? Boolean.FALSE : isHeaderItem, (mask & 256) != 0 ? "" : headerName, (mask & 512) != 0 ? Boolean.FALSE : isFollowers,
            (mask & 1024) == 0 ? badge : null);
   }

   // Takes the source's value for every argument whose bit is set in mask
   public static InviteEntity copy$default(InviteEntity source, String id, String icon, String name, com.gh.gamecenter.qa.entity.InviteEntity.Count count, MeEntity me, String description, Auth auth, Boolean isHeaderItem, String headerName, Boolean isFollowers, Badge badge, int mask, Object marker) {
      // Bits follow constructor parameter order. For mask 3 the result keeps the source's id and
      // icon and takes the other nine from the arguments, so callers pass placeholders in masked
      // slots. The marker argument is not read.
      String newId = id;
      if ((mask & 1) != 0) {
         newId = source.id;
      }

      String newIcon = icon;
      if ((mask & 2) != 0) {
         newIcon = source.icon;
      }

      String newName = name;
      if ((mask & 4) != 0) {
         newName = source.name;
      }

      com.gh.gamecenter.qa.entity.InviteEntity.Count newCount = count;
      if ((mask & 8) != 0) {
         newCount = source.count;
      }

      MeEntity newMe = me;
      if ((mask & 16) != 0) {
         newMe = source.me;
      }

      String newDescription = description;
      if ((mask & 32) != 0) {
         newDescription = source.description;
      }

      Auth newAuth = auth;
      if ((mask & 64) != 0) {
         newAuth = source.auth;
      }

      Boolean newIsHeaderItem = isHeaderItem;
      if ((mask & 128) != 0) {
         newIsHeaderItem = source.isHeaderItem;
      }

      String newHeaderName = headerName;
      if ((mask & 256) != 0) {
         newHeaderName = source.headerName;
      }

      Boolean newIsFollowers = isFollowers;
      if ((mask & 512) != 0) {
         newIsFollowers = source.isFollowers;
      }

      Badge newBadge = badge;
      if ((mask & 1024) != 0) {
         newBadge = source.badge;
      }

      // Returns a new instance through copy; the source's fields are not modified.
      return source.copy(newId, newIcon, newName, newCount, newMe, newDescription, newAuth, newIsHeaderItem, newHeaderName, newIsFollowers, newBadge);
   }

   public final void setDescription(@Nullable String description) {
      this.description = description;
   }

   public final void setFollowers(@Nullable Boolean isFollowers) {
      this.isFollowers = isFollowers;
   }

   public final void setHeaderItem(@Nullable Boolean isHeaderItem) {
      this.isHeaderItem = isHeaderItem;
   }

   public final void setHeaderName(@Nullable String headerName) {
      this.headerName = headerName;
   }

   public final void setIcon(@Nullable String icon) {
      this.icon = icon;
   }

   public final void setId(@Nullable String id) {
      this.id = id;
   }

   public final void setMe(@Nullable MeEntity me) {
      this.me = me;
   }

   public final void setName(@Nullable String name) {
      this.name = name;
   }

   @Nullable
   public final Auth getAuth() {
      return this.auth;
   }

   @Nullable
   public final Badge getBadge() {
      return this.badge;
   }

   @Nullable
   public final com.gh.gamecenter.qa.entity.InviteEntity.Count getCount() {
      return this.count;
   }

   @Nullable
   public final String getDescription() {
      return this.description;
   }

   @Nullable
   public final String getHeaderName() {
      return this.headerName;
   }

   @Nullable
   public final String getIcon() {
      return this.icon;
   }

   @Nullable
   public final String getId() {
      return this.id;
   }

   @Nullable
   public final MeEntity getMe() {
      return this.me;
   }

   @Nullable
   public final String getName() {
      return this.name;
   }

   @Nullable
   public final Boolean isFollowers() {
      return this.isFollowers;
   }

   @Nullable
   public final Boolean isHeaderItem() {
      return this.isHeaderItem;
   }

   public final void setAuth(@Nullable Auth auth) {
      this.auth = auth;
   }

   public final void setCount(@Nullable com.gh.gamecenter.qa.entity.InviteEntity.Count count) {
      this.count = count;
   }

   /**
    * The componentN getters follow constructor order, component1 for id through component11 for
    * badge, to support destructuring.
    */
   @Nullable
   public final String component1() {
      return this.id;
   }

   @Nullable
   public final Boolean component10() {
      return this.isFollowers;
   }

   @Nullable
   public final Badge component11() {
      return this.badge;
   }

   @Nullable
   public final String component2() {
      return this.icon;
   }

   @Nullable
   public final String component3() {
      return this.name;
   }

   @Nullable
   public final com.gh.gamecenter.qa.entity.InviteEntity.Count component4() {
      return this.count;
   }

   @Nullable
   public final MeEntity component5() {
      return this.me;
   }

   @Nullable
   public final String component6() {
      return this.description;
   }

   @Nullable
   public final Auth component7() {
      return this.auth;
   }

   @Nullable
   public final Boolean component8() {
      return this.isHeaderItem;
   }

   @Nullable
   public final String component9() {
      return this.headerName;
   }

   @NotNull
   public final InviteEntity copy(@Nullable String id, @Nullable String icon, @Nullable String name, @Nullable com.gh.gamecenter.qa.entity.InviteEntity.Count count, @Nullable MeEntity me, @Nullable String description, @Nullable Auth auth, @Nullable Boolean isHeaderItem, @Nullable String headerName, @Nullable Boolean isFollowers, @Nullable Badge badge) {
      // Builds through the full constructor, so null arguments stay null instead of becoming
      // defaults. Nested objects are shared by reference with whatever was passed.
      return new InviteEntity(id, icon, name, count, me, description, auth, isHeaderItem, headerName, isFollowers, badge);
   }

   @Override
   @NotNull
   public String toString() {
      // Output looks like InviteEntity(id=a, icon=null, ..., badge=null), with nested objects
      // printed by their own toString.
      StringBuilder builder = new StringBuilder();
      builder.append("InviteEntity(id=");
      builder.append(this.id);
      builder.append(", icon=");
      builder.append(this.icon);
      builder.append(", name=");
      builder.append(this.name);
      builder.append(", count=");
      builder.append(this.count);
      builder.append(", me=");
      builder.append(this.me);
      builder.append(", description=");
      builder.append(this.description);
      builder.append(", auth=");
      builder.append(this.auth);
      builder.append(", isHeaderItem=");
      builder.append(this.isHeaderItem);
      builder.append(", headerName=");
      builder.append(this.headerName);
      builder.append(", isFollowers=");
      builder.append(this.isFollowers);
      builder.append(", badge=");
      builder.append(this.badge);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public int hashCode() {
      String id = this.id;
      // Each field's hash, or 0 for null, is added and then multiplied by 31, and badge is added
      // last without a final multiply. If only id is set, with a hash h, the result is h times 31
      // to the tenth power, wrapping on int overflow.
      int result = (id == null ? 0 : id.hashCode()) * 31;
      String icon = this.icon;
      result = (result + (icon == null ? 0 : icon.hashCode())) * 31;
      String name = this.name;
      result = (result + (name == null ? 0 : name.hashCode())) * 31;
      com.gh.gamecenter.qa.entity.InviteEntity.Count count = this.count;
      result = (result + (count == null ? 0 : count.hashCode())) * 31;
      MeEntity me = this.me;
      result = (result + (me == null ? 0 : me.hashCode())) * 31;
      String description = this.description;
      result = (result + (description == null ? 0 : description.hashCode())) * 31;
      Auth auth = this.auth;
      result = (result + (auth == null ? 0 : auth.hashCode())) * 31;
      Boolean isHeaderItem = this.isHeaderItem;
      result = (result + (isHeaderItem == null ? 0 : isHeaderItem.hashCode())) * 31;
      String headerName = this.headerName;
      result = (result + (headerName == null ? 0 : headerName.hashCode())) * 31;
      Boolean isFollowers = this.isFollowers;
      result = (result + (isFollowers == null ? 0 : isFollowers.hashCode())) * 31;
      Badge badge = this.badge;
      return result + (badge == null ? 0 : badge.hashCode());
   }

   @Override
   public boolean equals(@Nullable Object o) {
      // Compares fields in declaration order with null-safe equality. Two instances are equal only
      // when all eleven fields match, which keeps equals consistent with hashCode.
      if (this == o) {
         return true;
      } else if (!(o instanceof InviteEntity)) {
         return false;
      } else {
         InviteEntity other = (InviteEntity)o;
         if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.icon, other.icon)) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.count, other.count)) {
            return false;
         } else if (!Intrinsics.areEqual(this.me, other.me)) {
            return false;
         } else if (!Intrinsics.areEqual(this.description, other.description)) {
            return false;
         } else if (!Intrinsics.areEqual(this.auth, other.auth)) {
            return false;
         } else if (!Intrinsics.areEqual(this.isHeaderItem, other.isHeaderItem)) {
            return false;
         } else if (!Intrinsics.areEqual(this.headerName, other.headerName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.isFollowers, other.isFollowers)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.badge, other.badge);
         }
      }
   }

   /**
    * Holds answer and vote totals as nullable Integers; the no-argument constructor sets both to 0
    * rather than null.
    */
   public static final class Count {
      @Nullable
      private Integer answer;
      @Nullable
      private Integer vote;

      public Count() {
         // Mask 3 sets both bits, so answer and vote start at 0.
         this((Integer)null, (Integer)null, 3, (DefaultConstructorMarker)null);
      }

      public Count(@Nullable Integer answer, @Nullable Integer vote) {
         this.answer = answer;
         this.vote = vote;
      }

      // Replaces every argument whose bit is set in mask with 0
      public Count(Integer answer, Integer vote, int mask, DefaultConstructorMarker marker) {
         // Bit 1 is answer and bit 2 is vote; mask 2 with answer 4 gives answer 4 and vote 0.
         this((mask & 1) != 0 ? Integer.valueOf(0) : answer, (mask & 2) != 0 ? Integer.valueOf(0) : vote);
      }

      // Takes the source's value for every argument whose bit is set in mask
      public static InviteEntity.Count copy$default(InviteEntity.Count source, Integer answer, Integer vote, int mask, Object marker) {
         // Mask bits pick the source's values: mask 1 keeps the source's answer and takes vote
         // from the argument.
         Integer newAnswer = answer;
         if ((mask & 1) != 0) {
            newAnswer = source.answer;
         }

         Integer newVote = vote;
         if ((mask & 2) != 0) {
            newVote = source.vote;
         }

         // Delegates to copy for a fresh Count; with mask 3 the result equals the source under
         // equals().
         return source.copy(newAnswer, newVote);
      }

      @Nullable
      public final Integer getAnswer() {
         return this.answer;
      }

      @Nullable
      public final Integer getVote() {
         return this.vote;
      }

      public final void setAnswer(@Nullable Integer answer) {
         this.answer = answer;
      }

      public final void setVote(@Nullable Integer vote) {
         this.vote = vote;
      }

      @Nullable
      public final Integer component1() {
         return this.answer;
      }

      @Nullable
      public final Integer component2() {
         return this.vote;
      }

      @NotNull
      public final Count copy(@Nullable Integer answer, @Nullable Integer vote) {
         // Keeps nulls as passed; only the mask constructor turns missing values into 0.
         return new Count(answer, vote);
      }

      @Override
      public boolean equals(@Nullable Object o) {
         if (this == o) {
            return true;
         } else if (!(o instanceof InviteEntity.Count)) {
            return false;
         } else {
            InviteEntity.Count other = (InviteEntity.Count)o;
            // Null-safe comparison, so two counts with null answers and equal votes are equal,
            // while 0 and null differ.
            if (!Intrinsics.areEqual(this.answer, other.answer)) {
               return false;
            } else {
               return Intrinsics.areEqual(this.vote, other.vote);
            }
         }
      }

      @Override
      public int hashCode() {
         Integer answer = this.answer;
         int voteHash = 0;
         int answerHash;
         if (answer == null) {
            answerHash = 0;
         } else {
            answerHash = answer.hashCode();
         }

         Integer vote = this.vote;
         if (vote != null) {
            voteHash = vote.hashCode();
         }

         // Null totals hash as 0; answer 2 and vote 5 give 2 * 31 + 5 = 67.
         return answerHash * 31 + voteHash;
      }

      @Override
      @NotNull
      public String toString() {
         // Produces, for example, Count(answer=2, vote=5).
         StringBuilder builder = new StringBuilder();
         builder.append("Count(answer=");
         builder.append(this.answer);
         builder.append(", vote=");
         builder.append(this.vote);
         builder.append(')');
         return builder.toString();
      }
   }
}
