/*
 * Bootstraps the Android application process and holds process-wide state for the rest of the app.
 * attachBaseContext and onCreate set up globals, the router and the IApplication plugins found by
 * ServiceLoader, then hand initAfterPrivacy to pkg.run. When shouldShowPrivacy is true,
 * startInitOnce runs startAppInit once, and startAppInit posts initLateComponents after a delay.
 * initLateComponents registers the receivers and moves more work onto the IO executor. A static
 * ArrayMap acts as a key/value cache, instance fields hold device identity (oaid, channel, push
 * id), and memory, configuration and terminate callbacks are passed on to every plugin.
 */
package com.fenrovio.assistant;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.collection.ArrayMap;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDexApplication;

import accelerator2.AcceleratorDataHolder;
import account.UserAccountManager;
import account.UserSession;
import app.analytics.ActivationTracker;
import app.analytics.AppLaunchHelper;
import app.analytics.CommonMeta;
import app.analytics.DeviceRegistrar;
import app.analytics.FirstOrUpdateType;
import app.analytics.GameTrackUtils;
import com.gh.base.AppController;
import com.gh.common.util.PackageHelper;
import com.gh.common.util.DownloadObserver;
import app.analytics.PackageUtils;
import app.analytics.SignatureRepository;
import analytics.StartupInitializer;
import androidx.annotation.NonNull;
import bootstrap.BootstrapHelper;
import app.bridge2.AppInfoProvider;
import app.bridge2.AppLaunchListener;
import app.bridge2.DialogService;
import app.bridge2.PageRouter;
import plugin2.ChannelPlugin;
import flavor.FlavorProvider;

import com.gh.common.filter.RegionSettingHelper;
import com.gh.common.util.PackageChangeHelper;
import com.gh.download.simple.SimpleDownloadDatabase;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.utils.BoostFrameworkPatcher;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.receiver.ActivitySkipReceiver;
import com.gh.gamecenter.receiver.DownloadReceiver;
import com.gh.vspace.VHelper;
import com.gh.vspace.VHelperLifecycleObserver;
import com.lg.ndownload.NDownloadHelper;

import com.facebook.imagepipeline.decoder.ImageDecoderConfig;
import device.DeviceInfo;
import com.gh.download.DownloadEntity;
import com.gh.download.DownloadStatus;
import app.download4.DownloadManager;
import com.facebook.drawee.backends.pipeline.DraweeConfig;
import core.AppExecutors;
import com.github.piasy.biv.BigImageViewer;
import com.github.piasy.biv.loader.fresco.FrescoImageLoader;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.DefaultExecutorSupplier;
import com.facebook.imageformat.DefaultImageFormats;
import io.reactivex.functions.BiFunction;
import app.tracking.DarkModeManager;
import app.tracking.EnvHelper;
import app.tracking.NetworkUtils3;
import app.tracking.SensorsBridge;
import helper.pkg;
import holder.ModuleHolder;
import io.reactivex.plugins.RxJavaPlugins;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import routing.SplashRouteInterceptor;
import routing.UriParamInterceptor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.ServiceLoader;
import java.util.concurrent.Callable;

import kotlin.Unit;
import launch.LaunchInterceptor;
import app.lifecycle2.ActivityLifecycleListener;
import com.gh.gamecenter.core.provider.IOAIDProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import app.download7.DownloadMessageHandler;
import module.ModuleContract;
import module.ServiceHook;
import lifecycle.IApplication;
import app.floating.GlobalPriorityChainHelper;
import app.login.QuickLoginManager;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import com.gh.gamecenter.receiver.NetworkStateReceiver;
import registry.ModuleRegistry;
import com.therouter.router.NavigatorKt;
import io.reactivex.schedulers.Schedulers;
import security.RsaEncryptionManager;
import com.therouter.TheRouter;
import app.extensions.AppGlobals;
import helper.LogHelper;
import startup.ProcessHelper;
import app.image.svg.SvgDecoder;
import svg.SvgFallbackDecoder;
import app.utils.ToastUtils2;
import trace.StartupTrace;
import app.tracker.AppTracker;
import app.utils.JsonUtils;
import app.utils.SharedPrefsHelper;
import videolog.VideoRecordUtils;
import webview.WebViewPackageUtils;
import app.wrapper.MainWrapperRepository;

