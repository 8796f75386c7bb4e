// Stand-in for the QQ mini game SDK (qqmini; not served by any registry): g() is the SDK's
// obfuscated name of the factory's single instance; its context is the one MiniSDK.init was given
// (null before that).
package com.tencent.qqmini.sdk.launcher;

import android.content.Context;

public final class AppLoaderFactory {

    private static final AppLoaderFactory INSTANCE = new AppLoaderFactory();

    private volatile Context context;

    private AppLoaderFactory() {
    }

    public static AppLoaderFactory g() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
