/*
 * Gates an action behind login. When the session has no token, it shows a toast if a callback was
 * passed, tracks two events, and either opens the quick-login dialog or routes to LoginActivity.
 * When a token exists, it runs the callback at once. After the login flow, the callback runs only
 * if runOnResume is true and a token now exists.
 */
package app.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.gh.gamecenter.LoginActivity;

import app.tracking.NetworkUtils2;

import account.UserSession;

import app.login.QuickLoginManager;

import app.utils.ToastUtils2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.utils.ActivityStack;

public class LoginChecker {

    public interface LoginCallback {
        void onLoggedIn();
    }

    /**
     * 未登录时提示并进入登录流程，已登录时直接回调
     * entrance 是登录页面入口来源
     */
    public static void requireLogin(Context context, Bundle bundle, boolean runOnResume, String entrance, LoginCallback callback) {
        // Both "dialog" and "activity" events are tracked with the entrance value, whichever path
        // is taken next.
        if (!isLoggedIn()) { // 未登录 -> 前往登录->登录成功检查callback
            if (callback != null) {
                ToastUtils2.showToast(context, "需要登录");
            }

            CommonMeta.trackEvent("dialog", null, entrance);
            CommonMeta.trackEvent("activity", null, entrance);

            // The dialog path rechecks login when the dialog is dismissed, and the route path
            // rechecks it in the result lambda.
            if (NetworkUtils2.shouldShowDialog(context)) {
                showLoginDialog(context, entrance, () -> runLoginCallback(runOnResume, callback));
            } else {
                Bundle b = new Bundle();
                b.putString("entrance", entrance);
                b.putString("to", LoginActivity.class.getName());

                RouteHelper.routeToTarget(context, b, bundle, (requestCode, result) -> onLoginResult(runOnResume, callback, requestCode, result));
            }
        } else if (callback != null) { // 已登录 -> 回调
            callback.onLoggedIn();
        }
    }

    /**
     * Uses the same entry checks as requireLogin, but the login flow has no follow-up, so the
     * callback runs only when the user is already logged in.
     */
    public static void requireLoginWithoutCallback(Context context, String entrance, LoginCallback callback) {
        if (!isLoggedIn()) { // 未登录 -> 前往登录
            if (callback != null) {
                ToastUtils2.showToast(context, "需要登录");
            }

            CommonMeta.trackEvent("dialog", null, entrance);
            CommonMeta.trackEvent("activity", null, entrance);

            if (NetworkUtils2.shouldShowDialog(context)) {
                showLoginDialog(context, entrance, null);
            } else {
                Bundle b = new Bundle();
                b.putString("entrance", entrance);
                b.putString("to", LoginActivity.class.getName());
                RouteHelper.routeStart(context, b);
            }
        } else if (callback != null) { // 已登录 -> 回调
            callback.onLoggedIn();
        }
    }

    /**
     * A null or empty token counts as logged out.
     */
    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(UserSession.getInstance().getToken());
    }

    /**
     * Returns null as the Unit result the Function0 lambda needs. Login is rechecked because
     * dismissal happens whether or not login succeeded.
     */
    public static Unit runLoginCallback(boolean runOnResume, LoginCallback callback) {
        if (runOnResume && callback != null && isLoggedIn()) {
            callback.onLoggedIn();
        }
        return null;
    }

    /**
     * rc and result are ignored; success is judged only by whether a token now exists.
     */
    public static void onLoginResult(boolean runOnResume, LoginCallback callback, int rc, Intent result) {
        if (runOnResume && callback != null && isLoggedIn()) {
            callback.onLoggedIn();
        }
    }

    public static void showLoginDialog(Context context, String loginFrom, Function0<Unit> onDismiss) {
        // 显示登录弹窗，非 Activity 时使用栈顶的 Activity
        if (!(context instanceof Activity)) {
            // With no top activity, nothing is shown and onDismiss never runs.
            context = ActivityStack.getTopActivity();
        }
        if (context != null) {
            QuickLoginManager.startLogin(context, loginFrom, null, onDismiss);
        }
    }
}
