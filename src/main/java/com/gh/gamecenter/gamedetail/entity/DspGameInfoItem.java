/*
 * Wraps one GameEntity as the type-0 entry of the game detail list, with value equality on that
 * game.
 */
package com.gh.gamecenter.gamedetail.entity;

import com.gh.gamecenter.feature.entity.GameEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * 游戏信息模块
 */
public final class DspGameInfoItem extends DspGameDetailItem {
    @NotNull
    private final GameEntity game;

    public DspGameInfoItem(@NotNull GameEntity game) {
        super();
        Intrinsics.checkNotNullParameter(game, "game");
        this.game = game;
    }

    @NotNull
    public final GameEntity getGame() {
        return game;
    }

    /**
     * Returns the literal 0, the value of DSP_GAME_DETAIL_ITEM_TYPE_GAME_INFO; the two must stay
     * in step.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * Only the game decides equality; since isItemMatch is not overridden, two entries holding
     * equal games count as the same item, and isContentMatch stays at its default of true.
     */
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DspGameInfoItem)) {
            return false;
        }
        DspGameInfoItem dspGameInfoItem = (DspGameInfoItem) obj;
        if (!Intrinsics.areEqual((Object) this.game, (Object) dspGameInfoItem.game)) {
            return false;
        }
        return true;
    }

    @NotNull
    public final GameEntity component1() {
        return this.game;
    }

    @NotNull
    public final DspGameInfoItem copy(@NotNull GameEntity game) {
        Intrinsics.checkNotNullParameter(game, "game");
        return new DspGameInfoItem(game);
    }

    /**
     * Delegates to the game's hashCode to stay consistent with equals.
     */
    public int hashCode() {
        return this.game.hashCode();
    }

    @NotNull
    public String toString() {
        return "DspGameInfoItem(game=" + this.game + ")";
    }

    /**
     * Bit 1 of mask keeps the current game, and a clear bit uses game.
     */
    public static DspGameInfoItem copyWithDefaults(DspGameInfoItem dspGameInfoItem, GameEntity game, int mask, Object marker) {
        if ((mask & 1) != 0) {
            game = dspGameInfoItem.game;
        }
        return dspGameInfoItem.copy(game);
    }
}
