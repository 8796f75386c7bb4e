/*
 * Holds an immutable id and title plus an optional LinkEntity, read from JSON through Gson (id
 * comes from "_id") and writable to an Android Parcel. Only the three-argument constructor stores
 * fields; the mask constructor and the no-argument constructor substitute empty strings and null
 * before calling it. writeToParcel and Creator.createFromParcel handle id, title and link in the
 * same order, and equals and hashCode compare all three.
 */
package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.gh.gamecenter.common.entity.LinkEntity;

import kotlinx.parcelize.Parcelize;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Parcelize
public final class CommunityTopEntity implements Parcelable {
    @SerializedName("_id")
    @NotNull
    private final String id;

    @NotNull
    private final String title;

    @Nullable
    private final LinkEntity link;

    @NotNull
    public static final Parcelable.Creator<CommunityTopEntity> CREATOR = new Creator();

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    @Nullable
    public final LinkEntity getLink() {
        return this.link;
    }

    /**
     * Stores the values as given. hashCode calls id.hashCode() and title.hashCode() directly, so
     * both are expected to be non-null.
     */
    public CommunityTopEntity(@NotNull String id, @NotNull String title, @Nullable LinkEntity link) {
        super();
        this.id = id;
        this.title = title;
        this.link = link;
    }

    // 按 mask 中置位的参数使用默认值
    public CommunityTopEntity(String id, String title, LinkEntity link, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2 and 4 select the defaults "" for id, "" for title and null for link; marker is
        // not read. Example: mask 4 keeps the passed id and title and sets link to null.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : title, (mask & 4) != 0 ? null : link);
    }

    public CommunityTopEntity() {
        // Mask 7 sets all three bits, so the passed nulls are replaced: id and title become "" and
        // link becomes null.
        this(null, null, null, 7, null);
    }

    @NotNull
    public final CommunityTopEntity copy(@NotNull String id, @NotNull String title, @Nullable LinkEntity link) {
        return new CommunityTopEntity(id, title, link);
    }

    public static CommunityTopEntity copy$default(CommunityTopEntity entity, String id, String title, LinkEntity link, int mask, Object marker) {
        // A set bit keeps entity's value for that parameter: mask 7 yields a copy equal to entity,
        // and mask 0 uses only the passed values.
        if ((mask & 1) != 0) {
            id = entity.id;
        }

        if ((mask & 2) != 0) {
            title = entity.title;
        }

        if ((mask & 4) != 0) {
            link = entity.link;
        }

        return entity.copy(id, title, link);
    }

    @Override
    @NotNull
    public String toString() {
        return "CommunityTopEntity(id=" + this.id + ", title=" + this.title + ", link=" + this.link + ")";
    }

    @Override
    public int hashCode() {
        // Only link is null-guarded and counts as 0 when absent; id and title are hashed directly.
        int result = this.id.hashCode() * 31 + this.title.hashCode();
        LinkEntity link = this.link;
        return result * 31 + (link == null ? 0 : link.hashCode());
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof CommunityTopEntity) {
                CommunityTopEntity entity = (CommunityTopEntity)other;
                // Two nulls are equal under Intrinsics.areEqual, so two instances without a link
                // can still be equal.
                if (Intrinsics.areEqual(this.id, entity.id) && Intrinsics.areEqual(this.title, entity.title) && Intrinsics.areEqual(this.link, entity.link)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @NotNull
    public final String getIdValue() {
        return this.id;
    }

    @Nullable
    public final LinkEntity getLinkValue() {
        return this.link;
    }

    @NotNull
    public final String getTitleValue() {
        return this.title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        out.writeString(this.title);
        // writeParcelable writes link's class name ahead of its data and writes a null marker when
        // link is null, so no separate presence int is needed.
        out.writeParcelable(this.link, flags);
    }

    public static final class Creator implements Parcelable.Creator<CommunityTopEntity> {
        @Override
        @NotNull
        public final CommunityTopEntity createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String id = parcel.readString();
            String title = parcel.readString();
            // Uses this class's class loader to resolve the LinkEntity class name written above;
            // the result is null when null was written, and is then cast.
            Parcelable link = parcel.readParcelable(CommunityTopEntity.class.getClassLoader());
            return new CommunityTopEntity(id, title, (LinkEntity)link);
        }

        @Override
        @NotNull
        public final CommunityTopEntity[] newArray(int size) {
            return new CommunityTopEntity[size];
        }
    }
}
