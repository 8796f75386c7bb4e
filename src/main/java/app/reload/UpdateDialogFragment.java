/*
 * Shows an app-update prompt as a dialog, switches to a download-progress view when the user
 * confirms, and returns to the prompt with install wording once the download completes. The entity
 * travels through the fragment arguments set by Factory and is read back in onCreate; onCreateView
 * then shows the prompt. A download listener, registered from onStart to onStop, feeds progress
 * into the dialog, and the shared updating flag decides whether an event redraws progress or only
 * relabels prompt buttons. Forced updates make the dialog non-cancellable and exit the app instead
 * of just closing.
 */
package app.reload;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.analytics.GameRouter;
import app.analytics.InstallHelper;
import app.fragment.tabs.BaseDialogFragment;
import com.gh.download.DownloadEntity;
import com.gh.download.DownloadListener;
import com.gh.download.DownloadStatus;
import core.AppExecutors;
import app.download4.DownloadManager;
import app.tracking.EventReporter;
import app.tracking.NetworkUtils2;
import app.tracking.SensorsBridge;
import update.UpdateManager;
import app.utils.Callback;
import app.utils.ColoredSpanBuilder;
import app.utils.DensityUtils;
import com.gh.common.util.SpeedUtils;
import app.utils.ToastUtils2;
import app.ui.widget.ClickThroughMovementMethod;

import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.AppUpdateHintDialogBinding;
import com.gh.gamecenter.databinding.AppUpdatingDialogBinding;
import com.gh.gamecenter.databinding.DialogUpdateBinding;
import com.gh.gamecenter.entity.AppEntity;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

public final class UpdateDialogFragment extends BaseDialogFragment {

    /**
     * Argument key that Factory.newInstance writes and onCreate reads back.
     */
    public static final String UPDATE_ENTITY_KEY = "update_entity";

    public static final Factory FACTORY = new Factory();

    /**
     * Null until onCreate reads the arguments; onCreateDialog, onCreateView and the listener call
     * requireNonNull on it, so a missing argument throws.
     */
    public AppEntity entity;
    /**
     * Kept only in this field, not in the arguments bundle.
     */
    public Callback dismissCallback;
    /**
     * True while the progress view is shown: showUpdatingView sets it and showHint clears it; the
     * listener reads it to route events.
     */
    public boolean updating;

    /**
     * Set by onCancelClick so onDismiss does not record a second, generic close event.
     */
    public final AtomicBoolean dismissed = new AtomicBoolean(false);
    /**
     * Inflated on the first getBinding call; the one binding holds both the prompt and the
     * progress sub-layouts.
     */
    public final Lazy<DialogUpdateBinding> binding$delegate = LazyKt.lazy(() -> DialogUpdateBinding.inflate(getLayoutInflater()));

    public final DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onDownloadDone(DownloadEntity downloadEntity) {
            // Routes completion through onDownloadUpdate so the done status is handled in one
            // place.
            super.onDownloadDone(downloadEntity);
            this.onDownloadUpdate(downloadEntity);
        }

