/*
 * Adapts Kotlin-style callers to the dialog helpers. Each method first checks that its arguments
 * are non-null, then makes one DialogHelper call, wrapping the Function0 callbacks in the listener
 * types that DialogHelper expects. Confirm and cancel lambdas run only when the helper fires the
 * matching listener; nothing here invokes them directly. The two create methods return the Dialog
 * without showing it, so the caller decides when to show and dismiss it. No state is kept between
 * calls.
 */
package app.bridge;

import android.app.Dialog;
import android.content.Context;

import org.jetbrains.annotations.NotNull;

import app.bridge2.DialogFactory;
import app.analytics.DialogHelper;
import ui.events.CancelListener;
import ui.events.SimpleCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import com.therouter.inject.ServiceProvider;

@ServiceProvider
public final class DialogServiceImpl implements DialogFactory {
    /**
     * Confirm runs when the usage-stats dialog reports SimpleCallback.onDone, and cancel runs when
     * it reports CancelListener.onCancel.
     */
    @Override
    public void showConfirmDialog(@NotNull Context context, @NotNull final Function0<Unit> confirm, @NotNull final Function0<Unit> cancel) {
        // These checks run before any dialog work, so a null argument throws NullPointerException
        // naming the parameter and no dialog is shown.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(confirm, "confirm");
        Intrinsics.checkNotNullParameter(cancel, "cancel");
        DialogHelper.showUsageStatsDialog(context, new SimpleCallback() {
            @Override
            public void onDone() {
                confirm.invoke();
            }
        }, new CancelListener() {
            @Override
            public void onCancel() {
                cancel.invoke();
            }
        });
    }

    /**
     * The confirm path goes through invokeConfirmForWait via a lambda, while cancel uses an
     * anonymous CancelListener; in the end both simply invoke the given function.
     */
    @Override
    public void showRetryDialog(@NotNull Context context, @NotNull final Function0<Unit> confirm, @NotNull final Function0<Unit> cancel) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(confirm, "confirm");
        Intrinsics.checkNotNullParameter(cancel, "cancel");
        DialogHelper.showDownloadNetworkErrorDialog(context, () -> invokeConfirmForWait(confirm), new CancelListener() {
            @Override
            public void onCancel() {
                cancel.invoke();
            }
        });
    }

    @NotNull
    @Override
    public Dialog createProgressDialog(@NotNull Context context, @NotNull String string) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(string, "string");
        Dialog dialog = DialogHelper.createWaitDialog(context, string);
        Intrinsics.checkNotNullExpressionValue(dialog, "createWaitDialog(...)");
        return dialog;
    }

    /**
     * Title and content are passed through unchanged, and only a confirm callback is given to the
     * helper.
     */
    @Override
    public void showAlert(@NotNull Context context, @NotNull String title, @NotNull String content, @NotNull final Function0<Unit> confirm) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(confirm, "confirm");
        DialogHelper.showNoticeDialog(context, title, content, () -> invokeConfirmForMessage(confirm));
    }

    /**
     * The dialog is returned without being shown. As with createProgressDialog, a null result from
     * the helper throws instead of being returned.
     */
    @NotNull
    @Override
    public Dialog createPrivacyDialog(@NotNull Context context, @NotNull final Function0<Unit> confirm) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(confirm, "confirm");
        // Built by DialogHelper.createBindPhoneDialog. confirm runs through invokeConfirmForBind.
        Dialog dialog = DialogHelper.createBindPhoneDialog(context, () -> invokeConfirmForBind(confirm));
        Intrinsics.checkNotNullExpressionValue(dialog, "createBindPhoneDialog(...)");
        return dialog;
    }

    /**
     * The three invokeConfirmFor* helpers do the same thing: each rechecks the captured function
     * for null and calls it. They are public static, so other code can call them directly too.
     */
    public static final void invokeConfirmForBind(Function0<Unit> confirm) {
        Intrinsics.checkNotNullParameter(confirm, "$confirm");
        confirm.invoke();
    }

    public static final void invokeConfirmForMessage(Function0<Unit> confirm) {
        Intrinsics.checkNotNullParameter(confirm, "$confirm");
        confirm.invoke();
    }

    public static final void invokeConfirmForWait(Function0<Unit> confirm) {
        Intrinsics.checkNotNullParameter(confirm, "$confirm");
        confirm.invoke();
    }
}
