/*
 * Shows a prompt asking the user to allow installs from unknown sources before a downloaded
 * package is installed or, for XAPK files, unzipped. Companion.show first decides whether the
 * prompt is needed. Below Android O, when the permission is already granted, or when remote
 * settings exclude the running SDK version, it calls the callback with false and shows nothing.
 * Otherwise it fills a new or reused fragment with the download's URL, game id, name and category.
 * The buttons log analytics; activating opens system settings, and a successful activity result
 * reports true and dismisses.
 */
package app.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import app.analytics.EventLogUtils;
import com.gh.download.DownloadEntity;
import app.fragment.tabs.BaseDialogFragment;
import app.tracking.ExtensionsKt;
import app.tracking.PermissionHelper;
import app.tracking.SensorsBridge;
import app.utils.SharedPrefsHelper;
import com.gh.common.xapk.XapkInstaller;

import com.airbnb.lottie.LottieAnimationView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.entity.SettingsEntity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import settings.AppSettings;

public final class InstallPermissionDialog extends BaseDialogFragment {
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Receives true only after an activity result of RESULT_OK for request code 100. It receives
     * false from the text button in XAPK mode and from Companion.show when no prompt is needed;
     * the close icon and other dismissals do not call it.
     */
    @Nullable
    public Function1<? super Boolean, Unit> callback;
    /**
     * Root of the inflated layout, stored in onCreateView and read through getContentView, which
     * throws until then.
     */
    public View contentView;
    @NotNull
    public String downloadTag;
    @NotNull
    public String gameId;
    @NotNull
    public String gameName;
    /**
     * True when the download path's extension is xapk; switches the message text, button labels,
     * extra event logging and the data saved to shared preferences.
     */
    public boolean xapkMode;

    /**
     * Download URL, written to shared preferences under xapk_url when the activate button is
     * tapped in XAPK mode.
     */
    @NotNull
    public String url = "";
    /**
     * Set by either close button and by a successful activity result, so onDismiss logs a plain
     * close only when none of these happened; tapping activate alone does not set it.
     */
    public boolean actionTaken;

    @JvmStatic
    public static final void show(@NotNull AppCompatActivity activity, @NotNull DownloadEntity downloadEntity, @Nullable Function1<? super Boolean, Unit> callback) {
        Companion.show(activity, downloadEntity, callback);
    }

