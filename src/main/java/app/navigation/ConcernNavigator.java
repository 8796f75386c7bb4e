/*
 * Creates Intents for concern pages, either from an id, index, flag and entrance, or for a concern
 * entity's detail page.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

import com.gh.gamecenter.feature.entity.ConcernEntity;

public interface ConcernNavigator {
    /**
     * Both methods may return null, so the result must be checked before starting an activity.
     */
    @org.jetbrains.annotations.Nullable
    Intent createConcernIntent(@org.jetbrains.annotations.NotNull Context context, @org.jetbrains.annotations.NotNull String id, int index, boolean flag, @org.jetbrains.annotations.NotNull String entrance);

    @org.jetbrains.annotations.Nullable
    Intent createConcernDetailIntent(@org.jetbrains.annotations.NotNull Context context, @org.jetbrains.annotations.NotNull ConcernEntity concernEntity, @org.jetbrains.annotations.NotNull String entrance);
}
