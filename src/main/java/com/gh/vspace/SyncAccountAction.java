/*
 * Pushes the user's login state to the plugin host through the app's ContentResolver, using the
 * plugin bridge's host name as the URI. On login it inserts values built from the token, name and
 * icon; on logout it deletes at that URI. A missing token logs an analytics event instead of
 * syncing, and any exception from the resolver calls is swallowed.
 */
package com.gh.vspace;

import android.content.ContentResolver;
import android.net.Uri;

import com.gh.gamecenter.login.entity.UserInfoEntity;
import com.fenrovio.assistant.HaloApp;

import account.UserSession;
import gamehelper.AnalyticsHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SyncAccountAction extends Lambda implements Function0<Unit> {
    public final boolean $isLogin;

    @Override
    public Unit invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public SyncAccountAction(boolean isLogin) {
        super(0);
        this.$isLogin = isLogin;
    }

    public final void execute() {
        if (this.$isLogin) {
            String token = UserSession.getInstance().getToken();
            // The user info is read twice, once per field, so name and icon may each be null
            // independently; only the token is required.
            UserInfoEntity userInfo = UserSession.getInstance().getUserInfo();
            String name =
                userInfo != null ? userInfo.getName() : null;

            UserInfoEntity userInfo2 = UserSession.getInstance().getUserInfo();
            String icon =
                userInfo2 != null ? userInfo2.getIcon() : null;

            // With no token nothing is inserted, and the logged event carries the app's gid.
            if (token == null) {
                AnalyticsHelper.INSTANCE.logEvent("LAUNCH_SUCCESS_BUT_TOKEN_EMPTY", "gid", HaloApp.getInstance().getGid());
                return;
            }
            try {
                ContentResolver contentResolver = HaloApp.getInstance().getContentResolver();
                VHelper vHelper = VHelper.INSTANCE;
                contentResolver.insert(Uri.parse(vHelper.getPluginBridge().getHostName()), vHelper.getPluginBridge().buildPluginValues(token, name, icon));
            } catch (Exception e) {
                // A failed sync is ignored
            }
        } else {
            try {
                // Logout passes no selection, so the delete covers whatever the host URI
                // addresses.
                HaloApp.getInstance().getContentResolver().delete(Uri.parse(VHelper.INSTANCE.getPluginBridge().getHostName()), null, null);
            } catch (Exception e2) {
                // A failed sync is ignored
            }
        }
    }
}
