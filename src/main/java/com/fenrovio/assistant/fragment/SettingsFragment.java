/*
 * Builds the settings screen: views are bound by SettingsFragment_ViewBinding, filled in onCreate
 * and onResume from shared preferences, SpUtils values, the user manager and system permission
 * state, and every row click is routed through the one onClick switch. Cache clearing deletes
 * files on an IO thread and reports back on the main thread, with a waiting dialog shown before
 * the work and dismissed by the observer. Logout runs on a ThreadUtils worker. The usage-stats
 * settings page and the security page are started with request codes 233 and 411, which
 * onActivityResult checks to resync the usage switch and the logout button. Font size is read in
 * onCreate and written back on pause and stop.
 */
package com.fenrovio.assistant.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.gh.common.fix.FixHelper;
import com.gh.common.history.HistoryHelper;
import com.gh.common.util.AppVersionUtils;
import com.gh.common.util.AccountUtils;
import com.gh.common.util.PermissionHelper;
import com.gh.common.util.AnalyticsUtils;
import com.gh.common.util.UsageStatsUtils;
import com.gh.common.util.ThreadUtils;
import com.gh.common.util.WechatConfigLoader;
import com.gh.common.util.SpUtils;
import com.gh.common.util.WechatRemindHelper;
import com.gh.common.util.ConfirmDialogUtils;
import com.gh.common.util.NotificationStatusUtils;
import com.gh.common.util.CommonDialogUtils;
import app.utils.JsonUtils;
import com.gh.download.install.InstallMethodHelper;
import com.gh.gamecenter.AboutActivity;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.NetworkDiagnosisActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.ShellActivity;
import com.gh.gamecenter.WebActivity;
import com.gh.gamecenter.entity.WechatConfigEntity;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.game.upload.GameSubmissionActivity;
import com.gh.gamecenter.manager.UserManager;
import app.base.BaseFragment;
import com.gh.gamecenter.user.AccountManager;
import com.gh.gamecenter.user.LoginState;
import account.UserInfoViewModel;
import com.gh.gamecenter.security.SecurityActivity;
import com.gh.gamecenter.setting.GameDownloadSettingActivity;
import com.gh.gamecenter.setting.VideoSettingActivity;
import com.fenvifen.download.DownloadFileUtils;
import com.fenvifen.view.CheckableImageView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import kotlin.Unit;

import utils.PreferenceHelper;
import toast.ToastUtils;

public class SettingsFragment extends BaseFragment {

    /**
     * Set by startClearCache and startLogout and dismissed when that work ends; only the most
     * recently shown dialog is held.
     */
    public Dialog loadingDialog = null;


    @BindView(R.id.setting_tv_cache)
    TextView mSettingCacheTv;
    @BindView(R.id.privacy_red_dot)
    View mPrivacyRedDotView;
    @BindView(R.id.setting_rl_about_version)
    TextView mVersionName;
    @BindView(R.id.usageStatsSwitch)
    CheckableImageView mSettingUsageStatsSb;
    @BindView(R.id.notificationAuthoritySwitch)
    CheckableImageView mSettingNotificationAuthoritySb;
    @BindView(R.id.personalRecommendSwitch)
    CheckableImageView mSettingPersonalRecommendSb;
    @BindView(R.id.setting_logout)
    TextView mSettingLogout;
    @BindView(R.id.setting_rl_install_method)
    View mSettingInstallMethodContainer;
    @BindView(R.id.setting_install_method_tv)
    TextView mSettingInstallMethodTv;
    @BindView(R.id.setting_wechat_remind_tv)
    TextView mSettingWechatRemindTv;
    /**
     * Default preferences, assigned in onCreate; initUsageStatsSwitch, disableUsageStats, the
     * usage-stats click branch and saveFontSize all need onCreate to have run first.
     */
    private SharedPreferences preferences;
    /**
     * Read from "fontsize" in onCreate and written back unchanged by saveFontSize; nothing else in
     * this class changes it.
     */
    private int fontSize;
    /**
     * Taken from the "versionUpdate" argument and handed on to AboutActivity when the about row is
     * clicked.
     */
    private boolean versionUpdate;

    /**
     * The privacy red dot is hidden only when the two stored md5 strings are equal.
     */
    private boolean isPrivacyMd5Unchanged() {
        String hisMd5 = SpUtils.getString("sp_privacy_current_md5");
        String newMd5 = SpUtils.getString("sp_privacy_md5");
        return hisMd5.equals(newMd5);
    }

