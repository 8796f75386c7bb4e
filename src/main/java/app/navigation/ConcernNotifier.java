package app.navigation;

import android.content.Context;

import com.gh.gamecenter.feature.entity.ConcernEntity;

/**
 * Notifies about a concern entity, with its entrance.
 */
public interface ConcernNotifier {
    void notifyConcern(@sj0.l_2 Context context, @sj0.l_2 ConcernEntity concernEntity, @sj0.l_2 String entrance);
}
