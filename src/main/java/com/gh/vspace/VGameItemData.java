/*
 * Holds one download entity with the display flags and control label of a recent-game tile.
 * Companion.fromEntity builds an item with every flag false and the label "继续", then runs
 * updateDisplayState. That method reads the download status, last played time and pending-update
 * cache to set them, and it only ever sets flags to true, never clearing one. equals, hashCode,
 * copy and toString cover the entity, five flags and label, but not exposureEvent.
 */
package com.gh.vspace;

import com.gh.gamecenter.feature.exposure.ExposureEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.data.GameInstallCache;
import app.tracking.ExtensionsKt;

import com.gh.download.DownloadEntity;
import com.gh.download.DownloadStatus;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VGameItemData {
   /**
    * Source of the status, meta values, game id and package name that updateDisplayState reads.
    */
   @NotNull
   public DownloadEntity downloadEntity;
   public boolean shouldShowMask;
   public boolean shouldShowProgressBar;
   public boolean shouldShowUpdate;
   public boolean shouldShowControlTv;
   public boolean shouldShowDot;
   /**
    * updateDisplayState sets "" for done and downloading, "等待中" for waiting, "继续" for pause and
    * subscribe, and "重试" for the error statuses. A null or unlisted status keeps the constructor's
    * value.
    */
   @NotNull
   public String controlText;
   /**
    * No constructor sets it, and it is left out of equals, hashCode, copy and toString. Two items
    * differing only here compare equal, and a copy starts with null.
    */
   @Nullable
   public ExposureEvent exposureEvent;
   @NotNull
   public static final VGameItemData.Companion Companion = new VGameItemData.Companion((DefaultConstructorMarker)null);

   public VGameItemData(@NotNull DownloadEntity downloadEntity, boolean shouldShowMask, boolean shouldShowProgressBar, boolean shouldShowUpdate, boolean shouldShowControlTv, boolean shouldShowDot, @NotNull String controlText) {
      super();
      Intrinsics.checkNotNullParameter(downloadEntity, "downloadEntity");
      Intrinsics.checkNotNullParameter(controlText, "controlText");
      this.downloadEntity = downloadEntity;
      this.shouldShowMask = shouldShowMask;
      this.shouldShowProgressBar = shouldShowProgressBar;
      this.shouldShowUpdate = shouldShowUpdate;
      this.shouldShowControlTv = shouldShowControlTv;
      this.shouldShowDot = shouldShowDot;
      this.controlText = controlText;
   }

   @NotNull
   public final DownloadEntity getDownloadEntity() {
      return this.downloadEntity;
   }

   public final void setDownloadEntity(@NotNull DownloadEntity value) {
      Intrinsics.checkNotNullParameter(value, "<set-?>");
      this.downloadEntity = value;
   }

   public final boolean getShouldShowMask() {
      return this.shouldShowMask;
   }

   public final void setShouldShowMask(boolean value) {
      this.shouldShowMask = value;
   }

   public final boolean getShouldShowProgressBar() {
      return this.shouldShowProgressBar;
   }

   public final boolean getShouldShowUpdate() {
      return this.shouldShowUpdate;
   }

   public final boolean getShouldShowControlTv() {
      return this.shouldShowControlTv;
   }

   public final boolean getShouldShowDot() {
      return this.shouldShowDot;
   }

   @NotNull
   public final String getControlText() {
      return this.controlText;
   }

   @Nullable
   public final ExposureEvent getExposureEvent() {
      return this.exposureEvent;
   }

   /**
    * Each set bit in mask swaps the matching argument for its default: 2 to 32 force the five
    * flags false, 64 sets the label to "继续", and the entity has none. fromEntity passes 126 =
    * 2+4+8+16+32+64, so all six defaults apply and its null label is never stored. marker is
    * unused.
    */
   public VGameItemData(DownloadEntity downloadEntity, boolean shouldShowMask, boolean shouldShowProgressBar, boolean shouldShowUpdate, boolean shouldShowControlTv, boolean shouldShowDot, String controlText, int mask, DefaultConstructorMarker marker) {
      this(downloadEntity,
         (mask & 2) != 0 ? false : shouldShowMask,
         (mask & 4) != 0 ? false : shouldShowProgressBar,
         (mask & 8) != 0 ? false : shouldShowUpdate,
         (mask & 16) != 0 ? false : shouldShowControlTv,
         (mask & 32) != 0 ? false : shouldShowDot,
         (mask & 64) != 0 ? "继续" : controlText);
   }

   /**
    * componentN returns the fields in constructor order, 1 for the entity through 7 for the label.
    */
   @NotNull
   public final DownloadEntity component1() {
      return this.downloadEntity;
   }

   public final boolean component2() {
      return this.shouldShowMask;
   }

   public final boolean component3() {
      return this.shouldShowProgressBar;
   }

   public final boolean component4() {
      return this.shouldShowUpdate;
   }

   public final boolean component5() {
      return this.shouldShowControlTv;
   }

   public final boolean component6() {
      return this.shouldShowDot;
   }

   @NotNull
   public final String component7() {
      return this.controlText;
   }

   @NotNull
   public final VGameItemData copy(@NotNull DownloadEntity downloadEntity, boolean shouldShowMask, boolean shouldShowProgressBar, boolean shouldShowUpdate, boolean shouldShowControlTv, boolean shouldShowDot, @NotNull String controlText) {
      Intrinsics.checkNotNullParameter(downloadEntity, "downloadEntity");
      Intrinsics.checkNotNullParameter(controlText, "controlText");
      return new VGameItemData(downloadEntity, shouldShowMask, shouldShowProgressBar, shouldShowUpdate, shouldShowControlTv, shouldShowDot, controlText);
   }

   /**
    * A set bit keeps source's value instead of the argument: 1 entity, 2 mask flag, 4 progress
    * bar, 8 update, 16 control text flag, 32 dot, 64 label. For example, mask 126 with a new
    * entity yields a copy that differs from source only in the entity. marker is ignored.
    */
   public static VGameItemData copy$default(VGameItemData source, DownloadEntity downloadEntity, boolean shouldShowMask, boolean shouldShowProgressBar, boolean shouldShowUpdate, boolean shouldShowControlTv, boolean shouldShowDot, String controlText, int mask, Object marker) {
      if ((mask & 1) != 0) {
         downloadEntity = source.downloadEntity;
      }

      if ((mask & 2) != 0) {
         shouldShowMask = source.shouldShowMask;
      }

      if ((mask & 4) != 0) {
         shouldShowProgressBar = source.shouldShowProgressBar;
      }

      if ((mask & 8) != 0) {
         shouldShowUpdate = source.shouldShowUpdate;
      }

      if ((mask & 16) != 0) {
         shouldShowControlTv = source.shouldShowControlTv;
      }

      if ((mask & 32) != 0) {
         shouldShowDot = source.shouldShowDot;
      }

      if ((mask & 64) != 0) {
         controlText = source.controlText;
      }

      // copy null-checks the entity and label, so a null argument whose bit is clear throws there.
      return source.copy(downloadEntity, shouldShowMask, shouldShowProgressBar, shouldShowUpdate, shouldShowControlTv, shouldShowDot, controlText);
   }

   @NotNull
   public String toString() {
      return "VGameItemData(downloadEntity=" + this.downloadEntity + ", shouldShowMask=" + this.shouldShowMask + ", shouldShowProgressBar=" + this.shouldShowProgressBar + ", shouldShowUpdate=" + this.shouldShowUpdate + ", shouldShowControlTv=" + this.shouldShowControlTv + ", shouldShowDot=" + this.shouldShowDot + ", controlText=" + this.controlText + ')';
   }

   /**
    * Folds the same seven fields that equals compares, multiplying by 31 between them, so equal
    * items hash alike; exposureEvent does not take part.
    */
   public int hashCode() {
      int result = this.downloadEntity.hashCode();
      result = (result * 31 + Boolean.hashCode(this.shouldShowMask)) * 31;
      result = (result + Boolean.hashCode(this.shouldShowProgressBar)) * 31;
      result = (result + Boolean.hashCode(this.shouldShowUpdate)) * 31;
      result = (result + Boolean.hashCode(this.shouldShowControlTv)) * 31;
      result = (result + Boolean.hashCode(this.shouldShowDot)) * 31;
      return result + this.controlText.hashCode();
   }

   /**
    * Compares the entity with areEqual, the five flags by value, then the label, returning false
    * at the first difference.
    */
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof VGameItemData)) {
         return false;
      } else {
         VGameItemData data = (VGameItemData)other;
         if (!Intrinsics.areEqual(this.downloadEntity, data.downloadEntity)) {
            return false;
         } else if (this.shouldShowMask != data.shouldShowMask) {
            return false;
         } else if (this.shouldShowProgressBar != data.shouldShowProgressBar) {
            return false;
         } else if (this.shouldShowUpdate != data.shouldShowUpdate) {
            return false;
         } else if (this.shouldShowControlTv != data.shouldShowControlTv) {
            return false;
         } else if (this.shouldShowDot != data.shouldShowDot) {
            return false;
         } else {
            return Intrinsics.areEqual(this.controlText, data.controlText);
         }
      }
   }

   public final void updateDisplayState() {
      // Three independent steps set the dot, then the update flag, then the status-driven mask,
      // progress bar, control text and label; none of them clears a flag already set.
      DownloadEntity entity = this.downloadEntity;
      // 下载完成且未记录游玩时间时显示小红点
      if (entity.getStatus() == DownloadStatus.done && VHelper.INSTANCE.getLastPlayedTime(entity) == 0L) {
         this.setShouldShowDot(true);
      }

      // 是否有更新
      boolean isBoundDsp = Intrinsics.areEqual(ExtensionsKt.getMetaValue(entity, "is_bounded_dsp_apk"), "true");
      // A bound dsp apk is marked by the meta value being exactly "true". For one, the game id
      // comes from the bounded_dsp_game_id meta value instead of getGameId. The package name is
      // always the entity's own.
      String gameId = isBoundDsp ? ExtensionsKt.getMetaValue(entity, "bounded_dsp_game_id") : entity.getGameId();
      if (GameInstallCache.INSTANCE.hasPendingUpdate(gameId, entity.getPackageName(), true)) {
         this.setShouldShowUpdate(true);
      }

      // UI
      DownloadStatus status = entity.getStatus();
      // A null status skips the switch, so only the dot and update steps above affect the item.
      if (status != null) {
         switch (status) {
            // done clears the label but sets no mask, progress bar or control text; the dot and
            // update flags from the earlier steps can still be on.
            case done:
               this.setControlText("");
               break;
            case pause:
            case subscribe:
            case waiting:
               this.setShouldShowMask(true);
               this.setShouldShowProgressBar(true);
               this.setShouldShowControlTv(true);
               // The branch is shared, so the status is read again to choose the label: waiting
               // gives "等待中", while pause and subscribe give "继续".
               this.setControlText(entity.getStatus() == DownloadStatus.waiting ? "等待中" : "继续");
               break;
            // Downloading shows the mask and progress bar with an empty label and no control text.
            case downloading:
               this.setShouldShowMask(true);
               this.setShouldShowProgressBar(true);
               this.setControlText("");
               break;
            // Every error status shows the mask and control text labelled "重试", but no progress
            // bar.
            case timeout:
            case neterror:
            case diskioerror:
            case diskisfull:
            case hijack:
            case uncertificated:
            case unqualified:
            case notfound:
            case unavailable:
            case overflow:
               this.setControlText("重试");
               this.setShouldShowMask(true);
               this.setShouldShowControlTv(true);
               break;
            // Any other status leaves the flags and label as they were.
            default:
               break;
         }
      }

   }

   public final void setShouldShowControlTv(boolean value) {
      this.shouldShowControlTv = value;
   }

   public final void setShouldShowProgressBar(boolean value) {
      this.shouldShowProgressBar = value;
   }

   public final void setShouldShowUpdate(boolean value) {
      this.shouldShowUpdate = value;
   }

   public final void setExposureEvent(@Nullable ExposureEvent value) {
      this.exposureEvent = value;
   }

   public final void setControlText(@NotNull String value) {
      Intrinsics.checkNotNullParameter(value, "<set-?>");
      this.controlText = value;
   }

   public final void setShouldShowDot(boolean value) {
      this.shouldShowDot = value;
   }

   public static final class Companion {
      public Companion() {
      }

      @NotNull
      public final VGameItemData fromEntity(@NotNull DownloadEntity downloadEntity) {
         Intrinsics.checkNotNullParameter(downloadEntity, "downloadEntity");
         // Mask 126 applies every default except the entity. The item starts with all flags false
         // and the label "继续" before updateDisplayState adjusts it.
         VGameItemData item = new VGameItemData(downloadEntity, false, false, false, false, false, (String)null, 126, (DefaultConstructorMarker)null);
         item.updateDisplayState();
         return item;
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
