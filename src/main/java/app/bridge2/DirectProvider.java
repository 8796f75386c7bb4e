package app.bridge2;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Opens pages outside the app that the host registers with TheRouter.
 */
public interface DirectProvider {
    /**
     * Opens a QQ chat with the given number.
     */
    void directToQq(@NonNull Context context, @NonNull String qq);
}
