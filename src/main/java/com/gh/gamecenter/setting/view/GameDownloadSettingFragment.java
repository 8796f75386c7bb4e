/*
 * Builds the game-download settings screen: three toggle rows backed by boolean preferences, two
 * rows that open a file browser on a storage folder, and one row that asks for confirmation before
 * routing to the APK cleanup screen. bindSettingItems fills in the titles, shows the switch,
 * description or arrow views, and attaches click handlers. Those handlers are static methods that
 * take the row binding or the fragment as arguments. Each toggle handler reads the stored flag,
 * passes that old value to setSwitchAnimation, then writes the inverse. onNightModeChanged and the
 * end of bindSettingItems both restore the switch visuals from the same keys and defaults.
 */
package com.gh.gamecenter.setting.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Ref;

import com.airbnb.lottie.LottieAnimationView;
import com.gh.gamecenter.common.R;
import com.gh.gamecenter.common.base.fragment.ToolbarFragment;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.setting.databinding.FragmentGameDownloadSettingBinding;
import com.gh.gamecenter.databinding.LayoutSettingItemBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.File;

import service.AccountService;
import service.FileProviderService;

import utils.PreferenceHelper;

import com.therouter.TheRouter;

import dialog.DialogHelper;


public final class GameDownloadSettingFragment extends ToolbarFragment {

    /**
     * Single shared instance through which the traffic key is built; instance code and the static
     * getTrafficDownloadHint both go through it.
     */
    @NotNull
    public static final Companion Companion = new Companion();

    /**
     * Set in createCustomView; every use in this class checks it for null before touching the
     * rows.
     */
    @Nullable
    public FragmentGameDownloadSettingBinding binding;

    public static final class Companion {
        public Companion() {
        }

        // Preference key prefixed with the current account's id
        @JvmStatic
        @NotNull
        public final String getTrafficDownloadHintKey() {
            // The router may return no service. A null service or a null id is appended by
            // StringBuilder as the text "null", so all such cases share the key
            // "nulltraffic_download_hint".
            AccountService accountService = TheRouter.get(AccountService.class);
            return new StringBuilder().append(accountService != null ? accountService.getUserId() : null).append("traffic_download_hint").toString();
        }
    }

    /**
     * dirPath is a mutable holder shared across clicks of the download-path row. An empty value is
     * replaced by the gh-files folder under the public Downloads directory, and that path is then
     * reused on later clicks.
     */
    public static final void onDownloadPathClick(Ref.ObjectRef<String> dirPath, GameDownloadSettingFragment gameDownloadSettingFragment, View view) {
        if (TextUtils.isEmpty(dirPath.element)) {
            dirPath.element = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/gh-files";
        }
        gameDownloadSettingFragment.openFileManager(dirPath.element);
    }

    public static final void onAutoInstallClick(LayoutSettingItemBinding layoutSettingItemBinding, View view) {
        // Returns without changing anything when switchLottie.v() is true, so such a click neither
        // flips the preference nor calls z().
        if (layoutSettingItemBinding.switchLottie.v()) {
            return;
        }
        boolean booleanPreference = PreferenceHelper.getBoolean("autoinstall", true);
        LottieAnimationView lottieAnimationView = layoutSettingItemBinding.switchLottie;
        // The old value is passed here and the inverse is stored afterwards. With the default
        // true, the first click animates from true and saves false.
        ExtensionsKt.setSwitchAnimation(lottieAnimationView, booleanPreference);
        layoutSettingItemBinding.switchLottie.z();
        PreferenceHelper.putBoolean("autoinstall", !booleanPreference);
    }

    public static final void onConcernGameClick(LayoutSettingItemBinding layoutSettingItemBinding, View view) {
        if (layoutSettingItemBinding.switchLottie.v()) {
            return;
        }
        // Same toggle steps as the auto-install row, on the "concerngame" key, which also defaults
        // to true.
        boolean booleanPreference = PreferenceHelper.getBoolean("concerngame", true);
        LottieAnimationView lottieAnimationView = layoutSettingItemBinding.switchLottie;
        ExtensionsKt.setSwitchAnimation(lottieAnimationView, booleanPreference);
        layoutSettingItemBinding.switchLottie.z();
        PreferenceHelper.putBoolean("concerngame", !booleanPreference);
    }

    public static final void onTrafficDownloadClick(LayoutSettingItemBinding layoutSettingItemBinding, View view) {
        if (layoutSettingItemBinding.switchLottie.v()) {
            return;
        }
        Companion companion = Companion;
        // Unlike the other two toggles, this flag defaults to false. Its key is rebuilt from the
        // current account on both the read and the write, so each account id keeps its own value.
        boolean booleanPreference = PreferenceHelper.getBoolean(companion.getTrafficDownloadHintKey(), false);
        LottieAnimationView lottieAnimationView = layoutSettingItemBinding.switchLottie;
        ExtensionsKt.setSwitchAnimation(lottieAnimationView, booleanPreference);
        layoutSettingItemBinding.switchLottie.z();
        PreferenceHelper.putBoolean(companion.getTrafficDownloadHintKey(), !booleanPreference);
    }

