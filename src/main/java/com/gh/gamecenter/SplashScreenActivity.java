/*
 * Launcher entry point that decides, from HaloApp flags and stored preferences, whether to ask for
 * privacy consent before moving on to MainActivity. onCreate sets viewModel, preferences, showAd
 * and HaloApp.ready, then finishes early if the activity was brought to front. Otherwise it either
 * shows the privacy dialog (new user on a first launch) or calls enterMainActivity directly.
 * Accepting the dialog clears initPending, runs initAppData and then enters MainActivity.
 * enterMainActivity only runs initAppData while initPending is still true, so the data load
 * happens once per launch. enterMainActivity also starts MainActivity with the incoming extras,
 * initializes SDKs, reports the launch to SensorsBridge and finishes this activity.
 */
package com.gh.gamecenter;

import app.dialog.PrivacyPolicyDialog2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.gh.gamecenter.common.base.activity.BaseActivity;
import com.fenrovio.assistant.HaloApp;

import androidx.annotation.RequiresApi;


import app.tracking.DialogHelper;
import app.tracking.EnvHelper;
import app.tracking.SensorsBridge;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import app.analytics.AppLaunchHelper;
import com.gh.common.util.DialogUtils;
import com.gh.common.util.EmptyCallback;
import app.analytics.GameSubstituteRepository;
import com.gh.common.util.PackageHelper;
import app.analytics.PackageUtils;
import usage.UsageStatsHelper;

import androidx.core.app.NotificationCompat;

import com.therouter.TheRouter;

import org.json.JSONObject;

import com.gh.download.DownloadEntity;

import app.download4.DownloadManager;

import gamehelper.PlatformManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import core.ThreadUtils;

import app.bridge2.AppVersionInfo;
import app.bridge2.ChannelInfo;

import app.utils.SharedPrefsHelper;
import app.utils.DensityUtils;

import app.tracker.TrackerLogger;

import pkgconfig.PkgConfigManager;

