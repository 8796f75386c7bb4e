/*
 * Checks, before a game download, whether the server lets this user fetch the game's first APK,
 * and reacts when it refuses. checkApkAccess sets up download headers, then posts a background
 * task that requests the APK URL. A status other than 403 runs the caller's action on the main
 * thread. On a 403, the body's "code" picks a real-name dialog, an underage notice, an alert
 * dialog or a toast. Small function objects carry each main-thread reaction, and readText turns
 * the error stream into a string for JSON parsing.
 */
package app.analytics;

import account.UserSession;

import app.utils.ActivityStack;
import app.tracking.DialogHelper;
import core.ThreadUtils;
import app.utils.ToastUtils2;

import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.login.entity.IdCardEntity;
import com.gh.gamecenter.login.entity.UserInfoEntity;

import download.bridge.RequestHeaderInterceptor;

import app.download4.DownloadManager;

import org.json.JSONObject;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

import android.app.Activity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

@SourceDebugExtension("SMAP\nTempCertificationUtils.kt\nKotlin\n*S Kotlin\n*F\n+ 1 TempCertificationUtils.kt\ncom/gh/common/util/TempCertificationUtils\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,101:1\n1#2:102\n*E\n")
public final class TempCertificationUtils {

    @NotNull
    public static final TempCertificationUtils instance = new TempCertificationUtils();

    // Accessor used by the download check task to read the error body
    public static final String readTextFrom(TempCertificationUtils utils, InputStream inputStream) throws IOException {
        return utils.readText(inputStream);
    }

    /**
     * Download headers are initialized before the background request is posted. The action may
     * never run: it is skipped when the game has no APK URL, on a 403, or on any exception.
     */
    public final void checkApkAccess(@NotNull GameEntity gameEntity, @NotNull Function0<Unit> action) {
        Intrinsics.checkNotNullParameter(gameEntity, "gameEntity");
        Intrinsics.checkNotNullParameter(action, "action");
        DownloadManager.initDownloadHeaders();
        ThreadUtils.postTask$default(false, false, new DownloadCheckAction(gameEntity, action), 3, null);
    }

    /**
     * Lines are joined without separators, so body lines "{" and "}" become "{}"; closing the
     * reader also closes the given stream.
     */
    public final String readText(InputStream inputStream) throws IOException {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder stringBuilder = new StringBuilder();
        while (true) {
            String readLine = bufferedReader.readLine();
            if (readLine == null) {
                break;
            }
            stringBuilder.append(readLine);
        }
        bufferedReader.close();
        String sb = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(sb, "toString(...)");
        return sb;
    }

    /**
     * True only when a user is logged in with ID-card data whose status is 0; a missing user or
     * card gives false.
     */
    public final boolean isIdCardUnverified() {
        UserInfoEntity userInfo = UserSession.getInstance().getUserInfo();
        IdCardEntity idCard = userInfo != null ? userInfo.getIdCard() : null;
        return idCard != null && idCard.getStatus() == 0;
    }

    /**
     * Background task behind checkApkAccess; it holds the game and the action to run once access
     * is confirmed.
     */
    public static final class DownloadCheckAction extends Lambda implements Function0 {
        public final GameEntity gameEntity;
        public final Function0<Unit> action;

        public DownloadCheckAction(GameEntity gameEntity, Function0<Unit> action) {
            super(0);
            this.gameEntity = gameEntity;
            this.action = action;
        }

        @Override
        public Object invoke() {
            invokeAction();
            return Unit.INSTANCE;
        }

