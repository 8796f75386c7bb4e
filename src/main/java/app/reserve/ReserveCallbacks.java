/*
 * Declares twelve UI callbacks for a reservation flow; only onResult, setEnabled and setChecked
 * carry arguments, and onResult's message must be non-null.
 */
package app.reserve;

import org.jetbrains.annotations.NotNull;

public interface ReserveCallbacks {
    void onResult(boolean merge, @NotNull String message);

    void onLoading();

    void onShow();

    void setEnabled(boolean checked);

    void onCancel();

    void onDismiss();

    void onStart();

    void onReset();

    void onRefresh();

    void onClick();

    void setChecked(boolean checked);

    void onFinish();
}
