/*
 * Runs an update check behind a wait dialog. setLoadingVisible shows the dialog and starts
 * UpdateManager.checkUpdate, and when the check finishes dismissAndUpdate closes the dialog, then
 * either shows the update dialog or a fixed toast. The dialog is created before the check starts,
 * so it already exists when the completion callback dismisses it.
 */
package app.bridge;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import app.analytics.DialogHelper;
import app.bridge2.LoadingController;
import com.gh.gamecenter.manager.UpdateManager;
import app.utils.ToastUtils2;

@com.therouter.inject.ServiceProvider
public final class UpdateChecker implements LoadingController {
    public static final void dismissAndUpdate(Dialog dialog, boolean manual, FragmentActivity fragmentActivity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragmentActivity, "$activity");
        // The wait dialog is dismissed before anything else is shown, so it cannot stay open under
        // the update dialog or the toast.
        dialog.dismiss();
        if (UpdateManager.shouldShowUpdate(manual)) {
            UpdateManager.showUpdateDialog(fragmentActivity, () -> { doNothing(); return kotlin.Unit.INSTANCE; });
        } else {
            // Shown when shouldShowUpdate says no update applies for this manual or automatic
            // check.
            ToastUtils2.showToast("您的星河盒子已是最新版本");
        }
    }

    // Callback for the update flow; nothing to do afterwards.
    public static final void doNothing() {
    }

    @Override
    public void setLoadingVisible(@org.jetbrains.annotations.NotNull FragmentActivity fragmentActivity, final boolean manual) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
        final Dialog createWaitDialog = DialogHelper.createWaitDialog(fragmentActivity, "检查更新中...");
        // The same manual flag goes to checkUpdate and, through dismissAndUpdate, to
        // shouldShowUpdate, so both steps judge the same kind of check.
        UpdateManager.checkUpdate(manual, () -> { dismissAndUpdate(createWaitDialog, manual, fragmentActivity); return kotlin.Unit.INSTANCE; });
    }
}
