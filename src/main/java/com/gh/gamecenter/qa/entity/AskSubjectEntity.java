/*
 * Holds a question subject: id, thumb, type, icon, title, auth, description and tags, all nullable
 * and settable. It moves between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel handle the fields in one fixed order, so the two must change together.
 * The no-argument constructor goes through the mask constructor with every bit set, which gives an
 * entity whose fields are all null.
 */
package com.gh.gamecenter.qa.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.gh.gamecenter.feature.entity.Auth;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.JvmField;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.parcelize.Parcelize;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Parcelize
public final class AskSubjectEntity implements Parcelable {
   @NotNull
   public static final com.gh.gamecenter.qa.entity.AskSubjectEntity.Companion Companion = new com.gh.gamecenter.qa.entity.AskSubjectEntity.Companion(null);
   /**
    * Required by Parcelable; Android uses it to rebuild entities from a parcel.
    */
   @NotNull
   public static final Parcelable.Creator<com.gh.gamecenter.qa.entity.AskSubjectEntity> CREATOR = new Creator();
   /**
    * Set to the class's simple name in the static block below.
    */
   @NotNull
   @JvmField
   public static final String TAG;
   /**
    * Gson fills this field from the JSON key "link", not "id".
    */
   @SerializedName("link")
   @Nullable
   private String id;
   @Nullable
   private String thumb;
   @Nullable
   private String type;
   @Nullable
   private String icon;
   @Nullable
   private String title;
   @Nullable
   private Auth auth;
   @Nullable
   private String description;
   @Nullable
   private List<String> tags;

   static {
      TAG = "AskSubjectEntity";
   }

   public AskSubjectEntity() {
      // 255 sets all eight low bits, so every argument becomes null.
      this(null, null, null, null, null, null, null, null, 255, null);
   }

   public AskSubjectEntity(@Nullable String id, @Nullable String thumb, @Nullable String type, @Nullable String icon, @Nullable String title, @Nullable Auth auth, @Nullable String description, @Nullable List<String> tags) {
      this.id = id;
      this.thumb = thumb;
      this.type = type;
      this.icon = icon;
      this.title = title;
      this.auth = auth;
      this.description = description;
      this.tags = tags;
   }

   // Replaces every argument whose bit is set in mask with null
   public AskSubjectEntity(String id, String thumb, String type, String icon, String title, Auth auth, String description, List list, int mask, DefaultConstructorMarker marker) {
      // Bit values 1 through 0x80 match the eight parameters in order. For example, mask 0x11
      // nulls id and title and keeps the other six as given.
      this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : thumb, (mask & 4) != 0 ? null : type, (mask & 8) != 0 ? null : icon,
            (mask & 0x10) != 0 ? null : title, (mask & 0x20) != 0 ? null : auth, (mask & 0x40) != 0 ? null : description,
            (mask & 0x80) == 0 ? list : null);
   }

   @Nullable
   public final Auth getAuth() {
      return this.auth;
   }

   @Nullable
   public final String getDescription() {
      return this.description;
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
   public final List<String> getTags() {
      return this.tags;
   }

   @Nullable
   public final String getThumb() {
      return this.thumb;
   }

   @Nullable
   public final String getTitle() {
      return this.title;
   }

   @Nullable
   public final String getType() {
      return this.type;
   }

   public final void setAuth(@Nullable Auth auth) {
      this.auth = auth;
   }

   public final void setDescription(@Nullable String description) {
      this.description = description;
   }

   public final void setIcon(@Nullable String icon) {
      this.icon = icon;
   }

   public final void setId(@Nullable String id) {
      this.id = id;
   }

   public final void setTags(@Nullable List<String> tags) {
      this.tags = tags;
   }

   public final void setThumb(@Nullable String thumb) {
      this.thumb = thumb;
   }

   public final void setTitle(@Nullable String title) {
      this.title = title;
   }

   public final void setType(@Nullable String type) {
      this.type = type;
   }

   @Override
   public int describeContents() {
      // No file descriptors are written, so no special content flags are reported.
      return 0;
   }

   @Override
   public void writeToParcel(@NotNull Parcel out, int flags) {
      out.writeString(this.id);
      out.writeString(this.thumb);
      out.writeString(this.type);
      out.writeString(this.icon);
      out.writeString(this.title);
      // Auth is written as a nested Parcelable together with its class name, which is why reading
      // it back needs a class loader.
      out.writeParcelable(this.auth, flags);
      out.writeString(this.description);
      // A null tag list is written as a null marker, and createStringArrayList reads it back as
      // null.
      out.writeStringList(this.tags);
   }

   /**
    * Has no members besides its constructors; the marker constructor just delegates.
    */
   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   public static final class Creator implements android.os.Parcelable.Creator<com.gh.gamecenter.qa.entity.AskSubjectEntity> {
      @Override
      @NotNull
      public final com.gh.gamecenter.qa.entity.AskSubjectEntity createFromParcel(@NotNull Parcel parcel) {
         // Reads the values in writeToParcel's order; the entity class's loader resolves the Auth
         // class.
         return new com.gh.gamecenter.qa.entity.AskSubjectEntity(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), (Auth)parcel.readParcelable(com.gh.gamecenter.qa.entity.AskSubjectEntity.class.getClassLoader()), parcel.readString(), parcel.createStringArrayList());
      }

      @Override
      @NotNull
      public final com.gh.gamecenter.qa.entity.AskSubjectEntity[] newArray(int size) {
         // Returns an array of the given size filled with nulls, as Parcelable.Creator requires.
         return new com.gh.gamecenter.qa.entity.AskSubjectEntity[size];
      }
   }
}
