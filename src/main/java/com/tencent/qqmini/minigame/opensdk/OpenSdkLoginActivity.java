/*
 * Base activity that owns a QQ and a WeChat LoginHelper and exposes them to subclasses through
 * loginHandler. The helpers are created in onCreate, receive every onActivityResult, and are torn
 * down in onDestroy. A subclass must therefore run super.onCreate before using loginHandler, or
 * every login reports failure. Outcomes go to the ResultReceiver stored under
 * INTENT_KEY_LOGIN_RECEIVER, with null for failure or cancel.
 */
package com.tencent.qqmini.minigame.opensdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import androidx.annotation.Nullable;

import com.tencent.qqmini.minigame.opensdk.qq.QQLoginHelper;
import com.tencent.qqmini.minigame.opensdk.wx.WXLoginHelper;
import com.tencent.qqmini.sdk.launcher.model.OpenSdkLoginInfo;

import auth.LoginHelper;

public abstract class OpenSdkLoginActivity extends Activity {

    /**
     * Intent extra key for the ResultReceiver that handleLoginResult and subclasses report to.
     */
    public static final String INTENT_KEY_LOGIN_RECEIVER = "intent_key_login_receiver";

    private static final String TAG = "OpenSdkLoginActivity";

    private LoginHelper qqLoginHelper = null;
    private LoginHelper wxLoginHelper = null;

    public interface IOpenSdkLoginHandler {
        /**
         * 处理登录流程。
         *
         * @return 当前登录的类型是否可以正常开始登录流程。
         * 返回 false，则会调用 finish 方法
         */
        boolean handleQQLogin();

        boolean handleWXLogin();

    }

    /**
     * Each method reports a null result and returns false when its helper is missing or its login
     * call returns false. A true return only means the flow could start.
     */
    public final IOpenSdkLoginHandler loginHandler = new IOpenSdkLoginHandler() {
        @Override
        public boolean handleQQLogin() {
            boolean loginSucc = false;
            if (qqLoginHelper != null) {
                loginSucc = qqLoginHelper.login(OpenSdkLoginActivity.this);
            }
            if (!loginSucc) {
                handleLoginResult(null);
            }
            return loginSucc;
        }

        @Override
        public boolean handleWXLogin() {
            boolean loginSucc = false;
            if (wxLoginHelper != null) {
                loginSucc = wxLoginHelper.login(OpenSdkLoginActivity.this);
            }
            if (!loginSucc) {
                handleLoginResult(null);
            }
            return loginSucc;
        }
    };


    public void handleLoginResult(@Nullable OpenSdkLoginInfo loginInfo) {
        // 通知调用方结果
        final ResultReceiver receiver = getIntent().getParcelableExtra(INTENT_KEY_LOGIN_RECEIVER);
        OpenSdkLoginManager.callReceiver(receiver, loginInfo);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both helpers receive every result, since no request code is checked here.
        if (qqLoginHelper != null) {
            qqLoginHelper.onActivityResult(requestCode, resultCode, data);
        }
        if (wxLoginHelper != null) {
            wxLoginHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // A cancel is reported before the default back handling closes the activity.
        handleLoginResult(null);
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        qqLoginHelper = new QQLoginHelper();
        wxLoginHelper = new WXLoginHelper();
    }


    @Override
    public void onDestroy() {
        if (qqLoginHelper != null) {
            qqLoginHelper.onDestroy(this);
        }
        if (wxLoginHelper != null) {
            wxLoginHelper.onDestroy(this);
        }
        super.onDestroy();
    }
}
