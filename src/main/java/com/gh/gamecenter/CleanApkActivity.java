/*
 * Toolbar screen hosting EvriNixFragment. The three factories differ only in the bundle.
 * createIntent passes is_choose_apk as false, createIntentChooseApk lets the caller set that flag,
 * and createIntentWithRequestId also adds platform_requests_id. getFallbackIntent relaunches
 * through createIntent, so any flag or request id from the original launch is dropped.
 */
package com.gh.gamecenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gh.gamecenter.common.base.activity.ToolBarActivity;

import androidx.annotation.NonNull;

import app.tracking.ExtensionsKt;

import app.evrinix.EvriNixFragment;

/**
 * 安装包清理
 */
public class CleanApkActivity extends ToolBarActivity {

    @NonNull
    public static Intent createIntent(Context context) {
        return createIntentChooseApk(context, false);
    }

    @NonNull
    public static Intent createIntentChooseApk(Context context, Boolean isChooseApk) {
        Bundle bundleTemp = new Bundle();
        //是否是过来选择apk的标识
        bundleTemp.putBoolean("is_choose_apk", isChooseApk);
        return getTargetIntent(context,CleanApkActivity.class, EvriNixFragment.class, bundleTemp);
    }

    @NonNull
    public static Intent createIntentWithRequestId(Context context, Boolean isChooseApk, String platformRequestsId) {
        Bundle bundleTemp = new Bundle();
        //是否是过来选择apk的标识
        bundleTemp.putBoolean("is_choose_apk", isChooseApk);
        // A null request id is stored as a null string value.
        bundleTemp.putString("platform_requests_id", platformRequestsId);
        return getTargetIntent(context,CleanApkActivity.class, EvriNixFragment.class, bundleTemp);
    }

    @Override
    public void refreshThemeMode() {
        super.refreshThemeMode();
        // The surface colour is applied at creation and again after every theme refresh.
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    @Override
    public Intent getFallbackIntent() {
        return createIntent(CleanApkActivity.this);
    }
}
