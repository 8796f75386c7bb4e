/*
 * Ties the game's process, application and activity lifecycle to the host's services. The
 * constructor first registers host service implementations in HostUtils and watches process
 * foreground and background for AppForegroundMonitor. Activity callbacks set PluginRuntime's
 * background flag, update ActivityStack, drive RealNameHelper, start the plugin once and report a
 * game-start event once for each delegate. Plugin application callbacks save a session for the
 * package, load its config into SettingManager and call initGameApplication before reporting the
 * launch. After a successful pass, initGameApplication skips an Application it has already marked;
 * on its first pass it registers the shared lifecycleService and this delegate and sets up
 * RealNameHelper with a splash-screen fallback.
 */
package com.lg.vspace.common.service.delegate;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import runtime.PluginLifecycleCallbacks;
import runtime.PluginRuntime;

import app.realname.RealNameHelper;
import app.realname.WindowViewGuard;

import appinfo.AppInfoManager;

import app.lifecycle.ProcessLifecycleOwner2;

import app.plugin.PluginLoader;

import app.session.SessionManager;

import app.utils.ActivityStack;

import constants.HostConstants;

import env.EnvFactory;
import env.EnvHolder;

import monitor.AppForegroundMonitor;
import monitor.GameActivityMonitor;

import com.blankj.utilcode.util.k0_2;
import com.elrozo.virtual.remote.GameConfigEntity;
import com.elrozo.virtual.remote.GameParamsData;
import com.va.host.HostUtils;
import com.va.host.archive.IArchive;
import com.va.host.framework.SharedPreferenceService;
import com.va.host.game.ActivityConfigurationItem;
import com.va.host.game.GameApplicationItem;
import com.va.host.game.GameLifecycleService;
import com.va.host.game.IGameLifecycleService;
import com.va.host.lib.IStatisticsService;
import com.va.host.lib.IVClient;
import com.va.host.lib.IVDeviceManager;
import com.va.host.lib.IVEnvironment;
import com.va.host.lib.IVUserHandle;
import com.va.host.lib.IVirtualCore;
import com.va.host.lib.StatisticsService;
import com.va.host.lib.VClientService;
import com.va.host.lib.VDeviceManagerService;
import com.va.host.lib.VEnvironmentService;
import com.va.host.lib.VUserHandleService;
import com.va.host.lib.VirtualCoreService;
import com.va.host.setting.SettingManager;
import com.va.host.translate.ITranslateBridge;
import com.va.host.translate.TranslateBridgeService;

import app.meta.m0_2;

import java.util.HashMap;

import app.log.GameEventReporter;

import archive.ArchiveService;

import za0.m2_2;

public class ProxyComponentDelegate implements PluginLifecycleCallbacks, ComponentCallbacks {
    /**
     * Keyed by Application.toString() and set to true once registration succeeds; it is static, so
     * every delegate in the process shares it, and it is a plain HashMap with no locking.
     */
    public static final HashMap<String, Boolean> registeredApplications = new HashMap<>();

