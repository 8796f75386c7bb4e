/*
 * Pairs a list of player-creation items with an optional tip link read from the JSON key
 * "tip_link". Both fields are set once, may be null, and drive equals, hashCode and toString.
 * Unlike the other entities in this package, it does not implement Parcelable, so it cannot be
 * passed through a Parcel as it stands.
 */
package com.gh.gamecenter.entity;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GameCollectionPlayerCreationEntity {
    @Nullable
    private final List<PlayerCreationItem> data;
    @SerializedName("tip_link")
    @Nullable
    private final LinkEntity tipLink;

    /**
     * Neither argument is checked, so either may be null.
     */
    public GameCollectionPlayerCreationEntity(@Nullable LinkEntity tipLink, @Nullable List<PlayerCreationItem> data) {
        this.tipLink = tipLink;
        this.data = data;
    }

    @Nullable
    public final List<PlayerCreationItem> getData() {
        return this.data;
    }

    @Nullable
    public final LinkEntity getTipLink() {
        return this.tipLink;
    }

    // Uses the default value for each argument whose bit is set in mask.
    public /* synthetic */ GameCollectionPlayerCreationEntity(LinkEntity tipLink, List data, int mask, DefaultConstructorMarker marker) {
        // Bit 1 leaves tipLink null, and bit 2 replaces data with a new empty ArrayList. The
        // no-argument constructor therefore yields an empty list rather than null.
        this((mask & 1) != 0 ? null : tipLink, (mask & 2) != 0 ? new ArrayList() : data);
    }

    public GameCollectionPlayerCreationEntity() {
        this(null, null, 3, null);
    }

    // Keeps the current value for each argument whose bit is set in mask.
    public static /* synthetic */ GameCollectionPlayerCreationEntity copy$default(GameCollectionPlayerCreationEntity entity, LinkEntity tipLink, List data, int mask, Object marker) {
        // A set bit keeps the entity's current value; for example, mask 1 keeps tipLink and uses
        // the passed data.
        if ((mask & 1) != 0) {
            tipLink = entity.tipLink;
        }
        if ((mask & 2) != 0) {
            data = entity.data;
        }
        return entity.copy(tipLink, data);
    }

    @Nullable
    public final LinkEntity component1() {
        return this.tipLink;
    }

    @Nullable
    public final List<PlayerCreationItem> component2() {
        return this.data;
    }

    @NotNull
    public final GameCollectionPlayerCreationEntity copy(@Nullable LinkEntity tipLink, @Nullable List<PlayerCreationItem> data) {
        // Unlike the other copy methods here, this performs no null checks, since both fields
        // allow null.
        return new GameCollectionPlayerCreationEntity(tipLink, data);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GameCollectionPlayerCreationEntity)) {
            return false;
        }
        GameCollectionPlayerCreationEntity gameCollectionPlayerCreationEntity = (GameCollectionPlayerCreationEntity) obj;
        // Intrinsics.areEqual treats two nulls as equal, so entities whose fields are both null
        // compare equal.
        if (!Intrinsics.areEqual(this.tipLink, gameCollectionPlayerCreationEntity.tipLink) || !Intrinsics.areEqual(this.data, gameCollectionPlayerCreationEntity.data)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        LinkEntity tipLink = this.tipLink;
        // A null field adds 0, so an entity with both fields null hashes to 0.
        int hashCode = (tipLink == null ? 0 : tipLink.hashCode()) * 31;
        List<PlayerCreationItem> data = this.data;
        return hashCode + (data != null ? data.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        LinkEntity tipLink = this.tipLink;
        List<PlayerCreationItem> data = this.data;
        return "GameCollectionPlayerCreationEntity(tipLink=" + tipLink + ", data=" + data + ")";
    }
}
