package com.gh.vspace;

import android.content.ContentResolver;
import android.net.Uri;

import com.gh.gamecenter.login.entity.UserInfoEntity;
import com.fenrovio.assistant.HaloApp;

import login.UserManager;

import monitor.EventReporter;

import u30.m2_2;

import u40.n0_2;

/**
 * On login, writes the token and user data to the repository's login URI. Otherwise it deletes the
 * stored login.
 */
public final class SyncVaLoginTokenTask extends n0_2 implements t40.a_2<m2_2> {
    public final boolean isLogin;

    public SyncVaLoginTokenTask(boolean isLogin) {
        super(0);
        this.isLogin = isLogin;
    }

    @Override // t40.a_2
    public m2_2 invoke() {
        sync();
        return m2_2.a;
    }

    public final void sync() {
        if (this.isLogin) {
            String token = UserManager.getInstance().getToken();
            UserInfoEntity userInfo = UserManager.getInstance().getUserInfo();
            String userId = userInfo != null ? userInfo.getUserId() : null;
            UserInfoEntity userInfo2 = UserManager.getInstance().getUserInfo();
            String userName = userInfo2 != null ? userInfo2.getUserName() : null;
            // Without a token nothing is written, and only an event with the gid is reported. A
            // null userId or userName is passed through as is.
            if (token == null) {
                EventReporter.INSTANCE.report("LAUNCH_SUCCESS_BUT_TOKEN_EMPTY", "gid", HaloApp.getInstance().getGid());
                return;
            }
            // Provider failures are swallowed, so the sync never throws.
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
            // Logged out: deletes at the login URI with no selection, so no row filter applies.
            ContentResolver contentResolver2 = HaloApp.getInstance().getContentResolver();
            VHelper vHelper2 = VHelper.INSTANCE;
            contentResolver2.delete(Uri.parse(vHelper2.getVSpaceRepository().getLoginUri()), null, null);
        } catch (Exception ignored) {
        }
    }
}