    /**
     * One static object serves as IGameLifecycleService and as each game Application's activity
     * lifecycle callback, so service lookups and activity events reach the same listeners.
     */
    public static GameLifecycleService lifecycleService
            = new GameLifecycleService();
    /**
     * Instance flags: initialized makes PluginLoader.startPlugin run once, and gameStartReported
     * makes the start event go out once.
     */
    public boolean initialized = false;
    public boolean gameStartReported = false;
    public ProxyComponentDelegate() {
        // Registration must come first: later lookups depend on it, such as
        // onPluginContextAttached casting the IVirtualCore service to VirtualCoreService.
        HostUtils.setService(IGameLifecycleService.class, lifecycleService);
        HostUtils.setService(IStatisticsService.class, new StatisticsService());
        HostUtils.setService(com.va.host.framework.ISharedPreferenceService.class, new SharedPreferenceService());
        HostUtils.setService(com.va.host.download.IDownloadService.class, new com.va.host.download.DownloadService());
        com.va.host.framework.IUiService uiService = new com.va.host.framework.UiService();
        HostUtils.setService(com.va.host.framework.IUiService.class, uiService);
        com.va.host.login.ILoginService loginService = new com.va.host.login.LoginService();
        HostUtils.setService(com.va.host.login.ILoginService.class, loginService);
        HostUtils.setService(IVirtualCore.class, new VirtualCoreService());
        HostUtils.setService(IVClient.class, new VClientService());
        HostUtils.setService(IVDeviceManager.class, new VDeviceManagerService());
        HostUtils.setService(IVUserHandle.class, new VUserHandleService());
        HostUtils.setService(IArchive.class, new ArchiveService());
        HostUtils.setService(IVEnvironment.class, new VEnvironmentService());
        HostUtils.setService(ITranslateBridge.class, new TranslateBridgeService());

        // Reports the package that is current at the moment of each process-wide foreground or
        // background change.
        ProcessLifecycleOwner2.getInstance().getLifecycle().a(new DefaultLifecycleObserver() {
            @Override
            public void onStart(@m0_2 LifecycleOwner owner) {
                AppForegroundMonitor.INSTANCE.onAppForeground(AppInfoManager.get().getCurrentPackage());
            }

            @Override
            public void onStop(@m0_2 LifecycleOwner owner) {
                AppForegroundMonitor.INSTANCE.onAppBackground(AppInfoManager.get().getCurrentPackage());
            }

        });

    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
        // These activities are finished at once, but the code does not return, so
        // initGameApplication and the view wrapper still run for them.
        if(activity.getClass().getName().equals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity")||
                activity.getClass().getName().equals("com.google.android.gms.auth.api.signin.ui.SignInActivity") ||
                activity.getClass().getName().equals("com.google.android.gms.games.InstallPlayGamesActivity") ||
                activity.getClass().getName().equals("com.google.android.gms.games.PlayGamesUpgradeActivity") ||
                activity.getClass().getName().equals("com.google.android.gms.auth.api.signin.GoogleSignInOptions") ){
            activity.finish();
        }
        if(activity.getClass().getName().equals("com.mobbanana.stub.ActivityLandscape")){
            activity.finish();
        }
        // Repeated calls for the same Application return early inside initGameApplication, so only
        // the first activity does the setup.
        initGameApplication(activity.getApplication(), activity.getApplication().getPackageName());


        WindowViewGuard.installViewListWrapper(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        k0_2.o("afterActivityOnCreate, activity : " + activity);
        RealNameHelper.instance.markHealthyTime();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        RealNameHelper.instance.dismissDialogs();
    }

    @Override
    public void onActivityPrePaused(Activity activity) {
        PluginRuntime.getInstance().setBackground(true);

        k0_2.o("ActivityOnStop setBackground true : " + activity);


    }

    @Override
    public void onActivityresumed(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        ActivityStack.getActivities().add(activity);
        k0_2.o("afterActivityOnResume setBackground false , activity : " + activity);
        PluginRuntime.getInstance().setBackground(false);
        // Packages beginning with com.gh.gamecenter stop here, after the background flag is
        // cleared, so they never become the current package, start the plugin or report a start.
        if (activity.getPackageName().startsWith("com.gh.gamecenter")) {
            return;
        }
        PluginRuntime.getInstance().setCurrentPackage(activity.getPackageName());

        GameActivityMonitor.INSTANCE.onGameActivityResumed(activity.getPackageName());

        RealNameHelper.instance.showHealthReminder(activity);

        // Only the first activity that gets past the package check starts the plugin.
        if (!this.initialized) {
            this.initialized = true;
            PluginLoader.getInstance().startPlugin();
        }

        // Empty game id and name are sent when no config is stored for the package.
        if (!gameStartReported) {
            gameStartReported = true;
            // 上报游戏启动事件
            GameConfigEntity entity = PluginRuntime.getInstance().getGameConfig(activity.getPackageName());
            String gameId = "";
            String gameName = "";
            if (entity != null) {
                gameId = entity.getGameId();
                gameName = entity.getGameName();
            }
            GameEventReporter.reportEvent(
                    PluginRuntime.getInstance().getContext(),
                    "HaloFunGameStart", "game_id", gameId, "game_name", gameName);
        }
    }

    @Override
    public void onActivityPostCreated(Activity activity) {
        ActivityStack.getActivities().remove(activity);
        RealNameHelper.instance.resetState();
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }


    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityPostStopped(Activity activity) {
    }


    @Override
    public void onActivityPostSaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // 标记程序在后台
        PluginRuntime.getInstance().setBackground(true);

        // Notifies the monitor without a package name, unlike the resume-side call.
        GameActivityMonitor.INSTANCE.onGameActivityBackground();
    }


