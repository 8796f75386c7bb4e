package app.navigation;

import android.content.Context;
import android.content.Intent;

import com.gh.gamecenter.feature.entity.ConcernEntity;

/**
 * Builds a concern Intent from the entity and entrance.
 */
public interface ConcernIntentFactory {
    @sj0.l_2
    Intent createConcernIntent(@sj0.l_2 Context context, @sj0.l_2 ConcernEntity concernEntity, @sj0.l_2 String entrance);
}
