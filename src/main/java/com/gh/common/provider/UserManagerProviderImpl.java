/*
 * Answers login-state, token, user-id and refresh-token queries by reading the UserSession
 * singleton on every call, so no state is kept here. Token refresh hands the caller's two
 * functions to UserSession wrapped in a ProviderLoginCallback.
 */
package com.gh.common.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gh.gamecenter.core.provider.IUserManagerProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import account.UserSession;
import com.gh.gamecenter.login.entity.LoginTokenEntity;

/**
 * Exposes the UserSession singleton to callers that reach it by route path.
 */
@Route(path = "/services/userManager", name = "UserManager暴露服务")
public final class UserManagerProviderImpl implements IUserManagerProvider {
    @Override // com.gh.gamecenter.core.provider.IUserManagerProvider
    public boolean isLogin() {
        return UserSession.getInstance().isLoggedIn();
    }

    @Override // com.gh.gamecenter.core.provider.IUserManagerProvider
    public String getToken() {
        String accessToken = UserSession.getInstance().getToken();
        // A null token is returned as an empty string, so getToken never returns null.
        return accessToken == null ? "" : accessToken;
    }

    @Override // com.gh.gamecenter.core.provider.IUserManagerProvider
    public void refreshUserToken(String accessToken, Function0<Unit> success, Function1<? super String, Unit> fail) {
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(fail, "fail");
        // The outcome reaches the caller only through success or fail. This method returns nothing
        // itself.
        UserSession.getInstance().refreshToken2(accessToken, new ProviderLoginCallback(success, fail));
    }

    @Override // com.gh.gamecenter.core.provider.IUserManagerProvider
    public String getUserId() {
        return UserSession.getInstance().getUserId();
    }

    public String getRefreshToken() {
        LoginTokenEntity loginToken = UserSession.getInstance().getLoginToken();
        // The result is null when there is no login token or no refresh-token object. Otherwise it
        // is that object's value, which may also be null.
        String refreshToken = loginToken != null && loginToken.getRefreshToken() != null ? loginToken.getRefreshToken().getValue() : null;
        // Every null case ends as an empty string.
        return refreshToken == null ? "" : refreshToken;
    }

    @Override
    public void init(Context context) {
    }
}
