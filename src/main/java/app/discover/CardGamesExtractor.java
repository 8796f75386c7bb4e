/*
 * Adapts a discovery game card to its list of games as a Kotlin Function1, so it can serve as a
 * mapping step. SubSlideViewModel uses the shared INSTANCE this way.
 */
package app.discover;

import com.gh.gamecenter.entity.DiscoveryGameCardEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class CardGamesExtractor implements Function1<DiscoveryGameCardEntity, ArrayList<GameEntity>>  {
    public static final CardGamesExtractor INSTANCE = new CardGamesExtractor();
    public CardGamesExtractor() {
        super();
    }

    @Override
    final public ArrayList<GameEntity> invoke(@org.jetbrains.annotations.NotNull DiscoveryGameCardEntity it) {
        return it.getGames();
    }
}
