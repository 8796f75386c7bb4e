/*
 * Shows the mini-game login chooser and reports the outcome through the ResultReceiver stored in
 * the launching intent. onCreate reads OpenSdkConfig to decide which of the QQ and WeChat buttons
 * to show, and offers quick login for a cached user whose login type is still enabled and valid.
 * onClick either cancels, hands a QQ or WeChat login to the inherited loginHandler, or reuses a
 * valid cached login directly. Early exits in onCreate and taps on the outer container call
 * sendCancelResult before finishing. onDestroy brings the task from key_origin_task_id back to the
 * front.
 */
package com.tencent.qqmini.minigame.opensdk;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.qqmini.minigame.opensdk.account.MiniOpenSDKDataProvider;
import com.tencent.qqmini.minigame.opensdk.config.OpenSdkConfig;
import com.tencent.qqmini.sdk.launcher.log.QMLog;
import com.tencent.qqmini.sdk.launcher.model.OpenSdkLoginInfo;

import util.AppUtils;

import qqmini.minigame.opensdk.login.user.cache.CachedUserInfo;

public class MiniGameOpenSdkLoginActivity extends OpenSdkLoginActivity implements View.OnClickListener {

    /**
     * These fields are set in onCreate. onClick null-checks the two containers because it swaps
     * them when a login starts.
     */
    public LinearLayout loadingContainer = null;
    public LinearLayout loginTypeContainer = null;
    public CachedUserInfo cachedUserInfo = null;
    /**
     * Holds the task to bring forward in onDestroy, where -1, the default when the extra is
     * missing, means none.
     */
    public int originTaskId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMLog.d("OpenSdkLoginActivity", "onCreate");

        setContentView(R.layout.mini_sdk_activity_oauth_login);

        findViewById(R.id.login_container).setOnClickListener(this);

        OpenSdkConfig openSdkConfig = MiniOpenSDKDataProvider.getOpenSdkConfig(this);
        String errMsg = null;
        Intent intent = getIntent();
        // Both checks send a cancel result before finishing, so the receiver is called even when
        // the chooser never appears.
        if (intent == null) {
            errMsg = "互联登录模块未初始化失败。";
            AppUtils.showToast(this, errMsg);
            sendCancelResult();
            finish();
            return;
        }

        if (openSdkConfig == null) {
            errMsg = "互联登录模块未初始化，请稍后重试。";
            AppUtils.showToast(this, errMsg);
            sendCancelResult();
            finish();
            return;
        }
        originTaskId = intent.getIntExtra("key_origin_task_id", -1);
        loadingContainer = findViewById(R.id.loading_container);
        loginTypeContainer = findViewById(R.id.login_type_container);
        // A null listener still marks the panel clickable, so taps on it are consumed rather than
        // passed on.
        loginTypeContainer.setOnClickListener(null);
        // This becomes true only if a QQ or WeChat button exists in the layout and its method is
        // enabled. With neither, the caller gets a cancel result.
        boolean supportLogin = false;

        LinearLayout qqLoginView = findViewById(R.id.qq_login);
        View marginView = findViewById(R.id.margin);
        if (qqLoginView != null) {
            if (openSdkConfig.isQqOauth()) {
                supportLogin = true;
                qqLoginView.setOnClickListener(this);
                qqLoginView.setVisibility(View.VISIBLE);
            }
        }

        LinearLayout wxLoginView = findViewById(R.id.wx_login);
        if (wxLoginView != null) {
            if (openSdkConfig.isWxOauth()) {
                supportLogin = true;
                wxLoginView.setOnClickListener(this);
                wxLoginView.setVisibility(View.VISIBLE);
            }
        }
        if (!supportLogin) {
            sendCancelResult();
            finish();
        }
        // The spacer between the buttons is shown only when both methods are enabled.
        if (marginView != null && openSdkConfig.isQqOauth() && openSdkConfig.isWxOauth()) {
            marginView.setVisibility(View.VISIBLE);
        }

