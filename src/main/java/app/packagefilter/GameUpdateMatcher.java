package app.packagefilter;

import com.gh.gamecenter.entity.GameUpdateEntity;

import zb0.l0_2;
import zb0.n0_2;

/**
 * Used by removeGameUpdates to match updates by game id. Non-virtual entries with the same id
 * never match.
 */
public final class GameUpdateMatcher extends n0_2<Boolean> implements yb0.l_2<GameUpdateEntity, Boolean> {
    public final String gameId;

    @Override
    @sj0.l_2
    public final Boolean invoke(GameUpdateEntity gameUpdateEntity) {
        return l0_2.g(gameUpdateEntity.getId(), this.gameId) && gameUpdateEntity.isVGame();
    }

    public GameUpdateMatcher(String str) {
        super(1);
        this.gameId = str;
    }
}
