/*
 * Handles an "authorize" deep link from another app: it works out the calling package, shows that
 * app's icon and label next to the signed-in user, and on confirm sends an access token plus the
 * user's id, name and avatar back to the caller. onCreate parses the URI, binds the views, then
 * observes user-info LiveData, whose updates go through runIfLoggedIn and start fetchToken. A
 * confirm click also goes through runIfLoggedIn, and submitResult runs at once if a token is held.
 * Otherwise submitPending defers it until the token callback fires. The token, submitPending and
 * loadingDialog are shared across these paths, and delivery is a broadcast or, as a fallback, an
 * activity launch in the caller's package.
 */
package com.gh.gamecenter.authorization;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.UserHandle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import com.gh.gamecenter.authorization.AuthorizationViewModel;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;
import com.gh.gamecenter.common.retrofit.ApiResponse;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.databinding.ActivityAuthorizationBinding;
import com.gh.gamecenter.login.entity.UserInfoEntity;
import com.gh.gamecenter.LoginActivity;
import com.gh.vspace.VHelper;
import com.fenrovio.assistant.HaloApp;

import account.UserAccountManager;
import account.UserSession;

import app.analytics.DialogHelper;
import app.analytics.EventLogUtils;
import app.analytics.LoginChecker;
import app.analytics.PackageUtils;

import app.tracking.ExtensionsKt;
import app.tracking.SensorsBridge;

import app.utils.DensityUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.utils.ToastUtils2;

public final class AuthorizationActivity extends ToolBarActivity {

    @NotNull
    public static final String CONFIRM_LABEL = "确定";

    @NotNull
    public static final String BACK_LABEL = "返回";

    @NotNull
    public static final String AUTHORITY_PLUGIN = "plugin";

    /**
     * Class name resolved inside the caller's package by launchResultActivity, not inside this
     * app.
     */
    @NotNull
    public static final String RESULT_ACTIVITY_CLASS = "com.gh.plugin.AuthorizationResultActivity";

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Created lazily by showLoadingDialog or fetchToken, and dismissed when the token request
     * succeeds or fails.
     */
    @Nullable
    public Dialog loadingDialog;

    public ActivityAuthorizationBinding binding;

    /**
     * Caller package, taken from the referrer host or else the "packageName" query parameter. It
     * is both the delivery target and the prefix of the receiver class name.
     */
    @Nullable
    public String packageName;

    /**
     * Optional; when null, openGamePage does nothing.
     */
    @Nullable
    public String gamePackage;

    /**
     * Resolved on first getViewModel call, which happens in fetchToken once the activity is
     * created.
     */
    @NotNull
    public final Lazy<AuthorizationViewModel> viewModel = LazyKt.lazy(new Function0<AuthorizationViewModel>() {
        @Override
        @NotNull
        public final AuthorizationViewModel invoke() {
            return ViewModelProviders.of(AuthorizationActivity.this, null).get(AuthorizationViewModel.class);
        }
    });
    @NotNull
    public String content = "";
    @NotNull
    public String gameId = "";
    @NotNull
    public String gameName = "";
    /**
     * Empty means no token yet; submitResult refuses to deliver while it is empty.
     */
    @NotNull
    public String token = "";
    /**
     * -1 means no target user, so submitResult falls back to a plain sendBroadcast.
     */
    public int uid = -1;
    /**
     * Set when confirm is tapped before the token arrives. The success callback in fetchToken
     * consumes it, and the failure callback clears it.
     */
    private boolean submitPending = false;

    /**
     * Accepts only URIs whose host is "authorize"; a missing URI or any other host closes the
     * task. Missing string parameters become "".
     */
    public final void parseIntentData() {
        Uri uri = getIntent().getData();
        if (uri == null) {
            finishAndRemoveTask();
            return;
        }

        if (!Intrinsics.areEqual(uri.getHost(), "authorize")) {
            finishAndRemoveTask();
            return;
        }

        // getReferrer needs API 22; below that, only the query parameter can supply the caller.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            Uri referrer = getReferrer();
            this.packageName = referrer != null ? referrer.getHost() : null;
        }
        // A referrer host takes priority over the "packageName" query parameter.
        String packageName = this.packageName;
        if (packageName == null) {
            packageName = uri.getQueryParameter("packageName");
        }
        this.packageName = packageName;

        this.gamePackage = uri.getQueryParameter("game_pkg");
        String queryParameter = uri.getQueryParameter("content");

        this.content = queryParameter != null ? queryParameter : "";

