/*
 * Holds a cover's id and URL for game collections as a fixed value, mapped from JSON with the id
 * under "_id" and passed between Android components as a Parcelable. Value equality, hashing and
 * toString all use both fields. The Creator reads the two strings back in the same order that
 * writeToParcel writes them.
 */
package com.gh.gamecenter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.parcelize.Parcelize;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Parcelize
public final class GameCollectionCoverEntity implements Parcelable {
    @SerializedName("_id")
    @NotNull
    private final String id;
    @NotNull
    private final String url;
    @NotNull
    public static final Parcelable.Creator<GameCollectionCoverEntity> CREATOR = new GameCollectionCoverEntity.Creator();

    /**
     * Both values must be non-null, and neither field has a setter, so they stay fixed after
     * construction.
     */
    public GameCollectionCoverEntity(@NotNull String id, @NotNull String url) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(url, "url");
        this.id = id;
        this.url = url;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getUrl() {
        return this.url;
    }

    // Uses the default value for each argument whose bit is set in mask.
    public /* synthetic */ GameCollectionCoverEntity(String id, String url, int mask, DefaultConstructorMarker marker) {
        // Bit 1 replaces id with an empty string and bit 2 does the same for url.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : url);
    }

    public GameCollectionCoverEntity() {
        // Mask 3 sets both bits, so this form yields an entity whose id and url are empty strings.
        this(null, null, 3, null);
    }

    // Keeps the current value for each argument whose bit is set in mask.
    public static /* synthetic */ GameCollectionCoverEntity copy$default(GameCollectionCoverEntity entity, String id, String url, int mask, Object marker) {
        // A set bit keeps the entity's current value; for example, mask 2 keeps url and uses the
        // passed id.
        if ((mask & 1) != 0) {
            id = entity.id;
        }
        if ((mask & 2) != 0) {
            url = entity.url;
        }
        return entity.copy(id, url);
    }

    @NotNull
    public final String component1() {
        return this.id;
    }

    @NotNull
    public final String component2() {
        return this.url;
    }

    @NotNull
    public final GameCollectionCoverEntity copy(@NotNull String id, @NotNull String url) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(url, "url");
        return new GameCollectionCoverEntity(id, url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GameCollectionCoverEntity)) {
            return false;
        }
        GameCollectionCoverEntity gameCollectionCoverEntity = (GameCollectionCoverEntity) obj;
        if (!Intrinsics.areEqual(this.id, gameCollectionCoverEntity.id) || !Intrinsics.areEqual(this.url, gameCollectionCoverEntity.url)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, id "a" and url "a" give 97*31+97 = 3104.
        return (this.id.hashCode() * 31) + this.url.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        String id = this.id;
        String url = this.url;
        return "GameCollectionCoverEntity(id=" + id + ", url=" + url + ")";
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The id is written before the url, and createFromParcel must read them in that same
        // order.
        out.writeString(this.id);
        out.writeString(this.url);
    }

    public static final class Creator implements Parcelable.Creator<GameCollectionCoverEntity> {
        @Override
        @NotNull
        public final GameCollectionCoverEntity createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The first readString yields the id and the second yields the url, matching the write
            // order.
            return new GameCollectionCoverEntity(parcel.readString(), parcel.readString());
        }

        @Override
        @NotNull
        public final GameCollectionCoverEntity[] newArray(int size) {
            return new GameCollectionCoverEntity[size];
        }
    }
}
