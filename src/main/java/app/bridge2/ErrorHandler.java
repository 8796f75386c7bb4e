/*
 * Reports errors for a context, either from a plain message or from a Retrofit HttpException with
 * a custom message. Each method takes a flag for showing a dialog, and msg and errorInfo may be
 * null.
 */
package app.bridge2;

import android.content.Context;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;
import retrofit2.HttpException;

public interface ErrorHandler {
    void showError(@NonNull Context context, @Nullable String msg, boolean showDialog);

    void handleError(@NonNull Context context, @Nullable HttpException errorInfo, @NonNull String customMessage, boolean showDialog);

    // Fills in default arguments for callers that omit trailing parameters.
    final class DefaultImpls {
        /**
         * showDialog is the third parameter, so bit 4 marks it omitted and sets it to false. For
         * example, mask 4 forwards showError(context, msg, false). A non-null marker throws
         * instead.
         */
        public static void showError$default(ErrorHandler errorHandler, Context context, String msg, boolean showDialog, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: handleError");
            } else {
                if ((mask & 4) != 0) {
                    showDialog = false;
                }
                errorHandler.showError(context, msg, showDialog);
            }
        }
    }
}
