/*
 * Runs the one-key phone login flow on top of the JVerification SDK, keeping all state in static
 * fields behind a single INSTANCE. startOneKeyLogin shows a wait dialog, registers the auth page
 * UI through setupAuthUi, arms a timeout on mainHandler and then launches the SDK login. SDK page
 * events update isPageLoaded and isPrivacyChecked, and results go to the QuickLoginProvider
 * fetched through TheRouter, which does token login, code login fallback and privacy prompts.
 * createBottomView and locateAuthViews pull the login button and privacy checkbox out of the SDK's
 * view tree, so requestLogin can tick the box and the auth page's action listener can re-click the
 * button. init should run before preLogin, which does nothing until the SDK reports a successful
 * init.
 */
package com.gh.gamecenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.gh.gamecenter.R;

import cn.com.chinatelecom.account.api.CtAuth;
import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.PrivacyBean;

import com.gh.gamecenter.common.databinding.SetWaitDialogBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

import app.utils.ActivityStack;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.therouter.TheRouter;

import app.bridge2.QuickLoginProvider;

import core.ThreadUtils;

import app.crash.GlobalActivityState;

import app.tracking.DarkModeManager;
import app.tracking.EnvHelper;
import app.tracking.ExtensionsKt;
import app.tracking.SensorsBridge;

/**
 * All fields are static, so every caller shares one login session; INSTANCE lets lambdas reach the
 * instance methods.
 */
@SuppressLint("StaticFieldLeak")
public final class LoginHelper {
    @NotNull
    public static final String TAG = "LoginHelper";
    public static final int CODE_AUTH_LOGIN = 2005;
    /**
     * Timeout passed to both the SDK init and preLogin calls.
     */
    public static final int DEFAULT_TIMEOUT_MS = 5000;
    /**
     * Delay before the fallback runnable in startOneKeyLogin fires if the auth page has not shown.
     */
    public static final long LOGIN_TIMEOUT_MS = 3000L;
    public static final int CODE_LOGIN_CANCEL = 7000;
    /**
     * Result codes handled by the loginAuth callback; any other code is ignored there.
     */
    public static final int CODE_LOGIN_SUCCESS = 6000;
    public static final int CODE_LOGIN_FALLBACK = 6001;
    /**
     * Captured from the system dark mode on each startOneKeyLogin and read later by
     * applyStatusBarStyle.
     */
    public static boolean darkStatusBar;
    /**
     * Set true by auth page event 2 and passed to loginByCode in the fallback branch.
     */
    public static boolean isPageLoaded;
    /**
     * Set and cleared by auth page events 6 and 7; ensureLogin skips the privacy prompt while it
     * is true.
     */
    public static boolean isPrivacyChecked;
    /**
     * Found by locateAuthViews and clicked again after requestLogin's provider flow completes.
     */
    @Nullable
    public static View loginButton;
    /**
     * Latest wait dialog from startOneKeyLogin, or null when none could be created.
     */
    @Nullable
    public static Dialog waitDialog;
    public static int waitDialogCount;
    /**
     * Background view from the provider, inserted behind the auth page content by
     * applyStatusBarStyle.
     */
    @SuppressLint("StaticFieldLeak")
    @Nullable
    public static View bottomView;
    /**
     * Found by locateAuthViews; requestLogin checks it before running its callback.
     */
    @Nullable
    public static CheckBox privacyCheckBox;
    @Nullable
    public static QuickLoginProvider loginService;
    @NotNull
    public static final LoginHelper INSTANCE = new LoginHelper();
    /**
     * Token from the last successful SDK login, cleared by reset.
     */
    @NotNull
    public static String loginToken = "";
    /**
     * Main-thread handler whose only pending work is the login timeout, which lets the whole queue
     * be cleared at once.
     */
    @NotNull
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private LoginHelper() {
        super();
    }

    public final int getWaitDialogCount() {
        return waitDialogCount;
    }

    public final void setWaitDialogCount(int count) {
        waitDialogCount = count;
    }

    @Nullable
    public final QuickLoginProvider getLoginService() {
        // Only a non-null service is cached, so the lookup is retried on every call until
        // TheRouter returns one.
        QuickLoginProvider service = loginService;
        if (service == null) {
            service = TheRouter.get(QuickLoginProvider.class);
            if (service != null) {
                loginService = service;
            }
        }
        return service;
    }