    /**
     * 清除本应用程序的缓存。
     *
     */
    private void clearCache() {
        // Deletion runs on Schedulers.io() while the observer runs on the main thread so it can
        // touch views; no item is ever emitted, only completion or an error.
        Observable.create(emitter -> {
            deleteCacheFiles(emitter);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(@NonNull Object object) {

            }

            @Override
            public void onError(@NonNull Throwable e) {
                // The size is refreshed only while the fragment is attached, since getCacheSize
                // reads the context.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (getContext() != null) {
                    mSettingCacheTv.setText(getCacheSize());
                }
            }

            @Override
            public void onComplete() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // Recomputes the size after deletion, so the label shows whatever is left, such as
                // the excluded video folders.
                mSettingCacheTv.setText(getCacheSize());
                ToastUtils.toast(getContext(), "缓存清除成功");
            }
        });
    }

    /**
     * Runs synchronously on the main thread, before the asynchronous cache deletion starts.
     */
    private void clearHistory() {
        HistoryHelper.clearHistory();

    }

    /**
     * Deletes the internal and external cache directories, then pads the work to at least one
     * second so the waiting dialog is not just a flash: deletion taking 300 ms sleeps another 700
     * ms, while 1500 ms sleeps not at all. An interrupt is printed and completion is still
     * signalled.
     */
    private void deleteCacheFiles(ObservableEmitter<Object> emitter) {
        long startClear = System.currentTimeMillis();
        DownloadFileUtils.deleteFile(getContext().getCacheDir());
        DownloadFileUtils.deleteFile(getContext().getExternalCacheDir());
        long useTime = System.currentTimeMillis() - startClear;
        if (useTime < 1000L) {
            try {
                Thread.sleep(1000L - useTime);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        emitter.onComplete();
    }

    /**
     * Sums sizes recursively, adding each directory's own length as well as its contents. A
     * directory named "video-cache" or "exo" counts as 0 at any depth, contents included, because
     * nested directories go back through this method. A null or empty listing returns the size
     * gathered so far.
     */
    private long getFileSize(File f) {
        // 是 exo 文件夹就不计算了
        if (f.getName().equals("video-cache") || f.getName().equals("exo")) {
            return 0;
        }

        long size = 0;
        size += f.length();

        if (f.isDirectory()) {
            File[] flist = f.listFiles();
            if (flist == null || flist.length == 0) {
                return size;
            }
            for (File file : flist) {
                if (file.isDirectory()) {
                    size += getFileSize(file);
                } else {
                    size += file.length();
                }
            }
        }

        return size;
    }

    /**
     * Rerun after the security page returns, since that page can change the login state.
     */
    private void updateLogoutVisibility() {
        if (UserManager.getInstance().getUserInfo() != null) {
            mSettingLogout.setVisibility(View.VISIBLE);
        } else {
            mSettingLogout.setVisibility(View.GONE);
        }
    }

    /**
     * Below API 22 the switch is left as laid out. The switch itself is made non-clickable so
     * toggling goes only through the row's onClick. It is checked only when permission is granted
     * and the stored flag, which defaults to true, is still set.
     */
    private void initUsageStatsSwitch() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            return;
        }
        mSettingUsageStatsSb.setClickable(false);
        if (UsageStatsUtils.hasPermission() && preferences.getBoolean("usage_status_sp_key", true)) {
            mSettingUsageStatsSb.setChecked(true);
            AnalyticsUtils.logEvent("open_game_time");
        }
    }

    /**
     * A null parse of the cached "wechat_config" JSON reads as off, the same as a notice flag of
     * false; when logged out the label is emptied.
     */
    private void updateWechatRemindText() {
        if (UserManager.getInstance().isLoggedIn()) {
            WechatConfigEntity wechatConfig = JsonUtils.fromJson(SpUtils.getString("wechat_config"), WechatConfigEntity.class);
            mSettingWechatRemindTv.setText(wechatConfig != null && wechatConfig.getNotice() ? "已开启" : "已关闭");
        } else {
            mSettingWechatRemindTv.setText("");
        }
    }

    /**
     * Adapts to the Kotlin function type that WechatConfigLoader expects, returning null as the
     * Unit value; the entity passed in is ignored and the cached config is read again.
     */
    private Unit onWechatConfigLoaded(WechatConfigEntity entity) {
        updateWechatRemindText();
        return null;
    }

    /**
     * Called from the worker thread started by startLogout; finishes the host activity only while
     * the fragment is still attached to it.
     */
    private void logoutAndFinish() {
        AccountManager.getInstance().logout();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private void startGameSubmission() {
        startActivity(GameSubmissionActivity.getIntent(getContext(), mEntrance, "游戏上传"));
    }

    private void setUsageStatsChecked() {
        mSettingUsageStatsSb.setChecked(true);
    }

    /**
     * Opens the system usage-access page with request code 233 and unchecks the switch, leaving
     * onActivityResult to check it again if access was granted.
     */
    private void requestUsageStatsPermission() {
        UsageStatsUtils.openUsageStatsSettings(requireContext(), 233);
        mSettingUsageStatsSb.setChecked(false);
    }

    private void onUsageStatsPermissionDenied() {
        mSettingUsageStatsSb.setChecked(false);
    }

    private void openSecurityPage() {
        startActivityForResult(SecurityActivity.getIntent(getContext(), mEntrance, false), 411);
    }

    /**
     * The dialog is shown before clearing begins and is dismissed by clearCache's observer once
     * deletion ends.
     */
    private void startClearCache() {
        loadingDialog = CommonDialogUtils.showWaitingDialog(getContext(), "清除缓存中...");
        clearHistory();
        clearCache();
    }

    private void startLogout() {
        loadingDialog = CommonDialogUtils.showWaitingDialog(getContext(), "退出登录中...");
        ThreadUtils.execute(() -> logoutAndFinish());
    }

    private void checkAndSubmitGame() {
        PermissionHelper.checkPermission(getContext(), () -> startGameSubmission());
    }

    /**
     * Persists false so that initUsageStatsSwitch leaves the switch unchecked next time, even
     * while the permission is still granted.
     */
    private void disableUsageStats() {
        mSettingUsageStatsSb.setChecked(false);
        preferences.edit().putBoolean("usage_status_sp_key", false).apply();
    }

    /**
     * With no state or no data only the label is refreshed, which empties it when logged out;
     * otherwise the config is loaded and the label refreshed when it arrives.
     */
    private void handleLoginState(@Nullable LoginState loginState) {
        if (loginState == null || loginState.getData() == null) {
            updateWechatRemindText();
            return;
        }
        WechatConfigLoader.loadConfig(entity -> onWechatConfigLoaded(entity));
    }

    /**
     * The binding class attaches a debounced listener for each of these fifteen ids, all
     * forwarding here.
     */
    @OnClick({R.id.setting_rl_security, R.id.setting_rl_cache,
            R.id.setting_rl_about, R.id.setting_network_diagnosis, R.id.setting_privacy_policy,
            R.id.setting_user_protocol, R.id.setting_game_submission, R.id.setting_usage_stats,
            R.id.setting_notification_authority, R.id.setting_personal_recommend, R.id.setting_cv_fix,
            R.id.setting_game_download, R.id.setting_video, R.id.setting_logout, R.id.setting_rl_wechat_remind})
    @Override
    public void onClick(View v) {
        int sdk_Int = Build.VERSION.SDK_INT;
        switch (v.getId()) {
            case R.id.setting_rl_security:
                AccountUtils.checkLogin(getContext(), "设置-账号与安全-请先登录", () -> openSecurityPage());
                break;
            case R.id.setting_game_download:
                startActivity(GameDownloadSettingActivity.getIntent(requireContext(), "设置"));
                break;
            case R.id.setting_video:
                startActivity(VideoSettingActivity.getIntent(requireContext(), "设置"));
                break;
            case R.id.setting_rl_cache:
                // Nothing is cleared until the user confirms.
                ConfirmDialogUtils.showConfirmDialog(requireContext(), "清除缓存", "确定要清除缓存吗？",
                        () -> startClearCache());
                break;
            case R.id.setting_logout:
                CommonDialogUtils.showAlertDialog(getContext(), "退出登录", "退出账号即会回到游客状态，很多功能将无法使用（例如评论、客服消息），确定退出吗？",
                        "确定退出", "取消", () -> startLogout(), null);
                break;
            case R.id.setting_rl_about:
                startActivity(AboutActivity.getIntent(getContext(), versionUpdate));
                break;
            case R.id.setting_network_diagnosis:
                startActivity(new Intent(getContext(), NetworkDiagnosisActivity.class));
                break;
            case R.id.setting_privacy_policy: {
                // Copies the current md5 into "sp_privacy_md5" so the two values match and the red
                // dot hides before the policy page opens.
                SpUtils.setString("sp_privacy_md5", SpUtils.getString("sp_privacy_current_md5"));
                mPrivacyRedDotView.setVisibility(isPrivacyMd5Unchanged() ? View.GONE : View.VISIBLE);
                startActivity(WebActivity.getIntent(requireContext(), requireContext().getString(R.string.privacy_policy_title), requireContext().getString(R.string.privacy_policy_url)));
                break;
            }
            case R.id.setting_user_protocol: {
                startActivity(WebActivity.getIntent(requireContext(), requireContext().getString(R.string.disclaimer_title), requireContext().getString(R.string.disclaimer_url)));
                break;
            }
            case R.id.setting_game_submission:
                AccountUtils.checkLogin(getContext(), "设置-游戏投稿-请先登录", () -> checkAndSubmitGame());
                break;
            case R.id.setting_usage_stats:
                // When checked, a confirm dialog either disables and persists false or re-checks
                // on cancel. When unchecked on API 22+, an existing permission checks the switch
                // and persists true at once; otherwise a dialog offers the system settings.
                if (mSettingUsageStatsSb.isChecked()) {
                    ConfirmDialogUtils.showConfirmCancelDialog(requireContext(), "提示", "关闭后将无法统计游戏时长，确定要关闭吗？", "确定关闭", "暂不关闭",
                            () -> disableUsageStats(), () -> setUsageStatsChecked());
                } else if (sdk_Int >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    if (UsageStatsUtils.hasPermission()) {
                        mSettingUsageStatsSb.setChecked(true);
                        preferences.edit().putBoolean("usage_status_sp_key", true).apply();
                        AnalyticsUtils.logEvent("open_game_time");
                    } else {
                        CommonDialogUtils.showUsageStatsDialog(getContext(), () -> requestUsageStatsPermission(), () -> onUsageStatsPermissionDenied());
                    }
                }
                break;
            case R.id.setting_notification_authority:
                // API 26+ opens this app's notification settings directly; older versions go
                // through PermissionHelper. onResume resyncs the switch on return.
                if (sdk_Int >= Build.VERSION_CODES.O) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, "com.gh.gamecenter");
                    startActivity(intent);
                } else {
                    PermissionHelper.Companion.openNotificationSettings(requireActivity());
                }
                break;
            case R.id.setting_personal_recommend:
                // Flips the switch and stores the new state; onCreate reads it back with a default
                // of true.
                mSettingPersonalRecommendSb.setChecked(!mSettingPersonalRecommendSb.isChecked());
                SpUtils.setBoolean("personalrecommend", mSettingPersonalRecommendSb.isChecked());
                break;
            case R.id.setting_cv_fix:
                // After the fix a "Refresh" event is posted and MainActivity is started with 0.
                FixHelper.fix();
                toast("修复成功");
                org.greenrobot.eventbus.EventBus.getDefault().post(new EBReuse("Refresh"));
                MainActivity.start(getContext(), 0);
                break;
            case R.id.setting_rl_wechat_remind:
                // A logged-in user gets any cached config applied before the remind page opens;
                // otherwise only the login check runs, with an empty callback.
                if (UserManager.getInstance().isLoggedIn()) {
                    WechatConfigEntity wechatConfig = JsonUtils.fromJson(SpUtils.getString("wechat_config"), WechatConfigEntity.class);
                    if (wechatConfig != null) {
                        WechatRemindHelper.handleWechatConfig(wechatConfig);
                    }
                    requireContext().startActivity(WebActivity.getWechatRemindIntent(requireContext()));
                } else {
                    AccountUtils.checkLogin(requireContext(), "我的光环_设置", () -> {
                    });
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Sets the switch from the actual permission, whatever the result code.
        if (requestCode == 233 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            mSettingUsageStatsSb.setChecked(UsageStatsUtils.hasPermission());
            if (UsageStatsUtils.hasPermission()) {
                AnalyticsUtils.logEvent("open_game_time");
            }
        }

        if (requestCode == 411) {
            updateLogoutVisibility();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments the version label is not set here.
        if (getArguments() != null) {
            versionUpdate = getArguments().getBoolean("versionUpdate", false);
            if (versionUpdate) {
                mVersionName.setText(getString(R.string.personal_update_hint));
                mVersionName.setTextColor(0xffffffff);
                mVersionName.setBackgroundResource(R.drawable.setting_update_hint);
            } else {
                mVersionName.setText("V" + AppVersionUtils.getVersionName());
            }
        }

        UserInfoViewModel.ViewModelFactory viewModelFactory = new UserInfoViewModel.ViewModelFactory(requireActivity().getApplication());
        UserInfoViewModel userInfoViewModel = new ViewModelProvider(this, viewModelFactory).get(UserInfoViewModel.class);

        // Must come before initUsageStatsSwitch, which reads these preferences.
        preferences = PreferenceHelper.getDefaultPreferences(getContext());
        // Only ever made visible here; otherwise the fix row keeps its layout visibility.
        if (FixHelper.needsFix()) {
            mCachedView.findViewById(R.id.setting_cv_fix).setVisibility(View.VISIBLE);
        }

        mPrivacyRedDotView.setVisibility(isPrivacyMd5Unchanged() ? View.GONE : View.VISIBLE);
        mSettingCacheTv.setText(getCacheSize());
        mSettingPersonalRecommendSb.setChecked(SpUtils.getBoolean("personalrecommend", true));

        // A stored 0 is raised to 1, so 0 is written back as 1 on the next pause.
        fontSize = preferences.getInt("fontsize", 1);

        if (fontSize == 0) {
            fontSize = 1;
        }
        // Observed with the fragment as owner, so each login change refreshes the remind label
        // only while the fragment is alive.
        userInfoViewModel.getLoginState().observe(this, loginState -> handleLoginState(loginState));
        updateLogoutVisibility();
        initUsageStatsSwitch();
    }

    private void saveFontSize() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("fontsize", fontSize);
        editor.apply();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saved on both pause and stop, so the value is written again even if only one of them
        // runs.
        saveFontSize();
    }

    @Override
    public void onResume() {
        super.onResume();
        setNavigationTitle(getString(R.string.title_settings));
        // Rechecked on each resume so returning from the system notification page updates the
        // switch.
        final boolean isNotificationEnabled = NotificationStatusUtils.areNotificationsEnabled();
        mSettingNotificationAuthoritySb.setChecked(isNotificationEnabled);
        // The install-method row is shown only when the switch feature is enabled; once shown it
        // is never hidden again in this class.
        if (InstallMethodHelper.isSwitchEnabled()) {
            if (InstallMethodHelper.isBrowserInstall()) {
                mSettingInstallMethodTv.setText("浏览器安装");
            } else {
                mSettingInstallMethodTv.setText("助手安装");
            }
            mSettingInstallMethodContainer.setVisibility(View.VISIBLE);
            mSettingInstallMethodContainer.setOnClickListener(this::openInstallMethodSetting);
        }
    }

    /**
     * Opens the install-method switch page and records the settings screen as its entrance.
     */
    private void openInstallMethodSetting(View v) {
        Intent intent = ShellActivity.getIntent(requireContext(), ShellActivity.Type.SWITCH_INSTALL_METHOD, null);
        requireContext().startActivity(intent);
        InstallMethodHelper.KotlinUtils.recordEntrance(InstallMethodHelper.InstallEntrance.SWITCH_INSTALL_SETTING);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    /**
     * Converts bytes to megabytes and truncates, not rounds, to two decimals: 1234567 bytes gives
     * 1.1773748, so "1.17M"; 1572864 bytes gives "1.5M".
     */
    private String formatCacheSize(Long cacheSize) {
        String resCacheSize = Float.toString((cacheSize / 1024.0f) / 1024.0f);
        int m = resCacheSize.lastIndexOf(".");
        if (m != -1 && resCacheSize.length() > m + 3) {
            resCacheSize = resCacheSize.substring(0, m + 3);
        }
        resCacheSize += "M";
        return resCacheSize;
    }

    /**
     * Adds the external cache only when it exists; the video folders excluded by getFileSize are
     * not counted.
     */
    public String getCacheSize() {
        long cacheSize;
        File sdDir = getContext().getExternalCacheDir();
        cacheSize = getFileSize(getContext().getCacheDir());            // 获取缓存大小
        if (sdDir != null) {
            cacheSize += getFileSize(sdDir);
        }
        return formatCacheSize(cacheSize);
    }

    @Override
    public void onStop() {
        saveFontSize();
        super.onStop();
    }
}
