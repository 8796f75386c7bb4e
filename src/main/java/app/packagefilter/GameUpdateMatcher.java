/*
 * Predicate used by removeGameUpdates: it matches update entries whose id equals the given game id
 * and whose isVGame is true, so entries for the same game with isVGame false are kept.
 */
package app.packagefilter;

import com.gh.gamecenter.entity.GameUpdateEntity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GameUpdateMatcher extends Lambda<Boolean> implements kotlin.jvm.functions.Function1<GameUpdateEntity, Boolean> {
    public final String gameId;

    @Override
    @org.jetbrains.annotations.NotNull
    public final Boolean invoke(GameUpdateEntity gameUpdateEntity) {
        return Intrinsics.areEqual(gameUpdateEntity.getId(), this.gameId) && gameUpdateEntity.isVGame();
    }

    public GameUpdateMatcher(String gameId) {
        super(1);
        this.gameId = gameId;
    }
}
