/*
 * Exposes UserSession state through AccountManager. Login status, user id and token are read from
 * the UserSession singleton on every call. requestLogin hands the access token to refreshToken2
 * and wraps success and fail in a TokenCallback that relays the outcome. @Keep stops the class
 * from being stripped or renamed.
 */
package quicklogin;

import account.UserSession;

import app.bridge2.AccountManager;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.annotation.Keep;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class UserTokenProvider implements AccountManager {
    /**
     * 是否登录
     */
    @Override
    public boolean isLogin(){
        return UserSession.getInstance().isLoggedIn();
    }

    /**
     * 用 accessToken 登录，结果通过 success 或 fail 回调
     */
    @Override
    public void requestLogin(@NonNull String accessToken,@NonNull Function0<Unit> success,@NonNull Function1<? super String,Unit> fail){
        Intrinsics.checkNotNullParameter(accessToken ,"accessToken");
        Intrinsics.checkNotNullParameter(success ,"success");
        Intrinsics.checkNotNullParameter(fail ,"fail");
        UserSession.getInstance().refreshToken2(accessToken, new TokenCallback(success ,fail));
    }

    /**
     * 用户id
     */
    @Override
    @NonNull
    public String getUserId(){
        String userId = UserSession.getInstance().getUserId();
        // A null id becomes an empty string to honour the non-null return, so callers cannot tell
        // "no id" from a stored empty id.
        return(userId != null) ? userId : "";
    }

    /**
     * 用户token
     */
    @Override
    @NonNull
    public String getToken(){
        String token = UserSession.getInstance().getToken();
        // The token uses the same mapping: null comes back as an empty string.
        return(token != null) ? token : "";
    }

}