public class HaloApp extends MultiDexApplication {

    /**
     * Static store behind putCache and getCache, living as long as the process; an entry stays
     * until it is removed or read with consume true.
     */
    public static final ArrayMap<String, Object> sharedCache = new ArrayMap<>();
    /**
     * Assigned in onCreate, so it is null while attachBaseContext and the plugin attach callbacks
     * run.
     */
    public static HaloApp instance;
    public String pushId;
    private long networkSpeed;
    public String channel;
    /**
     * Starts as ""; initCoreComponents loads it from "sp_oaid" and setOaid replaces and persists
     * it.
     */
    public String oaid = "";
    public String temporaryDeviceId;
    public String extraInfo = "";
    /** The launch mark the server answers to the launch report; "new" when no report is sent. */
    public String launchMark;
    public String deviceIdentifier;
    /**
     * Stays null until checkWebViewVersion resolves it, and stays null when the WebView package
     * info or the apk path cannot be read.
     */
    public List<String> webViewAbiList;
    /**
     * Set by startInitOnce so that startAppInit and its delayed initLateComponents run only once
     * per process.
     */
    public boolean launched = false;
    public boolean debuggable = false;
    /**
     * Filled from NetworkUtils3.getTotalMemoryMb in initCoreComponents before initImageLoader
     * reads it; 0 means not yet filled, which skips the cache-disabling check on API 23 and later.
     */
    public long installTime = 0L;

    public boolean ready = false;
    /**
     * Read in initAfterPrivacy from the per-version first-launch flag; it chooses between the
     * activation and retention reports and is passed to the priority chain setup.
     */
    public boolean newFirstLaunch = false;
    // Keep a playing video going while the comment screen is open; nothing sets it, so the video pauses.
    public boolean keepPlayingOnComment = false;

    public boolean pendingInit = false;
    public boolean pendingCleanup = false;

    public boolean pushEnabled = false;
    /**
     * 数据总线
     */
    public final AppInfoProvider dataBus = new ChannelPlugin();
    /**
     * ServiceLoader keeps the providers it has created, so later loops over this field reach the
     * same plugin instances that received setApplication.
     */
    public final ServiceLoader<IApplication> plugins = ServiceLoader.load(IApplication.class, getClass().getClassLoader());
    /**
     * Filled on first use by getMainConfig.
     */
    public FirstOrUpdateType mainConfig = null;
    /**
     * The build flavour the app provider hands out; its callers read no member of it.
     */
    public final FlavorProvider flavorProvider = new FlavorProvider() {
    };

    /**
     * True when this version's first-launch flag is already false, when "brand_new_user" is false,
     * or when the privacy statement was accepted. A fresh install with nothing stored gives true,
     * true and false, so the result is false and initAfterPrivacy does not start startup. Despite
     * the name, true means startup may go on.
     */
    public static boolean shouldShowPrivacy(Context context) {
        return !PreferenceManager.getDefaultSharedPreferences(context).getBoolean("isNewFirstLaunchV" + PackageUtils.getAppVersionName(), true)
                || !SharedPrefsHelper.getBooleanFromContext(context, "brand_new_user", true)
                || SharedPrefsHelper.getBooleanFromContext(context, "has_user_accepted_privacy_statement", false);
    }

    /**
     * Device information (IMEI, Android id) may be read only once startup may begin, the same
     * condition as shouldShowPrivacy.
     */
    public static boolean canAccessDeviceInfo(Context context) {
        return shouldShowPrivacy(context);
    }

    /**
     * A second put with the same key replaces the earlier value.
     */
    public static void putCache(String key, Object value) {
        sharedCache.put(key, value);
    }

    /** Another name of putCache, used by its callers. */
    public static void put(String key, Object value) {
        putCache(key, value);
    }

    public static void removeCache(String key) {
        sharedCache.remove(key);
    }

    /**
     * With consume true the entry is removed as it is read, so a value such as a push link is
     * consumed only once.
     */
    public static Object getCache(String key, boolean consume) {
        return consume ? sharedCache.remove(key) : sharedCache.get(key);
    }

    /** Another name of getCache, used by its callers. */
    public static Object get(String key, boolean consume) {
        return getCache(key, consume);
    }