        @Override
        public void onDownloadUpdate(DownloadEntity downloadEntity) {
            String string2 = downloadEntity.getName();
            // Only downloads whose name contains this fixed fragment reach the dialog; all others
            // are ignored.
            if (StringsKt.contains(string2, "\u5149\u73af\u52a9\u624b", false)) {
                if (UpdateDialogFragment.this.updating) {
                    AppUpdatingDialogBinding appUpdatingDialogBinding = UpdateDialogFragment.this.getBinding().updatingDialog;
                    AppEntity appEntity = Objects.requireNonNull(UpdateDialogFragment.this.entity);
                    UpdateDialogFragment.this.updateDownloadStatus(appUpdatingDialogBinding, downloadEntity, appEntity);
                } else if (DownloadStatus.done == downloadEntity.getStatus()) {
                    AppUpdateHintDialogBinding appUpdateHintDialogBinding = UpdateDialogFragment.this.getBinding().updateHintDialog;
                    AppEntity appEntity = Objects.requireNonNull(UpdateDialogFragment.this.entity);
                    // The UpdateManager flag, not AppEntity.isForceUpdate, picks install versus
                    // update wording here.
                    boolean bl = UpdateManager.INSTANCE.isForceUpdate(Objects.requireNonNull(UpdateDialogFragment.this.entity));
                    UpdateDialogFragment.this.updateHintButtons(appUpdateHintDialogBinding, appEntity, bl);
                }
            }
        }
    };

    /**
     * Cancels by URL, then either exits the app for a forced update or closes the dialog; it
     * leaves dismissed unset, so onDismiss still records a generic close.
     */
    public static final void onCancelDownloadClick(AppEntity appEntity, UpdateDialogFragment updateDialogFragment, View view) {
        DownloadManager downloadManager = DownloadManager.getManager();
        downloadManager.cancelByUrl(appEntity.getUrl());
        if (appEntity.isForceUpdate()) {
            UpdateManager.INSTANCE.exitApp();
        } else {
            updateDialogFragment.dismissFragment();
        }
    }

    /**
     * The tracked mode label is chosen by the entity's force flag. Setting dismissed before
     * closing stops onDismiss from recording a second event. For a forced update the dialog is not
     * dismissed; the app exits after 500 ms on the main executor.
     */
    public static final void onCancelClick(TextView textView, UpdateDialogFragment updateDialogFragment, AppEntity appEntity, View view) {
        String customEventTitle = textView.getText().toString();
        AppEntity appEntity2 = updateDialogFragment.entity;
        String string2 = appEntity2 != null ? appEntity2.getGameId() : null;
        AppEntity appEntity3 = updateDialogFragment.entity;
        boolean bl = appEntity3 != null && appEntity3.isForceUpdate();
        SensorsBridge.trackVersionUpdateDialogClick(customEventTitle, string2, bl ? "\u5173\u95ed\u4e14\u5f3a\u9000" : "\u4ec5\u5173\u95ed");
        updateDialogFragment.dismissed.set(true);
        if (appEntity.isForceUpdate()) {
            AppExecutors.mainExecutor().postDelayed(() -> exitApp(), 500L);
        } else {
            updateDialogFragment.dismissFragment();
        }
    }

    public static final void exitApp() {
        UpdateManager.INSTANCE.exitApp();
    }

    /**
     * Installs from UpdateManager's apk path only when its flag is set and the button no longer
     * shows the label that updateHintButtons uses for the non-downloaded case; otherwise it shows
     * the progress view. The click is tracked after either branch.
     */
    public static final void onConfirmClick(AppEntity appEntity, TextView textView, Context context, UpdateDialogFragment updateDialogFragment, View view) {
        String customEventTitle;
        UpdateManager updateManager = UpdateManager.INSTANCE;
        boolean bl = updateManager.isForceUpdate(appEntity);
        // The apk is already downloaded: install it instead of downloading again
        if (bl && !Objects.equals(textView.getText(), "\u7acb\u5373\u66f4\u65b0")) {
            EventReporter.reportUpgrade(context, "install");
            InstallHelper.installPackage(context, false, updateManager.getApkPath(appEntity), null);
        } else {
            updateDialogFragment.showUpdatingView(appEntity);
        }
        customEventTitle = textView.getText().toString();
        AppEntity appEntity2 = updateDialogFragment.entity;
        String string2 = appEntity2 != null ? appEntity2.getGameId() : null;
        AppEntity appEntity3 = updateDialogFragment.entity;
        boolean bl2 = appEntity3 != null && appEntity3.isForceUpdate();
        SensorsBridge.trackVersionUpdateDialogClick(customEventTitle, string2, bl2 ? "\u5173\u95ed\u4e14\u5f3a\u9000" : "\u4ec5\u5173\u95ed");
    }

    /**
     * A cancelled download skips the drawing below but still passes through the status checks,
     * none of which match it.
     */
    @SuppressLint("SetTextI18n")
    public final void updateDownloadStatus(AppUpdatingDialogBinding appUpdatingDialogBinding, DownloadEntity downloadEntity, AppEntity appEntity) {
        String string2;
        if (DownloadStatus.cancel != downloadEntity.getStatus()) {
            long l = downloadEntity.getProgress();
            // The long division truncates to whole KiB first: 5,242,880 bytes gives 5120, then
            // 5120 / 1024.0 = 5.0, shown as "5.00MB".
            float f = l / 1024L / 1024.0F;
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            appUpdatingDialogBinding.sizeTv.setText(decimalFormat.format(Float.valueOf(f)) + "MB");
            TextView textView = appUpdatingDialogBinding.remainingTv;
            // Speed is multiplied by 1024 before SpeedUtils computes the remaining time.
            string2 = String.format("\u5269\u4f59%s", Arrays.copyOf(new Object[]{SpeedUtils.getRemainTime(downloadEntity.getSize(), downloadEntity.getProgress(), downloadEntity.getSpeed() * 1024L)}, 1));
            textView.setText(string2);
            // The bar takes the percent times ten, so 37.5 percent sets 375.
            appUpdatingDialogBinding.progressBar.setProgress(MathKt.roundToInt(downloadEntity.getPercent() * 10));
            int n = appUpdatingDialogBinding.progressBar.getWidth();
            // Pixel offset of the indicator: 37.5 percent of a 600 px bar is 225 px. getWidth
            // returns 0 before layout, which leaves the offset at 0.
            double d = downloadEntity.getPercent() / 100 * n;
            ViewGroup.LayoutParams layoutParams = appUpdatingDialogBinding.progressIndicator.getLayoutParams();
            if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                ((ConstraintLayout.LayoutParams) layoutParams).leftMargin = MathKt.roundToInt(d);
                appUpdatingDialogBinding.progressIndicator.setLayoutParams(layoutParams);
            }
            layoutParams = appUpdatingDialogBinding.progressFill.getLayoutParams();
            // The fill reaches the indicator plus 5 dp, so 225 px becomes 225 px plus 5 dp.
            layoutParams.width = (int) (d + DensityUtils.dp(5.0f));
            appUpdatingDialogBinding.progressFill.setLayoutParams(layoutParams);
            appUpdatingDialogBinding.percentTv.setText(downloadEntity.getPercent() + " %");
        }
        if (DownloadStatus.done == downloadEntity.getStatus()) {
            // Once done, the task is cancelled with the given option flags, and the prompt is
            // shown again with bl false, so no show event is tracked twice.
            DownloadManager.getManager().cancelTaskWithOptions(downloadEntity.getUrl(), false, true, false);
            try {
                Context context = this.requireContext();
                this.showHint(context, appEntity, false);
            }
            catch (Throwable throwable) {}
        } else {
            // Each error status shows its own toast and stops; hijack is the last check, so it
            // needs no return.
            if (DownloadStatus.neterror == downloadEntity.getStatus()) {
                ToastUtils2.show("\u7f51\u7edc\u9519\u8bef\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                return;
            }
            if (DownloadStatus.diskisfull == downloadEntity.getStatus()) {
                ToastUtils2.show("\u78c1\u76d8\u5df2\u6ee1\uff0c\u8bf7\u6e05\u7406\u540e\u91cd\u8bd5");
                return;
            }
            if (DownloadStatus.diskioerror == downloadEntity.getStatus()) {
                ToastUtils2.show("\u78c1\u76d8 IO \u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                return;
            }
            if (DownloadStatus.timeout == downloadEntity.getStatus()) {
                ToastUtils2.show("\u8bf7\u6c42\u8d85\u65f6\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                return;
            }
            if (DownloadStatus.notfound == downloadEntity.getStatus()) {
                ToastUtils2.show("\u4e0b\u8f7d\u94fe\u63a5\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                return;
            }
            if (DownloadStatus.hijack == downloadEntity.getStatus()) {
                ToastUtils2.show("\u7f51\u7edc\u52ab\u6301\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
            }
        }
    }

    /**
     * bl marks the first display: only then are the show event and the notice report sent.
     */
    public final void showHint(Context context, AppEntity appEntity, boolean bl) {
        this.updating = false;
        AppUpdateHintDialogBinding appUpdateHintDialogBinding = this.getBinding().updateHintDialog;
        AppUpdatingDialogBinding appUpdatingDialogBinding = this.getBinding().updatingDialog;
        // 8 is View.GONE and 0 is View.VISIBLE: only one of the two sub-layouts is visible at a
        // time.
        appUpdatingDialogBinding.getRoot().setVisibility(8);
        appUpdateHintDialogBinding.getRoot().setVisibility(0);
        final TextView textView = appUpdateHintDialogBinding.cancel;
        final TextView textView2 = appUpdateHintDialogBinding.confirm;
        // Without an external link, the link line keeps whatever visibility the layout gives it.
        if (!TextUtils.isEmpty(appEntity.getExternalLink())) {
            TextView externalTextTv = appUpdateHintDialogBinding.externalTextTv;
            ColoredSpanBuilder coloredSpanBuilder = new ColoredSpanBuilder("\u90e8\u5206\u8bbe\u5907\u82e5\u65e0\u6cd5\u66f4\u65b0\u5b89\u88c5\uff0c\u8bf7\u524d\u5f80\u5b98\u7f51\u8fdb\u884c\u4e0b\u8f7d\u5b89\u88c5\uff1a" + appEntity.getExternalLink());
            String string2 = appEntity.getExternalLink();
            // The fixed prefix is 24 characters, so the clickable span covers exactly the appended
            // link; changing the prefix means changing 24.
            externalTextTv.setText(coloredSpanBuilder.addClickableSpan(context, 24, string2.length() + 24, R.color.text_theme, false, () -> {
                GameRouter.openWebPage(context, Objects.requireNonNull(appEntity.getExternalLink()));
                return Unit.INSTANCE;
            }).build());
            externalTextTv.setMovementMethod(ClickThroughMovementMethod.getInstance());
            externalTextTv.setVisibility(0);
        }
        // Every branch below ends up passing this same flag to updateHintButtons; the branches
        // differ only in that Wi-Fi without the flag also calls updateState with true.
        boolean forceUpdate = UpdateManager.INSTANCE.isForceUpdate(appEntity);
        boolean bl3 = NetworkUtils2.isWifiConnected(context);
        if (bl3) {
            if (!forceUpdate) {
                updateHintButtons(appUpdateHintDialogBinding, appEntity, false);
                UpdateManager.INSTANCE.updateState(appEntity, true);
            } else {
                updateHintButtons(appUpdateHintDialogBinding, appEntity, true);
            }
        } else {
            updateHintButtons(appUpdateHintDialogBinding, appEntity, forceUpdate);
        }
        // The description is parsed as HTML, not shown as plain text.
        appUpdateHintDialogBinding.contentTv.setText(Html.fromHtml(appEntity.getDescription()));
        appUpdateHintDialogBinding.versionTv.setText(String.format("\u7248\u672c%s\u66f4\u65b0\u65e5\u5fd7\uff1a", appEntity.getVersion()));
        appUpdateHintDialogBinding.sizeTv.setText(String.format("\u5927\u5c0f %s", appEntity.getSize()));
        // Listeners are rebound on each call so they capture the current entity and context.
        textView.setOnClickListener(view -> onCancelClick(textView, this, appEntity, view));
        textView2.setOnClickListener(view -> onConfirmClick(appEntity, textView2, context, this, view));
        // bl is true only from onCreateView, so returning from a finished download does not report
        // another show.
        if (bl) {
            AppEntity appEntity2 = this.entity;
            String string3 = appEntity2 != null ? appEntity2.getGameId() : null;
            AppEntity appEntity3 = this.entity;
            boolean bl2 = appEntity3 != null && appEntity3.isForceUpdate();
            SensorsBridge.trackVersionUpdateDialogShow(string3, bl2 ? "\u5173\u95ed\u4e14\u5f3a\u9000" : "\u4ec5\u5173\u95ed");
            EventReporter.reportUpgrade(context, "notice");
        }
    }

    /**
     * Switches visibility and the updating flag, then calls updateState with false; the progress
     * fields fill in only as listener events arrive.
     */
    public final void showUpdatingView(final AppEntity appEntity) {
        this.updating = true;
        final AppUpdatingDialogBinding appUpdatingDialogBinding = this.getBinding().updatingDialog;
        AppUpdateHintDialogBinding appUpdateHintDialogBinding = this.getBinding().updateHintDialog;
        appUpdatingDialogBinding.getRoot().setVisibility(0);
        appUpdateHintDialogBinding.getRoot().setVisibility(8);
        appUpdatingDialogBinding.cancel.setOnClickListener(view -> onCancelDownloadClick(appEntity, this, view));
        // Only warns about mobile data; the flow is the same on any network.
        if (NetworkUtils2.isMobileNetwork(this.getContext())) {
            ToastUtils2.show("\u5f53\u524d\u4f7f\u7528\u79fb\u52a8\u6570\u636e\u8fdb\u884c\u4e0b\u8f7d");
        }
        UpdateManager.INSTANCE.updateState(appEntity, false);
    }

    /**
     * bl picks install or update wording and shows downloadedHint; the entity's force flag then
     * picks one of two cancel labels within each, four combinations in all.
     */
    public final void updateHintButtons(AppUpdateHintDialogBinding appUpdateHintDialogBinding, AppEntity appEntity, boolean bl) {
        String string2 = bl ? "\u7acb\u5373\u5b89\u88c5" : "\u7acb\u5373\u66f4\u65b0";
        String string3 = bl ? (appEntity.isForceUpdate() ? "\u6682\u4e0d\u5b89\u88c5\uff0c\u9000\u51fa\u5149\u73af" : "\u6682\u4e0d\u5b89\u88c5") : (appEntity.isForceUpdate() ? "\u6682\u4e0d\u66f4\u65b0\uff0c\u9000\u51fa\u5149\u73af" : "\u6682\u4e0d\u66f4\u65b0");
        appUpdateHintDialogBinding.confirm.setText(string2);
        appUpdateHintDialogBinding.downloadedHint.setVisibility(bl ? 0 : 8);
        appUpdateHintDialogBinding.cancel.setText(string3);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // A forced update blocks back-press, outside-touch and programmatic dismissal through
        // setDismissible.
        Dialog dialog = super.onCreateDialog(bundle);
        AppEntity appEntity = Objects.requireNonNull(this.entity);
        boolean bl = !appEntity.isForceUpdate();
        dialog.setCancelable(bl);
        dialog.setCanceledOnTouchOutside(bl);
        this.setDismissible(bl);
        return dialog;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Runs before onCreateDialog and onCreateView, which both require the entity set here.
        super.onCreate(bundle);
        // After recreation from saved state the fragment dismisses itself. The entity is still
        // read, since the dialog and its view are created before the dismissal takes effect.
        if (bundle != null) {
            this.dismissFragment();
        }
        AppEntity appEntity;
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            appEntity = (AppEntity) arguments.getParcelable(UPDATE_ENTITY_KEY);
        } else {
            appEntity = null;
        }
        this.entity = appEntity;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Context context = this.requireContext();
        AppEntity appEntity = Objects.requireNonNull(this.entity);
        this.showHint(context, appEntity, true);
        RelativeLayout root = this.getBinding().getRoot();
        return root;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        if (!this.dismissed.get()) {
            AppEntity appEntity = this.entity;
            String string2 = appEntity != null ? appEntity.getGameId() : null;
            AppEntity appEntity2 = this.entity;
            boolean bl = appEntity2 != null && appEntity2.isForceUpdate();
            SensorsBridge.trackVersionUpdateDialogClick("\u5173\u95ed\u5f39\u7a97", string2, bl ? "\u5173\u95ed\u4e14\u5f3a\u9000" : "\u4ec5\u5173\u95ed");
        }
        Callback callback = this.dismissCallback;
        if (callback != null) {
            callback.call();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        DownloadManager.getManager().registerCallback(this.downloadListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        DownloadManager.getManager().unregisterCallback(this.downloadListener);
    }

    /**
     * Every caller shares the single lazily inflated binding.
     */
    public final DialogUpdateBinding getBinding() {
        return this.binding$delegate.getValue();
    }

    /**
     * newInstance puts the entity in the arguments bundle; the dismiss callback is assigned to the
     * field only.
     */
    public static final class Factory {
        public Factory() {}

        public final UpdateDialogFragment newInstance(AppEntity updateEntity, Callback dismissCallback) {
            UpdateDialogFragment updateDialogFragment = new UpdateDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable(UPDATE_ENTITY_KEY, updateEntity);
            updateDialogFragment.setArguments(bundle);
            updateDialogFragment.dismissCallback = dismissCallback;
            return updateDialogFragment;
        }
    }
}
