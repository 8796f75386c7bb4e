/*
 * Hosts the home screen and runs startup. onCreate uses the intent extra and saved state to decide
 * whether a splash ad runs. With an ad, startupFlow and the timed splash messages in
 * handleMessageInternal drive it; without one, MainWrapperFragment is shown at once. Both paths
 * end in showMainFragment, which commits only once, while hideStartAd removes the ad views and
 * starts the home data chain. Redirect and router extras on the launch intent are replayed after a
 * short delay through handleRedirect or TheRouter. The activity also syncs history and simulator
 * records, auto-installs a stored XAPK, checks teen mode, and offers to install finished downloads
 * or needs a double back press before exiting.
 */
package com.gh.gamecenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import account.UserSession;
import activityresult.ActivityLauncher;
import app.analytics.CertificationSwitchFetcher;
import helper.AnalyticsTracker;
import app.analytics.DeviceRegistrar;
import app.analytics.ErrorHelper;
import app.analytics.EventLogUtils;
import app.analytics.FirstOrUpdateType;
import app.analytics.GameRouter;
import app.analytics.GameTrackUtils;
import app.analytics.InstallHelper;
import app.analytics.PackageUtils;
import app.analytics.RouteHelper;
import app.analytics.WechatConfigHelper;
import org.jetbrains.annotations.NotNull;
import device.DeviceInfo;
import com.gh.download.DownloadEntity;
import com.gh.download.DownloadStatus;
import app.download4.DownloadManager;
import app.emulator.SimulatorGameManager;
import core.AppExecutors;
import app.floating.GlobalPriorityChainHelper;
import app.fragment.tabs.ToolbarHostFragment;
import com.google.gson.reflect.TypeToken;
import app.login.QuickLoginManager;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.therouter.TheRouter;
import app.packagefilter.PackageFilterViewModel;
import pagelevel.PageLevelManager;
import app.reserve.ReserveManager;
import app.room.dao.SimulatorGameRecordDao;
import app.route.RouteError;
import app.sdk.SdkInstance;
import settings.AppSettings;
import app.tracking.DialogHelper;
import app.tracking.EventTracker;
import app.tracking.ExtensionsKt;
import app.tracking.FileUtils;
import app.tracking.SensorsBridge;
import app.tracking.ShareHelper;
import app.utils.ActivityRouter;
import app.utils.DensityUtils;
import app.utils.JsonUtils;
import app.utils.KeyValueJoiner;
import app.utils.SharedPrefsHelper;
import app.utils.ToastUtils2;
import app.wrapper.BottomTabViewModel;
import app.wrapper.MainWrapperFragment;
import app.wrapper.MainWrapperRepository;
import gamehelper.AnalyticsHelper;
import gamehelper.PlatformManager;
import home.custom.CustomPageShareRepository;
import com.gh.ad.AdDelegateHelper;
import com.gh.ad.SplashAdVideoView;
import com.gh.common.filter.RegionSettingHelper;
import com.gh.common.history.HistoryDatabase;
import com.gh.common.history.HistoryHelper;
import com.gh.gamecenter.common.base.activity.BaseActivity;
import com.gh.gamecenter.wrapper.ToolbarWrapperActivity;
import app.analytics.LinkFragmentFactory;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.entity.SuggestType;
import com.gh.gamecenter.eventbus.EBNetworkState;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.common.pagelevel.PageLevel;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.entity.StartupAdEntity;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.home.skip.LanveLorActivity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.gh.gamecenter.room.AppDatabase;
import com.gh.vspace.VHelper;
import com.google.gson.JsonSyntaxException;
import com.fenrovio.assistant.HaloApp;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.openapi.WBAPIFactory;

