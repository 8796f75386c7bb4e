/*
 * Notifies about a concern entity, given a context and the entrance it came from.
 */
package app.navigation;

import android.content.Context;

import com.gh.gamecenter.feature.entity.ConcernEntity;

public interface ConcernNotifier {
    void notifyConcern(@org.jetbrains.annotations.NotNull Context context, @org.jetbrains.annotations.NotNull ConcernEntity concernEntity, @org.jetbrains.annotations.NotNull String entrance);
}
