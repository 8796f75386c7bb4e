package com.gh.common.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gh.gamecenter.core.provider.IQuickLoginProvider;

import helper.QuickLoginHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Looked up by route path. Renaming the path breaks callers.
 */
@Route(path = "/services/quickLogin", name = "一键登录暴露服务")
public final class QuickLoginProviderImpl implements IQuickLoginProvider {
    @Override
    public void init(Context context) {
    }

    @Override // com.gh.gamecenter.core.provider.IQuickLoginProvider
    public void startQuickLogin(Context context, String entrance) {
        // Both arguments are required; a null one throws before the helper runs.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(entrance, "entrance");
        QuickLoginHelper.startQuickLogin(context, entrance);
    }
}
