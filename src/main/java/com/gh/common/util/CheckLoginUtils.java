package com.gh.common.util;

import android.content.Context;
import android.os.Bundle;

import com.therouter.TheRouter;

import account.UserSession;
import app.analytics.LoginChecker;
import app.bridge2.LoginManager;
import kotlin.Unit;

/**
 * Runs an action that needs a logged-in user: at once when the user is logged in, else after the
 * login screen reports success. Without a LoginManager service the login page is opened by route,
 * and the action waits for the next call.
 */
public class CheckLoginUtils {

    public interface OnLoginListener {
        void onLogin();
    }

    public static boolean isLogin() {
        return UserSession.getInstance().isLoggedIn();
    }

    public static void checkLogin(Context context, OnLoginListener listener) {
        checkLogin(context, "", listener);
    }

    /**
     * The login check with a route bundle and the choice to run the action after a later login
     * (runOnResume): app.analytics.LoginChecker.requireLogin does it.
     */
    public static void checkLogin(Context context, Bundle bundle, boolean runOnResume, String entrance, OnLoginListener listener) {
        LoginChecker.requireLogin(context, bundle, runOnResume, entrance, listener == null ? null : listener::onLogin);
    }

    public static void checkLogin(Context context, String entrance, OnLoginListener listener) {
        if (isLogin()) {
            if (listener != null) listener.onLogin();
            return;
        }
        String type = entrance != null ? entrance : "";
        LoginManager manager = TheRouter.get(LoginManager.class);
        if (manager != null) {
            manager.startLogin(context, type, null, listener == null ? null : () -> {
                if (isLogin()) listener.onLogin();
                return Unit.INSTANCE;
            });
        } else {
            TheRouter.build("/login/LoginActivity")
                    .withString("entrance", type)
                    .navigation(context, null);
        }
    }
}
