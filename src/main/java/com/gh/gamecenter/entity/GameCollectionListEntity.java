/*
 * Describes one entry in a list of game collections: an id (JSON "_id"), a name, an explanation
 * text and a position, passed between components as a Parcelable. Only position can change after
 * construction, through setPosition. equals and hashCode include position, so moving an entry
 * changes its equality and its hash. The Creator reads the fields in the same order that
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
public final class GameCollectionListEntity implements Parcelable {
    @SerializedName("_id")
    @NotNull
    private final String id;
    /**
     * This is the only mutable field, and the no-argument constructor sets it to -1, not 0.
     */
    private int position;
    @NotNull
    private final String name;
    @NotNull
    private final String explain;
    @NotNull
    public static final Parcelable.Creator<GameCollectionListEntity> CREATOR = new GameCollectionListEntity.Creator();

    /**
     * position is the last argument even though the field is declared second.
     */
    public GameCollectionListEntity(@NotNull String id, @NotNull String name, @NotNull String explain, int position) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(explain, "explain");
        this.id = id;
        this.name = name;
        this.explain = explain;
        this.position = position;
    }

    @NotNull
    public final String getExplain() {
        return this.explain;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    public final int getPosition() {
        return this.position;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    // Uses the default value for each argument whose bit is set in mask.
    public /* synthetic */ GameCollectionListEntity(String id, String name, String explain, int position, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2 and 4 replace id, name and explain with empty strings, and bit 8 makes
        // position -1.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? "" : explain, (mask & 8) != 0 ? -1 : position);
    }

    public GameCollectionListEntity() {
        // Mask 15 sets all four bits, so the 0 passed for position is ignored and the result has
        // position -1.
        this(null, null, null, 0, 15, null);
    }

    // Keeps the current value for each argument whose bit is set in mask.
    public static /* synthetic */ GameCollectionListEntity copy$default(GameCollectionListEntity entity, String id, String name, String explain, int position, int mask, Object marker) {
        // A set bit keeps the entity's current value; for example, mask 8 keeps position and takes
        // the three passed strings.
        if ((mask & 1) != 0) {
            id = entity.id;
        }
        if ((mask & 2) != 0) {
            name = entity.name;
        }
        if ((mask & 4) != 0) {
            explain = entity.explain;
        }
        if ((mask & 8) != 0) {
            position = entity.position;
        }
        return entity.copy(id, name, explain, position);
    }

    @NotNull
    public final String component1() {
        return this.id;
    }

    @NotNull
    public final String component2() {
        return this.name;
    }

    @NotNull
    public final String component3() {
        return this.explain;
    }

    public final int component4() {
        return this.position;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @NotNull
    public final GameCollectionListEntity copy(@NotNull String id, @NotNull String name, @NotNull String explain, int position) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(explain, "explain");
        return new GameCollectionListEntity(id, name, explain, position);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GameCollectionListEntity)) {
            return false;
        }
        GameCollectionListEntity gameCollectionListEntity = (GameCollectionListEntity) obj;
        // position is compared too, so after setPosition an entity no longer equals a copy made
        // earlier. Changing it while the entity is a key in a hash set or map leaves the entity
        // filed under its old hash.
        if (!Intrinsics.areEqual(this.id, gameCollectionListEntity.id) || !Intrinsics.areEqual(this.name, gameCollectionListEntity.name) || !Intrinsics.areEqual(this.explain, gameCollectionListEntity.explain) || this.position != gameCollectionListEntity.position) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, id, name and explain all "a" with position 2 give ((97*31+97)*31+97)*31+2 =
        // 2985953.
        return (((((this.id.hashCode() * 31) + this.name.hashCode()) * 31) + this.explain.hashCode()) * 31) + this.position;
    }

    @Override
    @NotNull
    public String toString() {
        String id = this.id;
        String name = this.name;
        String explain = this.explain;
        int position = this.position;
        return "GameCollectionListEntity(id=" + id + ", name=" + name + ", explain=" + explain + ", position=" + position + ")";
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        out.writeString(this.name);
        out.writeString(this.explain);
        // position goes last as an int, matching the Creator's three readString calls followed by
        // readInt.
        out.writeInt(this.position);
    }

    public static final class Creator implements Parcelable.Creator<GameCollectionListEntity> {
        @Override
        @NotNull
        public final GameCollectionListEntity createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The three strings fill id, name and explain in write order, and the final int
            // becomes position.
            return new GameCollectionListEntity(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt());
        }

        @Override
        @NotNull
        public final GameCollectionListEntity[] newArray(int size) {
            return new GameCollectionListEntity[size];
        }
    }
}
