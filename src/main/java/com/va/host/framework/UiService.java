/*
 * Implements IUiService by handing each call to a static helper: images go to the ExtensionsKt
 * loaders and messages go to ToastManager.
 */
package com.va.host.framework;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.extensions.ExtensionsKt;

import app.toast.ToastManager;

public class UiService implements IUiService {
    @Override  // com.va.host.framework.IUiService
    public void show(@NonNull ImageView view, @NonNull String path) {
        ExtensionsKt.loadImage(view, path);
    }

    @Override  // com.va.host.framework.IUiService
    public void showAsCircle(@NonNull ImageView imageView, String url) {
        // A null or empty URL loads nothing, and this method leaves the view untouched.
        if(url != null && !url.isEmpty()) {
            ExtensionsKt.loadImageTransformed(imageView, url);
        }
    }

    @Override  // com.va.host.framework.IUiService
    public void toast(@NonNull String msg) {
        ToastManager.show(msg);
    }
}
