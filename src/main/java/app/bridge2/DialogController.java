/*
 * Shows dialogs, messages, popups and banners in a Fragment or Activity, can dismiss all of them
 * for a context, and sets an on/off switch per context. Every show-style method takes the same
 * three callbacks: onConfirm, onCancel and a Boolean-taking callback. isFeatureEnabled answers
 * with a boolean for a title string.
 */
package app.bridge2;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public interface DialogController {
    void showFragmentDialog(@NonNull Fragment fragment, @NonNull String title, @NonNull Function0<Unit> onConfirm,
                            @NonNull Function0<Unit> onCancel, @NonNull Function1<? super Boolean, Unit> callback);

    void showMessage(@NonNull Context context, @NonNull String tag, @NonNull String message);

    boolean isFeatureEnabled(@NonNull String title);

    /**
     * The popup is placed in the given container, with minDistance and slideThreshold passed as
     * floats. The activity variant below takes these as ints instead.
     */
    void showPopupInFragment(@NonNull Fragment fragment, @NonNull ViewGroup popupContainer, @NonNull String message,
                             float minDistance, float slideThreshold, @NonNull Function0<Unit> onConfirm,
                             @NonNull Function0<Unit> onCancel, @NonNull Function1<? super Boolean, Unit> callback);

    /**
     * Unlike the fragment popup, distances are ints here. The caller also supplies a target point
     * (targetX, targetY), a target view and an int anchorMode.
     */
    void showPopupInActivity(@NonNull Activity activity, @NonNull String message, int minDistance, int slideThreshold,
                             float targetX, float targetY, @NonNull ViewGroup targetView, int anchorMode,
                             @NonNull Function0<Unit> onConfirm, @NonNull Function0<Unit> onCancel,
                             @NonNull Function1<? super Boolean, Unit> callback);

    /**
     * The banner is placed in the given container, and scrollableHeight is passed as a float.
     */
    void showBannerInFragment(@NonNull Fragment fragment, @NonNull ViewGroup container, @NonNull String name,
                              float scrollableHeight, @NonNull Function0<Unit> onConfirm,
                              @NonNull Function0<Unit> onCancel, @NonNull Function1<? super Boolean, Unit> callback);

    void dismissAll(@NonNull Context context);

    void setSwitch(@NonNull Context context, boolean enable);
}
