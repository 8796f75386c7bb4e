package app.bridge;

import android.content.Context;

import app.analytics.GameUtils;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameLimitedRuleEntity;
import com.gh.gamecenter.feature.entity.LimitedRule;
import com.fenrovio.assistant.HaloApp;

import app.navigation.LimitedRuleResolver;

@s60.j_2
public final class LimitedRuleProviderImpl implements LimitedRuleResolver {
    @sj0.l_2
    @Override
    public LimitedRule resolveLimitedRule(@sj0.l_2 GameLimitedRuleEntity limitedRuleEntity, @sj0.m_2 ApkEntity apkEntity) {
        zb0.l0_2.p(limitedRuleEntity, "limitedRuleEntity");
        Context context = HaloApp.getInstance().getApplicationContext();
        GameUtils gameUtils = GameUtils.INSTANCE;
        zb0.l0_2.m(context);
        // The application context is used instead of a caller's context, so the result does not
        // depend on which screen asks. apkEntity may be null.
        return gameUtils.getLimitedRule(context, limitedRuleEntity, apkEntity);
    }
}