import page.SplashPage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SplashScreenActivity extends BaseActivity implements SplashPage {

    /**
     * Used both as the channel id and as the channel's visible name in showStartupNotification.
     */
    @NotNull
    public static final String NOTIFICATION_CHANNEL_ID = "荣耀通道";
    /**
     * Despite its name, this value is used only as the source_entrance field in reportAppLaunch,
     * not as a channel name.
     */
    @NotNull
    public static final String NOTIFICATION_CHANNEL_NAME = "微信通知";

    @NotNull
    public static final String KEY_REGISTRATION_ID = "registration_id";
    /**
     * Compared with the "from" query parameter of the therouter_path extra to detect launches from
     * an appointment notification.
     */
    @NotNull
    public static final String SOURCE_WECHAT_APPOINTMENT = "wechat_appointment";
    /**
     * Paired with the channel id as the tag when posting the startup notification.
     */
    public static final int NOTIFICATION_ID = 12324;

    @NotNull
    public static final IntentFactory Companion = new IntentFactory();

    /**
     * Assigned in onCreate and read without a null check inside initAppData's task. initAppData
     * therefore must not run before onCreate.
     */
    public @Nullable SharedPreferences preferences;
    public @Nullable AppStartViewModel viewModel;


    /**
     * Copied from HaloApp.newFirstLaunch in onCreate. It gates the privacy flow and the back-key
     * handling, and MainActivity receives its negation as the show_ad extra.
     */
    public boolean showAd;
    /**
     * Cleared when the privacy dialog is accepted, right before initAppData runs, so the following
     * enterMainActivity does not run initAppData a second time.
     */
    public boolean initPending = true;

    public static final class IntentFactory {

        public IntentFactory() {}

        /**
         * Builds a launcher-style intent (ACTION_MAIN, CATEGORY_LAUNCHER, NEW_TASK). A null bundle
         * becomes empty extras.
         */
        public final @NotNull Intent createIntent(@Nullable Context context, @Nullable Bundle bundle) {
            Intent intent = new Intent(context, SplashScreenActivity.class);
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtras(bundle == null ? new Bundle() : bundle);
            return intent;
        }
    }

    public static @NotNull Intent newLaunchIntent(@Nullable Context context, @Nullable Bundle bundle) {
        return Companion.createIntent(context, bundle);
    }

    /**
     * Whether the app still needs the storage permission on this device: external storage read
     * and write are not both granted (the privacy dialog then lists the storage row).
     */
    public static boolean needsStoragePermission() {
        Context context = HaloApp.getInstance();
        return context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || context.checkCallingOrSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
    }


    /** 取消本应用自身的下载任务 */
    public final void cancelSelfDownload() {

        // 获取所有的下载实体
        List<DownloadEntity> downloadEntities = DownloadManager.getManager().getAllTasks();

        // The break stops at the first task whose package name equals this app's, so at most one
        // download task is cancelled per call.
        for (DownloadEntity downloadEntity : downloadEntities) {
            if (Objects.equals(downloadEntity.getPackageName(), getPackageName())) {
                DownloadManager.getManager().cancelTaskWithOptions(downloadEntity.getUrl(), true, true, false);
                break;
            }
        }
    }


    /**
     * SensorsBridge is initialized with the app's channel before the OAID is reported to it.
     * percentage is forwarded unchanged to the data bus.
     */
    public final void initSdks(int percentage) {
        HaloApp.getInstance().getDataBus().onActivityRequest(HaloApp.getInstance(), this, percentage);
        SensorsBridge.init(HaloApp.getInstance(), HaloApp.getInstance().getChannel());
        SensorsBridge.INSTANCE.reportOaid(HaloApp.getInstance().getOAID());
    }

    public final void compileAppForSpeed() {
        try {
            // The command's process is neither waited on nor checked, and any Throwable from exec
            // is ignored.
            Runtime.getRuntime().exec("cmd package compile -m speed -f com.gh.gamecenter");
        } catch (Throwable ignored) {}
    }


    public final void enterMainActivity() {
        // Stores the current update time so that the next onCreate compares against it when
        // deciding whether to set HaloApp debuggable.
        SharedPrefsHelper.putLong2("gh_last_update_time", PackageUtils.getGameCenterLastUpdateTime());

        // 开始应用初始化流程
        HaloApp.getInstance().startInitOnce(true);

        TrackerLogger.reportAppLaunchSuccessful();

        // 初始化数据
        if (initPending) {
            // False only when the privacy-accept path has already run initAppData during this
            // launch.
            initAppData();
        }

        Bundle bundle = getIntent().getExtras();
        Intent intent = new Intent(this, MainActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The flag is inverted: a first launch (showAd true) sends show_ad=false to MainActivity.
        intent.putExtra("show_ad", !showAd);
        overridePendingTransition(0, 0);
        startActivity(intent);

        String pkgConfigVersion = "";

        if (pkgConfigVersion.length() <= 0 ? false : true) {

            // TEA 渠道等待配置加载完成（最长 2s）后再初始化
            if (Objects.equals("TEA", HaloApp.getInstance().getDataBus().getChannel())) {
                PkgConfigManager.INSTANCE.loadConfig(pkgConfigVersion, 2 * 1000L,
                        new Function1<Integer, Unit>() {
                            @Override
                            public Unit invoke(Integer percentage) {
                                // A non-positive percentage is treated as complete: 0 becomes 100,
                                // while 40 stays 40.
                                percentage = percentage > 0 ? percentage : 100;
                                initSdks(percentage);
                                return Unit.INSTANCE;
                            }
                        });
            }else {
                initSdks(100);
            }

        } else {
            initSdks(100);
        }

        // The launch is reported after MainActivity has been started. finish() then removes the
        // splash from the back stack.
        reportAppLaunch();
        finish();
    }


    // 上报应用启动
    public final void reportAppLaunch() {
        // Either service may be absent. Each is null-checked below, and missing values end up as
        // null or default fields in the event.
        AppVersionInfo appVersionInfo = TheRouter.get(AppVersionInfo.class);
        ChannelInfo channelInfo = TheRouter.get(ChannelInfo.class);

        String signature = null;
        if (appVersionInfo != null) {
            String[] signatureStrs = appVersionInfo.getSignatures(this, getPackageName());
            if (signatureStrs != null) {
                // Only the first signature string is reported.
                signature = signatureStrs[0];
            }
        }

        Map<String, String> channelExtra = null;
        if (appVersionInfo != null) {
            channelExtra = appVersionInfo.getInstallerInfo();
        }

        // 上报应用启动
        JSONObject jsonObj = new JSONObject();
        // Defaults to true and is set to false after the event is tracked, so only the first
        // reported launch carries $is_first_time=true.
        boolean isFirstTime = SharedPrefsHelper.getBooleanOrDefault("sensors_is_first_time", true);
        Uri uri;
        {
            Bundle bundle = getIntent().getExtras();
            String therouterPath = "";
            if (bundle != null && bundle.getString("therouter_path") != null) {
                therouterPath = bundle.getString("therouter_path");
            }
            // With no therouter_path extra, this parses an empty string, and the query lookups
            // below find nothing.
            uri = Uri.parse(therouterPath);
        }

        // 是否通过微信预约通知进入
        Object fromVal = uri.isOpaque() ? false : uri.getQueryParameter("from");
        boolean isWechatAppointment = Objects.equals(SOURCE_WECHAT_APPOINTMENT, fromVal);
        String gameId = uri.isOpaque() ? "" : uri.getQueryParameter("game_id");
        try {
            jsonObj.put("$is_first_time", isFirstTime);
            String isSideLoaded = channelExtra != null ? channelExtra.get("is_side_loaded") : null;
            // A missing map or key gives Boolean.parseBoolean(null), which is false.
            jsonObj.put("is_side_loaded", Boolean.parseBoolean(isSideLoaded));
            String installerStore = channelExtra != null ? channelExtra.get("installer_store") : null;
            jsonObj.put("installer_store", installerStore != null ? installerStore : "");
            jsonObj.put("package_name", getPackageName());
            jsonObj.put("signature", signature);
            jsonObj.put("app_name", channelInfo != null ? channelInfo.getAppName() : null);
            // Reflects HaloApp.ready, which onCreate sets from the brand_new_user preference.
            jsonObj.put("install_first_time", HaloApp.getInstance().ready ? "是" : "否");
            if (isWechatAppointment) {
                // 微信预约通知
                jsonObj.put("source_entrance", SplashScreenActivity.NOTIFICATION_CHANNEL_NAME);
                jsonObj.put("page_business_id", gameId);
            }
        } catch (Throwable ignored) {
        }
        SensorsBridge.trackJsonEvent("AppLaunch", jsonObj);
        SharedPrefsHelper.putBoolean2("sensors_is_first_time", false);
    }

    // 数据初始化
    public final void initAppData() {

        // Bundles the data-loading steps into a single task that ThreadUtils runs instead of this
        // method running them inline.
        class InitTask extends Lambda implements Function0 {
            InitTask() {
                super(0);
            }

            @Override
            public Object invoke() {
                // viewModel is null-checked before each call, and each call is independent of the
                // others.
                if (viewModel != null) {
                    viewModel.loadDeviceRemind();
                }

                if (viewModel != null) {
                    viewModel.loadFilterTags();
                }

                if (viewModel != null) {
                    viewModel.reportLaunch(showAd);
                }

                if (viewModel != null) {
                    viewModel.loadRegulationStatus();
                }

                UsageStatsHelper.checkUsageStats();

                GameSubstituteRepository.refresh();

                // 日期与上次刷新不同时刷新平台信息
                SharedPreferences preferences = SplashScreenActivity.this.preferences;

                // Platforms are refreshed whenever the stored refresh_time differs from today's
                // yyyy-MM-dd date. Example: a stored 2000-01-01 or a missing value both trigger a
                // refresh. This task never writes refresh_time.
                String lastTime = preferences.getString("refresh_time", null);
                String now = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
                if (!Objects.equals(now, lastTime)) {
                    PlatformManager.getInstance(getApplicationContext()).refreshPlatforms();
                }

                AppLaunchHelper.syncServerTime(SplashScreenActivity.this);

                return Unit.INSTANCE;
            }
        }

        ThreadUtils.postTask$default(false, false, new InitTask(),3, null);
    }


    /**
     * Requires API 26 for NotificationChannel. Its only caller in this class runs it on SDK levels
     * above R.
     */
    @RequiresApi(26)
    public final void showStartupNotification() {
        // 创建通道
        NotificationChannel channel =
                new NotificationChannel(
                        NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_ID, NotificationManager.IMPORTANCE_MIN);
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE))
                .createNotificationChannel(channel);

        // 弹出通知
        NotificationCompat.Builder builder;
        {
            Context context = HaloApp.getInstance().asApplication();
            builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                        .setSmallIcon(R.mipmap.logo)
                        .setContentTitle("示例应用荣耀设备启动服务");
        }

        Notification notification = builder.build();
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE))
                .notify(NOTIFICATION_CHANNEL_ID, NOTIFICATION_ID, notification);
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE))
                .cancel(NOTIFICATION_ID);
    }


    /**
     * Sets is_dev_env to true and shows the privacy dialog again.
     */
    private final class DevEnvEnabler extends Lambda implements Function0 {
        private final SplashScreenActivity activity;

        DevEnvEnabler(SplashScreenActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public Object invoke() {
            SharedPrefsHelper.putBoolean2("is_dev_env", true);
            activity.showPrivacyDialog();
            return Unit.INSTANCE;
        }
    }

    /**
     * Mirror of DevEnvEnabler that stores is_dev_env as false before showing the privacy dialog
     * again.
     */
    private final class DevEnvDisabler extends Lambda implements Function0 {
        private final SplashScreenActivity activity;

        DevEnvDisabler(SplashScreenActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public Object invoke() {
            SharedPrefsHelper.putBoolean2("is_dev_env", false);
            activity.showPrivacyDialog();
            return Unit.INSTANCE;
        }
    }

    /**
     * Makes the dialog's content text clickable. Each tap opens EnvHelper's channel dialog for
     * this activity.
     */
    private final class ClickListenerBinder extends Lambda implements Function1 {
        private final SplashScreenActivity activity;

        ClickListenerBinder(SplashScreenActivity activity) {
            super(1);
            this.activity = activity;
        }

        @Override
        public Object invoke(Object o) {
            // The generic invoke casts its argument, so it must be given a
            // DialogHelper.AlertDialogHolder.
            invoke((DialogHelper.AlertDialogHolder) o);
            return Unit.INSTANCE;
        }

        public final void invoke(@NotNull DialogHelper.AlertDialogHolder holder) {
            TextView textView = holder.getContentText();
            textView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EnvHelper.showChannelDialog$default(EnvHelper.INSTANCE, activity, false, 2, null);
                    }
                });
        }
    }

    /**
     * Shows the privacy dialog. Rejecting opens a reject dialog whose callback shows this dialog
     * again, so the flow loops until the user accepts.
     */
    public final void showPrivacyDialog() {

        class PrivacyAgreementCallback extends Lambda implements Function1 {
            PrivacyAgreementCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke(((Boolean)o).booleanValue());
                return Unit.INSTANCE;
            }

            public void invoke(boolean result) {
                if (result) {
                    // Must be cleared before enterMainActivity runs, otherwise initAppData would
                    // be posted twice.
                    initPending = false;

                    // 用户同意弹出的隐私政策后，则开始初始化数据
                    initAppData();

                    // 标记非首次启动
                    SharedPrefsHelper.putBoolean2("brand_new_user", false);

                    String version = Build.MANUFACTURER;
                    String version_1 = version.toLowerCase(Locale.ROOT);
                    // The manufacturer is lowercased with Locale.ROOT so the match does not depend
                    // on the device language. Only a fixed manufacturer name on SDK levels above R
                    // (API 30) takes the notification branch.
                    boolean isHonor = Objects.equals(version_1, "honor") && Build.VERSION.SDK_INT > Build.VERSION_CODES.R;
                    if (isHonor) {
                        showStartupNotification();
                        final SplashScreenActivity activity = SplashScreenActivity.this;
                        // Entering MainActivity is delayed by 100 ms after posting the
                        // notification.
                        messageHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                activity.enterMainActivity();
                            }
                        }, 100L);
                    } else {
                        enterMainActivity();
                    }

                } else {
                    {
                        final SplashScreenActivity activity = SplashScreenActivity.this;
                        DialogUtils.showPrivacyRejectDialog(
                                activity, null,
                                new EmptyCallback() {
                                    @Override
                                    public void onCallback() {
                                        activity.showPrivacyDialog();
                                    }
                                });
                    }
                }
            }
        }
        PrivacyPolicyDialog2.Companion.show(this, null, new PrivacyAgreementCallback());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // 初始化 ViewModel
        viewModel = ViewModelProviders.of(this, null).get(AppStartViewModel.class);

        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        // showAd and the ready flag below must be set before any branch in this method reads them.
        showAd = HaloApp.getInstance().newFirstLaunch;

        // 标记是否是全新启动
        HaloApp.getInstance().ready = SharedPrefsHelper.getBooleanOrDefault("brand_new_user", true);
        if (HaloApp.getInstance().ready) {
            SharedPrefsHelper.putLong2("brand_new_first_launch_time", System.currentTimeMillis());
        }
        if (!showAd) {
            long lastTime = SharedPrefsHelper.getLongOrDefault("gh_last_update_time", 0L);
            // Zero means no update time has been recorded yet. Example: a stored 1000 and a
            // current 2000 differ, so HaloApp is marked debuggable.
            if (lastTime != 0L && lastTime != PackageUtils.getGameCenterLastUpdateTime()) {
                HaloApp.getInstance().setDebuggable(true);
            }
        }


        super.onCreate(savedInstanceState);

        DensityUtils.setupWindow(this);
        TrackerLogger.reportAppLaunch(this);

        // When the intent only brought an existing task to front, the splash closes without
        // entering MainActivity again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        // New user on a first launch: show the privacy dialog. First launch with an existing user:
        // migrate, cancel this app's own download, then enter. Otherwise: enter directly.
        if (showAd) {
            // 全新用户需先同意隐私政策
            if (HaloApp.getInstance().ready) {
                SharedPrefsHelper.putLong2("initial_usage_time", System.currentTimeMillis());
                showPrivacyDialog();
            } else {
                PackageHelper.INSTANCE.migrateApiSwitch(this);
                cancelSelfDownload();
                enterMainActivity();
            }
        } else {
            enterMainActivity();
        }

        // On SDK R (30) and below, both xapk preference values are reset to empty strings on every
        // launch.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            SharedPrefsHelper.putString("xapk_unzip_activity", "");
            SharedPrefsHelper.putString("xapk_url", "");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @NotNull KeyEvent event) {
        // Only the first BACK press is handled here, since repeats are passed through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK &&
                event.getRepeatCount() == 0)
        {
            if (!showAd) {
                // When showAd is false, BACK is consumed and does nothing.
                return true;
            } else {
                // On a first launch, BACK moves on to MainActivity and then still falls through to
                // super.onKeyDown.
                enterMainActivity();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public boolean shouldRegisterEventBus() {
        return false;
    }

    @Override
    public void initPageLevel(@Nullable Bundle savedInstanceState) {
    }

}
