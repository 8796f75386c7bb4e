/*
 * Holds up to five optional timestamps and an optional list of edit times, filled by Gson from the
 * JSON keys named in @SerializedName and passed between Android components as a Parcel. Each field
 * is a nullable boxed value, so a missing key stays null. The getters turn null into 0 or an empty
 * list, while the setters always store a value, so after setX that field is no longer null.
 * writeToParcel and Creator.createFromParcel share one layout: for each field a presence int, then
 * the value only when it is present, in the order time, create, update, edit, upload, edit
 * history.
 */
package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TimeEntity implements Parcelable {
   @SerializedName("create")
   @Nullable
   private Long _create;
   @SerializedName("edit")
   @Nullable
   private Long _edit;
   @SerializedName("edit_history")
   @Nullable
   private List<Long> _editHistory;
   @SerializedName("time")
   @Nullable
   private Long _time;
   @SerializedName("update")
   @Nullable
   private Long _update;
   @SerializedName("upload")
   @Nullable
   private Long _upload;
   @NotNull
   public static final Parcelable.Creator<TimeEntity> CREATOR = new TimeEntity.Creator();

   public TimeEntity(@Nullable Long time, @Nullable Long create, @Nullable Long update, @Nullable Long edit, @Nullable Long upload, @Nullable List<Long> editHistory) {
      this._time = time;
      this._create = create;
      this._update = update;
      this._edit = edit;
      this._upload = upload;
      this._editHistory = editHistory;
   }

   /**
    * Returns 0 both when the key was missing and when it held 0, so callers cannot tell the two
    * apart through this getter; the same holds for getEdit, getTime, getUpdate and getUpload.
    */
   public final long getCreate() {
      Long create = this._create;
      return create != null ? create : 0L;
   }

   public final long getEdit() {
      Long edit = this._edit;
      return edit != null ? edit : 0L;
   }

   @NotNull
   public final List<Long> getEditHistory() {
      List<Long> editHistory = this._editHistory;
      // The empty list is returned but not stored, so _editHistory stays null and writeToParcel
      // still marks it absent.
      if (editHistory == null) {
         editHistory = CollectionsKt.emptyList();
      }

      return editHistory;
   }

   public final long getTime() {
      Long time = this._time;
      return time != null ? time : 0L;
   }

   public final long getUpdate() {
      Long update = this._update;
      return update != null ? update : 0L;
   }

   public final long getUpload() {
      Long upload = this._upload;
      return upload != null ? upload : 0L;
   }

   public final void setCreate(long create) {
      this._create = create;
   }

   public final void setEdit(long edit) {
      this._edit = edit;
   }

   public final void setEditHistory(@NotNull List<Long> value) {
      Intrinsics.checkNotNullParameter(value, "value");
      this._editHistory = value;
   }

   public final void setTime(long time) {
      this._time = time;
   }

   public final void setUpdate(long update) {
      this._update = update;
   }

   public final void setUpload(long upload) {
      this._upload = upload;
   }

   // Bits set in mask select the default value for the matching argument.
   public TimeEntity(Long time, Long create, Long update, Long edit, Long upload, List<Long> editHistory, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : time, (mask & 2) != 0 ? null : create, (mask & 4) != 0 ? null : update,
            (mask & 8) != 0 ? null : edit, (mask & 16) != 0 ? null : upload, (mask & 32) != 0 ? null : editHistory);
   }

   public TimeEntity() {
      // Mask 63 sets all six bits, so every field starts as null and each getter returns its
      // default.
      this((Long)null, (Long)null, (Long)null, (Long)null, (Long)null, (List<Long>)null, 63, (DefaultConstructorMarker)null);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(@NotNull Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      Long value = this._time;
      int present;
      // A presence flag of 0 or 1 comes before each optional value; for _time = 5 the parcel gets
      // 1 then 5, and for null it gets only 0.
      if (value == null) {
         present = 0;
      } else {
         present = 1;
      }

      out.writeInt(present);
      if (value != null) {
         out.writeLong(value);
      }

      value = this._create;
      if (value == null) {
         present = 0;
      } else {
         present = 1;
      }

      out.writeInt(present);
      if (value != null) {
         out.writeLong(value);
      }

      value = this._update;
      if (value == null) {
         present = 0;
      } else {
         present = 1;
      }

      out.writeInt(present);
      if (value != null) {
         out.writeLong(value);
      }

      value = this._edit;
      if (value == null) {
         present = 0;
      } else {
         present = 1;
      }

      out.writeInt(present);
      if (value != null) {
         out.writeLong(value);
      }

      value = this._upload;
      if (value == null) {
         present = 0;
      } else {
         present = 1;
      }

      out.writeInt(present);
      if (value != null) {
         out.writeLong(value);
      }

      List<Long> editHistory = this._editHistory;
      if (editHistory == null) {
         present = 0;
      } else {
         present = 1;
      }

      // The list is written as a presence flag, then its size, then each element as a long, so
      // [10, 20] becomes 1, 2, 10, 20; each element is unboxed through Number.longValue.
      out.writeInt(present);
      if (editHistory != null) {
         out.writeInt(editHistory.size());
         Iterator<Long> iterator = editHistory.iterator();

         while(iterator.hasNext()) {
            Number entry = iterator.next();
            out.writeLong(entry.longValue());
         }
      }

   }

   public static final class Creator implements Parcelable.Creator<TimeEntity> {
      @Override
      @NotNull
      public final TimeEntity createFromParcel(@NotNull Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         List<Long> editHistory = null;
         // Each read consumes the presence int first and reads a long only when that int is
         // non-zero, following the writer field by field in the same order.
         Long time = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
         Long create = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
         Long update = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
         Long edit = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
         Long upload = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
         if (parcel.readInt() != 0) {
            // The size read here tells how many longs follow; the list is sized to it up front and
            // filled in order, so the restored history keeps the written order.
            int size = parcel.readInt();
            editHistory = new ArrayList<>(size);
            for (int index = 0; index != size; index++) {
               editHistory.add(Long.valueOf(parcel.readLong()));
            }
         }

         // The argument order time, create, update, edit, upload, editHistory matches the read
         // order, so no value lands in the wrong field.
         return new TimeEntity(time, create, update, edit, upload, editHistory);
      }

      @Override
      @NotNull
      public final TimeEntity[] newArray(int size) {
         return new TimeEntity[size];
      }
   }
}
