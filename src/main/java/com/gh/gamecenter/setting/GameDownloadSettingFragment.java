/*
 * Shows the game download settings screen: three on/off switches backed by SharedPreferences, two
 * shortcuts that open a file picker on fixed folders under external storage, and a link to the
 * package cleaning screen. onCreate gets the preferences and calls restoreSwitchStates to copy the
 * stored booleans into the switches. onClick is wired by the generated view binder; it flips a
 * switch and writes the new state under the same key that restoreSwitchStates reads, so the screen
 * and the stored values stay in step. Folder clicks build a path and hand it to openFileManager,
 * which turns it into a URI and launches a picker intent.
 */
package com.gh.gamecenter.setting;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;

import androidx.core.content.FileProvider;

import butterknife.OnClick;

import com.gh.common.util.PreferenceKeyUtils;
import com.gh.gamecenter.CleanApkActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.fragment.BaseFragment;
import com.gh.gamecenter.setting.databinding.FragmentGameDownloadSettingBinding;
import com.fenvifen.view.CheckableImageView;

import java.io.File;
import java.util.HashMap;

import j.f.a.a.i_2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GameDownloadSettingFragment extends BaseFragment {

    /**
     * Shared holder of getTrafficHintKey, used by both the static accessor and the instance
     * methods.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Set by getInflatedLayout; every method that touches a view checks this for null first and
     * does nothing without it.
     */
    private FragmentGameDownloadSettingBinding binding;
    private HashMap viewCache;
    /**
     * Assigned in onCreate; read by restoreSwitchStates and by each toggle branch of onClick, and
     * those branches skip saving while it is null.
     */
    private SharedPreferences preferences;

    /**
     * Copies the stored booleans into the three switches. The defaults here must match the keys
     * written in onClick: autoinstall and concerngame default to true and the traffic key to
     * false, so with nothing stored two switches show checked and one unchecked. Returns without
     * touching anything if the binding or the preferences are not set yet.
     */
    private final void restoreSwitchStates() {
        FragmentGameDownloadSettingBinding fragmentGameDownloadSettingBinding = this.binding;
        SharedPreferences preferences = this.preferences;
        if (fragmentGameDownloadSettingBinding == null || preferences == null) {
            return;
        }
        CheckableImageView checkableImageView = fragmentGameDownloadSettingBinding.autoInstallSwitch;
        Intrinsics.checkNotNullExpressionValue(checkableImageView, "autoInstallSwitch");
        checkableImageView.setChecked(preferences.getBoolean("autoinstall", true));
        CheckableImageView checkableImageView2 = fragmentGameDownloadSettingBinding.concernGameSwitch;
        Intrinsics.checkNotNullExpressionValue(checkableImageView2, "concernGameSwitch");
        checkableImageView2.setChecked(preferences.getBoolean("concerngame", true));
        CheckableImageView checkableImageView3 = fragmentGameDownloadSettingBinding.trafficSwitch;
        Intrinsics.checkNotNullExpressionValue(checkableImageView3, "trafficSwitch");
        // The key is built at call time from a prefix, so it must come from the same Companion
        // method that onClick uses when saving.
        checkableImageView3.setChecked(preferences.getBoolean(Companion.getTrafficHintKey(), false));
    }

    /**
     * Asks the system to show a picker on path, which must be an absolute file path.
     */
    private final void openFileManager(String path) {
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        Uri uri = Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(requireContext(), "com.gh.gamecenter", new File(path)) : Uri.fromFile(new File(path));
        intent.setDataAndType(uri, "file/*");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setFlags(268435456);
        // startActivity throws when no installed app accepts the intent; that case is caught and
        // reported with a toast instead of crashing the screen.
        try {
            startActivity(intent);
        } catch (Exception e) {
            toast("无法找到文件管理器");
            e.printStackTrace();
        }
    }

    @Override
    protected ScrollView getInflatedLayout() {
        FragmentGameDownloadSettingBinding inflate = FragmentGameDownloadSettingBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        Intrinsics.checkNotNullExpressionValue(inflate, "FragmentGameDownloadSett…apply { mBinding = this }");
        ScrollView root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "FragmentGameDownloadSett… { mBinding = this }.root");
        return root;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @OnClick({R.id.autoInstallContainer, R.id.concernGameContainer, R.id.trafficContainer, R.id.downloadPathContainer, R.id.picPathContainer, R.id.cleanPackageContainer})
    @Override
    public void onClick(View view) {
        SharedPreferences.Editor edit;
        Intrinsics.checkNotNullParameter(view, "v");
        FragmentGameDownloadSettingBinding fragmentGameDownloadSettingBinding = this.binding;
        if (fragmentGameDownloadSettingBinding != null) {
            switch (view.getId()) {
                case R.id.autoInstallContainer:
                    CheckableImageView checkableImageView = fragmentGameDownloadSettingBinding.autoInstallSwitch;
                    Intrinsics.checkNotNullExpressionValue(checkableImageView, "autoInstallSwitch");
                    boolean isChecked = checkableImageView.isChecked();
                    checkableImageView.setChecked(!isChecked);
                    SharedPreferences sharedPreferences = this.preferences;
                    // Without preferences the switch still flips on screen, but the change is not
                    // saved, and restoreSwitchStates will show the old value next time.
                    if (sharedPreferences == null || (edit = sharedPreferences.edit()) == null) {
                        return;
                    }
                    CheckableImageView checkableImageView2 = fragmentGameDownloadSettingBinding.autoInstallSwitch;
                    Intrinsics.checkNotNullExpressionValue(checkableImageView2, "autoInstallSwitch");
                    SharedPreferences.Editor putBoolean = edit.putBoolean("autoinstall", checkableImageView2.isChecked());
                    if (putBoolean != null) {
                        // apply writes in the background, so the click handler does not wait on
                        // disk.
                        putBoolean.apply();
                        return;
                    }
                    return;
                case R.id.cleanPackageContainer:
                    // Opens the cleaning screen using the intent that CleanApkActivity builds.
                    startActivity(CleanApkActivity.createIntent(requireContext()));
                    return;
                case R.id.concernGameContainer:
                    CheckableImageView checkableImageView3 = fragmentGameDownloadSettingBinding.concernGameSwitch;
                    Intrinsics.checkNotNullExpressionValue(checkableImageView3, "concernGameSwitch");
                    boolean isChecked2 = checkableImageView3.isChecked();
                    checkableImageView3.setChecked(!isChecked2);
                    SharedPreferences sharedPreferences2 = this.preferences;
                    if (sharedPreferences2 == null || (edit = sharedPreferences2.edit()) == null) {
                        return;
                    }
                    CheckableImageView checkableImageView4 = fragmentGameDownloadSettingBinding.concernGameSwitch;
                    Intrinsics.checkNotNullExpressionValue(checkableImageView4, "concernGameSwitch");
                    SharedPreferences.Editor putBoolean2 = edit.putBoolean("concerngame", checkableImageView4.isChecked());
                    if (putBoolean2 != null) {
                        putBoolean2.apply();
                        return;
                    }
                    return;
                case R.id.downloadPathContainer:
                    String downloadPath = "";
                    if (TextUtils.isEmpty("")) {
                        File externalStorageDirectory = Environment.getExternalStorageDirectory();
                        Intrinsics.checkNotNullExpressionValue(externalStorageDirectory, "Environment.getExternalStorageDirectory()");
                        // Download folder is gh-files under the external storage root; a root of
                        // /sdcard gives /sdcard/gh-files.
                        downloadPath = externalStorageDirectory.getPath() + "/gh-files";
                    }
                    openFileManager(downloadPath);
                    return;
                case R.id.picPathContainer:
                    String shareImagePath = "";
                    if (TextUtils.isEmpty("")) {
                        File externalStorageDirectory = Environment.getExternalStorageDirectory();
                        Intrinsics.checkNotNullExpressionValue(externalStorageDirectory, "Environment.getExternalStorageDirectory()");
                        // Shared image folder is pictures/ghzhushou under the external storage
                        // root.
                        shareImagePath = externalStorageDirectory.getPath() + "/pictures/ghzhushou";
                    }
                    openFileManager(shareImagePath);
                    return;
                case R.id.trafficContainer:
                    CheckableImageView checkableImageView5 = fragmentGameDownloadSettingBinding.trafficSwitch;
                    Intrinsics.checkNotNullExpressionValue(checkableImageView5, "trafficSwitch");
                    checkableImageView5.setChecked(!checkableImageView5.isChecked());
                    SharedPreferences sharedPreferences3 = this.preferences;
                    if (sharedPreferences3 == null || (edit = sharedPreferences3.edit()) == null) {
                        return;
                    }
                    // Same prefixed key that restoreSwitchStates reads with a default of false.
                    String trafficHintKey = Companion.getTrafficHintKey();
                    CheckableImageView checkableImageView6 = fragmentGameDownloadSettingBinding.trafficSwitch;
                    Intrinsics.checkNotNullExpressionValue(checkableImageView6, "trafficSwitch");
                    SharedPreferences.Editor putBoolean3 = edit.putBoolean(trafficHintKey, checkableImageView6.isChecked());
                    if (putBoolean3 != null) {
                        putBoolean3.apply();
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.preferences = i_2.a(requireContext());
        restoreSwitchStates();
    }

    /**
     * Static entry point for callers outside the fragment; it delegates to Companion so every
     * caller gets the same prefixed key.
     */
    public static final String getTrafficHintKey() {
        return Companion.getTrafficHintKey();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Puts PreferenceKeyUtils.getKeyPrefix() in front of a fixed suffix, so the stored key
         * changes whenever that prefix does, and a value saved under one prefix is not read under
         * another.
         */
        public final String getTrafficHintKey() {
            return PreferenceKeyUtils.getKeyPrefix() + "traffic_download_hint";
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Empties the view cache if one exists; onDestroyView calls this after the superclass has run.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
