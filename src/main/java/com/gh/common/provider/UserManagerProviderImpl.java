package com.gh.common.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gh.gamecenter.core.provider.IUserManagerProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import user.UserManager;

/**
 * Exposes the UserManager singleton to callers that reach it by route path.
 */
@Route(path = "/services/userManager", name = "UserManager暴露服务")
public final class UserManagerProviderImpl implements IUserManagerProvider {
    @Override // com.gh.gamecenter.core.provider.IUserManagerProvider
    public boolean isLoggedIn() {
        return UserManager.getInstance().isLoggedIn();
    }

    @Override // com.gh.gamecenter.core.provider.IUserManagerProvider
    public String getAccessToken() {
        String accessToken = UserManager.getInstance().getAccessToken();
        // Never returns null. An absent token comes back as "", so callers must treat empty as
        // logged out.
        return accessToken == null ? "" : accessToken;
    }

    @Override // com.gh.gamecenter.core.provider.IUserManagerProvider
    public void loginByAccessToken(String accessToken, Function0<Unit> success, Function1<? super String, Unit> fail) {
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(fail, "fail");
        // The Kotlin lambdas are wrapped so UserManager can report back through its own callback
        // interface.
        UserManager.getInstance().loginByToken(accessToken, new ProviderLoginCallback(success, fail));
    }

    @Override // com.gh.gamecenter.core.provider.IUserManagerProvider
    public String getRefreshToken() {
        String refreshToken = UserManager.getInstance().getRefreshToken();
        // Same as the access token: empty means there is no token.
        return refreshToken == null ? "" : refreshToken;
    }

    @Override
    public void init(Context context) {
    }
}