    /**
     * Same holder pattern as the download path, but an empty value falls back to
     * pictures/ghzhushou under the external storage root.
     */
    public static final void onPicPathClick(Ref.ObjectRef<String> dirPath, GameDownloadSettingFragment gameDownloadSettingFragment, View view) {
        if (TextUtils.isEmpty(dirPath.element)) {
            dirPath.element = Environment.getExternalStorageDirectory().getPath() + "/pictures/ghzhushou";
        }
        gameDownloadSettingFragment.openFileManager(dirPath.element);
    }

    /**
     * The dialog is given only the confirm action; the lambda routes to the cleanup screen when
     * the dialog invokes it.
     */
    public static final void onCleanPackageClick(GameDownloadSettingFragment gameDownloadSettingFragment, View view) {
        FragmentActivity requireActivity = gameDownloadSettingFragment.requireActivity();
        // 30 marks the four null arguments as defaulted
        DialogHelper.showDialog$default(requireActivity, null, null, null, null, () -> openCleanApkActivity(), 30, null);
    }

    public static final void openCleanApkActivity() {
        // Navigation goes by route string, so the target screen has to be registered with the
        // router under "/app/cleanApkActivity".
        TheRouter.build("/app/cleanApkActivity").navigation();
    }

    /**
     * Static entry point for callers outside the fragment; it returns the same per-account key as
     * Companion.
     */
    @JvmStatic
    @NotNull
    public static final String getTrafficDownloadHint() {
        return Companion.getTrafficDownloadHintKey();
    }

    public final void openFileManager(String str) {
        Uri fromFile;
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        try {
            if (Build.VERSION.SDK_INT >= 24) {
                FileProviderService fileProviderService = TheRouter.get(FileProviderService.class);
                Context context = requireContext();
                String authority = fileProviderService != null ? fileProviderService.getAuthority() : null;
                if (authority == null) {
                    authority = "";
                }
                fromFile = FileProvider.getUriForFile(context, authority, new File(str));
            } else {
                fromFile = Uri.fromFile(new File(str));
            }
            intent.setDataAndType(fromFile, "file/*");
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setFlags(268435456);
            startActivity(intent);
        } catch (Exception e11) {
            showToast("无法找到文件管理器");
            e11.printStackTrace();
        }
    }

    @Override
    @NotNull
    public ScrollView createCustomView() {
        // The binding is kept in the field so the handlers and onNightModeChanged can reach the
        // rows later.
        FragmentGameDownloadSettingBinding inflate = FragmentGameDownloadSettingBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        ScrollView root = inflate.getRoot();
        return root;
    }

    @Override
    public int getLayoutId() {
        // Returns 0 since the view comes from createCustomView.
        return 0;
    }

