/*
 * Builds an Intent for a concern entity and entrance; unlike most factories here, the result is
 * declared non-null.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

import com.gh.gamecenter.feature.entity.ConcernEntity;

public interface ConcernIntentFactory {
    @org.jetbrains.annotations.NotNull
    Intent createConcernIntent(@org.jetbrains.annotations.NotNull Context context, @org.jetbrains.annotations.NotNull ConcernEntity concernEntity, @org.jetbrains.annotations.NotNull String entrance);
}
