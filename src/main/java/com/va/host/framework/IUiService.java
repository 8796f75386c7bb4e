/*
 * Loads an image URL into an ImageView, either plain or as a circle where the URL may be null, and
 * shows toasts.
 */
package com.va.host.framework;

import android.widget.ImageView;

import androidx.annotation.NonNull;

public interface IUiService {
    void show(@NonNull ImageView view, @NonNull String url);

    void showAsCircle(@NonNull ImageView view, String url);

    void toast(@NonNull String message);
}