    /**
     * Reports the click, then stores the message id and a LinkEntity under fixed keys for a later
     * getCache(key, true). The LinkEntity takes the JSON string as its link and the content
     * argument as its type. Returns null as the Unit result the Kotlin callback type expects.
     */
    public static Unit handlePushMessage(String messageId, String notificationId, String title, String content, String linkJson) {
        SensorsBridge.trackJiGuangPushClick(messageId, notificationId, title, content, linkJson);
        putCache("push_message_id", messageId);
        LinkEntity linkEntity = new LinkEntity();
        linkEntity.setLink(linkJson);
        linkEntity.setType(content);
        putCache("push_link_entity", linkEntity);
        return null;
    }

    /**
     * Runs on the IO executor through runBackgroundTasks, after the receivers are registered in
     * initLateComponents.
     */
    private void initBackgroundTasks() {
        RegionSettingHelper.getRegionSetting();
        StartupInitializer.init();
        removeInstalledDownloads();
        BootstrapHelper.init(this);
        DownloadMessageHandler.INSTANCE.init(SimpleDownloadDatabase.getInstance().simpleDownloadDao());
        checkWebViewVersion();
    }

    /**
     * Runs on the IO executor from initAfterPrivacy. installTime is assigned first because
     * initImageLoader reads it to decide whether to disable the image cache.
     */
    private void initCoreComponents() {
        installTime = NetworkUtils3.getTotalMemoryMb(this);
        initImageLoader();
        initDownloader();
        NDownloadHelper.init(this);
        initRouterServices();
        oaid = SharedPrefsHelper.getStringOrDefault("sp_oaid", "");
    }

    /**
     * Installed with setInitIoSchedulerHandler. It ignores the default scheduler it is given and
     * uses the AppExecutors IO scheduler. RxJava applies an init handler only if it is set before
     * the Schedulers class is first initialized.
     */
    public static Scheduler wrapSubscribeScheduler(Callable<Scheduler> oldScheduler) throws Exception {
        return AppExecutors.INSTANCE.ioScheduler();
    }

    /**
     * Installed with setIoSchedulerHandler, which RxJava applies on every Schedulers.io() call.
     * With it in place, Schedulers.io() returns the heavy-weight IO scheduler whatever scheduler
     * the init handler produced.
     */
    public static Scheduler wrapObserveScheduler(Scheduler oldScheduler) throws Exception {
        return AppExecutors.INSTANCE.heavyWeightIoScheduler();
    }

    /**
     * Reads the first-launch flag and channel before startInitOnce, because startAppInit passes
     * newFirstLaunch to the priority chain and getChannel to DeviceRegistrar. When
     * shouldShowPrivacy is false, nothing here starts startup. Returns null for the Unit callback
     * type.
     */
    private Unit initAfterPrivacy() {
        ((IOAIDProvider) ARouter.getInstance().build("/oaid/oaid").navigation()).refreshOaid();
        // Both registries are filled before AppTracker and the startup chain run.
        ModuleRegistry.register(ModuleContract.class);
        ModuleHolder.register(ServiceHook.class);

        newFirstLaunch = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("isNewFirstLaunchV" + PackageUtils.getAppVersionName(), true);
        AppTracker.init(this);
        // initCoreComponents runs on the IO executor, so oaid is filled in asynchronously. Code
        // reading it right after this call may still see the initial "".
        channel = dataBus.getDeviceId(this);
        AppExecutors.ioExecutor().execute(this::initCoreComponents);
        // Set after initCoreComponents has been queued, so work that starts on the IO executor
        // earlier does not depend on these handlers.
        RxJavaPlugins.setInitIoSchedulerHandler(HaloApp::wrapSubscribeScheduler);
        RxJavaPlugins.setIoSchedulerHandler(HaloApp::wrapObserveScheduler);
        if (shouldShowPrivacy(this)) {
            startInitOnce(false);
        }

        registerActivityLifecycleCallbacks(new ActivityLifecycleListener());
        DarkModeManager.INSTANCE.applyThemeSettings();
        return null;
    }

