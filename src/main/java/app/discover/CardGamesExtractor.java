package app.discover;

import com.gh.gamecenter.entity.DiscoveryGameCardEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.ArrayList;

import functions.l_2;

/**
 * Holds no state, so the shared INSTANCE can serve every mapping from a discovery card to its game
 * list.
 */
public final class CardGamesExtractor implements l_2<DiscoveryGameCardEntity, ArrayList<GameEntity>>  {
    public static final CardGamesExtractor INSTANCE = new CardGamesExtractor();
    public CardGamesExtractor() {
        super();
    }

    @Override
    final public ArrayList<GameEntity> invoke(@sj0.l_2 DiscoveryGameCardEntity it) {
        return it.getGames();
    }
}
