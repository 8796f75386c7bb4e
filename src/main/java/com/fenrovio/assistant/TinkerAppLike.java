/*
 * Application delegate for a Tinker-loaded app. When the base context attaches, it installs
 * MultiDex and then the hot-patch loader. In onCreate it initializes Bugly reporting. Both the
 * patch install and the Bugly init are skipped unless HaloApp.shouldShowPrivacy returns true for
 * the context.
 */
package com.fenrovio.assistant;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.multidex.MultiDex;

import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.tinker.loader.app.DefaultApplicationLike;

public class TinkerAppLike extends DefaultApplicationLike {

    public TinkerAppLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 对隐私协议没有选择同意的情况下，不走初始化流程
        if (!HaloApp.shouldShowPrivacy(getApplication())) {
            return;
        }
        Bugly.init(getApplication(), "YOUR_BUGLY_APP_ID", false);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        // MultiDex is installed before the early return, so secondary dex classes can load whether
        // or not the privacy check passes.
        MultiDex.install(base);

        // 对隐私协议没有选择同意的情况下，不走初始化流程
        if (!HaloApp.shouldShowPrivacy(base)) {
            return;
        }

        Beta.installTinker(this);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback) {
        // Forwards to the real Application, because this delegate is not itself an Application.
        getApplication().registerActivityLifecycleCallbacks(callback);
    }
}
