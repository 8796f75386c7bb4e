/*
 * Carries a list of GameEntity items together with an optional game total and a stamp string. The
 * list can be replaced through setGames, while the total and the stamp are fixed once the object
 * is built. getGameTotal never returns null: when no total was supplied, it hands out a new
 * GameTotal instead. The mask constructor defaults to an empty ArrayList, a null total and "".
 */
package com.gh.gamecenter.entity;

import com.gh.gamecenter.feature.entity.GameEntity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CardData {
    @NotNull
    private List<GameEntity> games;
    /**
     * The raw value from the JSON key "game_total". It is null when nothing was supplied, so reads
     * should go through getGameTotal rather than component2 when a non-null result is needed.
     */
    @SerializedName("game_total")
    @Nullable
    private final GameTotal _gameTotal;
    @NotNull
    private final String stamp;

    public CardData(@NotNull List<GameEntity> games, @Nullable GameTotal _gameTotal, @NotNull String stamp) {
        Intrinsics.checkNotNullParameter(games, "games");
        Intrinsics.checkNotNullParameter(stamp, "stamp");
        this.games = games;
        this._gameTotal = _gameTotal;
        this.stamp = stamp;
    }
    @NotNull
    public final GameTotal getGameTotal() {
        // When the field is null, each call creates a new GameTotal, so two calls return different
        // objects and changes made to the returned object are not kept in this CardData.
        return this._gameTotal == null ? new GameTotal(0, 0, 0, 0, 0, 0,0, 127, null) : this._gameTotal;
    }

    @NotNull
    public final List<GameEntity> getGames() {
        return this.games;
    }

    @NotNull
    public final String getStamp() {
        return this.stamp;
    }

    public final void setGames(@NotNull List<GameEntity> games) {
        Intrinsics.checkNotNullParameter(games, "<set-?>");
        this.games = games;
    }

    // Bits of mask mark the arguments that take their default values
    public CardData(List games, GameTotal _gameTotal, String stamp, int mask, DefaultConstructorMarker marker) {
        // The default list is a new ArrayList for each instance, so instances built without games
        // never share a list. Example: mask 7 from the no-argument constructor gives an empty
        // list, a null total and an empty stamp.
        this((mask & 1) != 0 ? new ArrayList() : games, (mask & 2) != 0 ? null : _gameTotal, (mask & 4) != 0 ? "" : stamp);
    }

    public CardData() {
        this(null, null, null, 7, null);
    }

    public static /* synthetic */ CardData copy$default(CardData cardData, List games, GameTotal _gameTotal, String stamp, int mask, Object marker) {
        if ((mask & 1) != 0) {
            games = cardData.games;
        }
        if ((mask & 2) != 0) {
            _gameTotal = cardData._gameTotal;
        }
        if ((mask & 4) != 0) {
            stamp = cardData.stamp;
        }
        return cardData.copy(games, _gameTotal, stamp);
    }

    @NotNull
    public final List<GameEntity> component1() {
        return this.games;
    }

    /**
     * Unlike getGameTotal, this returns the raw field and may return null.
     */
    public final GameTotal component2() {
        return this._gameTotal;
    }

    @NotNull
    public final String component3() {
        return this.stamp;
    }

    @NotNull
    public final CardData copy(@NotNull List<GameEntity> games, @Nullable GameTotal _gameTotal, @NotNull String stamp) {
        Intrinsics.checkNotNullParameter(games, "games");
        Intrinsics.checkNotNullParameter(stamp, "stamp");
        return new CardData(games, _gameTotal, stamp);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CardData)) {
            return false;
        }
        CardData cardData = (CardData) obj;
        // Compares the raw _gameTotal field, not the result of getGameTotal, so a missing total is
        // only equal to another missing total.
        return Intrinsics.areEqual(this.games, cardData.games) && Intrinsics.areEqual(this._gameTotal, cardData._gameTotal) && Intrinsics.areEqual(this.stamp, cardData.stamp);
    }

    @Override
    public int hashCode() {
        // A null total adds 0 to the hash, which matches equals treating two null totals as equal.
        return (((this.games.hashCode() * 31) + (this._gameTotal == null ? 0 : this._gameTotal.hashCode())) * 31) + this.stamp.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "CardData(games=" + this.games + ", _gameTotal=" + this._gameTotal + ", stamp=" + this.stamp + ")";
    }
}