    public InstallPermissionDialog() {
        String empty = "";
        this.gameId = empty;
        this.gameName = empty;
        this.downloadTag = empty;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; any other result or request code leaves the dialog open and
        // the callback uncalled.
        if (resultCode == -1 && requestCode == 100) {
            this.actionTaken = true;
            EventLogUtils.INSTANCE.logButtonBoolEvent("立即开启", true, this.gameId, this.gameName);
            // On API 30 and below the saved XAPK activity name and URL are overwritten with empty
            // strings once the flow returns successfully; on newer versions they stay stored.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
                SharedPrefsHelper.putString("xapk_unzip_activity", "");
                SharedPrefsHelper.putString("xapk_url", "");
            }
            // Copied to a local so the null check and the invoke use the same reference.
            Function1<? super Boolean, Unit> callback = this.callback;
            if (callback != null) {
                callback.invoke(Boolean.valueOf(true));
            }
            // actionTaken is already true here, so onDismiss does not add a close event for this
            // dismissal.
            dismiss();
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent and without attaching; the returned view becomes the dialog's
        // content. Storing it first lets onViewCreated and the click handlers reach it through
        // getContentView.
        View root = inflater.inflate(R.layout.dialog_install_permission, null, false);
        Intrinsics.checkNotNullExpressionValue(root, "inflate(...)");
        setContentView(root);
        return getContentView();
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // Runs for every dismissal, including those from the buttons, so the actionTaken flag is
        // what separates button closes from other dismissals.
        if (!this.actionTaken) {
            SensorsBridge.trackInstallPermissionDialogClick("关闭弹窗", this.gameId, this.gameName, this.downloadTag);
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        TextView closeTv = (TextView) getContentView().findViewById(R.id.closeTv);
        ImageView closeIv = (ImageView) getContentView().findViewById(R.id.closeIv);
        TextView activateTv = (TextView) getContentView().findViewById(R.id.activateTv);
        TextView contentTv = (TextView) getContentView().findViewById(R.id.contentTv);
        LottieAnimationView switchLottie = (LottieAnimationView) getContentView().findViewById(R.id.switchLottie);
        contentTv.setText(this.xapkMode ? "未授权下解压XAPK可能导致解压失败" : "以保证游戏的安装和更新");
        switchLottie.setAnimation("lottie/install_permission_switch.json");
        switchLottie.playAnimation();
        if (this.xapkMode) {
            // The extra game event is logged only in XAPK mode; the show event below is tracked in
            // both modes.
            EventLogUtils.INSTANCE.logGameIdNameEvent(this.gameId, this.gameName);
        }
        SensorsBridge.trackInstallPermissionDialogShow(this.gameId, this.gameName, this.downloadTag);
        // XAPK mode always shows the close icon; otherwise the close style is picked at random
        final int abTest = this.xapkMode ? 1 : Random.Default.nextInt(2);
        // abTest 0 shows the text close button and hides the icon; 1 does the reverse. Example:
        // outside XAPK mode, nextInt(2) returning 0 leaves only closeTv visible.
        ExtensionsKt.setVisible(closeTv, abTest == 0);
        ExtensionsKt.setVisible(closeIv, abTest != 0);
        // In XAPK mode the visibility set above is overridden so both buttons show, and the text
        // button is relabelled as the try-unzip choice.
        if (this.xapkMode) {
            closeTv.setText("暂不，尝试解压");
            closeTv.setVisibility(View.VISIBLE);
            closeIv.setVisibility(View.VISIBLE);
        }
        // The text button goes to onTryUnzipClick and the icon to onCloseClick; outside XAPK mode
        // both only log and dismiss, differing in the event label.
        closeTv.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                InstallPermissionDialog.onTryUnzipClick(InstallPermissionDialog.this, view);
            }
        });
        closeIv.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                InstallPermissionDialog.onCloseClick(InstallPermissionDialog.this, view);
            }
        });
        activateTv.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                InstallPermissionDialog.onActivateClick(InstallPermissionDialog.this, view);
            }
        });
    }

    @NotNull
    public final String getGameId() {
        return this.gameId;
    }

    public final void setGameId(@NotNull String gameId) {
        Intrinsics.checkNotNullParameter(gameId, "<set-?>");
        this.gameId = gameId;
    }

    @NotNull
    public final String getGameName() {
        return this.gameName;
    }

    public final void setGameName(@NotNull String gameName) {
        Intrinsics.checkNotNullParameter(gameName, "<set-?>");
        this.gameName = gameName;
    }

    @NotNull
    public final String getDownloadTag() {
        return this.downloadTag;
    }

    public final void setDownloadTag(@NotNull String downloadTag) {
        Intrinsics.checkNotNullParameter(downloadTag, "<set-?>");
        this.downloadTag = downloadTag;
    }

    @Nullable
    public final Function1<Boolean, Unit> getCallback() {
        return (Function1<Boolean, Unit>) this.callback;
    }

    public final void setCallback(@Nullable Function1<? super Boolean, Unit> callback) {
        this.callback = callback;
    }

    @NotNull
    public final View getContentView() {
        // Throws UninitializedPropertyAccessException when called before onCreateView has stored
        // the view; the return null after it is never reached.
        View view = this.contentView;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mView");
        return null;
    }

    public final void setContentView(@NotNull View contentView) {
        Intrinsics.checkNotNullParameter(contentView, "<set-?>");
        this.contentView = contentView;
    }

    @NotNull
    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(@NotNull String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        this.url = url;
    }

    public final boolean isXapkMode() {
        return this.xapkMode;
    }

    public final void setXapkMode(boolean xapkMode) {
        this.xapkMode = xapkMode;
    }

    /**
     * Close icon handler: marks the action taken so onDismiss does not log again, logs the extra
     * close event only in XAPK mode, and dismisses without calling the callback.
     */
    public static final void onCloseClick(InstallPermissionDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.actionTaken = true;
        if (dialog.xapkMode) {
            EventLogUtils.INSTANCE.logButtonBoolEvent("关闭", false, dialog.gameId, dialog.gameName);
        }
        SensorsBridge.trackInstallPermissionDialogClick("关闭", dialog.gameId, dialog.gameName, dialog.downloadTag);
        dialog.dismiss();
    }

    /**
     * Text button handler; only in XAPK mode does it log the extra event and report false to the
     * callback, otherwise it behaves like the close icon under a different event label.
     */
    public static final void onTryUnzipClick(InstallPermissionDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.actionTaken = true;
        if (dialog.xapkMode) {
            EventLogUtils.INSTANCE.logButtonBoolEvent("尝试解压", false, dialog.gameId, dialog.gameName);
            Function1<? super Boolean, Unit> callback = dialog.callback;
            if (callback != null) {
                callback.invoke(Boolean.valueOf(false));
            }
        }
        SensorsBridge.trackInstallPermissionDialogClick("尝试解压", dialog.gameId, dialog.gameName, dialog.downloadTag);
        dialog.dismiss();
    }

    /**
     * Opens the unknown-sources settings for the host activity and leaves the dialog open without
     * setting actionTaken, so a true result can come only through onActivityResult.
     */
    public static final void onActivateClick(InstallPermissionDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        EventLogUtils.INSTANCE.logButtonBoolEvent("立即开启", false, dialog.gameId, dialog.gameName);
        SensorsBridge.trackInstallPermissionDialogClick("立即开启", dialog.gameId, dialog.gameName, dialog.downloadTag);
        PermissionHelper permissionHelper = PermissionHelper.INSTANCE;
        FragmentActivity activity = dialog.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        permissionHelper.openUnknownSourcesSettings(activity);
        // In XAPK mode the host activity's class name and the download URL are written to shared
        // preferences, where onActivityResult clears them on API 30 and below.
        if (dialog.xapkMode) {
            String className = dialog.requireActivity().getClass().getName();
            Intrinsics.checkNotNullExpressionValue(className, "getName(...)");
            SharedPrefsHelper.putString("xapk_unzip_activity", className);
            SharedPrefsHelper.putString("xapk_url", dialog.url);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @JvmStatic
        public final void show(@NotNull AppCompatActivity activity, @NotNull DownloadEntity downloadEntity, @Nullable Function1<? super Boolean, Unit> callback) {
            // Every early return below calls the callback with false, so the caller gets the same
            // signal whether the prompt was skipped or answered with try-unzip.
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(downloadEntity, "downloadEntity");
            // XAPK mode is chosen by comparing the text after the last dot of the download path
            // with the literal xapk.
            final boolean isXapk = Intrinsics.areEqual("xapk", com.gh.gamecenter.common.utils.ExtensionsKt.substringAfterLastDot(downloadEntity.getPath()));
            // canRequestPackageInstalls exists only from Android O (API 26), so older versions
            // skip the prompt.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                if (callback != null) {
                    callback.invoke(Boolean.valueOf(false));
                    return;
                }
                return;
            }
            // No prompt is needed when the app may already install packages.
            if (activity.getPackageManager().canRequestPackageInstalls()) {
                if (callback != null) {
                    callback.invoke(Boolean.valueOf(false));
                    return;
                }
                return;
            }
            // XAPK and plain installs read separate SDK-version lists from the loaded settings; a
            // missing settings object, field or list means the prompt applies on every version.
            if (isXapk) {
                SettingsEntity settings = AppSettings.loadSettings();
                SettingsEntity.PermissionPopupAppliedVersions appliedVersions = settings != null ? settings.getPermissionPopupAppliedVersions() : null;
                ArrayList<String> xapkUnzipVersions = appliedVersions != null ? appliedVersions.getXapkUnzip() : null;
                // A configured list that lacks the current SDK version disables the popup
                boolean notApplied = xapkUnzipVersions != null && !xapkUnzipVersions.contains(String.valueOf(Build.VERSION.SDK_INT));
                // XAPK prompts are also skipped when the installer reports OBB restriction, even
                // if the version list allows them. Example: a list of "30" and "31" on SDK 33
                // gives notApplied true, so the callback gets false.
                if (notApplied || XapkInstaller.INSTANCE.isObbRestricted()) {
                    if (callback != null) {
                        callback.invoke(Boolean.valueOf(false));
                        return;
                    }
                    return;
                }
            } else {
                SettingsEntity settings = AppSettings.loadSettings();
                SettingsEntity.PermissionPopupAppliedVersions appliedVersions = settings != null ? settings.getPermissionPopupAppliedVersions() : null;
                ArrayList<String> installVersions = appliedVersions != null ? appliedVersions.getInstall() : null;
                // Example: a null install list gives notApplied false and the prompt continues; a
                // list holding "29" on SDK 29 also continues.
                boolean notApplied = installVersions != null && !installVersions.contains(String.valueOf(Build.VERSION.SDK_INT));
                if (notApplied) {
                    if (callback != null) {
                        callback.invoke(Boolean.valueOf(false));
                        return;
                    }
                    return;
                }
            }
            // An instance found under the class-name tag has all its fields replaced and is shown
            // again through a transaction instead of being added a second time.
            Fragment existingFragment = activity.getSupportFragmentManager().findFragmentByTag(InstallPermissionDialog.class.getName());
            InstallPermissionDialog installPermissionDialog = existingFragment instanceof InstallPermissionDialog ? (InstallPermissionDialog) existingFragment : null;
            if (installPermissionDialog != null) {
                installPermissionDialog.setCallback(callback);
                installPermissionDialog.setXapkMode(isXapk);
                String url = downloadEntity.getUrl();
                Intrinsics.checkNotNullExpressionValue(url, "getUrl(...)");
                installPermissionDialog.setUrl(url);
                String gameId = downloadEntity.getGameId();
                Intrinsics.checkNotNullExpressionValue(gameId, "getGameId(...)");
                installPermissionDialog.setGameId(gameId);
                String name = downloadEntity.getName();
                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                installPermissionDialog.setGameName(name);
                installPermissionDialog.setDownloadTag(com.gh.gamecenter.common.utils.ExtensionsKt.getGameCategory(downloadEntity));
                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction(...)");
                transaction.show(installPermissionDialog);
                transaction.commit();
                return;
            }
            // A new instance gets the same fields and is added under the class-name tag, which the
            // lookup above finds on later calls.
            InstallPermissionDialog newDialog = new InstallPermissionDialog();
            newDialog.setCallback(callback);
            newDialog.setXapkMode(isXapk);
            String url = downloadEntity.getUrl();
            Intrinsics.checkNotNullExpressionValue(url, "getUrl(...)");
            newDialog.setUrl(url);
            String gameId = downloadEntity.getGameId();
            Intrinsics.checkNotNullExpressionValue(gameId, "getGameId(...)");
            newDialog.setGameId(gameId);
            String name = downloadEntity.getName();
            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
            newDialog.setGameName(name);
            newDialog.setDownloadTag(com.gh.gamecenter.common.utils.ExtensionsKt.getGameCategory(downloadEntity));
            newDialog.show(activity.getSupportFragmentManager(), InstallPermissionDialog.class.getName());
        }
    }
}
