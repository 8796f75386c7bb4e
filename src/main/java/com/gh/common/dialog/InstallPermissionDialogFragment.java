/*
 * Asks the user to allow installs from unknown sources before a download is installed or an XAPK
 * is unpacked. Companion.showDialog decides first whether to show anything: it calls the callback
 * with false and shows nothing when the system is below API 26, the permission is already granted,
 * or the remote settings exclude the current SDK level. Otherwise it fills a new or already added
 * fragment from the DownloadEntity and shows it. The click handlers and onActivityResult set the
 * close flag so that onDismiss tracks a plain dismissal only once, and the callback gets true only
 * after a successful result.
 */
package com.gh.common.dialog;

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

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.airbnb.lottie.LottieAnimationView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.fragment.BaseDialogFragment;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.feature.entity.SettingsEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import helper.AnalyticsTracker;

import kotlin.random.Random;

import java.util.ArrayList;

import utils.PreferenceHelper;

import kotlin.jvm.functions.Function1;
import com.gh.common.xapk.XapkInstaller;
import settings.AppSettings;
import com.gh.download.DownloadEntity;
import com.gh.common.util.PermissionHelper;

import kotlin.jvm.JvmStatic;

/**
 * State comes from setters called by Companion.showDialog before show(), not from a Bundle, so it
 * is held only by this instance.
 */
public final class InstallPermissionDialogFragment extends BaseDialogFragment {

    /**
     * Holds the static entry point that checks the preconditions before any dialog is created.
     */
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * True when the download path ends in the xapk extension. It switches the message text, the
     * visible buttons, the extra install tracking and whether the text button reports to the
     * callback.
     */
    public boolean xapk;

    /**
     * Gets false from the early exits in showDialog and from the unzip button, and true only from
     * a successful onActivityResult.
     */
    @Nullable
    public Function1<? super Boolean, Unit> callback;
    /**
     * Assigned in onCreateView; getMView throws if it is read before that.
     */
    public View mView;

    @NotNull
    public String gameId = "";

    @NotNull
    public String name = "";

    @NotNull
    public String entrance = "";

    /**
     * Download address, saved to preferences by onActivateClicked for XAPK downloads.
     */
    @NotNull
    public String url = "";

    // Set once a button handled the dismissal, so onDismiss does not track it again
    public boolean close = false;

    /**
     * Bound to the text button. For XAPK it reports false so the caller can try unpacking without
     * the permission. For plain APKs it only tracks and dismisses, with no callback. close is set
     * before dismiss so onDismiss does not add its own event.
     */
    public static final void onUnzipClicked(InstallPermissionDialogFragment installPermissionDialogFragment, View view) {
        installPermissionDialogFragment.close = true;
        if (installPermissionDialogFragment.xapk) {
            AnalyticsTracker.trackInstallClick("尝试解压", false, installPermissionDialogFragment.gameId, installPermissionDialogFragment.name);
            Function1<? super Boolean, Unit> callback = installPermissionDialogFragment.callback;
            if (callback != null) {
                callback.invoke(Boolean.FALSE);
            }
        }
        helper.AnalyticsTracker.trackInstallPermissionClick("尝试解压", installPermissionDialogFragment.gameId, installPermissionDialogFragment.name, installPermissionDialogFragment.entrance);
        installPermissionDialogFragment.dismiss();
    }

    /**
     * Bound to the icon button; it never invokes the callback, so the caller gets no result from
     * this path.
     */
    public static final void onCloseClicked(InstallPermissionDialogFragment installPermissionDialogFragment, View view) {
        installPermissionDialogFragment.close = true;
        if (installPermissionDialogFragment.xapk) {
            AnalyticsTracker.trackInstallClick("关闭", false, installPermissionDialogFragment.gameId, installPermissionDialogFragment.name);
        }
        helper.AnalyticsTracker.trackInstallPermissionClick("关闭", installPermissionDialogFragment.gameId, installPermissionDialogFragment.name, installPermissionDialogFragment.entrance);
        installPermissionDialogFragment.dismiss();
    }