    /**
     * 初始化认证 SDK
     */
    public final void init(@NotNull Application app) {
        // The completion callback is empty, so init success is only seen later through
        // isInitSuccess in preLogin.
        JVerificationInterface.init(app, DEFAULT_TIMEOUT_MS, (code, msg) -> {
        });
    }

    /**
     * 预登录，仅在 SDK 初始化成功后执行
     */
    public final void preLogin(@NotNull Context context) {
        // Debug mode follows the dev environment flag and is set on every call, even when init has
        // not succeeded.
        JVerificationInterface.setDebugMode(EnvHelper.isDevEnv());
        if (JVerificationInterface.isInitSuccess()) {
            // The prefetch result callback is empty; nothing from it is kept here.
            JVerificationInterface.preLogin(context, DEFAULT_TIMEOUT_MS, (code, content, operatorReturn) -> {
            });
        }
    }

    /**
     * 发起一键登录：显示登录请求进度框，配置授权页并拉起授权页，
     * 授权页超时未展示时关闭授权页
     *
     * @param context    上下文
     * @param start_info 传给登录服务的来源信息
     * @param callback   传给登录服务的回调
     */
    public final void startOneKeyLogin(@NotNull Context context, @Nullable String start_info,
            @Nullable Function0<Unit> callback) {
        // Cleared first so a true value left by an earlier attempt cannot reach loginByCode before
        // this attempt's page shows.
        isPageLoaded = false;
        // Dialog creation is posted to the main thread and may run after the code below, so the
        // timeout and fallback paths read waitDialog only when they fire.
        ThreadUtils.runOnMainThread(() -> {
            Context host = ExtensionsKt.findActivity(context);
            if (host instanceof Activity) {
                Activity activity = (Activity) host;
                // Returning here skips the assignment below, so waitDialog keeps whatever the
                // previous attempt left.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return Unit.INSTANCE;
                }
            }
            Dialog dialog = null;
            // A null host or a failure while building the dialog leaves dialog null, which
            // replaces waitDialog, so later dismiss calls do nothing.
            if (host != null) {
                try {
                    Dialog newDialog = new Dialog(host, R.style.WaitDialog);
                    SetWaitDialogBinding binding = SetWaitDialogBinding.inflate(LayoutInflater.from(host));
                    binding.hintTv.setText("\u8bf7\u6c42\u767b\u5f55\u4e2d");
                    newDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    newDialog.setContentView(binding.getRoot());
                    newDialog.setCanceledOnTouchOutside(false);
                    // Counted per dialog shown and zeroed when the auth page appears.
                    INSTANCE.setWaitDialogCount(INSTANCE.getWaitDialogCount() + 1);
                    newDialog.show();
                    dialog = newDialog;
                } catch (Exception e) {
                }
            }
            waitDialog = dialog;
            return Unit.INSTANCE;
        });
        darkStatusBar = DarkModeManager.INSTANCE.isSystemDarkMode(context);
        // The UI config has to be registered before loginAuth opens the page.
        setupAuthUi(context, start_info, callback);
        LoginSettings settings = new LoginSettings();
        // The SDK does not close the auth page itself; dismissAuthActivity and the timeout
        // runnable close it.
        settings.setAutoFinish(false);
        settings.setTimeout(3000);
        // Per-call flag so LoginPageShow is tracked once per attempt even if event 2 fires again.
        Ref.BooleanRef pageShown = new Ref.BooleanRef();
        settings.setAuthPageEventListener(new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, @Nullable String msg) {
                if (cmd == 2) {
                    // 授权页已展示，取消超时处理，首次展示时上报
                    mainHandler.removeCallbacksAndMessages(null);
                    if (!pageShown.element) {
                        SensorsBridge.trackEvent("LoginPageShow", "last_page_name",
                                GlobalActivityState.getInstance().getLastPageName(), "last_page_id",
                                GlobalActivityState.getInstance().getLastPageId(), "last_page_business_id",
                                GlobalActivityState.getInstance().getLastPageBusinessId());
                    }
                    pageShown.element = true;
                    isPageLoaded = true;
                    // The page now covers the screen, so the wait dialog is closed and the counter
                    // zeroed.
                    INSTANCE.dismissWaitDialog(context);
                    INSTANCE.setWaitDialogCount(0);
                } else if (cmd == 6) {
                    isPrivacyChecked = true;
                } else if (cmd == 7) {
                    isPrivacyChecked = false;
                } else if (cmd == 8) {
                    // Event 8 is only tracked; it changes no state.
                    SensorsBridge.trackEventArgs("Login", "login_type", "\u4e00\u952e\u767b\u5f55");
                }
            }
        });
        // Drops the timeout left by any earlier call, together with anything else queued on
        // mainHandler, so only this call's timeout can fire.
        mainHandler.removeCallbacksAndMessages(null);
        // 超时仍未展示授权页：关闭授权页，进度框仍在时关闭进度框并交给登录服务处理
        mainHandler.postDelayed(() -> {
            JVerificationInterface.dismissLoginAuthActivity();
            // Code login is offered only if the wait dialog is still showing and attached, with
            // false because the page never loaded; if event 2 came at, say, 1200 ms, the runnable
            // was already removed and never runs.
            if (isContextAlive(context)) {
                Dialog dialog = waitDialog;
                if (dialog != null && dialog.isShowing()) {
                    Window window = dialog.getWindow();
                    View decorView = window != null ? window.getDecorView() : null;
                    if (decorView != null && decorView.isAttachedToWindow()) {
                        dialog.dismiss();
                        QuickLoginProvider service = getLoginService();
                        if (service != null) {
                            service.loginByCode(false, start_info, callback);
                        }
                    }
                }
            }
        }, LOGIN_TIMEOUT_MS);
        JVerificationInterface.loginAuth(context, settings, (code, content, operator, operatorReturn) -> {
            // On 6000, content holds the token, which is stored and handed to the provider; codes
            // other than 6000 and 6001 fall through with no action.
            if (code == CODE_LOGIN_SUCCESS) {
                // A null token with a success code throws NullPointerException here.
                Objects.requireNonNull(content);
                loginToken = content;
                QuickLoginProvider service = getLoginService();
                if (service != null) {
                    service.loginWithToken(content, start_info, callback);
                }
            } else if (code == CODE_LOGIN_FALLBACK) {
                // On fallback the dialog is closed and isPageLoaded tells the provider whether the
                // auth page had appeared.
                dismissWaitDialog(context);
                QuickLoginProvider service = getLoginService();
                if (service != null) {
                    service.loginByCode(isPageLoaded, start_info, callback);
                }
            }
        });
    }

    public final void dismissAuthActivity() {
        JVerificationInterface.dismissLoginAuthActivity();
    }

    public final void reset() {
        // Clears per-attempt state only; loginButton, privacyCheckBox, loginService and
        // waitDialogCount keep their values, and the dialog is dropped without being dismissed.
        bottomView = null;
        waitDialog = null;
        isPrivacyChecked = false;
        loginToken = "";
        isPageLoaded = false;
    }

    /**
     * 配置一键登录授权页 UI
     */
    public final void setupAuthUi(Context context, String start_info, Function0<Unit> callback) {
        QuickLoginProvider service = getLoginService();
        // Stored statically because applyStatusBarStyle inserts it later, once the SDK's activity
        // exists.
        bottomView = service != null ? service.createBackgroundView(context) : null;
        List<PrivacyBean> privacyList = new ArrayList<>();
        // Privacy entries take their URLs from string resources.
        privacyList.add(new PrivacyBean("\u7528\u6237\u534f\u8bae", ExtensionsKt.getStringRes(R.string.user_agreement_url), ", "));
        privacyList.add(new PrivacyBean("\u9690\u79c1\u653f\u7b56", ExtensionsKt.getStringRes(R.string.privacy_policy_url), ", "));
        // 登录按钮宽度（dp）：屏幕宽度减去 80dp
        int buttonWidth = (int) (context.getResources().getDisplayMetrics().widthPixels
                / context.getResources().getDisplayMetrics().density - 80);
        // With the width computed above, a 1080 px screen at density 3.0 gives 1080 / 3 = 360,
        // minus 80 = 280 dp; the cast drops any fraction.
        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder().setStatusBarTransparent(true)
                .setVirtualButtonHidden(true).setNavHidden(true).setLogoHidden(true).setNumberSize(28)
                .setNumberTextBold(true).setNumberColor(ExtensionsKt.toColor(R.color.text_primary, context))
                .setNumberFieldOffsetBottomY(298);
        int secondaryColor = R.color.text_secondary;
        JVerificationInterface.setCustomUIWithConfig(builder.setSloganTextColor(ExtensionsKt.toColor(secondaryColor, context))
                .setSloganTextSize(12).setSloganOffsetY(-1).setSloganBottomOffsetY(278)
                .setLogBtnImgPath("download_button_normal_style").setLogBtnText("\u4e00\u952e\u767b\u5f55")
                .setLogBtnTextColor(-1).setLogBtnTextSize(16).setLogBtnTextBold(false).setLogBtnWidth(buttonWidth)
                .setLogBtnHeight(44).setLogBtnOffsetY(-1).setLogBtnBottomOffsetY(202)
                .setPrivacyCheckDialogLogBtnImgPath("download_button_normal_style")
                .setCheckedImgPath("ic_selector_selected").setUncheckedImgPath("ic_selector_default")
                .setPrivacyCheckboxSize(16).setPrivacyTextSize(12).setPrivacyState(false).setPrivacyUnderlineText(true)
                .setPrivacyOffsetY(140)
                .setAppPrivacyColor(ExtensionsKt.toColor(secondaryColor, context), ExtensionsKt.toColor(secondaryColor, context))
                .setPrivacyNameAndUrlBeanList(privacyList).setDimAmount(1.0F)
                .setLoginActionListener((clickContext, activity, beans, btnCallback) -> {
                    Objects.requireNonNull(clickContext);
                    // Login clicks are routed through requestLogin; when the provider flow
                    // completes, requestLogin checks the box and this callback clicks the located
                    // button again, and nothing is clicked if locateAuthViews found no button.
                    requestLogin(clickContext, context, getOperatorName(context), () -> {
                        View button = loginButton;
                        if (button != null) {
                            button.performClick();
                        }
                        return Unit.INSTANCE;
                    });
                }).setPrivacyUnderlineText(true).setPrivacyWithBookTitleMark(true)
                .setAppPrivacyColor(ExtensionsKt.toColor(secondaryColor, context), ExtensionsKt.toColor(R.color.text_theme, context))
                .setPrivacyMarginL(40)
                .setPrivacyMarginR(40).addBottomView(createBottomView(context, start_info, callback), (viewContext, view) -> {
                })
                .setStatusBarDarkMode(false).build());
    }

    @Nullable
    public final View createBottomView(Context context, String start_info, Function0<Unit> callback) {
        QuickLoginProvider service = getLoginService();
        if (service != null) {
            View view = service.createPrivacyView(context, start_info, callback);
            if (view != null) {
                // Already attached means the parent hierarchy exists, so the views can be located
                // at once.
                if (ViewCompat.isAttachedToWindow(view)) {
                    locateAuthViews(view);
                    return view;
                }
                // Otherwise the lookup waits for attachment, and the listener removes itself so it
                // runs only once.
                view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(@NotNull View attachedView) {
                        view.removeOnAttachStateChangeListener(this);
                        locateAuthViews(attachedView);
                    }

                    @Override
                    public void onViewDetachedFromWindow(@NotNull View detachedView) {
                    }
                });
                // Returned before the lookup runs, so loginButton and privacyCheckBox may still
                // hold earlier values until attachment.
                return view;
            }
        }
        return null;
    }

    /**
     * 隐私协议已勾选时直接执行 callback；
     * 否则通过当前 Activity 请求登录服务处理隐私协议，完成后执行 callback
     */
    public final void ensureLogin(@NotNull Context context, @NotNull Function0<Unit> callback) {
        if (isPrivacyChecked) {
            callback.invoke();
        } else {
            // With no current activity, the callback is never run.
            Activity activity = ActivityStack.getCurrentActivity();
            if (activity != null) {
                requestLogin(activity, context, getOperatorName(context), () -> {
                    callback.invoke();
                    return Unit.INSTANCE;
                });
            }
        }
    }

    public final void requestLogin(Context hostContext, Context context, String operatorName,
            Function0<Unit> callback) {
        // Reads the field directly rather than calling getLoginService, so nothing happens and the
        // callback never runs until a provider has been cached.
        QuickLoginProvider service = loginService;
        if (service != null) {
            service.showQuickLogin(hostContext, context, true, operatorName, () -> {
                CheckBox box = privacyCheckBox;
                if (box != null) {
                    // The box is checked before the caller's callback, so it is already ticked
                    // when the callback runs.
                    box.setChecked(true);
                }
                callback.invoke();
                return Unit.INSTANCE;
            });
        }
    }

    public final void applyStatusBarStyle(@NotNull Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(activity.getWindow(), decorView);
        if (controller != null) {
            // Light status bar icons are requested only when the captured mode is not dark.
            controller.setAppearanceLightStatusBars(!darkStatusBar);
        }
        FrameLayout layout = (FrameLayout) decorView.findViewById(android.R.id.content);
        if (layout != null) {
            // Posted so it runs after the content layout has its child.
            layout.post(() -> {
                View background = bottomView;
                // The single-child check makes insertion happen once, since after adding the count
                // is 2; clearing the child's background lets the view at index 0 show behind it.
                if (layout.getChildCount() == 1 && background != null) {
                    View child = layout.getChildAt(0);
                    if (child != null) {
                        child.setBackgroundColor(0);
                    }
                    layout.addView(background, 0);
                }
            });
        }
    }

    /**
     * 根据授权页的布局层级，从底部视图的父布局中找到登录按钮和隐私协议勾选框
     */
    public final void locateAuthViews(View view) {
        // Walks fixed child positions from the bottom view's parent: child 2, then its child 1,
        // then that group's child 2 is the button; child 2, then its child 2, then child 0, then
        // child 0 is the checkbox if it is a CheckBox. A missing level gives null, and if child 2
        // is not a ViewGroup, both fields keep their previous values.
        ViewParent parent = view.getParent();
        ViewGroup root = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        View container = root != null ? root.getChildAt(2) : null;
        ViewGroup containerGroup = container instanceof ViewGroup ? (ViewGroup) container : null;
        if (containerGroup != null) {
            View buttonArea = containerGroup.getChildAt(1);
            ViewGroup buttonGroup = buttonArea instanceof ViewGroup ? (ViewGroup) buttonArea : null;
            loginButton = buttonGroup != null ? buttonGroup.getChildAt(2) : null;
            View privacyArea = containerGroup.getChildAt(2);
            ViewGroup privacyGroup = privacyArea instanceof ViewGroup ? (ViewGroup) privacyArea : null;
            View checkBoxWrapper = privacyGroup != null ? privacyGroup.getChildAt(0) : null;
            ViewGroup wrapperGroup = checkBoxWrapper instanceof ViewGroup ? (ViewGroup) checkBoxWrapper : null;
            View checkBox = wrapperGroup != null ? wrapperGroup.getChildAt(0) : null;
            privacyCheckBox = checkBox instanceof CheckBox ? (CheckBox) checkBox : null;
        }
    }

    /**
     * 沿 ContextWrapper 链查找 Activity，Activity 正在结束或已销毁时返回 false
     */
    public final boolean isContextAlive(Context context) {
        // Activity is itself a ContextWrapper, so the loop checks it before unwrapping further.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                return !activity.isFinishing() && !activity.isDestroyed();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        // A chain with no Activity, such as an Application context, counts as alive.
        return true;
    }

    /**
     * 关闭登录请求进度框（仅在其仍显示且已附着到窗口时）
     */
    public final void dismissWaitDialog(Context context) {
        if (isContextAlive(context)) {
            Dialog dialog = waitDialog;
            if (dialog != null && dialog.isShowing()) {
                Window window = dialog.getWindow();
                View decorView = window != null ? window.getDecorView() : null;
                // The dialog is dismissed only while its decor view is still attached to a window.
                if (decorView != null && decorView.isAttachedToWindow()) {
                    dialog.dismiss();
                }
            }
        }
    }

    public final String getOperatorName(Context context) {
        String name = "";
        try {
            // Maps the SDK's operator codes "CM", "CT" and "CU" to string resources; any other
            // code gives an empty name.
            String operatorType = CtAuth.getInstance().getOperatorType();
            String result;
            if ("CM".equals(operatorType)) {
                result = context.getString(com.gh.gamecenter.R.string.operator_cm);
            } else if ("CT".equals(operatorType)) {
                result = context.getString(com.gh.gamecenter.R.string.operator_ct);
            } else if ("CU".equals(operatorType)) {
                result = context.getString(com.gh.gamecenter.R.string.operator_cu);
            } else {
                result = "";
            }
            name = result;
        } catch (Exception e) {
        }
        // Any exception during lookup also leaves the name empty.
        return name;
    }
}