import retrofit2.HttpException;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import io.reactivex.SingleSource;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {

    /**
     * Intent extra that asks for the splash ad. hideStartAd writes it back to false on the current
     * intent, so the same intent never shows the ad twice.
     */
    public static final String SHOW_AD_EXTRA = "show_ad";
    /**
     * Message codes for the splash countdown in handleMessageInternal. SHOW counts from
     * mSplashSeconds and SKIP from DEFAULT_SPLASH_SECONDS, unless the message carries a
     * StartupAdEntity whose display interval overrides both.
     */
    public static final int SPLASH_MSG_SHOW = 100;
    public static final int SPLASH_MSG_SKIP = 101;
    public static final int DEFAULT_SPLASH_SECONDS = 5;
    /**
     * Bundle key for the selected bottom tab. onSaveInstanceState writes it and
     * onRestoreInstanceState reads it back.
     */
    public static final String CURRENT_PAGE_KEY = "current_page";

    public PackageFilterViewModel wrapperViewModel;
    public BottomTabViewModel homeViewModel;
    public MainWrapperFragment mFragment;
    /**
     * Saved state from onCreate, held until showMainFragment uses it. showMainFragment then sets
     * it to null, so only the first fragment commit sees it.
     */
    public Bundle mSavedInstanceState;
    /**
     * Seconds used for SPLASH_MSG_SHOW. showStartAdView overwrites it from the ad helper before
     * the countdown starts.
     */
    public int mSplashSeconds = 3;
    /**
     * Countdown ticks already handled. handleMessageInternal increments it once per one-second
     * message and never resets it.
     */
    public int mTimeLeft = 0;
    /**
     * Uptime of the last two back presses, oldest first. onKeyDown shifts the array left and
     * stores the new press in the last slot.
     */
    public final long[] mExitTime = new long[2];
    /**
     * Handler for delayed redirects, launches and installs. onDestroy removes all its callbacks,
     * so none of them run after the activity is destroyed.
     */
    public final Handler mHandler = new Handler();

    public boolean mShowAd = false;
    /**
     * Set once showMainFragment commits. This keeps onCreate, the halfway splash tick and
     * hideStartAd from adding the fragment twice.
     */
    public boolean mHasShowFragment = false;

    /**
     * Read by the anonymous Response in jumpToPackage to decide whether the not-found toast has to
     * wait for the splash ad.
     */
    public static boolean isShowingSplashAd(MainActivity activity) {
        return activity.mShowAd;
    }

    @NonNull
    public static Intent newIntent(Context packageContext) {
        // With CLEAR_TOP, an existing instance is brought forward and activities above it are
        // dropped, instead of a second home screen being stacked.
        Intent intent = new Intent(packageContext, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        return intent;
    }

    @Override
    public int getLayoutResId() {
        // Depends on mShowAd, which onCreate sets before it calls super.onCreate.
        return mShowAd ? R.layout.activity_main : R.layout.layout_wrapper_activity;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBReuse eventBusAction) {
        // Only the login and logout types are handled. Both refresh the device info and pass the
        // new login state to the helper; other types are ignored.
        if (eventBusAction.getType().equals("login_tag")) {
            DeviceInfo.INSTANCE.refresh();
            VHelper.INSTANCE.setSdkLoginState(true);
        } else if (eventBusAction.getType().equals("logout_tag")) {
            DeviceInfo.INSTANCE.refresh();
            VHelper.INSTANCE.setSdkLoginState(false);
        }
    }

    @Override
    public void initPageLevel(@Nullable Bundle savedInstanceState) {
        // Restores the page level saved under page_level. If there is none, a fresh root level of
        // type T with -1 positions is built, and either one is registered globally.
        if (savedInstanceState != null && savedInstanceState.getParcelable("page_level") != null) {
            pageLevel = savedInstanceState.getParcelable("page_level");
        }
        if (pageLevel == null) {
            pageLevel = new PageLevel("T", -1, -1, new HashMap<Integer, Integer>(), -1, null);
        }
        PageLevelManager.INSTANCE.setPageLevel(pageLevel);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBNetworkState event) {
        // On reconnect, only the first missing settings block is fetched, in the order settings,
        // new settings, version settings, so repeated reconnects fill in one block per event. The
        // package filter refresh and the pending simulator deletions are retried too.
        if (event.isNetworkConnected()) {
            if (AppSettings.getSettings() == null) {
                AppSettings.fetchSettings();
            } else if (AppSettings.getNewSettings() == null) {
                AppSettings.fetchNewSettings();
            } else if (AppSettings.getVersionSettings() == null) {
                AppSettings.fetchVersionSettings();
            }

            wrapperViewModel.refreshIfNeeded();
            syncPendingDownloads();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 matches the suggestion screen opened by sendCrashFeedback and
        // sendExitFeedback. Only result code 11 from that screen leads to the follow-up dialog.
        if (requestCode != 100) {
            return;
        }

        if (resultCode == 11) {
            showFeedbackDialog();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mSavedInstanceState = savedInstanceState;
        // The ad shows only when the intent asks for it, this is a fresh start, and the
        // application flag is still false. The flag is then set, so a later MainActivity in the
        // same process skips the ad. Example: the teen-mode restart passes show_ad true, but
        // pendingCleanup is already true, so no ad appears.
        mShowAd = getIntent().getBooleanExtra(SHOW_AD_EXTRA, false) && savedInstanceState == null && !HaloApp.getInstance().pendingCleanup;
        HaloApp.getInstance().pendingCleanup = true;
        homeViewModel = new ViewModelProvider(this, new BottomTabViewModel.Factory(HaloApp.getInstance())).get(BottomTabViewModel.class);
        DensityUtils.adaptScreen(this);
        super.onCreate(savedInstanceState);
        setStatusBarColor(Color.TRANSPARENT);

        final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        // First launch of this version. The delayed launch check is scheduled, the per-version
        // first-launch flag is cleared, and the channel and install type are recorded under keys
        // that include the version name.
        if (HaloApp.getInstance().newFirstLaunch) {
            FirstOrUpdateType installType = HaloApp.getInstance().getMainConfig();

            // When checkLaunchState runs 2 seconds later it re-checks isFinishing and app
            // readiness, so a quick exit skips the teen-mode and simulator update checks.
            AppExecutors.mainExecutor().postDelayed(this::checkLaunchState, 2000);

            sp.edit().putBoolean("isNewFirstLaunchV" + PackageUtils.getAppVersionName(), false).apply();
            SharedPrefsHelper.putString2("installedVersionV" + PackageUtils.getAppVersionName(), HaloApp.getInstance().getChannel());
            SharedPrefsHelper.putString2("install_type", installType.name());
        }

        // Device key registration is triggered only when no push id is known yet.
        if (TextUtils.isEmpty(HaloApp.getInstance().getPushId())) {
            DeviceRegistrar.initDeviceKey();
        }

        wrapperViewModel = ViewModelProviders.of(this, new PackageFilterViewModel.PackageFilterViewModelFactory()).get(PackageFilterViewModel.class);

        // 启动崩溃反馈
        if (RouteError.hasCrashed()) {
            // The crash flag is cleared first, so the dialog appears once per recorded crash. The
            // stored crash info is then reported as a throwable.
            RouteError.setCrashed(false);
            DeviceRegistrar.trackException(this, new Throwable(RouteError.getCrashInfo()));
            // The GH_LOST channel gets a dialog offering the crash detail page or feedback. Every
            // other channel gets a feedback-or-dismiss dialog whose cancel callback does nothing.
            if ("GH_LOST".equals(HaloApp.getInstance().getChannel())) {
                DialogHelper.INSTANCE.buildAlertDialog(this, "发生闪退",
                        "光环助手发生了闪退，建议安装到最新版本修复异常",
                        "马上安装修复", "马上反馈",
                        this::sendCrashReport,
                        this::sendCrashFeedback
                );
            } else {
                DialogHelper.INSTANCE.buildAlertDialog(this, "发生闪退",
                        "光环助手刚刚发生了闪退，马上反馈以帮助我们更好地修复问题？（只需简单描述你刚才的操作）",
                        "马上反馈", "暂不",
                        this::sendExitFeedback,
                        MainActivity::onCrashDialogCancel
                );
            }
        }

        // Reservations are refreshed on every creation of the home screen, before any routing
        // happens.
        ReserveManager.refresh();

        // Startup routing. require_redirect takes priority over therouter_path. Each is replayed
        // after a delay and clears its extra first, so the same intent is not routed twice.
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getBooleanExtra("require_redirect", false)) {
                redirectOnNewIntent();
            } else if (!TextUtils.isEmpty(getIntent().getStringExtra("therouter_path"))) {
                routeThroughUri(getIntent().getStringExtra("therouter_path"));
            }
        }

        // Either start the splash flow, or show the home fragment at once and remove any mask and
        // ad views. hideStartAd also calls loadHomeData, and its showMainFragment call does
        // nothing here because the fragment is already shown.
        if (mShowAd) {
            startupFlow();
        } else {
            showMainFragment(mSavedInstanceState);
            hideMask();
            hideStartAd();
        }

        // Same one-at-a-time settings fetch as on reconnect: each call requests only the first
        // missing block.
        if (AppSettings.getSettings() == null) {
            AppSettings.fetchSettings();
        } else if (AppSettings.getNewSettings() == null) {
            AppSettings.fetchNewSettings();
        } else if (AppSettings.getVersionSettings() == null) {
            AppSettings.fetchVersionSettings();
        }

        // Deleting the exo cache is file I/O, so it runs on the io executor rather than the main
        // thread.
        AppExecutors.ioExecutor().execute(this::clearVideoCache);

        // These preferences are reset on every start: the non-Wi-Fi tip flag, the home video play
        // record and the discover refresh flag.
        SharedPrefsHelper.putBoolean2("non_wifi_tips", true);
        SharedPrefsHelper.putString2("home_video_play_record", "");
        SharedPrefsHelper.putBoolean2("discover_force_refresh", true);
        syncHistory();
        syncPendingDownloads();
        // The region setting is retried only when an earlier attempt stored a failure flag.
        if (SharedPrefsHelper.getBoolean2("region_setting_failure")) {
            RegionSettingHelper.getRegionSetting();
        }
        // Xapk文件自动安装
        AppExecutors.mainExecutor().postDelayed(this::autoInstallXapk, 150);

        // Bottom-tab data, quick login, WeChat config, the Weibo SDK and the certification switch
        // are started on every creation, whether or not an ad shows.
        homeViewModel.initData();

        QuickLoginManager.init(this);
        WechatConfigHelper.fetchWechatConfig(null);
        registerWeibo();
        CertificationSwitchFetcher.fetchCertificationSwitch();
    }

    @Override
    public boolean shouldClearSavedState() {
        // onSaveInstanceState below clears everything except the current tab index.
        return true;
    }

    /**
     * Adds the id list to the given params under cache_video_ids, then posts the map as JSON for
     * the current user. syncHistory flat-maps into the returned source.
     */
    public static SingleSource createVideoHistoryRequest(Map<String, Object> params, List<String> ids) throws Exception {
        params.put("cache_video_ids", ids);
        RequestBody body = ExtensionsKt.toJsonBody(params);
        return RetrofitManager.getInstance().getApi().postFollowersVideosNoReturn(UserSession.getInstance().getUserId(), body);
    }

    @SuppressLint("CheckResult")
    public final void syncHistory() {
        // Only logged-in users sync. The locally stored stream record ids are uploaded, and the
        // local attention video records are deleted only in onSuccess, so a failed upload leaves
        // them in place.
        if (UserSession.getInstance().isLoggedIn()) {
            Map<String, Object> params = new HashMap<>();
            HistoryDatabase.Companion.getInstance().getHistoryGameDetailDao().queryStreamRecordIds()
                    .flatMap(ids -> createVideoHistoryRequest(params, ids))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(new BiResponse<ResponseBody>() {
                        @Override
                        public void onSuccess(ResponseBody response) {
                            HistoryHelper.deleteAttentionVideoRecord();
                        }
                    });
        }
    }

    @SuppressLint("CheckResult")
    public final void syncPendingDownloads() {
        // Simulator game records marked as deleted are sent to fetchGameStatusByIds. The local
        // rows are removed one id at a time only inside its callback, and an empty list skips the
        // request entirely.
        SimulatorGameRecordDao dao = AppDatabase.getDatabase().getSimulatorGameRecordDao();
        dao.getDeletedIds().subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new BiResponse<List<String>>() {
            @Override
            public void onSuccess(List<String> list) {
                if (!list.isEmpty()) {
                    SimulatorGameManager.fetchGameStatusByIds(list, () -> {
                        for(String id: list) {
                            dao.deleteById(id);
                        }
                        // The callback is a Kotlin function returning Unit, so Java returns null
                        // here.
                        return null;
                    });
                }
            }
        });
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getBooleanExtra("require_redirect", false)) {
                redirectOnNewIntent();
            }
        }
    }

    public final void redirectOnNewIntent() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            // Clears require_redirect before scheduling, so the same intent does not redirect
            // again. handleRedirect runs 500 ms later on mHandler, which onDestroy clears.
            getIntent().putExtra("require_redirect", false);
        }
        mHandler.postDelayed(this::handleRedirect, 500);
    }

    /**
     * Known targets open directly. Fragment targets are hosted in ToolbarWrapperActivity; others are
     * launched for a result, and onSimulatorResult then follows the "next_to" bundle. Unknown
     * targets fall through to the built-in actions in the switch.
     */
    private void handleRedirect() {
        // Extras are read when the delayed call runs, so any change made during the 500 ms delay
        // is what gets routed.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String to = extras.getString("to");
            if (!TextUtils.isEmpty(to)) {
                Class targetClass = ActivityRouter.findActivityClass(to);
                if (targetClass != null) {
                    String entrance = extras.getString("entrance");
                    // The entrance must be wrapped in parentheses; anything else, including null,
                    // is replaced by the plugin-jump label. Example: "home" is replaced, while
                    // "(search)" is kept.
                    if (TextUtils.isEmpty(entrance) || !entrance.startsWith("(") || !entrance.endsWith(")")) {
                        extras.putString("entrance", "(插件跳转)");
                    }
                    // Any packageName extra makes the target open at index 1.
                    if (extras.getString("packageName") != null) {
                        extras.putInt("index", 1);
                    }
                    // Fragment classes are hosted by ToolbarWrapperActivity, which receives the
                    // fragment class name. Activity targets are launched for a result so that
                    // onSimulatorResult can follow the next_to bundle.
                    if (ToolbarHostFragment.class.isAssignableFrom(targetClass)) {
                        startActivity(new Intent(this, ToolbarWrapperActivity.class).putExtras(extras)
                                .putExtra(LinkFragmentFactory.wrapperFragmentNameKey, targetClass.getName()));
                    } else {
                        Intent intent = new Intent(this, targetClass);
                        intent.putExtras(extras);
                        ActivityLauncher.Companion.from(this).launch(intent, (resultCode, data) -> onSimulatorResult(resultCode, data));
                    }
                } else {
                    switch (to) {
                        case "launch_vm_game": {
                            // The package comes from game_pkg. If it is empty, a toast is shown
                            // and the early return also skips the bottom-tab selection below.
                            String gamePackage = getIntent().getStringExtra("game_pkg");
                            if (TextUtils.isEmpty(gamePackage)) {
                                ToastUtils2.show("游戏启动失败，请联系客服反馈相关信息");
                                return;
                            }
                            VHelper.INSTANCE.logStartGame(gamePackage, null, null, null, "桌面快捷图标");
                            ToastUtils2.show("游戏启动中，请稍后~");
                            // The launch runs 500 ms after the logging and the toast, through
                            // mHandler.
                            mHandler.postDelayed(() -> jumpVlunch(gamePackage), 500);
                            break;
                        }
                        case "market_details":
                            jumpToPackage(extras.getString("data"));
                            break;
                        case "qq":
                            GameRouter.openQqChat(this, extras.getString("data"));
                            break;
                        case "web": {
                            String url;
                            // A missing data extra opens an empty URL rather than null. Type
                            // internal uses the in-app web page; any other type opens the external
                            // browser.
                            if (extras.getString("data") == null) {
                                url = "";
                            } else {
                                url = extras.getString("data");
                            }
                            if ("internal".equals(extras.getString("type"))) {
                                GameRouter.openWebPage(this, url, "(浏览器)");
                                break;
                            }
                            GameRouter.openBrowser(this, url);
                            break;
                        }
                        case "qqgroup":
                            GameRouter.joinQqGroup(this, extras.getString("data"));
                            break;
                        case "launch_simulator_game": {
                            // The game arrives as JSON in the game extra. Malformed JSON is
                            // caught, shown as a toast and logged with its message. A null game or
                            // no matching download does nothing.
                            String gameJson = getIntent().getStringExtra("game");
                            try {
                                GameEntity game = (GameEntity) JsonUtils.getGson()
                                        .fromJson(gameJson, new TypeToken<GameEntity>() {}.getType());
                                if (game != null) {
                                    // Only the first APK's URL is used to find the download. An
                                    // empty APK list looks up the empty URL.
                                    DownloadEntity downloadEntity = DownloadManager.getManager().getTaskByUrl(game.getApk().isEmpty() ? ""
                                            : ((ApkEntity) game.getApk().get(0)).getUrl());
                                    if (downloadEntity != null) {
                                        // A download record whose file is gone cannot launch.
                                        // Returning here also skips the tab selection.
                                        if (!new File(downloadEntity.getPath()).exists()) {
                                            ToastUtils2.show("文件已被删除，无法启动");
                                            return;
                                        }
                                        SimulatorGameManager.launchGameEntity(downloadEntity, game);
                                    }
                                }
                                break;
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                                showToast("模拟器游戏启动失败，请联系客服反馈相关信息");
                                AnalyticsHelper.INSTANCE.logEvent("SIMULATOR_SHORTCUT_LAUNCH_ERROR", "error_digest",
                                        e.getLocalizedMessage());
                                break;
                            }
                        }
                        default:
                            break;
                    }
                }
            }
            // Whatever the target, a non-empty type extra selects the matching bottom tab. This
            // means the web case's type value also reaches this call.
            if (!TextUtils.isEmpty(extras.getString("type", ""))) {
                MainWrapperRepository.Companion.getInstance().selectBottomTabByType(extras.getString("type"));
            }
        }
    }

    public final void routeThroughUri(String uri) {
        if (getIntent().getExtras() != null) {
            // 通过更新scheme字符串，达到复写路由调用的目的
            getIntent().putExtra("therouter_path", "");
            // The path extra has just been emptied, so this intent will not route again. The URI
            // gains is_main_activity_not_in_stack=false and is navigated 500 ms later. Nothing
            // happens when the intent has no extras.
            Uri modifiedUri = Uri.parse(uri).buildUpon().appendQueryParameter("is_main_activity_not_in_stack", "false").build();
            AppExecutors.mainExecutor().postDelayed(() -> routeUri(modifiedUri), 500);
        }
    }

    private void routeUri(Uri uri) {
        TheRouter.build(uri.toString()).navigation(this);
    }

    @Override
    public Pair<String, String> getBusinessIds() {
        // Business ids come from the home fragment once it exists, otherwise from the base
        // activity.
        if (mFragment != null) {
            return mFragment.getBusinessIds();
        }

        return super.getBusinessIds();
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Everything the superclass saved, including fragment state, is dropped. Only the current
        // tab index is kept, and only when the fragment exists.
        outState.clear();
        if (mFragment != null) {
            outState.putInt(CURRENT_PAGE_KEY, mFragment.getCurrentPosition());
        }
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // -1 means no tab was saved. Otherwise the tab is reselected through a repository
            // event.
            int mCurrentPage = savedInstanceState.getInt(CURRENT_PAGE_KEY, -1);
            if (mCurrentPage != -1) {
                MainWrapperRepository.Companion.getInstance().sendSelectTabEvent(mCurrentPage, -1);
            }
        }
    }

    @Override
    public String getPageName() {
        return "游戏首页";
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key event is handled, not repeats, and only when the fragment did
        // not consume the press itself.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            if (mFragment != null && !mFragment.onBackPressed()) {
                DownloadEntity latestEntity = null;

                // 查找最近下载完成但还未安装的任务
                for (DownloadEntity entity : DownloadManager.getManager().getVisibleTasks()) {
                    // Picks the finished download with the latest end time that is not installed
                    // (or, for plugin tasks, whose plugin is not installed) and is not a simulator
                    // game. Example: two such tasks ending at 100 and 250 leave the one ending at
                    // 250.
                    if (entity.getStatus().equals(DownloadStatus.done)
                            && (!PackageUtils.isPackageInstalled(getApplicationContext(), entity.getPackageName())
                            || entity.isPlugin() && !PackageUtils.isPluginInstalled(getApplicationContext(), entity.getPackageName()))
                            && !ExtensionsKt.hasSimulatorGame(entity)
                            && (latestEntity == null || entity.getEnd() > latestEntity.getEnd())) {
                        latestEntity = entity;
                    }
                }
                // If such a task exists, a dialog consumes the back press. It offers to install
                // after a short delay or to finish the activity.
                if (latestEntity != null) {
                    String message;
                    if (latestEntity.isPlugin()) {
                        // For plugin tasks, the name is joined with the platform name inside the
                        // title marks.
                        String taskNameAndPlatform = "《" + latestEntity.getName() + "-" + PlatformManager.getInstance(getApplicationContext()).getPlatformName(latestEntity.getPlatform());
                        message = taskNameAndPlatform + "》已下载完但还未安装，是否立即安装？";
                    } else {
                        message = "《" + latestEntity.getName() + "》已下载完但还未安装，是否立即安装？";
                    }

                    DownloadEntity finalEntity = latestEntity;
                    DialogHelper.INSTANCE.buildAlertDialog(this, "提示", message,
                            "立即安装", "直接退出",
                            () -> installGameDelayed(finalEntity),
                            this::exitApp);
                    return true;
                }

                // Double-press exit. After the shift, slot 0 holds the previous press time.
                // Example: presses at 5000 and 5600 ms give [5000, 5600]; 5000 is not earlier than
                // 5600 minus 1000, so the activity finishes. A first press leaves 0 in slot 0,
                // which is earlier, so only the toast shows.
                System.arraycopy(mExitTime, 1, mExitTime, 0, mExitTime.length - 1);
                mExitTime[mExitTime.length - 1] = SystemClock.uptimeMillis();

                if (mExitTime[0] < (SystemClock.uptimeMillis() - 1000)) {
                    showToast("再按一次就退出光环助手了哦");
                    return true;
                } else {
                    // After finish, the event still falls through to super.onKeyDown below.
                    finish();
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared custom-page data, pending handler work, the SDK instance and the two
        // cached push entries when the home screen goes away.
        CustomPageShareRepository.Companion.getInstance().clear();
        mHandler.removeCallbacksAndMessages(null);
        releaseSdkInstance();
        HaloApp.removeCache("push_message_id");
        HaloApp.removeCache("push_link_entity");
    }

    @Override
    public boolean dispatchBackPressed() {
        return true;
    }

    @Override
    public void handleMessageInternal(Message msg) {
        super.handleMessageInternal(msg);

        switch (msg.what) {
            case SPLASH_MSG_SHOW:
            case SPLASH_MSG_SKIP:
                // One countdown serves both message types. It reposts itself every second with the
                // same what and obj until the limit is passed.
                final boolean show = msg.what == SPLASH_MSG_SHOW;
                // A non-null StartupAdEntity in obj overrides the seconds with its display
                // interval.
                int second = show ? mSplashSeconds : DEFAULT_SPLASH_SECONDS;
                StartupAdEntity startupAd = (StartupAdEntity) msg.obj;
                if (startupAd != null) {
                    second = startupAd.getDisplayInterval();
                }

                // At the halfway tick, the home fragment is committed while the ad still covers
                // it. Example: with 5 seconds, integer halving gives tick 2.
                if (mTimeLeft == second / 2) {
                    showMainFragment(mSavedInstanceState);
                }

                mTimeLeft++;

                // The ad ends once the tick count passes the limit. Example: with second = 5, the
                // first five messages repost and show 4, 3, 2, 1, 0 seconds left; the sixth raises
                // mTimeLeft to 6 and closes the ad.
                if (second < mTimeLeft) {
                    final AdDelegateHelper helper = AdDelegateHelper.INSTANCE;
                    helper.setThirdPartyAdShowing(false);
                    hideStartAd();
                    // For SHOW with an ad entity: a splash that never loaded is logged as a load
                    // timeout, the loaded flag is reset, and the skip is tracked with the ad's
                    // jump link. Otherwise the video load is reported and the show time is stored.
                    if (show && startupAd != null) {
                        if (!helper.isSplashLoaded()) {
                            EventLogUtils.logSplashAdFail(startupAd.getId(), "广告加载超时");
                        }
                        helper.setSplashLoaded(false);
                        LinkEntity link = startupAd.getJump();
                        SensorsBridge.trackEventArgs("SplashAdOwnSkip",
                                "splash_ad_id", startupAd.getId(),
                                "link_type", link.getType(),
                                "link_id", link.getLink(),
                                "link_text", link.getText());
                    } else {
                        AdDelegateHelper.reportSplashVideoLoad(startupAd, (SplashAdVideoView) findViewById(R.id.ad_video), false);
                        SharedPrefsHelper.putLong2("last_splash_ad_show_time", System.currentTimeMillis());
                    }
                } else {
                    // Still counting: the jump button shows the seconds left, and a new Message is
                    // posted because the handled one is recycled after dispatch.
                    TextView jumpView = findViewById(R.id.jumpBtn);
                    if (jumpView != null) {
                        jumpView.setText(getString(R.string.splash_jump, second - mTimeLeft));
                    }

                    Message msg2 = Message.obtain();
                    msg2.what = msg.what;
                    msg2.obj = msg.obj;
                    messageHandler.sendMessageDelayed(msg2, 1000);
                }

                break;

            default:
                break;
        }
    }

    @Override
    public boolean shouldApplyTheme() {
        return true;
    }

    @Override
    public void applyThemeTo(View view) {
        // Theme tags are applied to the listed views, then separately to each direct child of
        // communityHomeContainer when that view is a ConstraintLayout.
        ArrayList<Integer> viewsId = new ArrayList<>();
        viewsId.add(R.id.tabLayout);
        viewsId.add(R.id.appbar);
        viewsId.add(R.id.communityHomeContainer);
        viewsId.add(R.id.fenvifen_tab_container);
        viewsId.add(R.id.searchTv);
        viewsId.add(R.id.subject_tab);
        BaseActivity.applyThemeTags(view, viewsId);

        View parentView = view.findViewById(R.id.communityHomeContainer);
        if (parentView instanceof ConstraintLayout) {
            ConstraintLayout constraintLayout = (ConstraintLayout) parentView;
            for (int i = 0; i < constraintLayout.getChildCount(); i++) {
                View childView = constraintLayout.getChildAt(i);
                BaseActivity.applyThemeTags(childView, new ArrayList<>());
            }
        }
    }

    private void checkLaunchState() {
        // Skips both checks if the activity is finishing or the app is not ready when the delayed
        // call arrives.
        if (!isFinishing() && HaloApp.getInstance().ready) {
            checkTeenagerStatus();
            SimulatorGameManager.checkUpdate();
        }
    }

    public final void startupFlow() {
        // Without an ad, only cleanup runs. With a startup ad entity, the text mask is bound first
        // and the splash view follows 2 seconds later. Without an entity, the splash view is
        // requested at once.
        if (!mShowAd) {
            hideMask();
            hideStartAd();
        } else {
            StartupAdEntity targetAd = GameTrackUtils.getStartupAd();
            if (targetAd != null) {
                bindSplashAd(targetAd);
                AppExecutors.mainExecutor().postDelayed(this::showStartAd, 2000);
            } else {
                showStartAdView();
            }
        }
    }

    @SuppressLint("CheckResult")
    public final void checkTeenagerStatus() {
        // Teen mode status is fetched by Android id on the io scheduler and read on the main
        // thread.
        RetrofitManager.getInstance().getApi()
                .getTeenModeStatus(HaloApp.getInstance().getAndroidId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BiResponse<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        try {
                            // The stored flag becomes whether the status equals open. A change
                            // finishes and restarts the home screen with the ad extra set. Any
                            // read or parse failure keeps the stored flag.
                            boolean origin = SharedPrefsHelper.getBoolean2("teenager_mode");
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            String newStatus = jsonObject.getString("status");
                            boolean current = "open".equals(newStatus);
                            SharedPrefsHelper.putBoolean2("teenager_mode", current);
                            if (origin != current) { // 切换未成年人模式，重启App
                                Intent intent = MainActivity.newIntent(MainActivity.this);
                                intent.putExtra(MainActivity.SHOW_AD_EXTRA, true);
                                MainActivity.this.finish();
                                MainActivity.this.startActivity(intent);
                            }
                        } catch (Throwable e) {
                            // ignore broken response
                        }
                    }
                });
    }


    private void clearVideoCache() {
        PlatformManager.getInstance(getApplicationContext());

        // A failure while deleting the cache is only printed, so startup continues.
        try {
            // 清理exo缓存
            String exoPath = getCacheDir().getAbsolutePath() + File.separator + "exo";
            kotlin.io.FilesKt.deleteRecursively(new File(exoPath));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 延迟安装已下载完成的游戏
     */
    private Unit installGameDelayed(DownloadEntity entity) {
        // Returns null as Unit for the dialog's Kotlin callback. The install itself runs 200 ms
        // later on mHandler.
        mHandler.postDelayed(() -> installGameNow(entity), 200);
        return null;
    }

    private void installGameNow(DownloadEntity entity) {
        // Reports the manual install to both trackers, where the dsp_game and is_backup_apk meta
        // values count only if they equal the string true. The entity is then handed to the
        // installer.
        EventTracker.INSTANCE.reportGameInstall(entity.getGameId(), entity.getName(), "主动安装");
        SensorsBridge.trackInstallGame(entity.getGameId(), entity.getName(),
                "true".equals(ExtensionsKt.getMetaValue(entity, "dsp_game")),
                ExtensionsKt.getMetaValue(entity, "dsp_ad_id"), "true".equals(ExtensionsKt.getMetaValue(entity, "is_backup_apk")));

        InstallHelper.installEntity(this, entity);
    }

    private Unit exitApp() {
        finish();
        return null;
    }

    private void openMainPage() {
        GameRouter.openHome(this);
    }

    private Unit sendCrashReport() {
        // Opens a fixed game detail page with the crash entrance, for the reinstall option of the
        // crash dialog.
        GameRouter.openGameDetail(this, "5ae4462c2924bc7936438d07", "crash", true, "desc");
        return null;
    }

    private Unit sendCrashFeedback() {
        // Opened with request code 100, which onActivityResult answers with the feedback dialog.
        GameRouter.openSuggestion(this, SuggestType.APP, "APP闪退：", false, 100);
        return null;
    }

    private Unit sendExitFeedback() {
        GameRouter.openSuggestion(this, SuggestType.APP, "APP闪退：", false, 100);
        return null;
    }

    private Unit installOrLaunchApp(String packageName) {
        // Only packages managed by the helper are launched. Otherwise the app is treated as
        // uninstalled and a toast is shown.
        if (VHelper.isManagedPackage(packageName)) {
            VHelper.prepareLaunch();
            VHelper.launchGamePackage(this, packageName, false, true);
        } else {
            ToastUtils2.show("应用已被卸载！");
        }
        return null;
    }

    private void onSimulatorResult(int requestCode, Intent data) {
        // The result code and data are ignored. The follow-up route comes only from the next_to
        // bundle on this activity's intent.
        Bundle extras = getIntent().getBundleExtra("next_to");
        if (extras != null) {
            RouteHelper.routeStart(this, extras);
        }
    }

    private void jumpVlunch(String packageName) {

        // If the package is already installed in the plugin, the launch runs now. Otherwise it is
        // passed to runWithVaConnected.
        if (VHelper.isInstalledInPlugin(packageName)) {
            installOrLaunchAppAction(packageName).invoke();
        } else {
            Function0<Unit> install = installOrLaunchAppAction(packageName);
            VHelper.runWithVaConnected(install);
        }
    }

    private void showStartAd() {
        // Called 2 seconds after bindSplashAd. The mask is removed before the splash view is
        // requested.
        hideMask();
        showStartAdView();
    }

    /**
     * 跳转QQ客服
     */
    private Unit openQqService() {
        // Opens the QQ chat only when the share check finds QQ installed; otherwise a toast is
        // shown.
        boolean hasQQInstalled = ShareHelper.isShareAppInstalled(this);
        if (hasQQInstalled) {
            GameRouter.openQqChat(this, null);
        } else {
            showToast("本机未安装QQ应用");
        }
        return null;
    }

    private Unit hideSplashAd() {
        hideStartAd();
        return null;
    }

    /**
     * 跳转应用
     */
    public final void jumpToPackage(String packageName) {
        // Builds the package-redirect digest query, and the results are delivered on the main
        // thread.
        final String query = KeyValueJoiner.join("package", packageName, "type", "package_redirect");
        RetrofitManager.getInstance().getApi().getGamesDigest(query).compose(ExtensionsKt.toMainThreadFlowable())
                .subscribe(new Response<List<GameEntity>>() {

                    private boolean handleNotFound(Integer code) {
                        // Consumes only error code 404001. While the splash ad shows, the
                        // not-found toast waits 1 second; otherwise it shows at once. Returning
                        // false leaves any other code to the error helper.
                        if (code == 404001) {
                            if (MainActivity.isShowingSplashAd(MainActivity.this)) {
                                AppExecutors.mainExecutor().postDelayed(this::showNotFound, 1000);
                            } else {
                                MainActivity.this.showToast("抱歉，暂未找到相关内容");
                            }
                            return true;
                        }
                        return false;
                    }

                    private void showNotFound() {
                        MainActivity.this.showToast("抱歉，暂未找到相关内容");
                    }

                    @Override
                    public void onResponse(@Nullable List<GameEntity> gameEntities) {
                        super.onResponse(gameEntities);

                        // A null or empty result does nothing. Several matches open the selection
                        // page and exactly one opens its detail page; both paths are tracked.
                        if (gameEntities == null || gameEntities.isEmpty()) {
                            return;
                        }

                        if (gameEntities.size() > 1) {
                            // 进入展示页
                            Context context = MainActivity.this;
                            startActivity(LanveLorActivity.newIntent(context, gameEntities));
                            AnalyticsTracker.trackEventWithItem("external_jump", "进入展示页", null, "", "");
                        } else {
                            // 进入游戏详情
                            GameDetailActivity.startGameDetailActivity(MainActivity.this, gameEntities.get(0), "应用跳转", null);
                            AnalyticsTracker.trackEventWithItem("external_jump", "进入游戏详情", null, gameEntities.get(0).getId(), gameEntities.get(0).getName());
                        }
                    }

                    @Override
                    public void onFailure(@Nullable HttpException exception) {
                        super.onFailure(exception);

                        try {
                            // The error body goes to the customised error handler, with
                            // handleNotFound as the code hook. A failure to read the body is only
                            // printed.
                            ErrorHelper.handleErrorJsonCustomized(MainActivity.this, exception.response().errorBody().string(),
                                    false, "", "", "内容实名",
                                    null, null, this::handleNotFound);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public final void releaseSdkInstance() {
        // create is called only to get the instance to release. The static field named h is then
        // set to null by reflection, and a missing or inaccessible field is only printed.
        SdkInstance.create(HaloApp.getInstance().asApplication(), null).release();
        try {
            Field sInstanceHalo = SdkInstance.class.getDeclaredField("h");
            sInstanceHalo.setAccessible(true);
            sInstanceHalo.set(null, null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public final void autoInstallXapk() {
        // Runs only above API 30. A stored XAPK URL that still matches a download is installed
        // automatically. Inside this branch, the unzip activity name and the URL are cleared in
        // every case, so each stored URL is tried once.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            String xapkUrl = SharedPrefsHelper.getString2("xapk_url");
            if (!TextUtils.isEmpty(xapkUrl)) {
                DownloadEntity xapkEntity = DownloadManager.getManager().getTaskByUrl(xapkUrl);
                if (xapkEntity != null) {
                    EventTracker.INSTANCE.reportGameInstall(xapkEntity.getGameId(), xapkEntity.getName(), "自动安装");
                    SensorsBridge.trackInstallGame(xapkEntity.getGameId(), xapkEntity.getName(),
                            "true".equals(ExtensionsKt.getMetaValue(xapkEntity, "dsp_game")),
                            ExtensionsKt.getMetaValue(xapkEntity, "dsp_ad_id"), "true".equals(ExtensionsKt.getMetaValue(xapkEntity, "is_backup_apk")));
                    InstallHelper.installEntityWithOptions(this, xapkEntity, false, false);
                }
            }
            // 清除xapk unzip activity名称
            SharedPrefsHelper.putString2("xapk_unzip_activity", "");

            // 清除xapk下载地址
            SharedPrefsHelper.putString2("xapk_url", "");
        }
    }

    public final void showMainFragment(Bundle savedInstanceState) {
        // Commits at most once per activity instance, whichever caller comes first.
        if (mHasShowFragment) return;

        // The saved state is used only once; later callers pass the now-null field.
        mSavedInstanceState = null;
        // After recreation, the fragment manager may already hold the fragment, and it is reused
        // instead of creating a new one.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.layout_activity_content);
        if (fragment != null) {
            mFragment = (MainWrapperFragment) fragment;
        } else {
            mFragment = new MainWrapperFragment();
        }

        // Arguments are the saved state when given, otherwise the launch intent extras, so
        // redirect extras also reach the fragment.
        if (savedInstanceState != null) {
            mFragment.setArguments(savedInstanceState);
        } else if (getIntent() != null) {
            mFragment.setArguments(getIntent().getExtras());
        }

        // commitAllowingStateLoss does not throw when state has already been saved. This matters
        // because this method can run from delayed splash messages.
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_activity_content, mFragment, MainWrapperFragment.class.getName()).commitAllowingStateLoss();
        mHasShowFragment = true;
    }

    public final void showFeedbackDialog() {
        // Shown after feedback returns the success code. Its two callbacks open QQ support or do
        // nothing.
        DialogHelper.INSTANCE.buildAlertDialog(this, "反馈成功",
                Html.fromHtml("您也可以联系客服进一步描述闪退的情况，如果您反馈的是新问题，即有机会获得" +
                        "<font color='#FF0000'>红包奖励</font>"),
                "暂不", "联系客服",
                this::openQqService,
                MainActivity::onFeedbackDialogCancel);
    }

    @NonNull
    public final Function0<Unit> installOrLaunchAppAction(String packageName) {
        // Wraps installOrLaunchApp as a Kotlin Function0, so it can be invoked at once or passed
        // to runWithVaConnected.
        return () -> {
            installOrLaunchApp(packageName);
            return null;
        };
    }

    public final void showStartAdView() {
        final AdDelegateHelper adDelegateHelper = AdDelegateHelper.INSTANCE;
        // If no splash ad may show, or if the containers below are missing, everything is torn
        // down through hideStartAd, which also loads the home screen.
        if (!adDelegateHelper.shouldShowSplashAd(false)) {
            hideStartAd();
            return;
        }

        final ViewGroup localSplashAdContainer = findViewById(R.id.startAdContainer);
        final ViewGroup sdkSplashAdContainer = findViewById(R.id.sdkStartAdContainer);
        final TextView sdkJumpBtn = findViewById(R.id.sdkJumpBtn);
        final FrameLayout adFf = findViewById(R.id.adsFl);
        final View icpView = findViewById(R.id.sdkStartAdIcpContainer);
        if (icpView != null) {
            icpView.setOnClickListener(MainActivity::onIcpClick);
        }

        final int screenWidth = DensityUtils.getScreenWidth(this);
        // Ad height is the screen height plus the status bar, minus 112 dp reserved below. Both
        // sizes are also converted to dp for the ad call.
        final int screenHeight = DensityUtils.getScreenHeight() + DensityUtils.getStatusBarHeight(this) - ExtensionsKt.dpToPx(112.0F);

        final float dpScreenWidth = DensityUtils.px2dp(this, screenWidth);
        final float dpScreenHeight = DensityUtils.px2dp(this, screenHeight);

        if (localSplashAdContainer == null || sdkSplashAdContainer == null || adFf == null) {
            hideStartAd();
            return;
        }

        // The helper's display seconds replace the default of 3 and seed the jump button text.
        mSplashSeconds = adDelegateHelper.getSplashDisplaySeconds();
        TextView localJumpBtn = findViewById(R.id.jumpBtn);
        if (localJumpBtn != null) {
            localJumpBtn.setText(getString(R.string.splash_jump, mSplashSeconds));
        }

        // The helper receives the containers, the activity message handler whose splash messages
        // handleMessageInternal serves, and hideSplashAd as its close callback.
        AdDelegateHelper.showSplashAd(this,
                screenWidth, screenHeight, dpScreenWidth, dpScreenHeight,
                localSplashAdContainer, sdkSplashAdContainer, sdkJumpBtn, adFf,
                (BaseActivity.ActivityMessageHandler) messageHandler, false, this::hideSplashAd);
    }

    public final void bindSplashAd(StartupAdEntity targetAd) {
        TextView adContentTv = findViewById(R.id.adContentTv);

        // The mask is shown and raised to elevation 500 on Lollipop and later. Its empty click
        // listener makes it clickable, so it takes taps.
        View maskContainer = findViewById(R.id.maskContainer);
        maskContainer.setVisibility(View.VISIBLE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            maskContainer.setElevation(500);
        }

        maskContainer.setOnClickListener(MainActivity::onMaskClick);

        adContentTv.setText(targetAd.getDesc());
        adContentTv.setVisibility(View.VISIBLE);

        // Button ads get a visible button that opens the ad link and are tracked as
        // watch_start_ads. Other ads are tracked only as start_ads.
        if (targetAd.isButton()) {
            View adBtn = findViewById(R.id.adBtn);
            adBtn.setOnClickListener(v -> onSplashAdClick(targetAd, v));
            adBtn.setVisibility(View.VISIBLE);
            AnalyticsTracker.trackEvent("watch_start_ads", "splash_ad_id", targetAd.getId());
        } else {
            AnalyticsTracker.trackEvent("start_ads", "splash_ad_id", targetAd.getId());
        }
    }

    private void onSplashAdClick(StartupAdEntity targetAd, View view) {
        // Opens the ad's jump link with the splash entrance, then tracks the click under the ad
        // id.
        GameRouter.openLink(this, targetAd.getJump(), "(启动广告)", "", "开屏文案");
        AnalyticsTracker.trackEvent("click_watch_start_ads", "splash_ad_id", targetAd.getId());
    }

    public final void hideStartAd() {
        // Clears both the field and the intent extra, so the reused intent does not show the ad
        // again. Each ad view is hidden and detached, with the video released first, and then home
        // data loads. On repeated calls, the lookups find nothing and skip.
        mShowAd = false;
        getIntent().putExtra(SHOW_AD_EXTRA, false);
        View startAdContainerView = findViewById(R.id.startAdContainer);
        if (startAdContainerView != null) {
            SplashAdVideoView adVideoView = startAdContainerView.findViewById(R.id.ad_video);
            if (adVideoView != null) {
                adVideoView.releaseAndClearCache();
            }
            startAdContainerView.setVisibility(View.GONE);
            ExtensionsKt.removeFromParent(startAdContainerView, true);
        }

        View sdkStartAdContainer = findViewById(R.id.sdkStartAdContainer);
        if (sdkStartAdContainer != null) {
            sdkStartAdContainer.setVisibility(View.GONE);
            ExtensionsKt.removeFromParent(sdkStartAdContainer, true);
        }

        TextView sdkJumpBtn = findViewById(R.id.sdkJumpBtn);
        if (sdkJumpBtn != null) {
            sdkJumpBtn.setVisibility(View.GONE);
            ExtensionsKt.removeFromParent(sdkJumpBtn, true);
        }

        View sdkStartAdIcpContainer = findViewById(R.id.sdkStartAdIcpContainer);
        if (sdkStartAdIcpContainer != null) {
            sdkStartAdIcpContainer.setVisibility(View.GONE);
            ExtensionsKt.removeFromParent(sdkStartAdIcpContainer, true);
        }

        loadHomeData();
    }

    public final void loadHomeData() {
        // Shows the fragment if it is not shown yet, then starts the global priority chain through
        // the main executor.
        showMainFragment(mSavedInstanceState);

        AppExecutors.mainExecutor().execute(() -> {
            GlobalPriorityChainHelper.INSTANCE.startChain();
        });
    }

    public final void hideMask() {
        // Null-checked because the mask may already have been removed by an earlier call.
        View maskContainer = findViewById(R.id.maskContainer);
        if (maskContainer != null) {
            maskContainer.setVisibility(View.GONE);
            ExtensionsKt.removeFromParent(maskContainer, true);
        }
    }

    /**
     * Registers the Weibo SDK with auth info that holds the app key, the redirect URL and the
     * requested scopes.
     */
    public final void registerWeibo(){
        // 注册新浪微博 SDK
        WBAPIFactory.createWBAPI(this).registerApp(this, new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "http://www.sina.com",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write"));
    }

    /**
     * No-op Kotlin callbacks for cancel buttons; each returns null as Unit.
     */
    public static Unit onCrashDialogCancel() {
        return null;
    }

    public static Unit onFeedbackDialogCancel() {
        return null;
    }

    /**
     * Empty click handlers. The mask handler exists only so the mask absorbs taps.
     */
    public static void onIcpClick(View view) {}

    public static void onMaskClick(View view) {}
}