    /**
     * Callback for requestOaid in startAppInit. It stores and persists the received id through
     * setOaid, then refreshes device info and the device key. The certification upload runs only
     * when a push id is known. loadUserData runs next, and last comes the activation report on a
     * new first launch or the retention report otherwise.
     */
    private Unit onAccountReady(String deviceId, Boolean channelChanged) {
        setOaid(deviceId);
        DeviceInfo.INSTANCE.refresh();
        DeviceRegistrar.loadDeviceKey(true);
        if (getPushId() != null) {
            DeviceRegistrar.uploadCertification(getPushId());
        }

        loadUserData();

        if (newFirstLaunch) {
            CommonMeta.setFirstOrUpdateType(getMainConfig());
            ActivationTracker.sendActivatedInfo();
        } else {
            ActivationTracker.sendRetentionInfo();
        }

        return null;
    }

    /**
     * Installed in initLateComponents as the RxJava global error handler, so RxJava sends
     * undeliverable errors here instead of to the thread's uncaught-exception handler. A toast
     * appears only for the "GH_TEST3" channel, and for every other channel the error goes no
     * further.
     */
    private void onGlobalError(Throwable throwable) throws Exception {
        if ("GH_TEST3".equals(channel)) {
            ToastUtils2.showToast(this, "当前页面未捕获的异常:" + throwable.toString());
        }
    }

    /**
     * Posted on the main executor by startAppInit after 0 or 500 ms. The installed-package list is
     * refreshed only once the user has agreed to its use.
     */
    private void initLateComponents() {
        StartupTrace.init();

        PackageHelper packageHelper = PackageHelper.INSTANCE;
        if (packageHelper.isPackageListAgreed()) {
            packageHelper.refreshInstalledPackages();
        }

        registerActivitySkipReceiver();
        registerDownloadReceiver();
        registerPackageListener();
        registerConnectivityReceiver();
        runBackgroundTasks();

        ProcessLifecycleOwner.get().getLifecycle().addObserver(new VHelperLifecycleObserver());
        VHelper.initialize();

        // Set last, after the receivers and background tasks have started.
        RxJavaPlugins.setErrorHandler(HaloApp.this::onGlobalError);
    }

    /**
     * Caches the WebView ABI list against the WebView versionCode. For example, stored 100,
     * current 100 and a non-empty stored list: the list is parsed and returned. If the version
     * differs, the stored list is empty or parsing throws AssertionError, the list is rebuilt from
     * the apk path. The list is saved before the version, so a stored version always has a list
     * written with it.
     */
    public void checkWebViewVersion() {
        int oldWebViewVersion = SharedPrefsHelper.getInt2("webview_version_code");
        PackageInfo info;
        try {
            info = WebViewPackageUtils.getPackageInfo(this);
        } catch (Exception e) {
            e.printStackTrace();
            info = null;
        }
        // Without WebView package info nothing is read or stored, and webViewAbiList keeps its
        // current value.
        if (info == null) return;
        int newVersionCode = info.versionCode;
        String oldAbiList = SharedPrefsHelper.getString2("webview_abi_list");
        if (oldWebViewVersion == newVersionCode && !oldAbiList.isEmpty()) {
            try {
                webViewAbiList = JsonUtils.parseStringList(oldAbiList);
                return;
            } catch (AssertionError e) {
                e.printStackTrace();
            }
        }
        String path = PackageUtils.getInstalledApkPath(this);
        if (path == null) return;
        webViewAbiList = PackageUtils.listNativeLibAbis(path);
        SharedPrefsHelper.putString2("webview_abi_list", JsonUtils.toJson(webViewAbiList));
        SharedPrefsHelper.putInt2("webview_version_code", newVersionCode);
    }

    /**
     * 监听网络变化
     */
    public final void registerConnectivityReceiver() {
        NetworkStateReceiver receiver = new NetworkStateReceiver();
        IntentFilter networkFilter = new IntentFilter();
        networkFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(receiver, networkFilter);
    }

    /**
     * Only initializes VideoRecordUtils with the log executor; the download helper is set up
     * separately by NDownloadHelper.init.
     */
    public final void initDownloader() {
        VideoRecordUtils.init(this, AppExecutors.logExecutor());
    }

