/*
 * Holds one row of a download list: an integer type code, an optional download entity, a
 * downloading flag and an optional subject entity, with value equality over all four fields. The
 * mask-taking constructor and copy$default fill in defaults for fields left unset, and the shorter
 * constructors rely on them. isSameType and isSameContent compare more loosely than equals: by
 * type alone, or by the two entities while ignoring the downloading flag.
 */
package app.download;

import com.gh.gamecenter.entity.SubjectEntity;

import com.gh.download.DownloadEntity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DownloadItemData {
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Type codes 0 to 4 are plain integers; isSameContent never matches rows whose other side has
     * type 0, 1 or 3, and the mask-taking constructor defaults the type to 2.
     */
    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public final int itemType;
    @Nullable
    public DownloadEntity downloadEntity;
    public boolean isDownloading;
    @Nullable
    public final SubjectEntity subjectEntity;

    /**
     * Each set mask bit takes that field from the source row instead of the argument: bit 1
     * itemType, 2 downloadEntity, 4 isDownloading, 8 subjectEntity; for example mask 6 keeps the
     * passed itemType and subjectEntity but copies the entity and flag.
     */
    public static DownloadItemData copy$default(DownloadItemData downloadItemData, int itemType, DownloadEntity downloadEntity, boolean isDownloading, SubjectEntity subjectEntity, int mask, Object marker) {
        if ((mask & 1) != 0) {
            itemType = downloadItemData.itemType;
        }
        if ((mask & 2) != 0) {
            downloadEntity = downloadItemData.downloadEntity;
        }
        if ((mask & 4) != 0) {
            isDownloading = downloadItemData.isDownloading;
        }
        if ((mask & 8) != 0) {
            subjectEntity = downloadItemData.subjectEntity;
        }
        return downloadItemData.copy(itemType, downloadEntity, isDownloading, subjectEntity);
    }

    public final int component1() {
        return this.itemType;
    }

    @Nullable
    public final DownloadEntity component2() {
        return this.downloadEntity;
    }

    public final boolean component3() {
        return this.isDownloading;
    }

    @Nullable
    public final SubjectEntity component4() {
        return this.subjectEntity;
    }

    @NotNull
    public final DownloadItemData copy(int itemType, @Nullable DownloadEntity downloadEntity, boolean isDownloading, @Nullable SubjectEntity subjectEntity) {
        return new DownloadItemData(itemType, downloadEntity, isDownloading, subjectEntity);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DownloadItemData)) {
            return false;
        }
        DownloadItemData downloadItemData = (DownloadItemData) other;
        // Entities are compared with null-aware equality, so two rows with null entities and the
        // same type and flag are equal.
        return this.itemType == downloadItemData.itemType && Intrinsics.areEqual(this.downloadEntity, downloadItemData.downloadEntity) && this.isDownloading == downloadItemData.isDownloading && Intrinsics.areEqual(this.subjectEntity, downloadItemData.subjectEntity);
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier hash over the same four fields as equals, with null entities
        // contributing 0, so equal rows hash alike.
        int hashCode = ((this.itemType * 31 + (this.downloadEntity == null ? 0 : this.downloadEntity.hashCode())) * 31 + Boolean.hashCode(this.isDownloading)) * 31;
        return hashCode + (this.subjectEntity != null ? this.subjectEntity.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        int i = this.itemType;
        DownloadEntity downloadEntity2 = this.downloadEntity;
        boolean downloading = this.isDownloading;
        SubjectEntity subjectEntity2 = this.subjectEntity;
        return "DownloadItemData(itemType=" + i + ", downloadEntity=" + downloadEntity2 + ", isDownloading=" + downloading + ", subjectEntity=" + subjectEntity2 + ")";
    }

    public DownloadItemData(int itemType, @Nullable DownloadEntity downloadEntity, boolean isDownloading, @Nullable SubjectEntity subjectEntity) {
        this.itemType = itemType;
        this.downloadEntity = downloadEntity;
        this.isDownloading = isDownloading;
        this.subjectEntity = subjectEntity;
    }

    public DownloadItemData(int itemType) {
        // Mask 14 sets bits 2, 4 and 8, so the given type is kept and the row starts with no
        // entity, not downloading and no subject.
        this(itemType, null, false, null, 14, null);
    }

    public DownloadItemData(int itemType, @Nullable DownloadEntity downloadEntity, boolean isDownloading) {
        // Mask 8 defaults only subjectEntity, to null.
        this(itemType, downloadEntity, isDownloading, null, 8, null);
    }

    public final int getItemTypeCode() {
        return this.itemType;
    }

    @Nullable
    public final DownloadEntity getDownloadEntityOrNull() {
        return this.downloadEntity;
    }

    /**
     * downloadEntity and isDownloading are mutable and take part in hashCode, so changing them
     * while the row sits in a hash-based collection changes its hash.
     */
    public final void setDownloadEntity(@Nullable DownloadEntity downloadEntity) {
        this.downloadEntity = downloadEntity;
    }

    public final boolean isDownloadActive() {
        return this.isDownloading;
    }

    public final void setDownloading(boolean isDownloading) {
        this.isDownloading = isDownloading;
    }

    @Nullable
    public final SubjectEntity getSubjectEntity() {
        return this.subjectEntity;
    }

    public DownloadItemData(int itemType, DownloadEntity downloadEntity, boolean isDownloading, SubjectEntity subjectEntity, int mask, DefaultConstructorMarker marker) {
        // Each set bit replaces the argument with its default; the itemType default is 2, not 0.
        this((mask & 1) != 0 ? 2 : itemType, (mask & 2) != 0 ? null : downloadEntity, (mask & 4) != 0 ? false : isDownloading, (mask & 8) != 0 ? null : subjectEntity);
    }

    public final boolean isSameContent(@NotNull DownloadItemData downloadItemData) {
        int type = downloadItemData.itemType;
        // Returns false whenever the other row's type is 0, 1 or 3, whatever this row's type;
        // otherwise only the two entities are compared, so rows differing just in type or
        // isDownloading still count as the same content.
        return type != 0 && type != 1 && type != 3 && Intrinsics.areEqual(this.downloadEntity, downloadItemData.downloadEntity) && Intrinsics.areEqual(this.subjectEntity, downloadItemData.subjectEntity);
    }

    public final boolean isSameType(@NotNull DownloadItemData downloadItemData) {
        return this.itemType == downloadItemData.itemType;
    }

    /**
     * The companion carries no members; its marker constructor only delegates.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public DownloadItemData() {
        // Mask 15 defaults all four fields, so a no-argument row gets type 2, not the 0 passed
        // here, with null entities and isDownloading false.
        this(0, null, false, null, 15, null);
    }
}
