/*
 * Resolves a game's LimitedRule by delegating to GameUtils.getLimitedRule with the application
 * context taken from the HaloApp singleton, so callers supply no Context. A null apkEntity is
 * passed through unchanged.
 */
package app.bridge;

import android.content.Context;

import app.analytics.GameUtils;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameLimitedRuleEntity;
import com.gh.gamecenter.feature.entity.LimitedRule;
import com.fenrovio.assistant.HaloApp;

import app.navigation.LimitedRuleResolver;

@com.therouter.inject.ServiceProvider
public final class LimitedRuleProviderImpl implements LimitedRuleResolver {
    @org.jetbrains.annotations.NotNull
    @Override
    public LimitedRule resolveLimitedRule(@org.jetbrains.annotations.NotNull GameLimitedRuleEntity limitedRuleEntity, @org.jetbrains.annotations.Nullable ApkEntity apkEntity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(limitedRuleEntity, "limitedRuleEntity");
        Context context = HaloApp.getInstance().getApplicationContext();
        GameUtils gameUtils = GameUtils.INSTANCE;
        // Throws NullPointerException if the application context is not available.
        kotlin.jvm.internal.Intrinsics.checkNotNull(context);
        return gameUtils.getLimitedRule(context, limitedRuleEntity, apkEntity);
    }
}