    /**
     * 图片加载库初始化
     */
    public void initImageLoader() {
        // Returns early once Drawee is initialized, so a second call does not initialize Fresco
        // again.
        if (ImageUtils.isDraweeInitialized()) return;
        // The cache is always disabled below API 23. On API 23 and later it is disabled only when
        // installTime is known and under 2500: 2048 disables it, while 0 or 4096 keeps it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (installTime != 0
                    && installTime < 2500) {
                ImageUtils.disableCache();
            }
        } else {
            ImageUtils.disableCache();
        }
        ImagePipelineConfig.Builder builder = ImagePipelineConfig.newBuilder(this);

        ImageDecoderConfig.Builder decoderF = ImageDecoderConfig.newBuilder();
        // SVG is registered in both configs: the pipeline decodes it and Drawee turns the result
        // into a drawable.
        decoderF.addDecodingCapability(
                SvgDecoder.svgFormat,
                new SvgDecoder.SvgHeaderMatcher(),
                new SvgDecoder.SvgStaticDecoder());
        DraweeConfig.Builder decoderB = DraweeConfig.newBuilder();
        decoderB.addCustomDrawableFactory(new SvgDecoder.SvgDrawableFactory());

        // On API 21 and 22 the loader uses one decoding thread and Java decoding (native code off),
        // and adds fallback decoders. OPPO and vivo devices on those versions get a second fallback format.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            builder.setExecutorSupplier(new DefaultExecutorSupplier(1));
            // overrideDecoder changes decoderF itself; the result of this build() is discarded,
            // and the later decoderF.build() carries the override.
            decoderF.overrideDecoder(DefaultImageFormats.WEBP_SIMPLE, new SvgFallbackDecoder()).build();
            String manufacturer = Build.MANUFACTURER.toLowerCase();
            if ("oppo".equals(manufacturer) || "vivo".equals(manufacturer)) {
                decoderF.overrideDecoder(DefaultImageFormats.WEBP_LOSSLESS, new SvgFallbackDecoder()).build();
            }
            builder.setImageDecoderConfig(decoderF.build()).experiment().setNativeCodeDisabled(true);
        } else {
            builder.setImageDecoderConfig(decoderF.build());
        }
        try {
            // If initialization throws, startup goes on, but releaseMemory's pipeline access will
            // then fail and be caught.
            Fresco.initialize(this, builder.build(), decoderB.build());
        } catch (Throwable e) {
            // Initialization failures are ignored
        }
        BigImageViewer.initialize(new FrescoImageLoader(this));
    }

    public final void registerPackageListener() {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(PackageChangeHelper.INSTANCE);
    }

    /**
     * When no AppLaunchListener is registered with TheRouter, no push callback is set, so
     * handlePushMessage is never called from here.
     */
    public final void initRouterServices() {
        AppLaunchListener router = TheRouter.get(AppLaunchListener.class);
        if (router != null) {
            router.onCreate(this);
            router.registerJPushIdCallback((messageId, notificationId, title, content, linkJson) -> handlePushMessage(messageId, notificationId, title, content, linkJson));
        }
    }

    /**
     * 注册启动activity的receiver
     */
    public final void registerActivitySkipReceiver() {
        ActivitySkipReceiver receiver = new ActivitySkipReceiver();
        IntentFilter filter2 = new IntentFilter();
        filter2.addAction("com.gh.gamecenter.ACTIVITYSKIP");
        registerReceiver(receiver, filter2);
    }

    /**
     * 注册下载通知点击（下载管理、安装）的receiver
     */
    public final void registerDownloadReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(DownloadReceiver.ACTION_DOWNLOAD);
        filter.addAction(DownloadReceiver.ACTION_INSTALL);
        registerReceiver(new DownloadReceiver(), filter);
    }

    public final void initServiceLoaders() {
        // Called in onCreate before any plugin is attached. The second argument is true only up to
        // API 34.
        TheRouter.init(this, Build.VERSION.SDK_INT <= Build.VERSION_CODES.UPSIDE_DOWN_CAKE);
        NavigatorKt.addRouterReplaceInterceptor(new SplashRouteInterceptor());
        NavigatorKt.addRouterReplaceInterceptor(new LaunchInterceptor());
        // The router interceptor runs on every navigation, after the two replace interceptors above.
        NavigatorKt.setRouterInterceptor(new UriParamInterceptor());
    }

    public final void initEmptyHook() {
    }

    public final void runBackgroundTasks() {
        AppExecutors.ioExecutor().execute(this::initBackgroundTasks);
    }

    public boolean isDebuggable() {
        return debuggable;
    }

    /**
     * super.attachBaseContext runs first because MultiDexApplication installs the secondary dex
     * files there. Code from those files can only load after that step.
     */
    @Override
    public void attachBaseContext(Context paramContext) {
        super.attachBaseContext(paramContext);
        // AppGlobals.initBase is also called again in onCreate.
        AppGlobals.INSTANCE.initBase(this);
        BoostFrameworkPatcher.patchBoostFramework();
        TheRouter.setDebug(false);
        // The first loop over the ServiceLoader; it creates the plugin instances, which get the
        // base context before onCreate.
        for (IApplication plugin : plugins) {
            plugin.attachBaseContext(paramContext);
        }
    }

    /**
     * Runs on the calling thread. DeviceRegistrar gets getChannel(), which is "" rather than null
     * when the channel is unset. When the test flag is enabled, the OAID request is skipped, so
     * onAccountReady, loadUserData and the activation or retention report do not run.
     */
    public final void startAppInit(long delay) {
        DeviceRegistrar.initChannel(this, getChannel());
        QuickLoginManager.init(this);
        SignatureRepository.INSTANCE.loadSignatures();
        DialogService dialogService = TheRouter.get(DialogService.class);
        if (dialogService != null) {
            dialogService.init(EnvHelper.isTestModeEnabled(), this, PackageUtils.getAppVersionName());
        }

        UserAccountManager.getInstance().reloadUserInfo();

        RsaEncryptionManager.INSTANCE.refreshPublicKey();

        DeviceRegistrar.initDeviceKey();
        if (!EnvHelper.isTestFlagEnabled()) {
            ((IOAIDProvider) ARouter.getInstance().build("/oaid/oaid").navigation()).requestOaid(this, this::onAccountReady);
        }

        settings.AppSettings.refreshSettings();
        GameTrackUtils.fetchIdfa("5.47.1", getChannel());
        // After 5000 ms PackageHelper stops waiting for the installed-package API switch.
        PackageHelper.INSTANCE.ignoreInstalledPackageApiSwitchAfterTimeout(5000L);

        String temporaryDeviceId = SharedPrefsHelper.getString2("temporary_device_id");
        // A stored temporary device id is restored only when it is non-empty; otherwise the field
        // keeps its current value.
        if (!TextUtils.isEmpty(temporaryDeviceId)) {
            getInstance().setTemporaryDeviceId(temporaryDeviceId);
        }
        DownloadManager.getManager().syncSubscribedAsync();
        DownloadObserver.initObserver();

        GlobalPriorityChainHelper.INSTANCE.setupChain(newFirstLaunch);

        MainWrapperRepository.Companion.getInstance().refresh();

        PageRouter pageRouter = TheRouter.get(PageRouter.class);
        if (pageRouter != null) {
            pageRouter.openScheme(this, "WECHAT_APP_ID", "QQ_APP_ID");
        }

        // initLateComponents runs after delay milliseconds on the main executor, while the account
        // load below starts at once.
        AppExecutors.mainExecutor().postDelayed(this::initLateComponents, delay);

        AcceleratorDataHolder.Companion.getInstance().loadAccount();
    }

    /**
     * 内部初始化动作
     */
    public void startInitOnce(boolean forceStart) {
        // forceStart true gives a delay of 0, false gives 500 ms; launched is set after
        // startAppInit returns.
        if (launched) return;
        startAppInit(forceStart ? 0 : 500);
        launched = true;
    }

    /**
     * Only re-runs DeviceRegistrar.initDeviceKey.
     */
    public void flushPending() {
        DeviceRegistrar.initDeviceKey();
    }

    @SuppressLint("CheckResult")
    public final void loadUserData() {
        AppLaunchListener router = TheRouter.get(AppLaunchListener.class);
        if (router == null) return;
        Single<String> launchObs = (router).setJPushAlias(getOaid());
        Single<String> channelObs = !TextUtils.isEmpty(channel) ? (router).setJPushChannel(channel).observeOn(Schedulers.io()) : null;
        (router)
                .initJPush(this)
                .flatMap(s -> combineLaunchRequests(launchObs, channelObs, router, s))
                .observeOn(Schedulers.io())
                .subscribe(HaloApp.this::onLoadSuccess, HaloApp.this::onLoadError);
    }

    /**
     * Joins the launch, channel and user config requests; every failure falls back to the given value.
     */
    public static SingleSource<String> combineLaunchRequests(Single<String> launchObs, Single<String> channelObs, AppLaunchListener router, String s) throws Exception {
        Single<String> res = launchObs.onErrorReturn(it -> recoverOnError(s, it));
        if (channelObs != null) {
            res = res.zipWith(channelObs.onErrorReturn(it -> recoverOnErrorAlt(s, it)),
                    (BiFunction<String, String, String>) (t1, v1) -> pickFirstOfThree(s, t1, v1));
        }
        return UserSession.getInstance().isLoggedIn()
                ? res.zipWith(
                        (router).setJPushAccount(UserSession.getInstance().getUserId())
                                .observeOn(Schedulers.io())
                                .onErrorReturn(tv -> recoverWithInput(s, tv)),
                        (BiFunction<String, String, String>) (t1, v1) -> pickLeft(s, t1, v1))
                : res;
    }

    private void onLoadSuccess(String res) throws Exception {
    }

    /**
     * This combiner and the recovery functions below it ignore their other arguments and return s,
     * the value initJPush emitted.
     */
    public static String pickFirstOfThree(String s, String t1, String v1) throws Exception {
        return s;
    }

    public static String recoverWithInput(String s, Throwable tv) throws Exception {
        return s;
    }

    private void onLoadError(Throwable error) throws Exception {

    }

    public static String recoverOnError(String s, Throwable throwable) throws Exception {
        return s ;
    }

    public static String recoverOnErrorAlt(String s, Throwable throwable) throws Exception {
        return s ;
    }
    public static String pickLeft(String s, String t1, String v1) throws Exception {
        return s;
    }

    /**
     * 移除已安装的安装包
     */
    public final void removeInstalledDownloads() {
        List<DownloadEntity> downloadEntityList = DownloadManager.getManager().getAllTasks();
        for (DownloadEntity entity : downloadEntityList) {
            if (entity.getStatus() != DownloadStatus.done) {
                continue;
            }
            try {
                String apkVersion = entity.getVersionName();
                String packageName = entity.getPackageName();
                if (apkVersion == null || packageName == null) continue;
                String localVersion = PackageUtils.getPackageVersionName(packageName);
                if (apkVersion.equals(localVersion)) {//移除已安装安装包
                    DownloadManager.getManager().cancelByUrl(entity.getUrl());
                }

            } catch (Exception e) {
            }
        }
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration config) {
        super.onConfigurationChanged(config);
        for (IApplication plugin : plugins) {
            plugin.onConfigurationChanged(config);
        }
    }

    /**
     * AppGlobals is set up first. ARouter.init runs before pkg.run, because initAfterPrivacy
     * navigates to "/oaid/oaid" through ARouter.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        AppGlobals.INSTANCE.initBase(this);
        AppGlobals.INSTANCE.setApp(this);
        // setDataDirectorySuffix must run before any WebView is used in the process, or it throws
        // IllegalStateException. The suffix keeps each process's WebView data apart.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                WebView.setDataDirectorySuffix(Application.getProcessName());
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        instance = this;
        AppController.init(this);

        initServiceLoaders();

        List<IApplication> sortedList = new ArrayList<>();
        for (IApplication plugin : plugins) {
            sortedList.add(plugin);
        }
        // Ascending priority: 10, 0 and 5 attach in the order 0, 5, 10. Collections.sort is
        // stable, so equal priorities keep ServiceLoader order. The other callbacks loop in
        // ServiceLoader order, not this one.
        Collections.sort(sortedList, new Comparator<IApplication>() {
            @Override
            public int compare(IApplication a, IApplication b) {
                return Integer.compare(a.getPriority(), b.getPriority());
            }
        });
        for (IApplication plugin : sortedList) {
            plugin.setApplication(instance);
        }

        initEmptyHook();

        ARouter.init(this);
        pkg.run(HaloApp.this::initAfterPrivacy);
        ProcessHelper.init();
        LogHelper.init("");
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        releaseMemory();
        for (IApplication plugin : plugins) {
            plugin.onLowMemory();
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        for (IApplication plugin : plugins) {
            plugin.onTerminate();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only TRIM_MEMORY_MODERATE (60) and higher, such as TRIM_MEMORY_COMPLETE (80), release
        // caches. Lower levels like TRIM_MEMORY_UI_HIDDEN (20) are only passed on to the plugins.
        if (level >= Application.TRIM_MEMORY_MODERATE) {
            releaseMemory();
        }
        for (IApplication plugin : plugins) {
            plugin.onTrimMemory(level);
        }
    }

    public void setPushId(String id) {
        this.pushId = id;
    }

    public void setDebuggable(boolean isDebug) {
        this.debuggable = isDebug;
    }

    /**
     * ImagePipelineFactory.getInstance throws NullPointerException while Fresco is uninitialized,
     * for example after Fresco.initialize failed; ImageUtils.clearCache still runs.
     */
    public final void releaseMemory() {
        try {
            ImagePipelineFactory.getInstance().getImagePipeline().clearMemoryCaches();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        ImageUtils.clearCache();
    }

    public void setTemporaryDeviceId(String deviceId) {
        temporaryDeviceId = deviceId;
    }

    public String getOaid() {
        return oaid;
    }

    /**
     * Persisted to "sp_oaid" so that initCoreComponents loads the same value on the next start.
     */
    public void setOaid(String oaid) {
        this.oaid = oaid;
        SharedPrefsHelper.putString2("sp_oaid", oaid);
    }

    /** Another name of getOaid, used by its callers. */
    public String getOAID() {
        return getOaid();
    }

    /** The device id that backs the device key (gid) up, as requests use it: the stored OAID. */
    public String getBackupDeviceId() {
        return getOaid();
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setLaunchMark(String launchMark) {
        this.launchMark = launchMark;
    }

    /**
     * Returns "" instead of null, so callers can pass it on without a null check.
     */
    public String getChannel() {
        return TextUtils.isEmpty(channel) ? "" : channel;
    }

    public FlavorProvider getFlavorProvider() {
        return flavorProvider;
    }

    public AppInfoProvider getDataBus() {
        return dataBus;
    }

    public String getAndroidId() {
        return DeviceInfo.getAndroidId();
    }

    /**
     * Last measured download speed; 0 while nothing has measured it.
     */
    public long getNetworkSpeed() {
        return networkSpeed;
    }

    public String getPushId() {
        return pushId;
    }

    /**
     * The first start of this version over an older install: the first-launch flag of this
     * version name was still set at startup and an earlier version had left its flag.
     */
    public boolean isFirstLaunchAfterUpdate() {
        return newFirstLaunch && getMainConfig() == FirstOrUpdateType.UPDATE;
    }

    /**
     * An activity that is still a live page of the app: neither finishing nor destroyed.
     */
    public static boolean isValidActivity(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Computed on the first call and cached; later calls return the same value even if the launch
     * type changes.
     */
    public FirstOrUpdateType getMainConfig() {
        if (mainConfig == null) {
            mainConfig = AppLaunchHelper.getLaunchType();
        }
        return mainConfig;
    }

    /**
     * Returns null until onCreate assigns the instance.
     */
    public static synchronized HaloApp getInstance() {
        return instance;
    }

    /**
     * The device key (gid) that DeviceRegistrar stores once the server hands it out; "" until then.
     */
    public String getGid() {
        return SharedPrefsHelper.getString2("gid");
    }

    public String getTemporaryDeviceId() {
        return temporaryDeviceId;
    }

    /**
     * Filled from the escaped user agent on first use and computed again while it is empty.
     */
    public String getDeviceIdentifier() {
        if (TextUtils.isEmpty(deviceIdentifier)) {
            deviceIdentifier = NetworkUtils3.getUserAgentEscaped();
        }
        return deviceIdentifier;
    }

    public List<String> getWebViewAbiList() {
        return webViewAbiList;
    }

    public Application asApplication() {
        return this;
    }

    /** Another name of asApplication, used by its callers. */
    public Application getApplication() {
        return this;
    }
}
