/*
 * Dialog for an app update described by an AppEntity passed in its arguments. It holds two panels:
 * a hint panel with changelog, version, size and confirm/cancel buttons, and an updating panel
 * with download progress. onCreateView fills the hint panel. On Wi-Fi, when the APK is not yet
 * downloaded, it also starts a download in the background. Confirm either installs a downloaded
 * APK or switches to the updating panel and starts a download. A DownloadListener is registered
 * between onStart and onStop. It routes matching download events to the progress display or to the
 * hint buttons, depending on isUpdating. A forced update makes the dialog non-cancelable and turns
 * cancel into exiting the app.
 */
package com.gh.gamecenter.fragment;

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

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import com.gh.gamecenter.common.base.fragment.BaseDialogFragment;
import com.gh.gamecenter.databinding.AppUpdateHintDialogBinding;
import com.gh.gamecenter.databinding.AppUpdatingDialogBinding;
import com.gh.gamecenter.databinding.DialogUpdateBinding;
import com.gh.gamecenter.entity.AppEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.math.MathKt;

import h8.ApkInstaller;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import ma.ClickAction;
import com.gh.common.util.DisplayUtils;
import ma.SpanTextBuilder;
import com.gh.common.util.SpeedUtils;
import toast.ToastUtils;

import com.gh.download.DownloadEntity;
import com.gh.download.DownloadListener;
import com.gh.download.DownloadStatus;

import xh.UpdateManager;

import helper.AnalyticsTracker;
import com.gh.common.util.NetworkUtils;
import y9.StatisticsHelper;

import z9.CustomLinkMovementMethod;

import core.AppExecutors;
import m8.DownloadManager;
import kotlin.text.StringsKt;

public final class UpdateDialogFragment extends BaseDialogFragment {
    @NotNull
    public static final String ARG_UPDATE_ENTITY = "update_entity";
    @NotNull
    public static final Companion Companion = new Companion(null);
    @Nullable
    public AppEntity appEntity;
    @Nullable
    public ClickAction dismissCallback;
    /**
     * True while the updating panel is shown. showUpdating sets it and showHint clears it, and the
     * listener branches on it.
     */
    public boolean isUpdating;
    @NotNull
    public final AtomicBoolean dismissedFlag = new AtomicBoolean(false);
    @NotNull
    public final Lazy binding$delegate = LazyKt.lazy(new Function0<DialogUpdateBinding>() {
        @Override
        @NotNull
        public final DialogUpdateBinding invoke() {
            return DialogUpdateBinding.inflate(getLayoutInflater());
        }
    });
    @NotNull
    public final DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onDataChanged(@NotNull DownloadEntity downloadEntity) {
            String name = downloadEntity.getName();
            // Only download entries whose name contains this fixed text are handled; every other
            // download is ignored.
            if (StringsKt.contains(name, "光环助手", false, 2, null)) {
                // While updating, each event refreshes the progress panel. Otherwise only a
                // finished download matters, and it switches the hint buttons to reflect whether
                // the APK is now on disk.
                if (UpdateDialogFragment.this.isUpdating) {
                    UpdateDialogFragment updateDialogFragment = UpdateDialogFragment.this;
                    AppUpdatingDialogBinding appUpdatingDialogBinding = updateDialogFragment.getBinding().updatingContainerView;
                    AppEntity appEntity2 = UpdateDialogFragment.this.appEntity;
                    Intrinsics.checkNotNull(appEntity2);
                    updateDialogFragment.updateDownloadProgress(appUpdatingDialogBinding, downloadEntity, appEntity2);
                } else if (DownloadStatus.done == downloadEntity.getStatus()) {
                    UpdateDialogFragment updateDialogFragment2 = UpdateDialogFragment.this;
                    AppUpdateHintDialogBinding appUpdateHintDialogBinding = updateDialogFragment2.getBinding().updateHintContainerView;
                    AppEntity appEntity3 = UpdateDialogFragment.this.appEntity;
                    Intrinsics.checkNotNull(appEntity3);
                    UpdateManager updateManager = UpdateManager.INSTANCE;
                    AppEntity appEntity = UpdateDialogFragment.this.appEntity;
                    Intrinsics.checkNotNull(appEntity);
                    updateDialogFragment2.updateHintButtons(appUpdateHintDialogBinding, appEntity3, updateManager.isApkDownloaded(appEntity));
                }
            }
        }

