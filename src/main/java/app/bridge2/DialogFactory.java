/*
 * Builds and shows app dialogs. The two create methods hand a non-null Dialog back to the caller.
 * The three show methods return nothing and report the user's choice through their Function0
 * callbacks.
 */
package app.bridge2;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public interface DialogFactory {
    @NonNull
    Dialog createPrivacyDialog(@NonNull Context activity, @NonNull Function0<Unit> onRefresh);

    @NonNull
    Dialog createProgressDialog(@NonNull Context activity, @NonNull String message);

    void showAlert(@NonNull Context context, @NonNull String message, @NonNull String loginEntrance, @NonNull Function0<Unit> onRefresh);

    void showConfirmDialog(@NonNull Context context, @NonNull Function0<Unit> onConfirm, @NonNull Function0<Unit> onCancel);

    void showRetryDialog(@NonNull Context context, @NonNull Function0<Unit> onRefresh, @NonNull Function0<Unit> onCancel);
}
