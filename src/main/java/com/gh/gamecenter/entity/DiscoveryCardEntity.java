/*
 * Immutable value pairing a list of GameEntity items with a list of DiscoveryGameCardLabel
 * entries. Equality, hashing and toString cover both lists, so two cards are equal when their
 * lists hold equal elements in the same order. copy and copy$default build a new card that shares
 * the original lists unless new ones are passed.
 */
package com.gh.gamecenter.entity;

import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DiscoveryCardEntity {

    @NotNull
    private final ArrayList<GameEntity> games;

    @NotNull
    private final List<DiscoveryGameCardLabel> label;

    /**
     * Both lists are kept by reference, so mutating the passed games list later changes this card
     * and its hashCode.
     */
    public DiscoveryCardEntity(@NotNull ArrayList<GameEntity> games, @NotNull List<DiscoveryGameCardLabel> label) {
        Intrinsics.checkNotNullParameter(games, "games");
        Intrinsics.checkNotNullParameter(label, "label");
        this.games = games;
        this.label = label;
    }

    public DiscoveryCardEntity() {
        // Mask 3 defaults both fields: games becomes a new ArrayList and label an empty list.
        this(null, null, 3, null);
    }

    /**
     * Bit 1 keeps the current games and bit 2 the current label; a mask of 0 uses both arguments
     * as given.
     */
    public static DiscoveryCardEntity copy$default(DiscoveryCardEntity discoveryCardEntity, ArrayList games, List label, int mask, Object marker) {
        if ((mask & 1) != 0) {
            games = discoveryCardEntity.games;
        }
        if ((mask & 2) != 0) {
            label = discoveryCardEntity.label;
        }
        return discoveryCardEntity.copy(games, label);
    }

    @NotNull
    public final ArrayList<GameEntity> getGames() {
        return this.games;
    }

    @NotNull
    public final List<DiscoveryGameCardLabel> getLabel() {
        return this.label;
    }

    @NotNull
    public final ArrayList<GameEntity> component1() {
        return this.games;
    }

    @NotNull
    public final List<DiscoveryGameCardLabel> component2() {
        return this.label;
    }

    @NotNull
    public final DiscoveryCardEntity copy(@NotNull ArrayList<GameEntity> games, @NotNull List<DiscoveryGameCardLabel> label) {
        Intrinsics.checkNotNullParameter(games, "games");
        Intrinsics.checkNotNullParameter(label, "label");
        return new DiscoveryCardEntity(games, label);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiscoveryCardEntity)) {
            return false;
        }
        DiscoveryCardEntity discoveryCardEntity = (DiscoveryCardEntity) obj;
        if (!Intrinsics.areEqual(this.games, discoveryCardEntity.games)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, discoveryCardEntity.label)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For two empty lists, each List.hashCode is 1, which gives 1 * 31 + 1 = 32.
        return (this.games.hashCode() * 31) + this.label.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "DiscoveryCardEntity(games=" + this.games + ", label=" + this.label + ')';
    }

    public DiscoveryCardEntity(ArrayList games, List label, int mask, DefaultConstructorMarker marker) {
        // Only games gets a fresh ArrayList; the default label comes from
        // CollectionsKt.emptyList(), a read-only list.
        this((mask & 1) != 0 ? new ArrayList() : games, (mask & 2) != 0 ? CollectionsKt.emptyList() : label);
    }
}
