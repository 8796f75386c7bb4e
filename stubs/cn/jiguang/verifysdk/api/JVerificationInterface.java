// Stand-in for the JVerification (JiGuang one-key login) SDK (not served by any registry):
// one-key login is not available. Init never succeeds, verification is never enabled, and every
// pre-login call reports failure (code -1) to its callback; a login call answers as the service does
// when it gets no login token (code 6001), so the app falls back to its other sign-in ways.
package cn.jiguang.verifysdk.api;

import android.content.Context;

import org.json.JSONObject;

public final class JVerificationInterface {

    private static final int NOT_AVAILABLE = -1;
    private static final String NOT_AVAILABLE_MESSAGE = "JVerification SDK not available";
    private static final int LOGIN_TOKEN_FAILED = 6001;

    private JVerificationInterface() {
    }

    public interface InitCallback {
        void onResult(int code, String message);
    }

    public interface PreLoginCallback {
        void onResult(int code, String content, JSONObject operatorReturn);
    }

    public interface LoginCallback {
        void onResult(int code, String content, String operator, JSONObject operatorReturn);
    }

    public static void init(Context context, int timeoutMs, InitCallback callback) {
        callback.onResult(NOT_AVAILABLE, NOT_AVAILABLE_MESSAGE);
    }

    public static void setDebugMode(boolean debug) {
    }

    public static boolean isInitSuccess() {
        return false;
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void preLogin(Context context, int timeoutMs, PreLoginCallback callback) {
        callback.onResult(NOT_AVAILABLE, NOT_AVAILABLE_MESSAGE, null);
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    public static void loginAuth(Context context, LoginSettings settings, LoginCallback callback) {
        callback.onResult(LOGIN_TOKEN_FAILED, NOT_AVAILABLE_MESSAGE, null, null);
    }

    public static void dismissLoginAuthActivity() {
    }
}
