/*
 * Turns a game's limited-rule entity, plus an optional APK entity, into the LimitedRule that
 * applies, which is declared non-null.
 */
package app.navigation;

import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameLimitedRuleEntity;
import com.gh.gamecenter.feature.entity.LimitedRule;

public interface LimitedRuleResolver {
    @org.jetbrains.annotations.NotNull
    LimitedRule resolveLimitedRule(@org.jetbrains.annotations.NotNull GameLimitedRuleEntity gameLimitedRuleEntity, @org.jetbrains.annotations.Nullable ApkEntity apkEntity);
}
