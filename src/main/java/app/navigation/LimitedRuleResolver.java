package app.navigation;

import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameLimitedRuleEntity;
import com.gh.gamecenter.feature.entity.LimitedRule;

/**
 * Chooses a LimitedRule from the game rules and an APK that may be absent.
 */
public interface LimitedRuleResolver {
    @sj0.l_2
    LimitedRule resolveLimitedRule(@sj0.l_2 GameLimitedRuleEntity gameLimitedRuleEntity, @sj0.m_2 ApkEntity apkEntity);
}