        String queryParameter2 = uri.getQueryParameter("game_id");
        this.gameId = queryParameter2 != null ? queryParameter2 : "";
        String queryParameter3 = uri.getQueryParameter("game_name");
        this.gameName = queryParameter3 != null ? queryParameter3 : "";

        String queryParameter4 = uri.getQueryParameter("uid");
        // "1000" yields 1000, while an absent or non-numeric value such as "abc" yields -1.
        this.uid = queryParameter4 != null && (StringsKt.toIntOrNull(queryParameter4) != null) ? StringsKt.toIntOrNull(queryParameter4) : -1;

        // Finishing does not stop onCreate from continuing. Later steps such as bindAppInfo and
        // submitResult check packageName for null themselves.
        if (this.packageName == null) {
            finishAndRemoveTask();
        }
    }

    /**
     * Fills the caller's icon and label from the package manager and wires the confirm button. It
     * needs binding to be set and returns early when no caller package is known.
     */
    public final void bindAppInfo() {
        String packageName = this.packageName;
        if (packageName == null) {
            return;
        }
        Drawable appIcon = PackageUtils.getAppIcon(this, packageName);
        CharSequence appLabel = PackageUtils.getAppLabel(this, packageName);
        ActivityAuthorizationBinding activityAuthorizationBinding = this.binding;
        ActivityAuthorizationBinding activityAuthorizationBinding2 = null;
        // binding is assigned in onCreate before this runs; if it were unset, the intrinsic throws
        // rather than continuing.
        if (activityAuthorizationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            activityAuthorizationBinding = null;
        }
        activityAuthorizationBinding.authorizeAppIcon.setImageDrawable(appIcon);
        ActivityAuthorizationBinding activityAuthorizationBinding3 = this.binding;
        if (activityAuthorizationBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            activityAuthorizationBinding3 = null;
        }
        activityAuthorizationBinding3.authorizeAppName.setText(appLabel);

        ActivityAuthorizationBinding activityAuthorizationBinding4 = this.binding;
        if (activityAuthorizationBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        } else {
            activityAuthorizationBinding2 = activityAuthorizationBinding4;
        }
        activityAuthorizationBinding2.authorizeBtn.setOnClickListener(v -> AuthorizationActivity.onConfirmClick(AuthorizationActivity.this, v));
    }

    /**
     * Logs the click, then works only when logged in. If no token has arrived yet, the submission
     * is deferred via submitPending instead of failing.
     */
    public static final void onConfirmClick(AuthorizationActivity this$0, View v) {
        EventLogUtils.INSTANCE.logGameButtonEvent(this$0.gameId, this$0.gameName, CONFIRM_LABEL);
        // authority_object is reported as the plugin label only when content equals "plugin", the
        // same value as AUTHORITY_PLUGIN.
        SensorsBridge.trackEventArgs("LoginAuthorizationClick", "authority_object", Intrinsics.areEqual(this$0.content, "plugin") ? "网游插件" : "其他");
        this$0.runIfLoggedIn(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if (this$0.token.length() == 0) {
                    this$0.submitPending = true;
                } else {
                    this$0.submitResult();
                }
                return Unit.INSTANCE;
            }
        });
    }

    public final AuthorizationViewModel getViewModel() {
        return this.viewModel.getValue();
    }

    /**
     * Shows the session user's name and, when present, loads the avatar URL into avatarView. It
     * does nothing while logged out.
     */
    public final void updateUserInfoView() {
        if (!LoginChecker.isLoggedIn()) {
            return;
        }

        ActivityAuthorizationBinding activityAuthorizationBinding = this.binding;
        if (activityAuthorizationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            activityAuthorizationBinding = null;
        }
        TextView textView = activityAuthorizationBinding.nicknameTv;
        UserInfoEntity value = UserSession.getInstance().getUserInfo();
        textView.setText(value != null ? value.getName() : null);

        UserInfoEntity userInfo = UserSession.getInstance().getUserInfo();
        String avatar = userInfo != null ? userInfo.getIcon() : null;
        if (avatar != null) {
            ActivityAuthorizationBinding activityAuthorizationBinding2 = this.binding;
            if (activityAuthorizationBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                activityAuthorizationBinding2 = null;
            }
            ImageUtils.loadImage(activityAuthorizationBinding2.avatarView, avatar);
        }
    }

    /**
     * When logged out, it shows a toast, opens the login screen and drops action. When logged in,
     * fetchToken only starts an async request, and action runs straight after it, so action may
     * still see an empty token.
     */
    public final void runIfLoggedIn(final Function0<Unit> action) {
        if (!LoginChecker.isLoggedIn()) {
            ToastUtils2.showToast(this, "需要登录");

            startActivity(LoginActivity.createIntent(this, "光环助手授权登陆"));
            return;
        }
        fetchToken();
        action.invoke();
    }

    public final void fetchToken() {
        // With a token already held, or while finishing, no request is made and only the dialog is
        // dismissed.
        if (token.length() > 0 || isFinishing()) {
            Dialog dialog = this.loadingDialog;
            if (dialog != null) {
                dialog.dismiss();
                return;
            }
            return;
        }

        // The first call creates the wait dialog; later calls re-show it if it was hidden.
        if (this.loadingDialog == null) {
            this.loadingDialog = DialogHelper.createWaitDialog(this, "请稍后...");
        } else {
            Dialog dialog2 = this.loadingDialog;
            if (dialog2 != null && !dialog2.isShowing()) {
                dialog2.show();
            }
        }

        // The scope list holds just content, e.g. ["plugin"]. The success callback stores the
        // token, and the failure callback shows a toast.
        getViewModel().getAccessToken(CollectionsKt.listOf(content), new Function1<String, Unit>() {
            @Override
            public Unit invoke(@NotNull String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                token = it;
                // Completes a confirm tap that came in before the token existed.
                if (submitPending) {
                    submitPending = false;
                    submitResult();
                }
                Dialog dialog = loadingDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return Unit.INSTANCE;
            }
        }, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                showToast("获取token失败");
                // Clearing the flag stops a later successful fetch from submitting without a fresh
                // tap.
                submitPending = false;
                Dialog dialog = loadingDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Needs a known caller and a non-empty token; each failure is tracked as an unsuccessful
     * result. On success it delivers the token and user fields, then closes the task, here or
     * through launchResultActivity.
     */
    public final void submitResult() {
        String packageName = this.packageName;
        if (packageName == null) {
            trackAuthorizationResult(false);
            finishAndRemoveTask();
            return;
        }

        if (token.length() == 0) {
            trackAuthorizationResult(false);
            showToast("授权失败");
            return;
        }

        String token = this.token;
        UserInfoEntity userInfo = UserSession.getInstance().getUserInfo();
        String userId = userInfo != null ? userInfo.getUserId() : null;
        UserInfoEntity userInfo2 = UserSession.getInstance().getUserInfo();
        String name = userInfo2 != null ? userInfo2.getName() : null;
        UserInfoEntity userInfo3 = UserSession.getInstance().getUserInfo();
        String avatar = userInfo3 != null ? userInfo3.getIcon() : null;

        Intent intent = new Intent();
        // For a caller such as com.example.game, the target is
        // com.example.game.AuthorizationReceiver; setPackage limits delivery to that package.
        intent.setClassName(packageName, packageName + ".AuthorizationReceiver");
        intent.setPackage(packageName);

        intent.putExtra("token", token);
        intent.putExtra("user_id", userId);
        intent.putExtra("user_name", name);
        intent.putExtra("user_avatar", avatar);

        // On either of these environments, the activity route is used and no broadcast is sent.
        if (ExtensionsKt.isSpecialChannel(this) || ExtensionsKt.isMumuInstalled(this)) {
            launchResultActivity(intent);
            return;
        }

        // With a uid and API 24+, the broadcast goes to the user owning that uid, e.g. 1010123
        // maps to user 10. If it throws, it falls back to the activity route, which returns
        // without opening the game page.
        if (this.uid != -1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                sendBroadcastAsUser(intent, UserHandle.getUserHandleForUid(this.uid));
            } catch (Exception e) {
                launchResultActivity(intent);
                return;
            }
        } else {
            sendBroadcast(intent);
        }
        // Reached only after a broadcast was sent; the game page replaces the current screen
        // before this task closes.
        trackAuthorizationResult(true);
        openGamePage(true);
        finishAndRemoveTask();
    }

    /**
     * Reuses the token extras but retargets the intent to the caller's result activity in a new
     * task. This activity closes itself once that page has covered it.
     */
    public final void launchResultActivity(Intent intent) {
        String str = this.packageName;
        // submitResult only calls this after checking packageName, so this check holds there.
        Intrinsics.checkNotNull(str);
        intent.setClassName(str, RESULT_ACTIVITY_CLASS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Closes this task once the result page has covered it.
        HaloApp.getInstance().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NotNull Activity activity, @Nullable Bundle savedInstanceState) {
                Intrinsics.checkNotNullParameter(activity, "activity");
            }

            @Override
            public void onActivityStarted(@NotNull Activity activity) {
                Intrinsics.checkNotNullParameter(activity, "activity");
            }

            @Override
            public void onActivityResumed(@NotNull Activity activity) {
                Intrinsics.checkNotNullParameter(activity, "activity");
            }

            @Override
            public void onActivityPaused(@NotNull Activity activity) {
                Intrinsics.checkNotNullParameter(activity, "activity");
            }

            @Override
            public void onActivityStopped(@NotNull Activity activity) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                // Stop events from other activities are ignored; finishing here waits until the
                // result page is in front.
                if (Intrinsics.areEqual(activity, AuthorizationActivity.this)) {
                    HaloApp.getInstance().unregisterActivityLifecycleCallbacks(this);
                    finishAndRemoveTask();
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NotNull Activity activity, @NotNull Bundle outState) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(outState, "outState");
            }

            @Override
            public void onActivityDestroyed(@NotNull Activity activity) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                // If this activity is destroyed without first stopping, the callback is still
                // removed from the application.
                if (Intrinsics.areEqual(activity, AuthorizationActivity.this)) {
                    HaloApp.getInstance().unregisterActivityLifecycleCallbacks(this);
                }
            }
        });

        // The callback is registered before starting the activity, so the stop of this activity
        // cannot be missed.
        startActivity(intent);
        trackAuthorizationResult(true);
    }

    /**
     * replaceCurrent is true after a successful broadcast and false when the user backs out.
     */
    public final void openGamePage(boolean replaceCurrent) {
        String str = this.gamePackage;
        if (str != null) {
            VHelper.launchGame(this, str, true, replaceCurrent);
        }
    }

    /**
     * Sends "LoginAuthorizationResult" with the same plugin/other label as the page-show and click
     * events.
     */
    public final void trackAuthorizationResult(boolean success) {
        SensorsBridge.trackEventArgs("LoginAuthorizationResult", "authority_object", Intrinsics.areEqual(this.content, "plugin") ? "网游插件" : "其他", "authorization_result", success ? "成功" : "失败");
    }

    @Override
    public void onBackPressed() {
        // The task is closed first, then the game page is opened without replacing the current
        // screen.
        finishAndRemoveTask();
        openGamePage(false);
        EventLogUtils.INSTANCE.logGameButtonEvent(gameId, gameName, BACK_LABEL);
    }

    @Override
    public void refreshThemeMode() {
        super.refreshThemeMode();
        // Reapplies the same surface colour used in onCreate after a theme change.
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DensityUtils.adaptDensity(this);
        setNavigationTitle("光环助手授权登陆");
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
        // binding must be set before parseIntentData and bindAppInfo, since bindAppInfo reads it.
        ActivityAuthorizationBinding bind = ActivityAuthorizationBinding.bind(mContentView);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(...)");
        this.binding = bind;

        parseIntentData();
        bindAppInfo();

        // Posted, so the dialog is created only after the content view is processed; it is created
        // but not shown here.
        mContentView.post(() -> showLoadingDialog(AuthorizationActivity.this));

        // Every user-info emission goes through runIfLoggedIn. While logged out, each emission
        // opens login again; once logged in, it refreshes the user views and starts fetchToken.
        LiveData data = UserAccountManager.getInstance().getUserInfoLiveData();
        Function1 callback = new Function1<ApiResponse<UserInfoEntity>, Unit>() {
            @Override
            public Unit invoke(ApiResponse<UserInfoEntity> response) {
                runIfLoggedIn(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        updateUserInfoView();
                        return Unit.INSTANCE;
                    }
                });
                return Unit.INSTANCE;
            }
        };
        data.observe(this, o -> dispatchToLambda(callback, o));

        EventLogUtils.INSTANCE.logGameIdNameEvent(gameId, gameName);
        SensorsBridge.trackEventArgs("LoginAuthorizationPageShow", "authority_object", Intrinsics.areEqual(this.content, "plugin") ? "网游插件" : "其他");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_authorization;
    }

    /**
     * Creates the dialog only when none exists yet, so fetchToken later reuses it.
     */
    public static final void showLoadingDialog(AuthorizationActivity this$0) {
        if (this$0.loadingDialog == null) {
            this$0.loadingDialog = DialogHelper.createWaitDialog(this$0, "请稍后...");
        }
    }

    /**
     * Adapts the Kotlin callback to the LiveData observer; callback must be non-null.
     */
    public static final void dispatchToLambda(Function1 callback, Object value) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(value);
    }

    /**
     * Typically reached after returning from the login screen. Still being logged out closes the
     * task; otherwise the user views are refreshed and a token is requested.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        if (!LoginChecker.isLoggedIn()) {
            finishAndRemoveTask();
            return;
        }
        updateUserInfoView();
        fetchToken();
    }

    /**
     * Holds no members; it exists only as the static Companion instance.
     */
    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
