package app.bridge2;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * showDialogMessage needs a Context, while showToast takes only the message text.
 */
public interface MessageDisplay {
    void showDialogMessage(@NonNull Context context, @NonNull String message);
    void showToast(@NonNull String message);
}
