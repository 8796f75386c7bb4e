/*
 * Copies the user's login state into the virtual space through a content provider at the
 * repository's login URI. When isLogin is true, it inserts the token together with the user id and
 * name; otherwise it deletes the stored login. Provider exceptions in either branch are swallowed.
 */
package com.gh.vspace;

import android.content.ContentResolver;
import android.net.Uri;

import com.gh.gamecenter.login.entity.UserInfoEntity;
import com.fenrovio.assistant.HaloApp;

import account.UserSession;

import gamehelper.AnalyticsHelper;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class SyncVaLoginTokenTask extends Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {
    public final boolean isLogin;

    public SyncVaLoginTokenTask(boolean isLogin) {
        super(0);
        this.isLogin = isLogin;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        sync();
        return Unit.INSTANCE;
    }

    public final void sync() {
        // Every path through the login case returns, so the delete below runs only when isLogin is
        // false.
        if (this.isLogin) {
            String token = UserSession.getInstance().getToken();
            UserInfoEntity userInfo = UserSession.getInstance().getUserInfo();
            // User info is looked up twice; if it is null, id and name go through as null while
            // the token is still inserted.
            String userId = userInfo != null ? userInfo.getUserId() : null;
            UserInfoEntity userInfo2 = UserSession.getInstance().getUserInfo();
            String userName = userInfo2 != null ? userInfo2.getName() : null;
            // Without a token nothing is written to the provider; an analytics event carrying the
            // gid records the case instead.
            if (token == null) {
                AnalyticsHelper.INSTANCE.logEvent("LAUNCH_SUCCESS_BUT_TOKEN_EMPTY", "gid", HaloApp.getInstance().getGid());
                return;
            }
            try {
                ContentResolver contentResolver = HaloApp.getInstance().getContentResolver();
                VHelper vHelper = VHelper.INSTANCE;
                contentResolver.insert(Uri.parse(vHelper.getVSpaceRepository().getLoginUri()), vHelper.getVSpaceRepository().createLoginValues(token, userId, userName));
                return;
            } catch (Exception ignored) {
                return;
            }
        }
        try {
            ContentResolver contentResolver2 = HaloApp.getInstance().getContentResolver();
            VHelper vHelper2 = VHelper.INSTANCE;
            contentResolver2.delete(Uri.parse(vHelper2.getVSpaceRepository().getLoginUri()), null, null);
        } catch (Exception ignored) {
        }
    }
}