        @Override
        public void onDataInit(@NotNull DownloadEntity downloadEntity) {
            super.onDataInit(downloadEntity);
            // Reuses the change handler so the initial state of a matching download is shown the
            // same way as later changes.
            onDataChanged(downloadEntity);
        }
    };

    public final DialogUpdateBinding getBinding() {
        return (DialogUpdateBinding) this.binding$delegate.getValue();
    }

    public final void showUpdating(final AppEntity appEntity) {
        // Set before the download starts, so the listener sends that download's events to the
        // progress panel.
        this.isUpdating = true;
        AppUpdatingDialogBinding appUpdatingDialogBinding = getBinding().updatingContainerView;
        AppUpdateHintDialogBinding appUpdateHintDialogBinding = getBinding().updateHintContainerView;
        appUpdatingDialogBinding.getRoot().setVisibility(0);
        appUpdateHintDialogBinding.getRoot().setVisibility(8);
        appUpdatingDialogBinding.cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                UpdateDialogFragment.onUpdatingCancelClick(appEntity, UpdateDialogFragment.this, view);
            }
        });
        // This is only a notice; the download starts on mobile data anyway.
        if (NetworkUtils.isMobileConnected(getContext())) {
            ToastUtils.showToast("当前使用移动数据进行下载");
        }
        // The second argument is false here, unlike the true passed by showHint's automatic Wi-Fi
        // download.
        UpdateManager.INSTANCE.startDownload(appEntity, false);
    }

    /**
     * Cancels the download by its URL. A forced update cannot be skipped, so cancelling exits the
     * app instead of dismissing.
     */
    public static final void onUpdatingCancelClick(AppEntity appEntity, UpdateDialogFragment updateDialogFragment, View view) {
        DownloadManager.getInstance().cancel(appEntity.getUrl());
        if (appEntity.isForceUpdate()) {
            UpdateManager.INSTANCE.exitApp();
        } else {
            updateDialogFragment.dismiss();
        }
    }

    /**
     * z11 is true only from onCreateView, which logs the show event once. It is false when the
     * hint is shown again after a download completes.
     */
    public final void showHint(final Context context, final AppEntity appEntity, boolean z11) {
        this.isUpdating = false;
        AppUpdateHintDialogBinding appUpdateHintDialogBinding = getBinding().updateHintContainerView;
        AppUpdatingDialogBinding appUpdatingDialogBinding = getBinding().updatingContainerView;
        appUpdatingDialogBinding.getRoot().setVisibility(8);
        appUpdateHintDialogBinding.getRoot().setVisibility(0);
        final TextView textView = appUpdateHintDialogBinding.cancel;
        final TextView textView2 = appUpdateHintDialogBinding.confirm;
        // The official-site line appears only when the entity has a non-empty official URL.
        if (!TextUtils.isEmpty(appEntity.getOfficialUrl())) {
            TextView textView3 = appUpdateHintDialogBinding.externalTextTv;
            // With a 20-character URL the click span runs from 24 to 44, covering exactly the URL.
            // A click runs OpenExternalLink, and CustomLinkMovementMethod makes the span respond
            // to taps.
            SpanTextBuilder spanTextBuilder = new SpanTextBuilder("部分设备若无法更新安装，请前往官网进行下载安装：" + appEntity.getOfficialUrl());
            String h11 = appEntity.getOfficialUrl();
            Intrinsics.checkNotNull(h11);
            // The link follows the 24-character prefix
            textView3.setText(spanTextBuilder.addClickSpan(context, 24, h11.length() + 24, 2131100643, false, new OpenExternalLink(context, appEntity)).build());
            textView3.setMovementMethod(CustomLinkMovementMethod.getInstance());
            textView3.setVisibility(0);
        }
        UpdateManager updateManager = UpdateManager.INSTANCE;
        // Wi-Fi with no APK shows update buttons and starts a background download. Wi-Fi with an
        // APK shows install buttons. Without Wi-Fi, the buttons follow the download state and
        // nothing is downloaded automatically.
        boolean n11 = updateManager.isApkDownloaded(appEntity);
        if (NetworkUtils.isWifiConnected(context)) {
            if (!n11) {
                updateHintButtons(appUpdateHintDialogBinding, appEntity, false);
                updateManager.startDownload(appEntity, true);
            } else {
                updateHintButtons(appUpdateHintDialogBinding, appEntity, true);
            }
        } else {
            updateHintButtons(appUpdateHintDialogBinding, appEntity, n11);
        }
        // The update content is rendered as HTML.
        appUpdateHintDialogBinding.updateContentTv.setText(Html.fromHtml(appEntity.getContent()));
        appUpdateHintDialogBinding.versionTv.setText(String.format("版本%s更新日志：", appEntity.getVersion()));
        appUpdateHintDialogBinding.sizeTv.setText(String.format("大小 %s", appEntity.getSize()));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                UpdateDialogFragment.onHintCancelClick(textView, UpdateDialogFragment.this, appEntity, view);
            }
        });
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                UpdateDialogFragment.onHintConfirmClick(appEntity, textView2, context, UpdateDialogFragment.this, view);
            }
        });
        if (z11) {
            AppEntity appEntity2 = this.appEntity;
            // The mode label comes from this.appEntity's force flag, not from the appEntity
            // parameter.
            AnalyticsTracker.logUpdateDialogShow(appEntity2 == null ? null : appEntity2.getId(), (appEntity2 != null && appEntity2.isForceUpdate()) ? "关闭且强退" : "仅关闭");
            StatisticsHelper.onEvent(context, "notice");
        }
    }

    /**
     * Logs the clicked label, then marks the dismissal as logged. A forced update exits the app
     * 500 ms later on the main executor instead of dismissing.
     */
    public static final void onHintCancelClick(TextView textView, UpdateDialogFragment updateDialogFragment, AppEntity appEntity, View view) {
        String obj = textView.getText().toString();
        AppEntity appEntity2 = updateDialogFragment.appEntity;
        AnalyticsTracker.logUpdateDialogClick(obj, appEntity2 == null ? null : appEntity2.getId(), (appEntity2 != null && appEntity2.isForceUpdate()) ? "关闭且强退" : "仅关闭");
        updateDialogFragment.dismissedFlag.set(true);
        if (appEntity.isForceUpdate()) {
            AppExecutors.mainExecutor().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    UpdateDialogFragment.exitApp();
                }
            }, 500L);
        } else {
            updateDialogFragment.dismiss();
        }
    }

    public static final void exitApp() {
        UpdateManager.INSTANCE.exitApp();
    }

    public static final void onHintConfirmClick(AppEntity appEntity, TextView textView, Context context, UpdateDialogFragment updateDialogFragment, View view) {
        UpdateManager updateManager = UpdateManager.INSTANCE;
        // Installs only when the APK is on disk and the button does not show the update label. If
        // the label was not refreshed after a download, the click falls through to the updating
        // panel.
        if (updateManager.isApkDownloaded(appEntity) && !Intrinsics.areEqual(textView.getText(), "立即更新")) {
            StatisticsHelper.onEvent(context, "install");
            ApkInstaller.install(context, false, updateManager.getApkPath(appEntity), null);
        } else {
            updateDialogFragment.showUpdating(appEntity);
        }
        // Neither branch changes the confirm text, so the logged label is the one the user
        // clicked.
        String obj = textView.getText().toString();
        AppEntity appEntity2 = updateDialogFragment.appEntity;
        AnalyticsTracker.logUpdateDialogClick(obj, appEntity2 == null ? null : appEntity2.getId(), (appEntity2 != null && appEntity2.isForceUpdate()) ? "关闭且强退" : "仅关闭");
    }

    @SuppressLint({"SetTextI18n"})
    public final void updateDownloadProgress(AppUpdatingDialogBinding appUpdatingDialogBinding, DownloadEntity downloadEntity, AppEntity appEntity) {
        if (DownloadStatus.cancel != downloadEntity.getStatus()) {
            // Bytes are divided by 1024 and then by 1024.0F, so 5,767,168 bytes gives 5632 and
            // then 5.50, shown as "5.50MB".
            float progress = downloadEntity.getProgress() / 1024L / 1024.0F;
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            appUpdatingDialogBinding.downloadedSizeTv.setText(decimalFormat.format(Float.valueOf(progress)) + "MB");
            TextView textView = appUpdatingDialogBinding.remainingTimeTv;
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            // The speed is scaled by 1024 before SpeedUtils derives the remaining time from size
            // and progress.
            String format = String.format("剩余%s", Arrays.copyOf(new Object[]{SpeedUtils.getRemainingTime(downloadEntity.getSize(), downloadEntity.getProgress(), downloadEntity.getSpeed() * 1024L)}, 1));
            textView.setText(format);
            // The bar is fed ten times the percent, so 37.5 becomes 375.0 before MathKt.K0.
            appUpdatingDialogBinding.progressBar.setProgress(MathKt.K0(downloadEntity.getPercent() * 10));
            // Width is 0 before layout, so the anchor and cover sit at the start until the bar has
            // been measured.
            int width = appUpdatingDialogBinding.progressBar.getWidth();
            // The anchor margin and the cover width share one fraction of the bar's width. At 50
            // percent on a 400 px bar, the anchor sits at 200 px and the cover is 200 px plus 5
            // dp.
            double percent = (downloadEntity.getPercent() / 100) * width;
            ViewGroup.LayoutParams layoutParams = appUpdatingDialogBinding.progressAnchor.getLayoutParams();
            // The margin is changed only when the anchor sits in a ConstraintLayout; otherwise the
            // anchor does not move.
            if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                ((ConstraintLayout.LayoutParams) layoutParams).leftMargin = MathKt.K0(percent);
                appUpdatingDialogBinding.progressAnchor.setLayoutParams(layoutParams);
            }
            ViewGroup.LayoutParams layoutParams2 = appUpdatingDialogBinding.progressCover.getLayoutParams();
            layoutParams2.width = (int) (percent + DisplayUtils.dip2px(5.0f));
            appUpdatingDialogBinding.progressCover.setLayoutParams(layoutParams2);
            appUpdatingDialogBinding.percentTv.setText(downloadEntity.getPercent() + " %");
        }
        // A finished download has its task removed, and the hint panel is shown again without
        // logging a second show event. requireContext() throws if the fragment is detached, and
        // the catch ignores that along with any failure in showHint.
        if (DownloadStatus.done == downloadEntity.getStatus()) {
            DownloadManager.getInstance().removeTask(downloadEntity.getUrl(), false, true, false);
            try {
                Context requireContext = requireContext();
                showHint(requireContext, appEntity, false);
            } catch (Throwable unused) {
            }
        } else if (DownloadStatus.neterror == downloadEntity.getStatus()) {
            ToastUtils.showToast("网络错误，请稍后重试");
        } else if (DownloadStatus.diskisfull == downloadEntity.getStatus()) {
            ToastUtils.showToast("磁盘已满，请清理后重试");
        } else if (DownloadStatus.diskioerror == downloadEntity.getStatus()) {
            ToastUtils.showToast("磁盘 IO 异常，请稍后重试");
        } else if (DownloadStatus.timeout == downloadEntity.getStatus()) {
            ToastUtils.showToast("请求超时，请稍后重试");
        } else if (DownloadStatus.notfound == downloadEntity.getStatus()) {
            ToastUtils.showToast("下载链接异常，请稍后重试");
        } else if (DownloadStatus.hijack == downloadEntity.getStatus()) {
            ToastUtils.showToast("网络劫持，请稍后重试");
        }
    }

    /**
     * z11 means the APK is on disk. Confirm reads install and reveals the install tip; otherwise
     * it reads update. The cancel label has four variants, from downloaded versus not and forced
     * versus optional, and the forced variants also mention leaving the app.
     */
    public final void updateHintButtons(AppUpdateHintDialogBinding appUpdateHintDialogBinding, AppEntity appEntity, boolean z11) {
        TextView textView = appUpdateHintDialogBinding.confirm;
        String str = "立即更新";
        if (z11) {
            str = "立即安装";
        }
        textView.setText(str);
        appUpdateHintDialogBinding.installTipView.setVisibility(z11 ? 0 : 8);
        TextView textView2 = appUpdateHintDialogBinding.cancel;
        String str2 = "暂不更新";
        if (z11) {
            if (appEntity.isForceUpdate()) {
                str2 = "暂不安装，退出光环";
            } else {
                str2 = "暂不安装";
            }
        } else if (appEntity.isForceUpdate()) {
            str2 = "暂不更新，退出光环";
        }
        textView2.setText(str2);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // An instance restored from saved state is dismissed at once, which also suits the lost
        // dismissCallback. Arguments are still read, so later callbacks find the entity.
        if (bundle != null) {
            dismiss();
        }
        Bundle arguments = getArguments();
        this.appEntity = arguments == null ? null : (AppEntity) arguments.getParcelable(ARG_UPDATE_ENTITY);
    }

    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        AppEntity appEntity = this.appEntity;
        Intrinsics.checkNotNull(appEntity);
        // Cancelability is set on both the dialog and the fragment, so a forced update ignores
        // both back presses and outside taps.
        boolean z12 = !appEntity.isForceUpdate();
        onCreateDialog.setCancelable(z12);
        onCreateDialog.setCanceledOnTouchOutside(z12);
        setCancelable(z12);
        return onCreateDialog;
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Context requireContext = requireContext();
        AppEntity appEntity = this.appEntity;
        Intrinsics.checkNotNull(appEntity);
        showHint(requireContext, appEntity, true);
        RelativeLayout root = getBinding().getRoot();
        return root;
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Logs a close for any dismissal not preceded by the hint cancel button, including back
        // presses, outside taps and the updating cancel button.
        if (!this.dismissedFlag.get()) {
            AppEntity appEntity = this.appEntity;
            AnalyticsTracker.logUpdateDialogClick("关闭弹窗", appEntity == null ? null : appEntity.getId(), (appEntity != null && appEntity.isForceUpdate()) ? "关闭且强退" : "仅关闭");
        }
        ClickAction clickAction = this.dismissCallback;
        if (clickAction != null) {
            clickAction.onCallback();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are received only between onStart and onStop; a download that finishes while the
        // dialog is stopped is not reported to it.
        DownloadManager.getInstance().addObserver(this.downloadListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        DownloadManager.getInstance().removeObserver(this.downloadListener);
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final UpdateDialogFragment newInstance(@NotNull AppEntity appEntity, @NotNull ClickAction clickAction) {
            UpdateDialogFragment updateDialogFragment = new UpdateDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable(UpdateDialogFragment.ARG_UPDATE_ENTITY, appEntity);
            updateDialogFragment.setArguments(bundle);
            updateDialogFragment.dismissCallback = clickAction;
            return updateDialogFragment;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