    @Override
    public void onPluginContextAttached(String packageName, String processName, Context context) {
        if (packageName != null) {
            try {
                // The cast relies on the constructor having registered a VirtualCoreService; any
                // failure, including a failed cast, is dropped so attaching goes on.
                VirtualCoreService vCore = (VirtualCoreService) HostUtils.getService(IVirtualCore.class);
                vCore.initGameConfig(packageName);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onPluginApplicationPreCreate(String packageName, String processName, Application application) {
    }

    @Override
    @SuppressLint("CheckResult")
    public void onPluginApplicationCreated(String packageName, String processName, Application application) {
        // For example, package com.x running in process com.x:remote returns here and saves no
        // session.
        if (!packageName.equals(processName)) {
            // 多进程app，只有主进程启动application时，才进行游戏分析和初始化启动事件
            return;
        }

        // The session id is stored for this package with timestamp 0 before the config is read.
        GameParamsData gameParamsData = new GameParamsData();
        gameParamsData.setText(SessionManager.INSTANCE.getSessionId());
        gameParamsData.setTimestamp(0L);
        PluginRuntime.getInstance().saveGameParams(packageName, gameParamsData);


        String gameId = "";
        String gameName = "";
        // These defaults are reported when no config exists: an empty id and name, this entrance
        // label and isFirst false.
        String entrance = "其他";
        boolean isFirst = false;
        GameConfigEntity entity = PluginRuntime.getInstance().getGameConfig(packageName);
        if (entity != null) {
            gameId = entity.getGameId();
            gameName = entity.getGameName();
            entrance = entity.getEntrance();
            isFirst = entity.isFirst();
            // SettingManager is initialised only from a stored config, while the translate flag
            // below is set in every case.
            SettingManager.init(entity);
        }
        SettingManager.INSTANCE.setTranslateServiceInstalled(PluginRuntime.getInstance().isFeatureEnabled(HostConstants.TRANSLATE_SERVICE));
        // Setup runs before the launch is reported, so the lifecycle service and RealNameHelper
        // are ready first.
        initGameApplication(application, packageName);

        GameEventReporter.reportLaunch(packageName, gameId, gameName, entrance, isFirst);
    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onConfigurationChanged(@m0_2 Configuration configuration) {
        Activity activity = ActivityStack.getCurrentActivity();
        if (activity != null) {
            // Configuration changes are forwarded only while ActivityStack has a current activity;
            // otherwise they are dropped.
            lifecycleService.notifyActivityEvent(new ActivityConfigurationItem(7, activity, configuration));
        }
    }

    @Override
    public void onActivityPreDestroyed(Activity activity) {
        k0_2.o("ActivityOnDestroy : " + activity);
    }


    public final void initGameApplication(Application application, String packageName) {
        // A null Boolean, for an Application never seen before, counts as not registered.
        Boolean isRegistered = ProxyComponentDelegate.registeredApplications.get(application.toString());
        if(isRegistered != null && isRegistered){
            return;
        }
        try {
            String gameId = "";
            String gameName = "";
            String gameIcon = "";
            String hostVersion = "";
            GameConfigEntity entity = PluginRuntime.getInstance().getGameConfig(packageName);
            if (entity != null) {
                gameId = entity.getGameId();
                gameName = entity.getGameName();
                gameIcon = entity.getGameIcon();
                hostVersion = entity.getHostVersion();
            }
            // A fresh environment is created and stored each time an Application is set up.
            EnvHolder.INSTANCE.set(EnvFactory.INSTANCE.create());
            lifecycleService.notifyApplicationEvent(
                    new GameApplicationItem(packageName, gameId, gameName, gameIcon, application,
                            PluginRuntime.getInstance().getGameExtras(packageName))
            );

            // The mark is stored only after both registrations succeed; on any exception the trace
            // is printed, the key stays unset and a later call tries again.
            application.registerActivityLifecycleCallbacks(ProxyComponentDelegate.lifecycleService);
            application.registerComponentCallbacks(this);
            ProxyComponentDelegate.registeredApplications.put(application.toString(), true);

            // The first callback reopens the splash screen for this package; the second does
            // nothing. Both return null.
            RealNameHelper.initialize(
                    PluginRuntime.getInstance().getContext(),
                    packageName, gameId, hostVersion,
                    () -> fallbackToSplash(packageName),
                    ProxyComponentDelegate::getNullCallback
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns null only because the callback type expects an m2_2 result.
     */
    private m2_2 fallbackToSplash(String packageName) {
        openSplashScreen(packageName);
        return null;
    }

    public static m2_2 getNullCallback() {
        return null;
    }

    public final boolean isExternalLaunch(Intent intent) {
        // True when the data URI contains "ghzhushou", or when the intent's URI_INTENT_SCHEME form
        // (flag 1) contains the external-install string.
        return intent.getData().toString().contains("ghzhushou") || intent.toUri(1).contains("com.lg.vspace.install_external_app");
    }

    public final void openSplashScreen(String packageName) {
        // The game launch comes before the splash activity; failing to start the activity, for
        // example when that package is missing, is ignored.
        PluginRuntime.getInstance().launchGame(packageName, 0, true);

        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.gh.gamecenter",
                    "com.gh.gamecenter.SplashScreenActivity"));
            intent.setPackage("com.gh.gamecenter");
            // NEW_TASK is needed because the runtime context may not be an Activity;
            // RESET_TASK_IF_NEEDED brings an existing task to its root state.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            PluginRuntime.getInstance().getContext().startActivity(intent);
        } catch (Exception ignore) {
        }
    }

}