    /**
     * Neither sets close nor dismisses, so the dialog stays open behind the settings screen and
     * the outcome arrives in onActivityResult. For XAPK the current activity's class name and the
     * download URL are saved under two preference keys, which onActivityResult clears again on API
     * 30 and below.
     */
    public static final void onActivateClicked(InstallPermissionDialogFragment installPermissionDialogFragment, View view) {
        AnalyticsTracker.trackInstallClick("立即开启", false, installPermissionDialogFragment.gameId, installPermissionDialogFragment.name);
        helper.AnalyticsTracker.trackInstallPermissionClick("立即开启", installPermissionDialogFragment.gameId, installPermissionDialogFragment.name, installPermissionDialogFragment.entrance);
        PermissionHelper dialogHelper = PermissionHelper.INSTANCE;
        FragmentActivity requireActivity = installPermissionDialogFragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        dialogHelper.openUnknownSourcesSettings(requireActivity);
        if (installPermissionDialogFragment.xapk) {
            String name = installPermissionDialogFragment.requireActivity().getClass().getName();
            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
            PreferenceHelper.put("xapk_unzip_activity", name);
            PreferenceHelper.put("xapk_url", installPermissionDialogFragment.url);
        }
    }

    /**
     * Static wrapper that forwards to Companion.showDialog.
     */
    @JvmStatic
    public static final void showInstallPermission(@NotNull AppCompatActivity activity, @NotNull DownloadEntity downloadEntity, @Nullable Function1<? super Boolean, Unit> callback) {
        Companion.showDialog(activity, downloadEntity, callback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result -1 (Activity.RESULT_OK) with request code 100 counts as granted. Any other
        // result leaves the dialog open and the callback uninvoked.
        if (resultCode == -1 && requestCode == 100) {
            this.close = true;
            AnalyticsTracker.trackInstallClick("立即开启", true, this.gameId, this.name);
            // The two XAPK preference keys are reset to empty only up to API 30 (R); on higher
            // levels they are left in place.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
                PreferenceHelper.put("xapk_unzip_activity", "");
                PreferenceHelper.put("xapk_url", "");
            }
            Function1<? super Boolean, Unit> callback = this.callback;
            if (callback != null) {
                callback.invoke(Boolean.TRUE);
            }
            dismiss();
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent, so the dialog window supplies the layout parameters.
        View inflate = inflater.inflate(R.layout.dialog_install_permission, (ViewGroup) null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        setMView(inflate);
        return getMView();
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // Tracks a close only for dismissals that did not come through a handler that set close,
        // such as an unhandled dismiss.
        if (!this.close) {
            helper.AnalyticsTracker.trackInstallPermissionClick("关闭弹窗", this.gameId, this.name, this.entrance);
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        TextView closeTv = (TextView) getMView().findViewById(R.id.closeTv);
        ImageView closeIv = (ImageView) getMView().findViewById(R.id.closeIv);
        TextView activateTv = (TextView) getMView().findViewById(R.id.activateTv);
        TextView contentTv = (TextView) getMView().findViewById(R.id.contentTv);
        LottieAnimationView switchLottie = (LottieAnimationView) getMView().findViewById(R.id.switchLottie);
        // The message depends on the kind of download: the XAPK text warns that unpacking may fail
        // without the grant.
        contentTv.setText(this.xapk ? "未授权下解压XAPK可能导致解压失败" : "以保证游戏的安装和更新");
        switchLottie.setAnimation("lottie/install_permission_switch.json");
        switchLottie.playAnimation();
        if (this.xapk) {
            AnalyticsTracker.trackInstallShow(this.gameId, this.name);
        }
        helper.AnalyticsTracker.trackShow(this.gameId, this.name, this.entrance);
        // XAPK always uses the text button; otherwise one of the two close buttons is picked at random
        int style;
        // For plain APKs, nextInt(2) gives 0 or 1. goneIf gets style == 0 for the text button and
        // style != 0 for the icon, so exactly one of the two conditions holds. For XAPK style is
        // fixed at 1.
        if (this.xapk) {
            style = 1;
        } else {
            style = Random.Default.nextInt(2);
        }
        Intrinsics.checkNotNull(closeTv);
        ExtensionsKt.goneIf(closeTv, style == 0);
        Intrinsics.checkNotNull(closeIv);
        ExtensionsKt.goneIf(closeIv, style != 0);
        // For XAPK the icon is made visible again after goneIf, so both buttons show and the text
        // button is relabelled as the unzip choice.
        if (this.xapk) {
            closeTv.setText("暂不，尝试解压");
            closeIv.setVisibility(View.VISIBLE);
        }
        // Each listener forwards to a static handler that receives this fragment, so all click
        // logic stays in those three methods.
        closeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                InstallPermissionDialogFragment.onUnzipClicked(InstallPermissionDialogFragment.this, view2);
            }
        });
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                InstallPermissionDialogFragment.onCloseClicked(InstallPermissionDialogFragment.this, view2);
            }
        });
        activateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                InstallPermissionDialogFragment.onActivateClicked(InstallPermissionDialogFragment.this, view2);
            }
        });
    }

    @NotNull
    public final String getEntrance() {
        return this.entrance;
    }

    @NotNull
    public final String getGameId() {
        return this.gameId;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    /**
     * Casts the stored callback to the narrower declared type; only the getter's type changes.
     */
    @Nullable
    public final Function1<Boolean, Unit> getCallback() {
        return (Function1<Boolean, Unit>) this.callback;
    }

    /**
     * Lazy-init guard: reading before onCreateView has run throws instead of returning null.
     */
    @NotNull
    public final View getMView() {
        View view = this.mView;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mView");
        return null;
    }

    @NotNull
    public final String getUrl() {
        return this.url;
    }

    public final boolean getXapk() {
        return this.xapk;
    }

    public final void setEntrance(@NotNull String entrance) {
        Intrinsics.checkNotNullParameter(entrance, "<set-?>");
        this.entrance = entrance;
    }

    public final void setGameId(@NotNull String gameId) {
        Intrinsics.checkNotNullParameter(gameId, "<set-?>");
        this.gameId = gameId;
    }

    public final void setName(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setCallback(@Nullable Function1<? super Boolean, Unit> callback) {
        this.callback = callback;
    }

    public final void setMView(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.mView = view;
    }

    public final void setUrl(@NotNull String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        this.url = url;
    }

    public final void setXapk(boolean xapk) {
        this.xapk = xapk;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Early exits always call the callback with false and show nothing. Only when every check
         * passes does a fragment get shown, and the callback then waits for a button or activity
         * result.
         */
        @JvmStatic
        public final void showDialog(@NotNull AppCompatActivity activity, @NotNull DownloadEntity downloadEntity, @Nullable Function1<? super Boolean, Unit> callback) {
            SettingsEntity.PermissionPopupAppliedVersions permissionPopupAppliedVersions;
            ArrayList<String> xapkVersions;
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(downloadEntity, "downloadEntity");
            // The comparison is exact and case-sensitive. For example, the path
            // "/sdcard/game.xapk" gives "xapk" and counts as XAPK, while "game.XAPK" or "game.apk"
            // do not.
            boolean isXapk = Intrinsics.areEqual("xapk", ExtensionsKt.substringAfterLastDot(downloadEntity.getPath()));
            int sdkInt = Build.VERSION.SDK_INT;
            // canRequestPackageInstalls exists only from API 26 (Android 8.0), so older devices
            // skip the dialog.
            if (sdkInt < 26) {
                if (callback != null) {
                    callback.invoke(Boolean.FALSE);
                    return;
                }
                return;
            }
            // The permission is already granted, so the install can proceed without asking.
            if (activity.getPackageManager().canRequestPackageInstalls()) {
                if (callback != null) {
                    callback.invoke(Boolean.FALSE);
                    return;
                }
                return;
            }
            // When the settings list Android versions, the dialog is only shown on those versions
            if (isXapk) {
                SettingsEntity settings = AppSettings.getSettings();
                // Missing settings, or a missing version list, means the dialog is shown.
                // Otherwise the SDK level must appear as a string, for example "30" for SDK 30.
                // XAPK is also skipped when OBB access is restricted.
                if (!((settings == null || (permissionPopupAppliedVersions = settings.getPermissionPopupAppliedVersions()) == null || (xapkVersions = permissionPopupAppliedVersions.getXapkUnzip()) == null) ? true : xapkVersions.contains(String.valueOf(sdkInt))) || XapkInstaller.INSTANCE.isObbRestricted()) {
                    if (callback != null) {
                        callback.invoke(Boolean.FALSE);
                        return;
                    }
                    return;
                }
            } else {
                SettingsEntity settings2 = AppSettings.getSettings();
                // Same rule for plain APKs, using the APK version list. The OBB restriction
                // does not apply here.
                if (!((settings2 == null || (permissionPopupAppliedVersions = settings2.getPermissionPopupAppliedVersions()) == null || (xapkVersions = permissionPopupAppliedVersions.getInstall()) == null) ? true : xapkVersions.contains(String.valueOf(sdkInt)))) {
                    if (callback != null) {
                        callback.invoke(Boolean.FALSE);
                        return;
                    }
                    return;
                }
            }
            // A fragment already added under the class-name tag is reused, so repeated calls never
            // stack two dialogs.
            Fragment fragmentFindFragmentByTag = activity.getSupportFragmentManager().findFragmentByTag(InstallPermissionDialogFragment.class.getName());
            InstallPermissionDialogFragment installPermissionDialogFragment = fragmentFindFragmentByTag instanceof InstallPermissionDialogFragment ? (InstallPermissionDialogFragment) fragmentFindFragmentByTag : null;
            if (installPermissionDialogFragment == null) {
                InstallPermissionDialogFragment installPermissionDialogFragment2 = new InstallPermissionDialogFragment();
                installPermissionDialogFragment2.setCallback(callback);
                installPermissionDialogFragment2.setXapk(isXapk);
                String url = downloadEntity.getUrl();
                Intrinsics.checkNotNullExpressionValue(url, "getUrl(...)");
                installPermissionDialogFragment2.setUrl(url);
                String gameId = downloadEntity.getGameId();
                Intrinsics.checkNotNullExpressionValue(gameId, "getGameId(...)");
                installPermissionDialogFragment2.setGameId(gameId);
                String name = downloadEntity.getName();
                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                installPermissionDialogFragment2.setName(name);
                installPermissionDialogFragment2.setEntrance(ExtensionsKt.getGameCategory(downloadEntity));
                installPermissionDialogFragment2.show(activity.getSupportFragmentManager(), InstallPermissionDialogFragment.class.getName());
            } else {
                // Replacing the callback means an earlier caller waiting on this dialog no longer
                // gets a result. The setters only change fields, so the text and buttons already
                // set up in onViewCreated are not redone for the new download.
                installPermissionDialogFragment.setCallback(callback);
                installPermissionDialogFragment.setXapk(isXapk);
                String url2 = downloadEntity.getUrl();
                Intrinsics.checkNotNullExpressionValue(url2, "getUrl(...)");
                installPermissionDialogFragment.setUrl(url2);
                String gameId2 = downloadEntity.getGameId();
                Intrinsics.checkNotNullExpressionValue(gameId2, "getGameId(...)");
                installPermissionDialogFragment.setGameId(gameId2);
                String name2 = downloadEntity.getName();
                Intrinsics.checkNotNullExpressionValue(name2, "getName(...)");
                installPermissionDialogFragment.setName(name2);
                installPermissionDialogFragment.setEntrance(ExtensionsKt.getGameCategory(downloadEntity));
                FragmentTransaction fragmentTransactionBeginTransaction = activity.getSupportFragmentManager().beginTransaction();
                Intrinsics.checkNotNullExpressionValue(fragmentTransactionBeginTransaction, "beginTransaction(...)");
                fragmentTransactionBeginTransaction.show(installPermissionDialogFragment);
                fragmentTransactionBeginTransaction.commit();
            }
        }

        /**
         * Plain constructor that the marker constructor delegates to.
         */
        public Companion() {
        }
    }
}