        LinearLayout lastLoginContainer = findViewById(R.id.last_login_container);
        cachedUserInfo = OpenSdkLoginManager.getUserInfoFromSp(this);
        boolean showLastLoginView = AppUtils.setupLastLoginView(this, lastLoginContainer, cachedUserInfo);
        if (showLastLoginView) {
            TextView fastLogin = (TextView) findViewById(R.id.quick_login);
            // 根据当前APP配置的登录方式和缓存用户的登录方式的情况显示/隐藏快速登录的入口
            boolean showFastLogin = false;
            // The cached method must still be enabled: type 1 needs WeChat OAuth and type 2 needs
            // QQ OAuth. So a user cached with type 2 gets no quick-login entry under a WeChat-only
            // config, and other types never get one.
            if (cachedUserInfo != null && cachedUserInfo.loginInfo != null) {
                switch (cachedUserInfo.loginInfo.getLoginType()) {
                    case 1:
                        showFastLogin = openSdkConfig.isWxOauth();
                        break;
                    case 2:
                        showFastLogin = openSdkConfig.isQqOauth();
                        break;
                    default:
                        break;
                }
            } else {
                showFastLogin = false;
            }
            // The quick-login entry and its listener also need a still-valid cached login state,
            // but the last-login row is shown either way.
            if (showFastLogin && cachedUserInfo.loginInfo.isValidLoginState()) {
                findViewById(R.id.last_login_user_container).setOnClickListener(this);
                fastLogin.setVisibility(View.VISIBLE);
            }
            lastLoginContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        // moveTaskToFront can throw, for example a SecurityException without the needed
        // permission, so a failure is only logged and destruction continues.
        if (originTaskId != -1) {
            try {
                ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                am.moveTaskToFront(originTaskId, 1);
            } catch (Exception e) {
                QMLog.w("OpenSdkLoginActivity", "Failed to moveTaskToFront", e);
            }
        }
        QMLog.d("OpenSdkLoginActivity", "onDestroy");
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // This starts true, so branches that only show a toast, such as an impossible quick login,
        // keep the chooser open. Only an unknown view or a helper returning false turns it false.
        boolean loginSucc = true;
        if (v.getId() == R.id.login_container) {
            sendCancelResult();
            finish();
            return;
        } else if (v.getId() == R.id.qq_login) {
            // The view swaps to the loading panel before handing off to the QQ login helper.
            if (loadingContainer != null) {
                loadingContainer.setVisibility(View.VISIBLE);
            }
            if (loginTypeContainer != null) {
                loginTypeContainer.setVisibility(View.GONE);
            }
            loginSucc = loginHandler.handleQQLogin();
        } else if (v.getId() == R.id.wx_login) {
            // When WeChat is not installed, a toast is shown and the chooser stays open with
            // nothing sent to the receiver.
            if (!AppUtils.isWxInstalled(this)) {
                AppUtils.showToast(this, "未安装微信");
                return;
            }
            if (loadingContainer != null) {
                loadingContainer.setVisibility(View.VISIBLE);
            }
            if (loginTypeContainer != null) {
                loginTypeContainer.setVisibility(View.GONE);
            }
            loginSucc = loginHandler.handleWXLogin();
        } else if (v.getId() == R.id.last_login_user_container) {
            if (cachedUserInfo != null) {
                OpenSdkLoginInfo openSdkLoginInfo = cachedUserInfo.loginInfo;
                // A valid cached login is saved as current and sent straight to the receiver. An
                // invalid one falls back to a fresh login of the same type: 1 is WeChat and 2 is
                // QQ.
                if (openSdkLoginInfo.isValidLoginState()) {
                    OpenSdkLoginManager.saveLoginInfo(this, openSdkLoginInfo);
                    OpenSdkLoginManager.callReceiver(getIntent().getParcelableExtra(INTENT_KEY_LOGIN_RECEIVER), openSdkLoginInfo);
                    finish();
                    return;
                }
                if (openSdkLoginInfo.getLoginType() == 1) {
                    loginSucc = loginHandler.handleWXLogin();
                } else if (openSdkLoginInfo.getLoginType() == 2) {
                    loginSucc = loginHandler.handleQQLogin();
                } else {
                    AppUtils.showToast(this, "无法快捷登录，请使用其他登录方式");
                }
            } else {
                AppUtils.showToast(this, "无法快捷登录，请使用其他登录方式");
            }
        } else {
            loginSucc = false;
        }

        // When a helper fails to start, loginHandler has already reported null to the receiver.
        // For an unknown view nothing is reported before finishing.
        if (!loginSucc) {
            AppUtils.showToast(getApplicationContext(), "登录失败");
            finish();
        }
    }

    /**
     * Sends null, meaning no login, to the receiver in the launching intent, and does nothing
     * without an intent.
     */
    public final void sendCancelResult() {
        Intent intent = getIntent();
        if (intent != null) {
            OpenSdkLoginManager.callReceiver(intent.getParcelableExtra(INTENT_KEY_LOGIN_RECEIVER), null);
        }
    }
}
