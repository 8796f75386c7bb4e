/*
 * Describes one cover entry as a mutable value: its position, its place and count within a
 * gallery, a default flag, a tab name, and optional references to a video, a gallery and a
 * CoverTabEntity. Every field has a setter, so instances are changed in place after construction.
 * Omitted constructor arguments fall back to -1 for both indexes, 0 for the count, false, an empty
 * name and null references. equals, hashCode, copy and toString cover all eight fields.
 */
package com.gh.gamecenter.gamedetail.entity;

import com.gh.gamecenter.gamedetail.entity.CoverTabEntity.Video;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CoverEntity {

    /**
     * Defaults to -1, as galleryIndex does, when the object is built without arguments.
     */
    private int index;
    private int galleryIndex;
    private int galleryCount;
    private boolean isDefault;
    @NonNull
    private String tabName;
    @Nullable
    private Video video;
    @Nullable
    private CoverTabEntity.Gallery gallery;
    @Nullable
    private CoverTabEntity coverTabEntity;

    public CoverEntity(int index, int galleryIndex, int galleryCount, boolean isDefault, @NonNull String tabName, @Nullable Video video, @Nullable CoverTabEntity.Gallery gallery, @Nullable CoverTabEntity coverTabEntity) {
        // Only tabName is checked; the three reference fields may be null.
        Intrinsics.checkNotNullParameter(tabName, "tabName");
        this.index = index;
        this.galleryIndex = galleryIndex;
        this.galleryCount = galleryCount;
        this.isDefault = isDefault;
        this.tabName = tabName;
        this.video = video;
        this.gallery = gallery;
        this.coverTabEntity = coverTabEntity;
    }

    @Nullable
    public final CoverTabEntity getCoverTabEntity() {
        return this.coverTabEntity;
    }

    @Nullable
    public final CoverTabEntity.Gallery getGallery() {
        return this.gallery;
    }

    public final int getGalleryCount() {
        return this.galleryCount;
    }

    public final int getGalleryIndex() {
        return this.galleryIndex;
    }

    public final int getIndex() {
        return this.index;
    }

    @NonNull
    public final String getTabName() {
        return this.tabName;
    }

    @Nullable
    public final Video getVideo() {
        return this.video;
    }

    public final boolean isDefault() {
        return this.isDefault;
    }

    public final void setCoverTabEntity(@Nullable CoverTabEntity coverTabEntity) {
        this.coverTabEntity = coverTabEntity;
    }

    public final void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public final void setGallery(@Nullable CoverTabEntity.Gallery gallery) {
        this.gallery = gallery;
    }

    public final void setGalleryCount(int galleryCount) {
        this.galleryCount = galleryCount;
    }

    public final void setGalleryIndex(int galleryIndex) {
        this.galleryIndex = galleryIndex;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final void setTabName(@NonNull String tabName) {
        // Rejects null by throwing, so tabName stays non-null after construction.
        Intrinsics.checkNotNullParameter(tabName, "<set-?>");
        this.tabName = tabName;
    }

    public final void setVideo(@Nullable Video video) {
        this.video = video;
    }

    public /* synthetic */ CoverEntity(int index, int galleryIndex, int galleryCount, boolean isDefault, String tabName, Video video, CoverTabEntity.Gallery gallery, CoverTabEntity coverTabEntity, int mask, DefaultConstructorMarker marker) {
        // Mask bits map to parameters in order: 1 index, 2 galleryIndex, 4 galleryCount, 8
        // isDefault, 16 tabName, 32 video, 64 gallery, 128 coverTabEntity. Each set bit swaps its
        // argument for the default.
        this((mask & 1) != 0 ? -1 : index, (mask & 2) != 0 ? -1 : galleryIndex, (mask & 4) != 0 ? 0 : galleryCount, (mask & 8) != 0 ? false : isDefault, (mask & 16) != 0 ? "" : tabName, (mask & 32) != 0 ? null : video, (mask & 64) != 0 ? null : gallery, (mask & 128) != 0 ? null : coverTabEntity);
    }

    public CoverEntity() {
        // Mask 255 sets all eight bits, so the zeros and nulls passed here are ignored: index and
        // galleryIndex become -1, galleryCount 0, isDefault false and tabName empty.
        this(0, 0, 0, false, null, null, null, null, 255, null);
    }

    public static /* synthetic */ CoverEntity copy$default(CoverEntity coverEntity, int index, int galleryIndex, int galleryCount, boolean isDefault, String tabName, Video video, CoverTabEntity.Gallery gallery, CoverTabEntity coverTabEntity, int mask, Object marker) {
        // A set bit marks an omitted argument and keeps the current field; for example, mask 254
        // changes only index.
        if ((mask & 1) != 0) {
            index = coverEntity.index;
        }
        if ((mask & 2) != 0) {
            galleryIndex = coverEntity.galleryIndex;
        }
        if ((mask & 4) != 0) {
            galleryCount = coverEntity.galleryCount;
        }
        if ((mask & 8) != 0) {
            isDefault = coverEntity.isDefault;
        }
        if ((mask & 16) != 0) {
            tabName = coverEntity.tabName;
        }
        if ((mask & 32) != 0) {
            video = coverEntity.video;
        }
        if ((mask & 64) != 0) {
            gallery = coverEntity.gallery;
        }
        if ((mask & 128) != 0) {
            coverTabEntity = coverEntity.coverTabEntity;
        }
        return coverEntity.copy(index, galleryIndex, galleryCount, isDefault, tabName, video, gallery, coverTabEntity);
    }

    public final int component1() {
        return this.index;
    }

    public final int component2() {
        return this.galleryIndex;
    }

    public final int component3() {
        return this.galleryCount;
    }

    public final boolean component4() {
        return this.isDefault;
    }

    @NonNull
    public final String component5() {
        return this.tabName;
    }

    @Nullable
    public final Video component6() {
        return this.video;
    }

    @Nullable
    public final CoverTabEntity.Gallery component7() {
        return this.gallery;
    }

    @Nullable
    public final CoverTabEntity component8() {
        return this.coverTabEntity;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CoverEntity)) {
            return false;
        }
        CoverEntity coverEntity = (CoverEntity) other;
        // Reference fields go through Intrinsics.areEqual, which counts two nulls as equal instead
        // of dereferencing them.
        return this.index == coverEntity.index && this.galleryIndex == coverEntity.galleryIndex && this.galleryCount == coverEntity.galleryCount && this.isDefault == coverEntity.isDefault && Intrinsics.areEqual(this.tabName, coverEntity.tabName) && Intrinsics.areEqual(this.video, coverEntity.video) && Intrinsics.areEqual(this.gallery, coverEntity.gallery) && Intrinsics.areEqual(this.coverTabEntity, coverEntity.coverTabEntity);
    }

    @Override
    public int hashCode() {
        // Every field feeds the hash, so a setter call changes it; an instance must not be mutated
        // while it is held in a hash-based set or used as a map key.
        int hash = (((((((((this.index * 31) + this.galleryIndex) * 31) + this.galleryCount) * 31) + Boolean.hashCode(this.isDefault)) * 31) + this.tabName.hashCode()) * 31) + 0;
        Video video = this.video;
        // Each null reference contributes 0 before the next multiply by 31.
        int hashWithVideo = (hash + (video == null ? 0 : video.hashCode())) * 31;
        CoverTabEntity.Gallery gallery = this.gallery;
        int hashWithGallery = (hashWithVideo + (gallery == null ? 0 : gallery.hashCode())) * 31;
        CoverTabEntity coverTabEntity = this.coverTabEntity;
        return hashWithGallery + (coverTabEntity != null ? coverTabEntity.hashCode() : 0);
    }

    @NonNull
    public final CoverEntity copy(int index, int galleryIndex, int galleryCount, boolean isDefault, @NonNull String tabName, @Nullable Video video, @Nullable CoverTabEntity.Gallery gallery, @Nullable CoverTabEntity coverTabEntity) {
        // The copy holds the same video, gallery and tab references, not duplicates of them.
        Intrinsics.checkNotNullParameter(tabName, "tabName");
        return new CoverEntity(index, galleryIndex, galleryCount, isDefault, tabName, video, gallery, coverTabEntity);
    }

    @Override
    @NonNull
    public String toString() {
        return "CoverEntity(index=" + this.index + ", galleryIndex=" + this.galleryIndex + ", galleryCount=" + this.galleryCount + ", isDefault=" + this.isDefault + ", tabName=" + this.tabName + ", video=" + this.video + ", gallery=" + this.gallery + ", coverTabEntity=" + this.coverTabEntity + ')';
    }
}