        public final void invokeAction() {
            try {
                // Only the first APK is checked; with no APK or no URL, nothing happens and the
                // action is not run.
                ApkEntity apk = kotlin.collections.CollectionsKt.firstOrNull(this.gameEntity.getApk());
                String url = apk != null ? apk.getUrlValue() : null;
                if (url != null) {
                    HttpURLConnection callApi = new RequestHeaderInterceptor().openConnection(url, 3000, 3000, -1L, -1L, -1L, null);
                    try {
                    // A 403 response carries a JSON body whose "code" tells why the download is refused
                    if (callApi.getResponseCode() == 403) {
                        TempCertificationUtils utils = TempCertificationUtils.instance;
                        InputStream errorStream = callApi.getErrorStream();
                        // A missing error stream makes this check throw, and a body that isn't
                        // JSON or lacks "code" makes parsing throw; both end in the catch below
                        // with a toast.
                        Intrinsics.checkNotNullExpressionValue(errorStream, "getErrorStream(...)");
                        String code = new JSONObject(TempCertificationUtils.readTextFrom(utils, errorStream)).getString("code");
                        if (Intrinsics.areEqual("403001", code)) {
                            // Each reaction returns at once, so only one of them happens per
                            // check.
                            ThreadUtils.runOnMainThread(Code403001Handler.INSTANCE);
                            return;
                        }
                        if (Intrinsics.areEqual("403002", code)) {
                            ThreadUtils.runOnMainThread(Code403002Handler.INSTANCE);
                            return;
                        }
                        if (Intrinsics.areEqual("403003", code)) {
                            // The dialog needs a current activity; without one, the same message
                            // is shown as a toast.
                            Activity activity = ActivityStack.getInstance().getCurrentActivity();
                            if (activity != null) {
                                ThreadUtils.runOnMainThread(new Code403003Dialog(activity));
                                return;
                            } else {
                                ToastUtils2.showToast("该游戏未接入防沉迷系统，暂不支持下载");
                                return;
                            }
                        }
                        // 403004 gets a plain network-error toast, and any other code is appended
                        // to that message, so "403009" yields the text followed by " 403009".
                        if (Intrinsics.areEqual("403004", code)) {
                            ToastUtils2.showToast("网络异常");
                            return;
                        } else {
                            ToastUtils2.showToast("网络异常 " + code);
                            return;
                        }
                    } else {
                        // Any status other than 403, error statuses included, counts as allowed
                        // and runs the action on the main thread.
                        Function0<Unit> callback = this.action;
                        ThreadUtils.runOnMainThread(new ActionRunner(callback));
                    }
                    } finally {
                        // Releases the connection on every path out of the try, including the
                        // early returns.
                        callApi.disconnect();
                    }
                }
            } catch (Exception e) {
                // The exception message is appended, so timeouts, parse errors and failed null
                // checks all surface in this toast.
                ToastUtils2.showToast("网络异常，请稍后再试 " + e.getMessage());
            }
        }

        /**
         * Main-thread reaction to code 403001: opens the real-name dialog.
         */
        public static final class Code403001Handler extends Lambda implements Function0 {
            public static final Code403001Handler INSTANCE = new Code403001Handler();

            public Code403001Handler() {
                super(0);
            }

            @Override
            public Object invoke() {
                invokeAction();
                return Unit.INSTANCE;
            }

            public final void invokeAction() {
                RealNameHelper.INSTANCE.showRealNameDialog(null);
            }
        }

        /**
         * Main-thread reaction to code 403002: shows the underage notice.
         */
        public static final class Code403002Handler extends Lambda implements Function0 {
            public static final Code403002Handler INSTANCE = new Code403002Handler();

            public Code403002Handler() {
                super(0);
            }

            @Override
            public Object invoke() {
                invokeAction();
                return Unit.INSTANCE;
            }

            public final void invokeAction() {
                RealNameHelper.INSTANCE.showUnderageNotice(null);
            }
        }

        /**
         * Holds the activity taken on the background thread and builds the alert from it on the
         * main thread.
         */
        public static final class Code403003Dialog extends Lambda implements Function0 {
            public final Activity activity;

            public Code403003Dialog(Activity activity) {
                super(0);
                this.activity = activity;
            }

            @Override
            public Object invoke() {
                invokeAction();
                return Unit.INSTANCE;
            }

            public final void invokeAction() {
                DialogHelper.INSTANCE.buildAlertDialog(
                        this.activity,
                        "温馨提示",
                        "该游戏未接入防沉迷系统，暂不支持下载",
                        "知道了",
                        "");
            }
        }

        /**
         * Wraps the caller's action so it can be posted to the main thread.
         */
        public static final class ActionRunner extends Lambda implements Function0 {
            public final Function0<Unit> action;

            public ActionRunner(Function0<Unit> action) {
                super(0);
                this.action = action;
            }

            @Override
            public Object invoke() {
                invokeAction();
                return Unit.INSTANCE;
            }

            public final void invokeAction() {
                this.action.invoke();
            }
        }
    }
}
