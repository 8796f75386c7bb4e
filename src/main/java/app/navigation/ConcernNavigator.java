package app.navigation;

import android.content.Context;
import android.content.Intent;

import com.gh.gamecenter.feature.entity.ConcernEntity;

/**
 * Builds concern Intents, either from an id with index and flag or from an entity.
 */
public interface ConcernNavigator {
    @sj0.m_2
    Intent createConcernIntent(@sj0.l_2 Context context, @sj0.l_2 String id, int index, boolean flag, @sj0.l_2 String entrance);

    @sj0.m_2
    Intent createConcernDetailIntent(@sj0.l_2 Context context, @sj0.l_2 ConcernEntity concernEntity, @sj0.l_2 String entrance);
}