    @Override
    public void onNightModeChanged() {
        // After the base class updates, the root background is recoloured for the current mode and
        // each switch is reset to its stored value, using the same keys and defaults as
        // bindSettingItems.
        super.onNightModeChanged();
        FragmentGameDownloadSettingBinding fragmentGameDownloadSettingBinding = this.binding;
        if (fragmentGameDownloadSettingBinding != null) {
            fragmentGameDownloadSettingBinding.getRoot().setBackgroundColor(ExtensionsKt.getColorByIdWithContext(R.color.ui_background, requireContext()));
            LottieAnimationView lottieAnimationView = fragmentGameDownloadSettingBinding.autoInstallItem.switchLottie;
            ExtensionsKt.setSwitchAnimation(lottieAnimationView, PreferenceHelper.getBoolean("autoinstall", true));
            LottieAnimationView lottieAnimationView2 = fragmentGameDownloadSettingBinding.concernGameItem.switchLottie;
            ExtensionsKt.setSwitchAnimation(lottieAnimationView2, PreferenceHelper.getBoolean("concerngame", true));
            LottieAnimationView lottieAnimationView3 = fragmentGameDownloadSettingBinding.trafficDownloadItem.switchLottie;
            ExtensionsKt.setSwitchAnimation(lottieAnimationView3, PreferenceHelper.getBoolean(Companion.getTrafficDownloadHintKey(), false));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        bindSettingItems();
    }

    public final void bindSettingItems() {
        // Both path holders are created once per call and captured by the click lambdas, so a
        // default path filled on the first click persists for that row's later clicks.
        Ref.ObjectRef<String> dirPath = new Ref.ObjectRef<>();
        dirPath.element = "";
        Ref.ObjectRef<String> picDirPath = new Ref.ObjectRef<>();
        picDirPath.element = "";
        FragmentGameDownloadSettingBinding fragmentGameDownloadSettingBinding = this.binding;
        // Every block re-reads binding and null-checks it, so with no binding the method changes
        // nothing.
        if (fragmentGameDownloadSettingBinding != null) {
            LayoutSettingItemBinding layoutSettingItemBinding = fragmentGameDownloadSettingBinding.autoInstallItem;
            if (layoutSettingItemBinding != null) {
                layoutSettingItemBinding.titleView.setText(getString(com.gh.gamecenter.R.string.setting_install_auto));
                layoutSettingItemBinding.switchLottie.setVisibility(0);
                layoutSettingItemBinding.getRoot().setOnClickListener(view -> onAutoInstallClick(layoutSettingItemBinding, view));
            }
        }
        FragmentGameDownloadSettingBinding fragmentGameDownloadSettingBinding2 = this.binding;
        if (fragmentGameDownloadSettingBinding2 != null) {
            LayoutSettingItemBinding layoutSettingItemBinding2 = fragmentGameDownloadSettingBinding2.concernGameItem;
            if (layoutSettingItemBinding2 != null) {
                layoutSettingItemBinding2.titleView.setText(getString(com.gh.gamecenter.R.string.setting_favorite_auto));
                layoutSettingItemBinding2.switchLottie.setVisibility(0);
                layoutSettingItemBinding2.getRoot().setOnClickListener(view -> onConcernGameClick(layoutSettingItemBinding2, view));
            }
        }
        FragmentGameDownloadSettingBinding fragmentGameDownloadSettingBinding3 = this.binding;
        if (fragmentGameDownloadSettingBinding3 != null) {
            LayoutSettingItemBinding layoutSettingItemBinding3 = fragmentGameDownloadSettingBinding3.trafficDownloadItem;
            if (layoutSettingItemBinding3 != null) {
                layoutSettingItemBinding3.titleView.setText(getString(com.gh.gamecenter.R.string.setting_traffic_download));
                layoutSettingItemBinding3.switchLottie.setVisibility(0);
                layoutSettingItemBinding3.getRoot().setOnClickListener(view -> onTrafficDownloadClick(layoutSettingItemBinding3, view));
            }
        }
        FragmentGameDownloadSettingBinding fragmentGameDownloadSettingBinding4 = this.binding;
        if (fragmentGameDownloadSettingBinding4 != null) {
            LayoutSettingItemBinding layoutSettingItemBinding4 = fragmentGameDownloadSettingBinding4.downloadPathItem;
            if (layoutSettingItemBinding4 != null) {
                layoutSettingItemBinding4.titleView.setText(getString(com.gh.gamecenter.R.string.setting_download_path));
                layoutSettingItemBinding4.descView.setText(getString(com.gh.gamecenter.R.string.setting_download_path_des));
                layoutSettingItemBinding4.descView.setVisibility(0);
                // Passes the shared holder and this fragment so the static handler can open the
                // file browser.
                layoutSettingItemBinding4.getRoot().setOnClickListener(view -> onDownloadPathClick(dirPath, this, view));
            }
        }
        FragmentGameDownloadSettingBinding fragmentGameDownloadSettingBinding5 = this.binding;
        if (fragmentGameDownloadSettingBinding5 != null) {
            LayoutSettingItemBinding layoutSettingItemBinding5 = fragmentGameDownloadSettingBinding5.picPathItem;
            if (layoutSettingItemBinding5 != null) {
                layoutSettingItemBinding5.titleView.setText(getString(com.gh.gamecenter.R.string.setting_pic_path));
                layoutSettingItemBinding5.descView.setText(getString(com.gh.gamecenter.R.string.setting_pic_path_des));
                layoutSettingItemBinding5.descView.setVisibility(0);
                layoutSettingItemBinding5.getRoot().setOnClickListener(view -> onPicPathClick(picDirPath, this, view));
            }
        }
        FragmentGameDownloadSettingBinding fragmentGameDownloadSettingBinding6 = this.binding;
        if (fragmentGameDownloadSettingBinding6 != null) {
            LayoutSettingItemBinding layoutSettingItemBinding6 = fragmentGameDownloadSettingBinding6.cleanPackageItem;
            if (layoutSettingItemBinding6 != null) {
                layoutSettingItemBinding6.titleView.setText(getString(com.gh.gamecenter.R.string.setting_clean_package));
                // This row shows an arrow rather than a switch or a description.
                layoutSettingItemBinding6.arrowView.setVisibility(0);
                layoutSettingItemBinding6.getRoot().setOnClickListener(view -> onCleanPackageClick(this, view));
            }
        }
        FragmentGameDownloadSettingBinding fragmentGameDownloadSettingBinding7 = this.binding;
        // Sets each switch to its stored preference: auto-install and favourite default to true,
        // the traffic hint to false.
        if (fragmentGameDownloadSettingBinding7 != null) {
            LottieAnimationView lottieAnimationView = fragmentGameDownloadSettingBinding7.autoInstallItem.switchLottie;
            ExtensionsKt.setSwitchAnimation(lottieAnimationView, PreferenceHelper.getBoolean("autoinstall", true));
            LottieAnimationView lottieAnimationView2 = fragmentGameDownloadSettingBinding7.concernGameItem.switchLottie;
            ExtensionsKt.setSwitchAnimation(lottieAnimationView2, PreferenceHelper.getBoolean("concerngame", true));
            LottieAnimationView lottieAnimationView3 = fragmentGameDownloadSettingBinding7.trafficDownloadItem.switchLottie;
            ExtensionsKt.setSwitchAnimation(lottieAnimationView3, PreferenceHelper.getBoolean(Companion.getTrafficDownloadHintKey(), false));
        }
    }
}
