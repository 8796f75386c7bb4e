package app.bridge;

import android.content.Context;

import com.gh.gamecenter.GameDetailActivity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import app.navigation.GameDetailNavigator;

/**
 * Routes detail requests to GameDetailActivity. exposureEvent may be null in every method.
 */
@s60.j_2
public final class GameDetailRouter implements GameDetailNavigator {
    @Override
    public void openDetailPage(@sj0.l_2 Context context, @sj0.l_2 String gameId, @sj0.m_2 String entrance, @sj0.m_2 ExposureEvent exposureEvent) {
        zb0.l0_2.p(context, "context");
        zb0.l0_2.p(gameId, "gameId");
        GameDetailActivity.Companion.startDetailPage(context, gameId, entrance, exposureEvent);
    }

    @Override
    public void openGameDetail(@sj0.l_2 Context context, @sj0.m_2 GameEntity gameEntity, @sj0.l_2 String entrance, @sj0.m_2 ExposureEvent exposureEvent) {
        zb0.l0_2.p(context, "context");
        zb0.l0_2.p(entrance, "entrance");
        // gameEntity may be null, and only context and entrance are required.
        GameDetailActivity.Companion.startGameDetail(context, gameEntity, entrance, exposureEvent);
    }

    @Override
    public void openGameDetailFull(@sj0.l_2 Context context, @sj0.m_2 GameEntity gameEntity, @sj0.l_2 String entrance, @sj0.l_2 String defaultTab, boolean firstFlag, boolean secondFlag, boolean thirdFlag, @sj0.m_2 ExposureEvent exposureEvent) {
        zb0.l0_2.p(context, "context");
        zb0.l0_2.p(entrance, "entrance");
        zb0.l0_2.p(defaultTab, "defaultTab");
        // The flags are forwarded in the same order, and defaultTab must be non-null.
        GameDetailActivity.Companion.startGameDetailFull(context, gameEntity, entrance, defaultTab, firstFlag, secondFlag, thirdFlag, exposureEvent);
    }

    @Override
    public void openGameDetailById(@sj0.l_2 Context context, @sj0.l_2 String gameId, @sj0.m_2 String entrance, boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, @sj0.m_2 ExposureEvent exposureEvent) {
        zb0.l0_2.p(context, "context");
        zb0.l0_2.p(gameId, "gameId");
        // entrance may be null here, unlike in openGameDetail.
        GameDetailActivity.Companion.startGameDetailById(context, gameId, entrance, firstFlag, secondFlag, thirdFlag, fourthFlag, exposureEvent);
    }
}
