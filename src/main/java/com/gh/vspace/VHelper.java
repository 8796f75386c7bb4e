/*
 * Coordinates how games run inside a virtual space. The space is either a separate space app
 * reached through VaRemoteManager (bound as a service, package com.lg.vspace) or a plugin space
 * reached through VPluginManager. Most decisions first ask which space holds a package:
 * isInstalledInPlugin for the separate app, isPluginGamePackage for the plugin. All state is
 * static and shared: the installed-game lists of both spaces, a snapshot of the saved V-game rows,
 * APK paths with installs in flight, and callbacks queued until the service binding completes. A
 * launch goes startGame, checkBeforeLaunch, then checkVaUpdate or handle32BitLaunch, which show a
 * dialog or invoke the callback; launchGamePackage does the start and records play data.
 */
package com.gh.vspace;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.FragmentManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.WorkerThread;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.gh.common.history.HistoryHelper;
import com.gh.gamecenter.BlockActivity;
import com.gh.gamecenter.CollectionActivity;
import com.gh.gamecenter.GameDetailActivity;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.SearchActivity;
import com.gh.gamecenter.SplashScreenActivity;
import com.gh.gamecenter.category2.CategoryV2Activity;
import com.gh.gamecenter.common.entity.IconFloat;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.discovery.DiscoveryActivity;
import com.gh.gamecenter.entity.AdConfig;
import com.gh.gamecenter.entity.AppEntity;
import com.gh.gamecenter.entity.GameUpdateEntity;
import com.gh.gamecenter.entity.SubjectRecommendEntity;
import com.gh.gamecenter.entity.VNewSetting;
import com.gh.gamecenter.entity.VSetting;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.GameInstall;
import com.gh.gamecenter.feature.entity.InstallGameEntity;
import com.gh.gamecenter.feature.entity.SettingsEntity;
import com.gh.gamecenter.feature.entity.TagStyleEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.gamecenter.game.columncollection.detail.ColumnCollectionDetailActivity;
import com.gh.gamecenter.gamecollection.detail.GameCollectionDetailActivity;
import com.gh.gamecenter.gamecollection.mine.MyGameCollectionActivity;
import com.gh.gamecenter.history.HistoryActivity;
import com.gh.gamecenter.mygame.MyGameActivity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.gh.gamecenter.subject.SubjectActivity;
import com.gh.gamecenter.tag.TagsActivity;
import com.gh.gamecenter.wrapper.ToolbarWrapperActivity;
import com.gh.vspace.db.VGameEntity;
import com.gh.vspace.gapps.GAppsDownloadDialogFragment;
import com.fenrovio.assistant.HaloApp;
import com.lg.ndownload.DownloadRequest;
import com.lg.ndownload.DownloadRequestBuilder;
import com.lg.vspace.remote.model.AppInstallerInfo;
import com.fenvifen.view.CheckableLinearLayout;

import account.UserSession;

import com.gh.ad.AdDelegateHelper;

import settings.AppSettings;

import app.db.VGameDao;

import app.download4.DownloadManager;
import app.download4.InstallEventHandler;

import com.gh.common.AppExecutor;
import core.ThreadUtils;

import com.gh.common.exposure.ExposureUtils;

import com.gh.common.util.DataCollectionUtils;
import app.analytics.EventLogUtils;
import app.analytics.GameRouter;
import helper.AnalyticsTracker;
import com.gh.common.util.PackageUtils;

import app.tracking.DialogHelper;
import app.tracking.SensorsBridge;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.subjects.PublishSubject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import app.utils.ActivityStack;
import app.plugin.host.PluginBridge;
import sn.StubVCore;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.packagefilter.PackageFilterRepository;
import app.packagefilter.PackageRepository;

import app.crash.GlobalActivityState;

import plugin.VPluginManager;

import com.lg.vspace.remote.model.AppInstallerInfo;

import remote.VaRemoteManager;

import app.utils.EventReporter;

import com.lg.ndownload.DefaultDownloadEngine;

import com.gh.download.DownloadEntity;

import app.data.GameInstallCache;

import app.utils.ActivityStack;
import com.gh.common.util.GsonUtils;
import com.gh.common.util.SPUtils;
import toast.ToastUtils;

import app.download7.DownloadMessageHandler;
import app.download7.DownloadController;

import app.archive.VFeedbackSuppressedKey;
import vgame.VGameManager;

public final class VHelper {
    /**
     * Update info for the 64-bit space app, written only through access$setAppEntity64$p and null
     * until then. checkArchInstalls fetches again only while this is null, and checkVaUpdate
     * compares its version code with the installed one.
     */
    @Nullable
    public static AppEntity appEntity64;
    /**
     * Same as appEntity64 for the 32-bit space app. handle32BitLaunch also uses it to pick the
     * version offered for a fresh install.
     */
    @Nullable
    public static AppEntity appEntity32;
    /**
     * Set once by initIfReady, so the binding, the install listener and the lifecycle observer are
     * registered at most once per process.
     */
    public static boolean initialized;
    /**
     * Becomes true in onServiceConnected and is never set back in this class. Paths that talk to
     * the separate space app check it to decide whether to call directly or bind first and queue
     * the work.
     */
    public static boolean pluginEnabled;
    public static int pluginState;
    /**
     * Launch callback parked by checkVaUpdate when an install dialog or toast stopped the launch;
     * launchGamePackage sets it back to null at the start of every launch.
     */
    @Nullable
    public static Function0<Unit> pendingCallback;
    /**
     * Receives (false, true) from installFile when install permission is missing on Android 10 and
     * later; when null, that case passes silently.
     */
    @Nullable
    public static Function2<? super Boolean, ? super Boolean, Unit> resultCallback;
    /**
     * Reset to 0 by startInstall at the start of each batch.
     */
    public static int pendingInstallCount;
    public static boolean pendingLaunch;
    public static boolean vspaceReady;
    public static boolean startupDone;
    /**
     * Lazily filled by isSupport64Bit. Null means not yet computed, so the ABI scan runs only on
     * the first call.
     */
    @Nullable
    public static Boolean cached64BitSupport;
    /**
     * Where the current launch started, written by startGame (possibly with null) and by
     * prepareLaunch. putPageSource reads it and clears it for the values it consumes.
     */
    @Nullable
    public static String pageSourceTag;
    public static final int TYPE_PRIMARY = 1;
    public static final int TYPE_SECONDARY = 2;
    @NotNull
    public static final String V_IS_USED_KEY = "v_is_used";
    @NotNull
    public static final String LAST_PLAYED_TIME_KEY = "last_played_time";
    @NotNull
    public static final String LAST_ALERT_64_UPDATE_URL_KEY = "last_alert_64_update_url";
    @NotNull
    public static final String LAST_ALERT_32_UPDATE_URL_KEY = "last_alert_32_update_url";
    @NotNull
    public static final String TOTAL_PLAYED_TIME_KEY = "total_played_time";
    @NotNull
    public static final String LAUNCH_COUNT_KEY = "launch_count";
    @NotNull
    public static final String GMS_PACKAGE = "com.google.android.gms";
    @NotNull
    public static final String VENDING_PACKAGE = "com.android.vending";
    @NotNull
    public static final String GSF_PACKAGE = "com.google.android.gsf";
    @NotNull
    public static final String REQUIRED_G_APPS_KEY = "required_g_apps";
    @NotNull
    public static final String G_APPS_PACKAGE_HASH = "d673761a1dc031d40afc90d0a6efd25a";
    @NotNull
    public static final String G_APPS_INSTALLED_MD5_KEY = "g_apps_installed_md5";
    @NotNull
    public static final String VSPACE_NAME = "VSPACE";
    @NotNull
    public static final String VSPACE_PACKAGE = "com.lg.vspace";
    @NotNull
    public static final String VSPACE_ADDON_PACKAGE = "com.lg.vspace.addon";
    @NotNull
    public static final String GH_ADDON_PACKAGE = "com.gh.gamecenter.addon";
    /**
     * Time in milliseconds and package of the last launch that got past the launch call in
     * launchGamePackage. showFeedbackIfNeeded reads it and clears it after showing the feedback
     * dialog.
     */
    @Nullable
    public static Pair<Long, String> lastLaunchRecord;
    @NotNull
    public static final VHelper INSTANCE = new VHelper();
    /**
     * Connection to the separate space app, created on the first getVSpaceManager call.
     */
    @NotNull
    public static final Lazy vSpaceManager$delegate = LazyKt.lazy(CoreManagerProvider.INSTANCE);
    @NotNull
    public static final MutableLiveData<String> messageLiveData = new MutableLiveData<>();
    /**
     * Posted true by launchGamePackage at each launch attempt. The field itself can be swapped
     * through setLaunchingLiveData, so observers should read it through getLaunchingLiveData.
     */
    @NotNull
    public static MutableLiveData<Boolean> launchingLiveData = new MutableLiveData<>(Boolean.FALSE);
    /**
     * Memo of remote isAppInstalled answers per package for isInstalledInPlugin.
     * refreshInstalledGames clears it so answers follow the latest installed list.
     */
    @NotNull
    public static Map<String, Boolean> checkedPackages = new LinkedHashMap<>();
    /**
     * Games installed in the separate space app. refreshInstalledGames replaces the whole list
     * rather than editing it, and fetchInstalledGames falls back to it when a query fails.
     */
    @NotNull
    public static ArrayList<AppInstallerInfo> installedGames = new ArrayList<>();
    /**
     * Games installed in the plugin space. updateInstalledGames reassigns it while holding
     * installedGameInfosLock, and readers iterate whichever list reference is current.
     */
    @NotNull
    public static List<AppInstallerInfo> installedGameInfos = new ArrayList<>();
    private static final Object installedGameInfosLock = new Object();
    /**
     * Per package, whether install chose to show the post-install dialog; written on every install
     * call.
     */
    @NotNull
    public static Map<String, Boolean> launchFlags = new LinkedHashMap<>();
    /**
     * DAO for the saved V-game rows, created on the first getGameDatabase call.
     */
    @NotNull
    public static final Lazy gameDatabase$delegate = LazyKt.lazy(VGameDaoProvider.INSTANCE);
    /**
     * Snapshot of all saved V-game rows. reloadVGameEntities swaps in a new list instead of
     * changing this one, and volatile makes the new reference visible to other threads, so an
     * iteration never sees a half-built list.
     */
    @NotNull
    public static volatile ArrayList<VGameEntity> vGameEntities = new ArrayList<>();
    /**
     * One-shot switch: disableUpdateCheck clears it, and the next install reads it and sets it
     * back to true.
     */
    public static boolean updateCheckEnabled = true;
    /**
     * APK paths whose install has started. installFile adds them and removes them again on
     * failure; isInstalling tests against them.
     */
    @NotNull
    public static final Lazy pendingFilePaths$delegate = LazyKt.lazy(PendingInstallSetProvider.INSTANCE);
    /**
     * Subset of the pending paths handed to the separate space app's install intent.
     */
    @NotNull
    public static final Lazy pendingPluginPaths$delegate = LazyKt.lazy(PendingLaunchSetProvider.INSTANCE);
    /**
     * Work waiting for the separate space app's service. bindVaService appends here, and the list
     * is copy-on-write, so it can be iterated while new callbacks are added.
     */
    @NotNull
    public static CopyOnWriteArrayList<Function0<Unit>> pendingCallbacks = new CopyOnWriteArrayList<>();
    /**
     * Architecture of the game whose launch checkVaUpdate parked, "" when unknown.
     */
    @NotNull
    public static String currentBit = "";
    /**
     * Files of the current install batch, replaced by startInstall.
     */
    @NotNull
    public static HashMap<String, File> installFiles = new HashMap<>();
    /**
     * Package whose location decides the install route in installFile: if the separate space app
     * holds it, the files go there.
     */
    @NotNull
    public static String triggerPackage = "";
    /**
     * Package name to game id, filled by install and used by isInstalling to find the download.
     */
    @NotNull
    public static HashMap<String, String> packageGameIds = new HashMap<>();
    /**
     * Maps a bottom-tab title to the name of the page shown under it; putPageSource appends the
     * value to the tab title.
     */
    @NotNull
    public static final Map<String, String> pageNames = new LinkedHashMap<>();
    @NotNull
    public static final PublishSubject<Integer> launchCountSubject;
    @NotNull
    public static final Lazy appInstallObserver$delegate;
    @NotNull
    public static final Lazy vSpaceRepository$delegate;

    static {
        // A PublishSubject delivers only items emitted after a subscriber joins, so late
        // subscribers miss earlier counts.
        launchCountSubject = PublishSubject.create();
        appInstallObserver$delegate = LazyKt.lazy(PackageEventListenerProvider.INSTANCE);
        vSpaceRepository$delegate = LazyKt.lazy(SpaceInfoProvider.INSTANCE);
    }

    /**
     * One of the access$ bridges; each of them only reads or writes the named field, or forwards
     * to the method of the same name.
     */
    public static final void access$setAppEntity64$p(AppEntity entity) {
        appEntity64 = entity;
    }

    /**
     * Default-argument bridge: a set bit 2 in mask means the event argument was omitted, so null
     * is passed; marker is ignored.
     */
    public static void openRecommendSubject$default(VHelper helper, Context context, ExposureEvent event, int mask,
            Object marker) {
        helper.openRecommendSubject(context, (mask & 2) != 0 ? null : event);
    }

    public static final void access$setPendingInstallCount$p(int count) {
        pendingInstallCount = count;
    }

    @SuppressLint("CheckResult")
    public static final void initialize() {
        VGameManager.INSTANCE.init();
        INSTANCE.initIfReady();
        // The database snapshot is reloaded before the plugin list is refreshed. Both run off the
        // main thread because the DAO reads are marked @WorkerThread, and until this task runs
        // vGameEntities is empty.
        AppExecutor.getIoExecutor().execute(() -> {
            VHelper helper = INSTANCE;
            helper.reloadVGameEntities();
            updateInstalledGames$default(helper, null, 1, null);
        });
    }

    public static final void access$setCurrentBit$p(String bit) {
        currentBit = bit;
    }

    public static final void access$setStartupDone$p(boolean value) {
        startupDone = value;
    }

    /**
     * Default-argument bridge: when bit 1 of mask is set the delay defaults to 3000 ms, which is
     * the delay bindVaService uses.
     */
    public static void checkConnectionDelayed$default(VHelper helper, long delay, int mask, Object marker) {
        helper.checkConnectionDelayed((mask & 1) != 0 ? 3000L : delay);
    }

    public static final void access$setPendingLaunch$p(boolean value) {
        pendingLaunch = value;
    }

    public static final void access$setPluginEnabled$p(boolean value) {
        pluginEnabled = value;
    }

    public static final void access$setPendingCallback$p(Function0 callback) {
        pendingCallback = callback;
    }

    /**
     * Default-argument bridge; force defaults to false when bit 4 is set.
     */
    public static void install$default(VHelper helper, Context context, DownloadEntity downloadEntity, boolean force,
            int mask, Object marker) {
        helper.install(context, downloadEntity, (mask & 4) != 0 ? false : force);
    }

    public static final void access$setVspaceReady$p(boolean value) {
        vspaceReady = value;
    }

    /**
     * A null package, name or category becomes "" before startGame; the game id and architecture
     * pass through as they are.
     */
    public static final void startGameFromEntity(@NotNull Context context, @NotNull GameEntity gameEntity,
            @Nullable String location) {
        VHelper helper = INSTANCE;
        String packageName = gameEntity.getPackageName();
        String safePackageName = packageName == null ? "" : packageName;
        String gameId = gameEntity.getId();
        String name = gameEntity.getName();
        String safeName = name == null ? "" : name;
        String category = gameEntity.getCategoryChinese();
        helper.startGame(context, safePackageName, gameId, safeName, category == null ? "" : category,
                gameEntity.getFirstApkArch(), location);
    }

    public static final void access$setPluginState$p(int state) {
        pluginState = state;
    }

    /**
     * Bridge for updateInstalledGames; an omitted argument means no package is filtered out.
     */
    public static void updateInstalledGames$default(VHelper helper, String excludedPackageName, int mask,
            Object marker) {
        helper.updateInstalledGames((mask & 1) != 0 ? null : excludedPackageName);
    }

    public static final void access$showGameInstalledDialog(VHelper helper, DownloadEntity downloadEntity) {
        helper.showGameInstalledDialog(downloadEntity);
    }

    public static final void access$updateInstalledGames(VHelper helper, String excludedPackageName) {
        helper.updateInstalledGames(excludedPackageName);
    }

    public static void startGameFromEntity$default(Context context, GameEntity entity, String location, int mask,
            Object marker) {
        startGameFromEntity(context, entity, (mask & 4) != 0 ? null : location);
    }

    /**
     * Looks up the pending update by game id in the cached update list. It then needs a saved
     * V-game row with that id and the update's package; if either is missing, nothing happens. The
     * saved row's download entity is then rewritten in place by startDownload with the update's
     * fields.
     */
    public static final void applyGameUpdate(@NotNull GameEntity gameEntity) {
        GameUpdateEntity updateEntity = null;
        for (GameUpdateEntity item : GameInstallCache.INSTANCE.getUpdateList()) {
            if (Objects.equals(item.getId(), gameEntity.getId())) {
                updateEntity = item;
                break;
            }
        }
        if (updateEntity != null) {
            VGameEntity vGameEntity = findVGameEntity(gameEntity.getId(), updateEntity.getPackageName());
            if (vGameEntity != null) {
                INSTANCE.startDownload(vGameEntity.getDownloadEntity(), updateEntity);
            }
        }
    }

    public static final void access$refreshInstalledGames(VHelper helper) {
        helper.refreshInstalledGames();
    }

    public static void startGameFromDownloadEntity$default(VHelper helper, Context context,
            DownloadEntity downloadEntity, String location, int mask, Object marker) {
        helper.startGameFromDownloadEntity(context, downloadEntity, (mask & 4) != 0 ? null : location);
    }

    public static final void access$updatePlayRecord(VHelper helper, String packageName, long lastPlayedTime,
            long totalPlayedTime) {
        helper.updatePlayRecord(packageName, lastPlayedTime, totalPlayedTime);
    }

    public static void startDownload$default(VHelper helper, DownloadEntity downloadEntity,
            GameUpdateEntity updateEntity, int mask, Object marker) {
        helper.startDownload(downloadEntity, (mask & 2) != 0 ? null : updateEntity);
    }

    /**
     * Skipped entirely when canUseVSpace is false. For each architecture in the version settings,
     * an update is fetched only if that space app is installed and no update info is cached yet,
     * so calls after a successful fetch send no requests.
     */
    public static final void checkArchInstalls(@NotNull Context context) {
        VHelper helper = INSTANCE;
        if (!canUseVSpace()) {
            return;
        }
        VSetting setting = AppSettings.getVersionSettings();
        VSetting.Va va = setting != null ? setting.getVa() : null;
        if ((va != null ? va.getArch64() : null) != null && appEntity64 == null
                && PackageUtils.isInstalled(context, va.getArch64().getPackageName())) {
            helper.fetchVaUpdate(va.getArch64(), true);
        }
        if ((va != null ? va.getArch32() : null) != null && appEntity32 == null
                && PackageUtils.isInstalled(context, va.getArch32().getPackageName())) {
            helper.fetchVaUpdate(va.getArch32(), false);
        }
    }

    /**
     * Linear search of the plugin space's installed list; a null package matches only an entry
     * whose package is also null.
     */
    public static final boolean isPluginGamePackage(@Nullable String packageName) {
        for (AppInstallerInfo info : installedGameInfos) {
            if (Objects.equals(info.getPackageName(), packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uninstalls the package from whichever space holds it: from the separate space app when it
     * lists it, otherwise from the plugin space if it is listed there. A blank name, or a package
     * in neither space, does nothing.
     */
    public static final void launchPackageIfInstalled(@Nullable String packageName) {
        if (packageName == null || StringsKt.isBlank(packageName)) {
            return;
        }
        VHelper helper = INSTANCE;
        if (isInstalledInPlugin(packageName)) {
            // On a successful remote uninstall the separate app's list is fetched again. Any
            // exception is shown as a toast with its message.
            Function0<Unit> action = () -> {
                try {
                    if (VaRemoteManager.getInstance().uninstallApp(packageName)) {
                        access$refreshInstalledGames(INSTANCE);
                    }
                } catch (Exception e) {
                    String localizedMessage = e.getLocalizedMessage();
                    ToastUtils.showToast(localizedMessage == null ? "" : localizedMessage);
                }
                return Unit.INSTANCE;
            };
            // Runs at once when already connected. Otherwise it is queued by bindVaService, which
            // drops it when the space app is not installed.
            if (helper.getVSpaceManager().isConnected()) {
                action.invoke();
            } else {
                helper.bindVaService(false, false, action);
            }
        } else if (isPluginGamePackage(packageName)) {
            helper.getVSpaceRepository().uninstallApp(packageName);
        }
    }

    /**
     * True when either space lists the package; isInstalledInPlugin may query the remote service
     * for this.
     */
    public static final boolean isManagedPackage(@Nullable String packageName) {
        return isPluginGamePackage(packageName) || isInstalledInPlugin(packageName);
    }

    public static void bindVaService$default(VHelper helper, boolean showLoading, boolean silent,
            Function0 callback, int mask, Object marker) {
        // Default-argument bridge: bits 1, 2 and 4 default showLoading and silent to false and
        // callback to null.
        helper.bindVaService((mask & 1) != 0 ? false : showLoading, (mask & 2) != 0 ? false : silent,
                (mask & 4) != 0 ? null : callback);
    }

    /**
     * Checks the cached list from the separate space app first. Only on a miss, with the service
     * enabled and connected and a non-null package, does it ask the service. A RuntimeException
     * from that call leaves the answer false and records nothing.
     */
    public static final boolean isInstalledInPlugin(@Nullable String packageName) {
        boolean installed = false;
        for (AppInstallerInfo info : installedGames) {
            if (Objects.equals(info.packageName, packageName)) {
                installed = true;
                break;
            }
        }
        if (!installed && pluginEnabled) {
            VHelper helper = INSTANCE;
            if (helper.getVSpaceManager().isConnected() && packageName != null) {
                try {
                    // Each package is only queried once from the remote service
                    Boolean checked = checkedPackages.get(packageName);
                    if (checked == null) {
                        installed = helper.getVSpaceManager().isAppInstalled(packageName);
                        checkedPackages.put(packageName, installed);
                    } else {
                        installed = checked;
                    }
                } catch (RuntimeException e) {
                }
            }
        }
        return installed;
    }

    /**
     * Requires three things: the plugin repository is not disabled, the device runs a 64-bit ABI,
     * and either the app channel is the one named here or the V-space setting is on (without
     * settings, the space must have been used).
     */
    public static final boolean canUseVSpace() {
        VHelper helper = INSTANCE;
        return !helper.getVSpaceRepository().isDisabled() && helper.isSupport64Bit()
                && (Objects.equals(HaloApp.getInstance().getChannel(), "GH_jzcs") || helper.isVSpaceEnabled());
    }

    /**
     * Resolves the game's details and stops at the G-apps dialog if needed. It then logs and
     * starts the game through a launch intent or a direct launch call, and updates the play
     * records on a background task. An exception in the launch part ends as a toast and skips the
     * play-record update.
     */
    public static final void launchGamePackage(@NotNull Context context, @NotNull String packageName,
            boolean skipGAppsCheck, boolean useLaunchIntent) {
        VHelper helper = INSTANCE;
        // Posted before any check, so it is set even when the G-apps dialog returns early.
        launchingLiveData.postValue(Boolean.TRUE);
        boolean inVa = isInstalledInPlugin(packageName);
        // Drops any launch callback that checkVaUpdate parked earlier.
        pendingCallback = null;
        // An empty game id makes getDownloadEntity look up by package. A missing id, name or icon
        // becomes "unknown" for the launch intent and the logs.
        DownloadEntity downloadEntity = helper.getDownloadEntity("", packageName);
        String gameId = downloadEntity != null ? downloadEntity.getGameId() : null;
        if (gameId == null) {
            gameId = "unknown";
        }
        String name = downloadEntity != null ? downloadEntity.getName() : null;
        if (name == null) {
            name = "unknown";
        }
        String icon;
        if (downloadEntity == null || (icon = downloadEntity.getIcon()) == null) {
            icon = "unknown";
        }
        // Example: a game whose required_g_apps metadata is "on", held by the separate space app,
        // which lacks any one of the three G-app packages, gets the download dialog instead of
        // launching. skipGAppsCheck bypasses this gate.
        if (!skipGAppsCheck && helper.requiresGApps(downloadEntity)
                && (inVa ? !helper.hasGAppsInVaSpace() : !helper.hasGAppsInPluginSpace())) {
            // The dialog needs an AppCompatActivity: the top activity is preferred, then the
            // context. If neither qualifies, the launch stops without any message.
            Activity currentActivity = ActivityStack.getCurrentActivity();
            AppCompatActivity activity = null;
            if (currentActivity instanceof AppCompatActivity) {
                activity = (AppCompatActivity) currentActivity;
            }
            if (activity == null) {
                if (!(context instanceof AppCompatActivity)) {
                    return;
                }
                activity = (AppCompatActivity) context;
            }
            GAppsDownloadDialogFragment.ArgsFactory.create(packageName, gameId, name)
                    .show(activity.getSupportFragmentManager(), "G_APPS_FRAGMENT");
            return;
        }
        try {
            String category;
            if (downloadEntity == null || (category = ExtensionsKt.getGameCategory(downloadEntity)) == null) {
                category = "";
            }
            helper.logGameLaunch(gameId, name, category, packageName);
            // The launch intent comes from the separate space app's manager in both cases and
            // carries the game ids, user, device and ad slot values.
            if (useLaunchIntent) {
                AdConfig config = AdDelegateHelper.INSTANCE.getVaAdConfig();
                AdConfig.ThirdPartyAd ad = config != null ? config.getThirdPartyAd() : null;
                Intent intent = helper.getVSpaceManager()
                        .getLaunchIntent(packageName, gameId, name, icon, UserSession.getInstance().getUserId(),
                                HaloApp.getInstance().getGid(), "5.40.2", HaloApp.getInstance().getChannel(),
                                ad != null ? ad.getSourceName() : null, ad != null ? ad.getSlotId() : null, "2.0.9",
                                HaloApp.getInstance().getOAID());
                // Only plugin games go through the host app's guide activity, with page-source,
                // plugin and launch-count extras; games held by the separate app start with the
                // intent as built.
                if (!inVa) {
                    helper.putPageSource(context, intent);
                    intent.setComponent(new ComponentName("com.gh.gamecenter",
                            "com.lg.vspace.launcher.RemoteGuideActivity"));
                    // With no plugin version installed, the guide needs a plugin URL. An empty URL
                    // throws, and the catch below turns the message into a toast. Otherwise the
                    // configured plugin id and version name are passed when the settings have
                    // them.
                    if (helper.getVSpaceRepository().getPluginVersion().length() == 0) {
                        String pluginUrl = helper.getVSpaceRepository().getPluginUrl();
                        if (pluginUrl.length() == 0) {
                            throw new IllegalStateException("\u63d2\u4ef6\u662f\u5fc5\u987b\u914d\u7f6e\u7684\u53c2\u6570\uff0c\u8bf7\u68c0\u67e5\u662f\u5426\u914d\u7f6e\u6b63\u786e");
                        }
                        intent.putExtra("pluginUrl", pluginUrl);
                    } else {
                        VNewSetting setting = AppSettings.getNewVSetting();
                        if (setting != null) {
                            VNewSetting.VaPlugin plugin = setting.getVaPlugin();
                            if (plugin != null) {
                                intent.putExtra("pluginId", plugin.getId());
                                intent.putExtra("pluginVersionName", plugin.getVersionName());
                            }
                        }
                    }
                    // The launch count comes from the saved row's launch_count metadata. It is 0
                    // when there is no saved row, no value, or a value that is not an integer: "3"
                    // gives 3 and "x" gives 0.
                    VGameEntity vGameEntity = findVGameEntity(null, packageName);
                    DownloadEntity vDownloadEntity;
                    String launchCountText;
                    Integer launchCount;
                    int launchCountValue;
                    if (vGameEntity != null && (vDownloadEntity = vGameEntity.getDownloadEntity()) != null
                            && (launchCountText = ExtensionsKt.getMetaValue(vDownloadEntity, "launch_count")) != null
                            && (launchCount = StringsKt.toIntOrNull(launchCountText)) != null) {
                        launchCountValue = launchCount;
                    } else {
                        launchCountValue = 0;
                    }
                    intent.putExtra("launch_count", launchCountValue);
                }
                // NEW_TASK is added because the context passed in may not be an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else if (inVa) {
                VaRemoteManager.getInstance().launchApp(packageName);
            } else {
                try {
                    helper.getVSpaceRepository().launchApp(packageName);
                } catch (Exception e) {
                }
            }
            // Recorded only when nothing above threw; showFeedbackIfNeeded compares this time with
            // the moment the user returns.
            lastLaunchRecord = new Pair<>(System.currentTimeMillis(), packageName);
            // Runs off the caller's thread. It updates the saved row's last-played time, total
            // play time and launch count, then saves a new row from the download entity when the
            // game is installed in either space but not saved yet.
            ThreadUtils.postTask$default(false, false, () -> {
                VHelper vHelper = INSTANCE;
                vHelper.updatePlayRecord(packageName, System.currentTimeMillis(),
                        vHelper.getTotalPlayedTime(packageName, null));
                boolean appInstalled;
                try {
                    // If the plugin repository query throws, the cached plugin list decides
                    // instead.
                    appInstalled = vHelper.getVSpaceRepository().isAppInstalled(packageName);
                } catch (Exception e) {
                    appInstalled = isPluginGamePackage(packageName);
                }
                if (appInstalled || isInstalledInPlugin(packageName)) {
                    List<VGameEntity> list = INSTANCE.getAllVGameEntities();
                    boolean saved = false;
                    for (VGameEntity item : list) {
                        if (Objects.equals(item.getPackageName(), packageName)) {
                            saved = true;
                            break;
                        }
                    }
                    // A game with no download entity cannot be saved, so it stays out of the
                    // database.
                    if (!saved && downloadEntity != null) {
                        VHelper other = INSTANCE;
                        other.getGameDatabase().insert(VGameEntity.Companion.fromDownloadEntity(downloadEntity));
                        other.reloadVGameEntities();
                    }
                }
                return Unit.INSTANCE;
            }, 3, null);
        } catch (Exception e) {
            String localizedMessage = e.getLocalizedMessage();
            ToastUtils.showToast(localizedMessage == null ? "" : localizedMessage);
        }
    }

    /**
     * The name the game launcher bridge and the authorization page use for launchGamePackage.
     */
    public static final void launchGame(@NotNull Context context, @NotNull String packageName,
            boolean skipGAppsCheck, boolean useLaunchIntent) {
        launchGamePackage(context, packageName, skipGAppsCheck, useLaunchIntent);
    }

    /**
     * The name the load-complete windows use for startGameFromEntity.
     */
    public static final void launchGame(@NotNull Context context, @NotNull GameEntity gameEntity,
            @Nullable String location) {
        startGameFromEntity(context, gameEntity, location);
    }

    /**
     * On login the session is written to the space's login provider, on logout it is deleted
     * there; the provider is reached on the IO executor.
     */
    public final void setSdkLoginState(boolean isLogin) {
        ThreadUtils.postTask$default(false, false, new SyncVaLoginTokenTask(isLogin), 3, null);
    }

    /**
     * Bridge: bit 4 defaults skipGAppsCheck to false and bit 8 defaults useLaunchIntent to true,
     * so callers that omit both get the G-app check and the intent route.
     */
    public static void launchGamePackage$default(Context context, String packageName, boolean skipGAppsCheck,
            boolean useLaunchIntent, int mask, Object marker) {
        launchGamePackage(context, packageName, (mask & 4) != 0 ? false : skipGAppsCheck,
                (mask & 8) != 0 ? true : useLaunchIntent);
    }

    public static final void access$syncInstalledToRepository(VHelper helper) {
        helper.syncInstalledToRepository();
    }

    public static final void access$downloadVa(VHelper helper, String url, String tag, String targetVersion,
            String gameId) {
        helper.downloadVa(url, tag, targetVersion, gameId);
    }

    public static final int access$getPendingInstallCount$p() {
        return pendingInstallCount;
    }

    public static void logStartGame$default(VHelper helper, String packageName, String gameId, String name,
            String category, String location, int mask, Object marker) {
        helper.logStartGame(packageName, (mask & 2) != 0 ? null : gameId, (mask & 4) != 0 ? null : name,
                (mask & 8) != 0 ? null : category, location);
    }

    public static final Function2 access$getResultCallback$p() {
        return resultCallback;
    }

    public static final HashMap access$getInstallFiles$p() {
        return installFiles;
    }

    public static final String access$getCurrentBit$p() {
        return currentBit;
    }

    public static final VaRemoteManager access$getVSpaceManager(VHelper helper) {
        return helper.getVSpaceManager();
    }

    public static void onServiceConnected$default(VHelper helper, boolean showLoading, int mask, Object marker) {
        helper.onServiceConnected((mask & 1) != 0 ? false : showLoading);
    }

    public static final boolean access$getStartupDone$p() {
        return startupDone;
    }

    public static final ArrayList access$getInstalledGames$p() {
        return installedGames;
    }

    public static final Set access$getPendingFilePaths(VHelper helper) {
        return helper.getPendingFilePaths();
    }

    /**
     * With the service already enabled, the callback runs on the calling thread. Otherwise it
     * waits in pendingCallbacks for the binding and is dropped if the space app is not installed.
     */
    public static final void runWithVaConnected(@NotNull Function0<Unit> callback) {
        if (pluginEnabled) {
            callback.invoke();
        } else {
            INSTANCE.bindVaService(false, false, callback);
        }
    }

    public static final boolean access$getPendingLaunch$p() {
        return pendingLaunch;
    }

    public static final boolean access$getPluginEnabled$p() {
        return pluginEnabled;
    }

    public static final Set access$getPendingPluginPaths(VHelper helper) {
        return helper.getPendingPluginPaths();
    }

    public static long getTotalPlayedTime$default(VHelper helper, String packageName, DownloadEntity downloadEntity,
            int mask, Object marker) {
        return helper.getTotalPlayedTime(packageName, (mask & 2) != 0 ? null : downloadEntity);
    }

    public static final CopyOnWriteArrayList access$getPendingCallbacks$p() {
        return pendingCallbacks;
    }

    public static void setResultCallback$default(VHelper helper, Function2 callback, int mask, Object marker) {
        helper.setResultCallback((mask & 1) != 0 ? null : callback);
    }

    public static final Function0 access$getPendingCallback$p() {
        return pendingCallback;
    }

    public static final boolean access$getVspaceReady$p() {
        return vspaceReady;
    }

    /**
     * putPageSource consumes this tag only when the context is a MainActivity; elsewhere it stays
     * set until the next startGame overwrites it.
     */
    public static final void prepareLaunch() {
        pageSourceTag = "\u684c\u9762\u5feb\u6377\u542f\u52a8";
    }

    public static final Map access$getLaunchFlags$p() {
        return launchFlags;
    }

    public static final int access$getPluginState$p() {
        return pluginState;
    }

    /**
     * Null when no saved row matches; the matching rule is findVGameEntity's.
     */
    @Nullable
    public static final DownloadEntity findDownloadEntity(@Nullable String gameId, @Nullable String packageName) {
        VGameEntity entity = findVGameEntity(gameId, packageName);
        return entity != null ? entity.getDownloadEntity() : null;
    }

    public static final HashMap access$getPackageGameIds$p() {
        return packageGameIds;
    }

    public static boolean shouldShowUpdate$default(VHelper helper, AppEntity entity, int installedVersionCode,
            boolean ignoreAlertRecord, int mask, Object marker) {
        return helper.shouldShowUpdate(entity, installedVersionCode, (mask & 4) != 0 ? false : ignoreAlertRecord);
    }

    public static final String access$extractVersion(VHelper helper, String text) {
        return helper.extractVersion(text);
    }

    /**
     * The package must match exactly. A null or empty game id matches any id; otherwise the saved
     * download entity's game id must match too. The first match in snapshot order wins.
     */
    @Nullable
    public static final VGameEntity findVGameEntity(@Nullable String gameId, @Nullable String packageName) {
        for (VGameEntity entity : vGameEntities) {
            if (Objects.equals(entity.getPackageName(), packageName)
                    && (gameId == null || gameId.length() == 0
                    || Objects.equals(entity.getDownloadEntity().getGameId(), gameId))) {
                return entity;
            }
        }
        return null;
    }

    public static final long access$getInstalledPlayTime(VHelper helper, String packageName) {
        return helper.getInstalledPlayTime(packageName);
    }

    /**
     * Bridge: bits 1 and 2 default the game id and the package to null.
     */
    public static VGameEntity findVGameEntity$default(String gameId, String packageName, int mask, Object marker) {
        return findVGameEntity((mask & 1) != 0 ? null : gameId, (mask & 2) != 0 ? null : packageName);
    }

    public static final DownloadEntity access$getDownloadEntity(VHelper helper, String gameId, String packageName) {
        return helper.getDownloadEntity(gameId, packageName);
    }

    public static final void access$installFile(VHelper helper, Context context, File file) {
        helper.installFile(context, file);
    }

    public static final void access$setAppEntity32$p(AppEntity entity) {
        appEntity32 = entity;
    }

    /**
     * The separate space app's version name, or null when it is not installed; API 33 and later
     * need the PackageInfoFlags overload.
     */
    @Nullable
    public final String getVSpaceVersionName(@NotNull Context context) {
        String versionName;
        try {
            versionName = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    ? context.getPackageManager()
                    .getPackageInfo("com.lg.vspace", PackageManager.PackageInfoFlags.of(0L))
                    : context.getPackageManager().getPackageInfo("com.lg.vspace", 0)).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionName = null;
        }
        return versionName;
    }

    /**
     * An empty or absent last_played_time maps to 0, and any other value must parse as a long. The category
     * is fixed to "smooth", as in startGame.
     */
    @NotNull
    public final GameEntity convertToGameEntity(@NotNull DownloadEntity downloadEntity) {
        String lastPlayedTime = ExtensionsKt.getMetaValue(downloadEntity, "last_played_time");
        String gameId = downloadEntity.getGameId();
        String name = downloadEntity.getName();
        GameEntity entity = new GameEntity(gameId, name);
        ApkEntity[] apkEntities = new ApkEntity[1];
        String packageName = downloadEntity.getPackageName();
        String url = downloadEntity.getUrl();
        String platform = downloadEntity.getPlatform();
        String versionName = downloadEntity.getVersionName();
        String apkSize = ExtensionsKt.getMetaValue(downloadEntity, "apk_size");
        // Only the package, size, URL, platform and version name are set; the mask tells the
        // constructor to use defaults for the rest.
        apkEntities[0] = new ApkEntity(packageName, null, apkSize, url, platform, versionName, null, null, null, 0,
                false, false, null, null, null, null, null, null, null, null, null, null, 0, 0L, null, null, null,
                null, null, null, 268435394, null);
        entity.setApk(CollectionsKt.arrayListOf(apkEntities));
        entity.setIcon(downloadEntity.getIcon());
        entity.setRawIcon(ExtensionsKt.getMetaValue(downloadEntity, "raw_game_icon"));
        entity.setIconSubscript(ExtensionsKt.getMetaValue(downloadEntity, "game_icon_subscript"));
        entity.setLastPlayedTime(TextUtils.isEmpty(lastPlayedTime) ? 0L : Long.parseLong(lastPlayedTime));
        VHelper helper = INSTANCE;
        String packageName1 = downloadEntity.getPackageName();
        // Prefers the play time the spaces report and falls back to the saved total, as
        // getTotalPlayedTime does.
        entity.setPlayedTime(helper.getTotalPlayedTime(packageName1, downloadEntity));
        entity.setCategory("smooth");
        // The download task is looked up by game name, so it is null when no task has that name.
        entity.setDownloadEntity(DownloadManager.getManager().getTaskByName(entity.getName()));
        return entity;
    }

    /**
     * Nothing is scheduled when the service is already enabled. Otherwise the flag is checked
     * again after the delay, so a binding that finishes in time shows no toast.
     */
    public final void checkConnectionDelayed(long delay) {
        if (!pluginEnabled) {
            AppExecutor.getUiExecutor().executeDelayed(() -> {
                if (!pluginEnabled) {
                    ToastUtils.showToast("\u5141\u8bb8\u542f\u52a8\u7545\u73a9\u52a9\u624b\u624d\u80fd\u7ee7\u7eed\u6e38\u620f\u54e6~ ");
                }
            }, delay);
        }
    }

    /** Set after a V-game launch by link (e.g. after the archive login): the cloud-save list reloads the next time it shows. */
    public boolean shouldRefreshArchive;

    public final void setShouldRefreshArchive(boolean shouldRefreshArchive) {
        this.shouldRefreshArchive = shouldRefreshArchive;
    }

    /**
     * Takes only the first settings emission and handles it on the IO scheduler.
     */
    public final void refreshSettingsForGame(@NotNull String gameId) {
        AppSettings.fetchVSetting().take(1L).observeOn(Schedulers.io()).subscribe(new VNewSettingObserver(gameId));
    }

    public final void installFile(Context context, File file) {
        // Reads the package name from the APK file itself, before the duplicate check.
        String fileInfo = PackageUtils.getPackageNameByPath(context, file.getPath());
        String path = file.getPath();
        // A path that is already pending is ignored, so a second call for the same file starts no
        // second install.
        if (!getPendingFilePaths().contains(path)) {
            try {
                // On Android 10 and later without permission to install packages, the result
                // callback gets (false, true) and the path is not marked pending, so a retry after
                // the permission is granted can proceed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !app.analytics.PackageUtils.hasInstallPermission(context)) {
                    Function2<? super Boolean, ? super Boolean, Unit> callback = resultCallback;
                    if (callback != null) {
                        callback.invoke(Boolean.FALSE, Boolean.TRUE);
                    }
                    return;
                }
                // The path is marked pending before either install route starts. isInstalling
                // reports true from this point on, unless starting the install fails.
                getPendingFilePaths().add(path);
                // The route depends on triggerPackage from startInstall. If the separate space app
                // holds that package, the file goes to its install intent; otherwise a background
                // task hands it to the plugin side.
                if (isInstalledInPlugin(triggerPackage)) {
                    getPendingPluginPaths().add(path);
                    context.startActivity(VaRemoteManager.getInstallIntent(context, path, fileInfo));
                } else {
                    ThreadUtils.postTask$default(false, false, new UpdatePluginPathAction(fileInfo, path), 3,
                            null);
                }
            } catch (Exception e) {
                // Any failure while starting removes the path from both sets, so a retry is
                // possible and isInstalling turns false again.
                getPendingFilePaths().remove(path);
                getPendingPluginPaths().remove(path);
            }
        }
    }

    /**
     * Decides whether to show the post-install dialog and records that decision. It then runs the
     * post-install action, which for the separate space app first waits for the service binding.
     */
    public final void install(@NotNull Context context, @NotNull DownloadEntity downloadEntity, boolean force) {
        boolean inVa = isInstalledInPlugin(downloadEntity.getPackageName());
        new StringBuilder().append(downloadEntity.getPackageName()).append(' ')
                .append(inVa ? "\u662f\u65e7\u7545\u73a9\u52a9\u624b\u7684\u6e38\u620f"
                : "\u662f\u65b0\u7545\u73a9\u7ec4\u4ef6\u7684\u6e38\u620f");
        Map<String, String> gameIds = packageGameIds;
        String packageName = downloadEntity.getPackageName();
        String gameId = downloadEntity.getGameId();
        // Remembered so isInstalling can find the download later by package.
        gameIds.put(packageName, gameId);
        boolean showDialog = false;
        // Example: a game held by the separate space app, with the update check on, the service
        // not yet enabled and no G-app requirement, gets the dialog without force; a plugin game
        // needs force as well. In both cases a G-app requirement needs all three G apps in that
        // space.
        if (inVa ? updateCheckEnabled && (!pluginEnabled || force)
                && (!requiresGApps(downloadEntity) || hasGAppsInVaSpace())
                : updateCheckEnabled && force && (!requiresGApps(downloadEntity) || hasGAppsInPluginSpace())) {
            showDialog = true;
        }
        // Resets the one-shot switch, so disableUpdateCheck affects only this one install.
        updateCheckEnabled = true;
        Map<String, Boolean> flags = launchFlags;
        String packageName1 = downloadEntity.getPackageName();
        flags.put(packageName1, showDialog);
        Function0 action = new PostInstallAction(showDialog, downloadEntity, inVa, context);
        if (inVa) {
            // The action runs after the binding; if the space app is not installed, bindVaService
            // returns without queuing it.
            bindVaService(false, false, new InstallGuardAction(action));
        } else {
            action.invoke();
        }
    }

    /**
     * Removes the V data for a package through RemoveVaDataAction, which is told which space holds
     * it; only the separate-space case may have to bind first. Blank names do nothing.
     */
    public final void processPackage(@Nullable String packageName) {
        if (packageName == null || StringsKt.isBlank(packageName)) {
            return;
        }
        boolean inVa = isInstalledInPlugin(packageName);
        Function0 action = new RemoveVaDataAction(inVa, packageName);
        if (inVa) {
            if (getVSpaceManager().isConnected()) {
                action.invoke();
            } else {
                bindVaService(false, false, action);
            }
        } else {
            action.invoke();
        }
    }

    /**
     * Skipped when the space cannot be used; the refresh itself runs as a posted task.
     */
    public final void syncGames(boolean showLoading) {
        if (!canUseVSpace()) {
            return;
        }
        ThreadUtils.postTask$default(false, false, new RefreshTask(showLoading), 3, null);
    }

    /**
     * The repository is given the current list and returns a refreshed one, and the field is
     * replaced only when the contents differ. Then an excluded package, if given, is filtered out:
     * a list of A, B, C with B excluded becomes A, C.
     */
    public final void updateInstalledGames(String excludedPackageName) {
        synchronized (installedGameInfosLock) {
            List<AppInstallerInfo> list = INSTANCE.getVSpaceRepository().refreshInstalledGames(installedGameInfos);
            if (!Objects.equals(list, installedGameInfos)) {
                installedGameInfos = list;
            }
            if (excludedPackageName != null) {
                ArrayList<AppInstallerInfo> filtered = new ArrayList<>();
                for (AppInstallerInfo info : installedGameInfos) {
                    if (!Objects.equals(info.getPackageName(), excludedPackageName)) {
                        filtered.add(info);
                    }
                }
                installedGameInfos = filtered;
            }
        }
    }

    /**
     * pageSourceTag is overwritten even with null, which clears an older tag. A start is logged
     * only when a location is given.
     */
    public final void startGame(Context context, String packageName, String gameId, String name, String category,
            String bit, String location) {
        pageSourceTag = location;
        if (location != null) {
            logStartGame(packageName, gameId, name, category, location);
        }
        // A minimal entity: the id, name, category and a single APK with the package and bit are
        // enough for checkBeforeLaunch, which reads the first APK's architecture.
        GameEntity entity = new GameEntity();
        entity.setId(gameId);
        entity.setName(name);
        entity.setCategory("smooth");
        entity.setCategoryChinese(category);
        entity.setApk(CollectionsKt.arrayListOf(new ApkEntity[]{new ApkEntity(packageName, null, null, null, null,
                null, null, null, null, 0, false, false, null, null, null, null, null, null, null, null, null, null, 0,
                0L, null, null, null, bit, null, null, 134217726, null)}));
        // The checks invoke LaunchOrInstallAction only when no install or update dialog stops the
        // launch.
        checkBeforeLaunch(context, packageName, entity, new LaunchOrInstallAction(packageName, context, gameId));
    }

    public final void startGameFromDownloadEntity(@NotNull Context context, @NotNull DownloadEntity downloadEntity,
            @Nullable String location) {
        CharSequence name = downloadEntity.getName();
        // An empty name is only reported; the launch goes on with "".
        if (name == null || name.length() == 0) {
            EventReporter.reportEvent("V_GAME_DOWNLOAD_ENTITY_NAME_EMPTY", "game_id", downloadEntity.getGameId(),
                    "location", location);
        }
        String packageName = downloadEntity.getPackageName();
        String gameId = downloadEntity.getGameId();
        String name1 = downloadEntity.getName();
        startGame(context, packageName, gameId, name1 == null ? "" : name1,
                ExtensionsKt.getGameCategory(downloadEntity), ExtensionsKt.getMetaValue(downloadEntity, "bit"),
                location);
    }

    /**
     * Fetches from the separate space app, then clears the memo so isInstalledInPlugin asks again.
     */
    public final void refreshInstalledGames() {
        installedGames = fetchInstalledGames();
        checkedPackages.clear();
    }

    public final void startDownload(@NotNull DownloadEntity originDownloadEntity,
            @Nullable GameUpdateEntity updateEntity) {
        // With an update, the entity is rewritten in place from the update: URL, id, name, tags
        // and icon metadata, size reset to 0 and the update flag set. The update is then removed
        // from the repository's pending updates.
        if (updateEntity != null) {
            originDownloadEntity.setUrl(updateEntity.getUrl());
            originDownloadEntity.setGameId(updateEntity.getId());
            originDownloadEntity.setName(updateEntity.getName());
            originDownloadEntity.setETag(updateEntity.getEtag());
            originDownloadEntity.setIcon(updateEntity.getIcon());
            originDownloadEntity.setSize(0L);
            originDownloadEntity.setPlatform(updateEntity.getPlatform());
            originDownloadEntity.setPackageName(updateEntity.getPackageName());
            originDownloadEntity.setVersionName(updateEntity.getVersion());
            originDownloadEntity.setUpdate(true);
            Iterable<TagStyleEntity> tagStyles = updateEntity.getTagStyle();
            ArrayList<String> tagNames = new ArrayList<>();
            for (TagStyleEntity tagStyle : tagStyles) {
                tagNames.add(tagStyle.getNameOrEmpty());
            }
            originDownloadEntity.setTags(tagNames);
            app.tracking.ExtensionsKt.setMetaValue(originDownloadEntity, "raw_game_icon", updateEntity.getRawIcon());
            app.tracking.ExtensionsKt.setMetaValue(originDownloadEntity, "game_icon_subscript", updateEntity.getIconSubscript());
            app.tracking.ExtensionsKt.setMetaValue(originDownloadEntity, "apk_md5", updateEntity.getApkMd5());
            // The three icon-float values are written only when the update has an icon float.
            if (updateEntity.getIconFloat() != null) {
                IconFloat iconFloat = updateEntity.getIconFloat();
                app.tracking.ExtensionsKt.setMetaValue(originDownloadEntity, "game_icon_float_top",
                        iconFloat != null ? iconFloat.getUpperLeftText() : null);
                IconFloat iconFloat1 = updateEntity.getIconFloat();
                app.tracking.ExtensionsKt.setMetaValue(originDownloadEntity, "game_icon_float_top_color",
                        iconFloat1 != null ? iconFloat1.getUpperLeftColor() : null);
                IconFloat iconFloat2 = updateEntity.getIconFloat();
                app.tracking.ExtensionsKt.setMetaValue(originDownloadEntity, "game_icon_float_bottom",
                        iconFloat2 != null ? iconFloat2.getBottomText() : null);
            }
            PackageRepository.INSTANCE.removeGameUpdates(updateEntity.getId(), true);
        }
        // Progress, redirected URL and percent are reset for new downloads and for updates alike,
        // so the task starts from zero.
        originDownloadEntity.setProgress(0L);
        String emptyText = "";
        originDownloadEntity.setFinalRedirectedUrl("");
        originDownloadEntity.setPercent(0.0);
        ExposureUtils.DownloadType downloadType = updateEntity == null
                ? ExposureUtils.DownloadType.DOWNLOAD
                : ExposureUtils.DownloadType.UPDATE;
        String gameId = originDownloadEntity.getGameId();
        String name = originDownloadEntity.getName();
        GameEntity gameEntity = new GameEntity(gameId, name);
        String versionName = originDownloadEntity.getVersionName();
        gameEntity.setGameVersion(versionName == null ? "" : versionName);
        // The exposure event is stored on the entity as a JSON trace; its sources also go into the
        // begin event at the end.
        ExposureEvent event = ExposureUtils.buildDownloadEvent(gameEntity,
                originDownloadEntity.getPlatform(), null, downloadType);
        originDownloadEntity.setExposureTrace(GsonUtils.toJson(event));
        ExtensionsKt.setupVGameDownload(originDownloadEntity);
        HistoryHelper.insertGameEntity(gameEntity);
        // The task is added only after the entity is fully set up and its game has been written to
        // history.
        DownloadManager.getManager().addTask(originDownloadEntity, true);
        DataCollectionUtils.uploadDownload(HaloApp.getInstance(), originDownloadEntity, "\u5f00\u59cb");
        Object[] clickProperties = new Object[8];
        clickProperties[0] = "game_name";
        clickProperties[1] = originDownloadEntity.getName();
        clickProperties[2] = "game_id";
        clickProperties[3] = originDownloadEntity.getGameId();
        clickProperties[4] = "game_type";
        clickProperties[5] = ExtensionsKt.getGameCategory(originDownloadEntity);
        clickProperties[6] = "game_schema_type";
        // Any bit value other than "32", including none, is reported as 64-bit.
        clickProperties[7] = Objects.equals(ExtensionsKt.getMetaValue(originDownloadEntity, "bit"), "32")
                ? "32\u4f4d" : "64\u4f4d";
        SensorsBridge.trackEventArgs("HaloFunGameDownloadClick", clickProperties);
        // Push context comes from the app's shared values; a value of the wrong type counts as
        // absent.
        Object pushMessageId = HaloApp.get("push_message_id", false);
        CharSequence messageId;
        if (pushMessageId instanceof String) {
            messageId = (String) pushMessageId;
        } else {
            messageId = null;
        }
        if (messageId == null) {
            messageId = "";
        }
        Object pushLink = HaloApp.get("push_link_entity", false);
        LinkEntity linkEntity;
        if (pushLink instanceof LinkEntity) {
            linkEntity = (LinkEntity) pushLink;
        } else {
            linkEntity = null;
        }
        String linkId;
        if (linkEntity == null || (linkId = linkEntity.getLink()) == null) {
            linkId = "";
        }
        // The download counts as coming from a push only when a non-empty message id is present.
        boolean fromPush = messageId.length() > 0;
        List<ExposureSource> source = event.getSource();
        // Fourteen key and value pairs, with the keys at even indexes.
        Object[] properties = new Object[28];
        properties[0] = "game_id";
        properties[1] = originDownloadEntity.getGameId();
        properties[2] = "game_name";
        String name2 = originDownloadEntity.getName();
        properties[3] = name2 != null ? name2 : emptyText;
        properties[4] = "game_type";
        properties[5] = ExtensionsKt.getGameCategory(originDownloadEntity);
        properties[6] = "game_label";
        List<String> tags = originDownloadEntity.getTags();
        properties[7] = TextUtils.join(",", tags);
        properties[8] = "page_name";
        properties[9] = GlobalActivityState.getTopPage().getPageName();
        properties[10] = "page_id";
        properties[11] = GlobalActivityState.getTopPage().getPageId();
        properties[12] = "page_business_id";
        properties[13] = GlobalActivityState.getTopPage().getPageBusinessId();
        properties[14] = "last_page_name";
        properties[15] = GlobalActivityState.getPreviousPage().getPageName();
        properties[16] = "last_page_id";
        properties[17] = GlobalActivityState.getPreviousPage().getPageId();
        properties[18] = "last_page_business_id";
        properties[19] = GlobalActivityState.getPreviousPage().getPageBusinessId();
        properties[20] = "download_type";
        properties[21] = "\u7545\u73a9\u4e0b\u8f7d";
        properties[22] = "is_from_push_notifications";
        properties[23] = fromPush;
        properties[24] = "message_id";
        properties[25] = messageId;
        properties[26] = "link_id";
        properties[27] = linkId;
        SensorsBridge.trackWithExposureSources("DownloadProcessBegin", source, properties);
    }

    /**
     * Only an exact "32" as the first APK's architecture counts; a null entity gives false.
     */
    public final boolean is32BitGame(@Nullable GameEntity entity) {
        return Objects.equals(entity != null ? entity.getFirstApkArch() : null, "32");
    }

    /**
     * Chooses the page_source extra. Tags that start with the initial label, and the
     * install-complete tag, are consumed first whatever the context. A MainActivity then uses the
     * shortcut tag or the checked bottom tab. The listed activity types map to fixed labels, and
     * anything else gets the catch-all label.
     */
    public final void putPageSource(Context context, Intent intent) {
        String tag = pageSourceTag;
        String pageSource = "\u6700\u8fd1\u5728\u73a9";
        if (tag != null && tag.startsWith("\u6700\u8fd1\u5728\u73a9")) {
            pageSourceTag = null;
        } else if (Objects.equals(pageSourceTag, "\u5b89\u88c5\u5b8c\u6210\u63d0\u793a\u542f\u52a8\u5f39\u7a97")) {
            pageSourceTag = null;
            pageSource = "\u5b89\u88c5\u5b8c\u6210\u63d0\u793a\u542f\u52a8\u5f39\u7a97";
        } else if (context instanceof MainActivity) {
            if (Objects.equals(pageSourceTag, "\u684c\u9762\u5feb\u6377\u542f\u52a8")) {
                pageSourceTag = null;
                pageSource = "\u684c\u9762\u5feb\u6377\u542f\u52a8";
            } else {
                LinearLayout layout = (LinearLayout) ((MainActivity) context).getWindow().getDecorView()
                        .findViewById(com.gh.gamecenter.R.id.bottomTabContainer);
                // Without the tab container, or when no tab is checked, the catch-all label is
                // used.
                if (layout != null) {
                    int childCount = layout.getChildCount();
                    pageSource = "\u5176\u4ed6";
                    // Use the title of the selected bottom tab
                    for (int index = 0; index < childCount; index++) {
                        View childAt = layout.getChildAt(index);
                        if (childAt instanceof CheckableLinearLayout && ((CheckableLinearLayout) childAt).isChecked()) {
                            TextView view = (TextView) childAt.findViewById(com.gh.gamecenter.R.id.tabTv);
                            if (view != null) {
                                CharSequence text = view.getText();
                                if (text != null) {
                                    pageSource = text.toString();
                                    // Example: a checked tab titled T, other than the one title
                                    // excluded here, gives "T-" plus pageNames.get(T), which reads
                                    // "T-null" when no page was recorded for T.
                                    if (!Objects.equals(pageSource, "\u6392\u884c\u699c")) {
                                        pageSource = pageSource + "-" + pageNames.get(pageSource);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    pageSource = "\u5176\u4ed6";
                }
            }
        } else if (context instanceof VDownloadManagerActivity) {
            pageSource = "\u7545\u73a9\u7ba1\u7406";
        } else if (context instanceof MyGameActivity) {
            pageSource = "\u6211\u7684\u6e38\u620f";
        } else if (context instanceof GameDetailActivity) {
            pageSource = "\u6e38\u620f\u8be6\u60c5";
        } else if (context instanceof SearchActivity) {
            pageSource = "\u641c\u7d22";
        } else if (context instanceof ColumnCollectionDetailActivity) {
            pageSource = "\u6392\u884c\u699c";
        } else if (context instanceof SubjectActivity) {
            pageSource = "\u4e13\u9898";
        } else if (context instanceof GameCollectionDetailActivity || context instanceof ToolbarWrapperActivity
                || context instanceof BlockActivity || context instanceof CategoryV2Activity
                || context instanceof HistoryActivity || context instanceof TagsActivity
                || context instanceof MyGameCollectionActivity || context instanceof CollectionActivity
                || context instanceof DiscoveryActivity) {
            pageSource = "\u4e8c\u7ea7\u81ea\u5b9a\u4e49\u9875\u9762";
        } else {
            pageSource = "\u5176\u4ed6";
        }
        intent.putExtra("page_source", pageSource);
    }

    /**
     * Checked once and cached. It is true when one of the device's supported ABIs is also in its
     * 64-bit list, and false on API 25 and below, which makes canUseVSpace false there.
     */
    public final boolean isSupport64Bit() {
        if (cached64BitSupport == null) {
            boolean supported = false;
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                List<String> abis64 = Arrays.asList(Build.SUPPORTED_64_BIT_ABIS);
                for (String abi : Build.SUPPORTED_ABIS) {
                    if (abis64.contains(abi)) {
                        supported = true;
                        break;
                    }
                }
            }
            cached64BitSupport = supported;
        }
        return cached64BitSupport;
    }

    /**
     * Updates only when a saved row exists; the event at the end is posted in every case.
     */
    public final void updatePlayRecord(String packageName, long lastPlayedTime, long totalPlayedTime) {
        VGameEntity entity = findVGameEntity(null, packageName);
        if (entity != null) {
            app.tracking.ExtensionsKt.setMetaValue(entity.getDownloadEntity(), "last_played_time", String.valueOf(lastPlayedTime));
            app.tracking.ExtensionsKt.setMetaValue(entity.getDownloadEntity(), "total_played_time", String.valueOf(totalPlayedTime));
            DownloadEntity downloadEntity = entity.getDownloadEntity();
            String launchCountText = ExtensionsKt.getMetaValue(entity.getDownloadEntity(), "launch_count");
            Integer launchCount = launchCountText != null ? StringsKt.toIntOrNull(launchCountText) : null;
            int count;
            if (launchCount != null) {
                count = launchCount;
            } else {
                count = 0;
            }
            // A missing or non-numeric count starts at 0, so the first recorded launch stores "1".
            count++;
            app.tracking.ExtensionsKt.setMetaValue(downloadEntity, "launch_count", String.valueOf(count));
            try {
                VHelper helper = INSTANCE;
                // The changed row is written through insert and the snapshot reloaded. On a full
                // disk only a toast appears, and the in-memory changes to the row stay.
                helper.getGameDatabase().insert(entity);
                helper.reloadVGameEntities();
                PackageRepository.INSTANCE.notifyPackageChanged();
            } catch (SQLiteFullException e) {
                ToastUtils.showToast("\u8bbe\u5907\u5b58\u50a8\u7a7a\u95f4\u4e0d\u8db3\uff0c\u8bf7\u6e05\u7406\u540e\u91cd\u8bd5");
            }
        }
        EventBus.getDefault().post(new EBReuse("vgame"));
    }

    /**
     * Only the first file of the map starts installing here. The map must be non-empty, because
     * next on an empty iterator throws NoSuchElementException.
     */
    public final void startInstall(@NotNull Context context, @NotNull HashMap<String, File> installMap,
            @NotNull String triggerPackageName) {
        triggerPackage = triggerPackageName;
        installFiles = installMap;
        pendingInstallCount = 0;
        Collection<File> files = installMap.values();
        File first = files.iterator().next();
        installFile(context, first);
    }

    /**
     * All three G-app packages must be in the plugin space's list.
     */
    public final boolean hasGAppsInPluginSpace() {
        return isPluginGamePackage("com.google.android.gms") && isPluginGamePackage("com.google.android.gsf")
                && isPluginGamePackage("com.android.vending");
    }

    /**
     * Games in the separate space app go through its install and update checks. All others get
     * only the 32-bit check, which passes non-32-bit games straight to the callback.
     */
    public final void checkBeforeLaunch(@NotNull Context context, @Nullable String packageName,
            @Nullable GameEntity entity, @NotNull Function0<Unit> callback) {
        if (isInstalledInPlugin(packageName)) {
            checkVaUpdate(context, entity, callback);
        } else {
            handle32BitLaunch(context, entity, callback);
        }
    }

    /**
     * Applies a save archive in the space that holds the game. For the separate app with the
     * service not enabled, it starts a silent binding and returns false, so the caller has to try
     * again; call errors also give false.
     */
    public final boolean applyArchive(@NotNull String packageName, @NotNull String archiveConfigStr) {
        if (isInstalledInPlugin(packageName)) {
            boolean applied = false;
            if (!pluginEnabled) {
                bindVaService(false, true, null);
                return false;
            }
            try {
                applied = getVSpaceManager().applyArchive(packageName, archiveConfigStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return applied;
        }
        return getVSpaceRepository().applyArchive(packageName, archiveConfigStr, isPluginGameEnabled(packageName));
    }

    /**
     * The bytes a V game takes up in the space that holds it; 0 when the space reports none (the
     * download manager then shows the download size).
     */
    public final long getStorageUsed(@Nullable String packageName) {
        if (packageName == null) {
            return 0L;
        }
        if (isInstalledInPlugin(packageName)) {
            return getVSpaceManager().getAppStorageSize(packageName);
        }
        return getVSpaceRepository().getAppStorageSize(packageName);
    }

    /**
     * Whether the space that holds the package keeps local save data for the archive config (the
     * cloud archive upload checks this first). The standalone space app is asked only while its
     * service is connected; otherwise, or on an error, there is none to upload.
     */
    public final boolean hasLocalArchive(@NotNull String packageName, @NotNull String archiveConfigStr) {
        if (isInstalledInPlugin(packageName)) {
            if (!pluginEnabled || !getVSpaceManager().isConnected()) {
                return false;
            }
            try {
                return getVSpaceManager().hasArchive(packageName, archiveConfigStr);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return getVSpaceRepository().hasArchive(packageName, archiveConfigStr);
    }

    /**
     * Each of the three checks may ask the service when its package is not in the cached list.
     */
    public final boolean hasGAppsInVaSpace() {
        return isInstalledInPlugin("com.google.android.gms") && isInstalledInPlugin("com.google.android.gsf")
                && isInstalledInPlugin("com.android.vending");
    }

    /**
     * Hands the repository only the packages that are installed in the separate space app and also
     * have a saved row.
     */
    public final void syncInstalledToRepository() {
        ArrayList<String> packageNames = getInstalledPackageNames();
        ArrayList<String> savedPackageNames = new ArrayList<>();
        for (String packageName : packageNames) {
            if (findVGameEntity(null, packageName) != null) {
                savedPackageNames.add(packageName);
            }
        }
        PackageRepository.addInstalledPackagesDefault(PackageRepository.INSTANCE, new PackageFilterRepository(),
                savedPackageNames, true, false, 8, null);
    }

    /**
     * Only the exact metadata value "on" counts; a null entity or any other value gives false.
     */
    public final boolean requiresGApps(DownloadEntity downloadEntity) {
        return Objects.equals(downloadEntity != null
                ? ExtensionsKt.getMetaValue(downloadEntity, "required_g_apps") : null, "on");
    }

    public final void bindVaService(boolean showLoading, boolean silent, @Nullable Function0<Unit> callback) {
        // Without the separate space app installed nothing happens, and the callback is not
        // queued.
        if (!PackageUtils.isInstalled(HaloApp.getInstance().getApplicationContext(), "com.lg.vspace")) {
            return;
        }
        // A non-silent bind schedules the reminder toast, shown 3000 ms later if the service is
        // still not enabled.
        if (!silent) {
            checkConnectionDelayed$default(this, 0L, 1, null);
        }
        // The callback is queued before the binding starts, so it is already in the list when the
        // connection is handled.
        if (callback != null) {
            pendingCallbacks.add(callback);
        }
        getVSpaceManager().bindService(new ConnectServiceListener(showLoading));
    }

    /**
     * True while the package's download file is among the pending install paths; an unknown game
     * id falls back to a lookup by package.
     */
    public final boolean isInstalling(@NotNull String packageName) {
        String gameId = packageGameIds.get(packageName);
        DownloadEntity downloadEntity = getDownloadEntity(gameId == null ? "" : gameId, packageName);
        if (downloadEntity == null) {
            return false;
        }
        return getPendingFilePaths().contains(downloadEntity.getPath());
    }

    public final void disableUpdateCheck() {
        updateCheckEnabled = false;
    }

    /**
     * False when the plugin space does not list the package or lists it as disabled.
     */
    public final boolean isPluginGameEnabled(@NotNull String packageName) {
        AppInstallerInfo found = null;
        for (AppInstallerInfo info : installedGameInfos) {
            if (Objects.equals(info.getPackageName(), packageName)) {
                found = info;
                break;
            }
        }
        return found != null && !found.isDisabled();
    }

    /**
     * Downloads the space plugin into the cache directory unless a valid copy is already there.
     */
    public final void downloadVa(String url, String tag, String targetVersion, String gameId) {
        String fileName = getVSpaceRepository().getFileName(url);
        File file = new File(HaloApp.getInstance().getCacheDir(), fileName);
        if (file.exists() && getVSpaceRepository().isValidPlugin(file)) {
            return;
        }
        DownloadMessageHandler listenerHub = DownloadMessageHandler.INSTANCE;
        // A registered listener for the same id marks an older download, which is deleted before
        // the new one starts.
        if (DownloadMessageHandler.listenerMap.get(url) != null) {
            DownloadController.INSTANCE.deleteDownload(url);
        }
        VPluginManager repository = getVSpaceRepository();
        String gid = HaloApp.getInstance().getGid();
        String oaid = HaloApp.getInstance().getOAID();
        String channel = HaloApp.getInstance().getChannel();
        Map<String, String> commonParams = repository.buildCommonParams(gid, oaid, "5.40.2", channel);
        listenerHub.addListener(url, new VaDownloadListener(url, gameId, targetVersion, commonParams));
        DownloadController downloadManager = DownloadController.INSTANCE;
        // url is the download id (VNewSettingObserver passes the id, then the address as tag);
        // the request keeps the file name in its cookie, the directory in its mime type and the
        // thread count in its priority, as the download engine reads them.
        DownloadRequest config = new DownloadRequestBuilder().setUniqueId(url).setCookie(fileName).setUrl(tag)
                .setMimeType(HaloApp.getInstance().getCacheDir().getAbsolutePath() + File.separator)
                .setEngine(new DefaultDownloadEngine()).setPriority(2).setResolver(listenerHub)
                .setExecutor(AppExecutor.getIoExecutor()).build();
        downloadManager.startDownload(config);
        VPluginManager repository1 = getVSpaceRepository();
        // The download start is logged with the game id, the target version and the same common
        // parameters.
        Map<String, String> eventParams = new LinkedHashMap<>();
        eventParams.put("event", "va_download");
        eventParams.put("game_id", gameId);
        eventParams.put("target_va_version", targetVersion);
        eventParams.putAll(commonParams);
        repository1.logEvent(eventParams);
    }

    /**
     * Builds one entry per saved row. The install time comes from the separate space app's list
     * and is 0 for games not in it.
     */
    @NotNull
    public final ArrayList<InstallGameEntity> getInstallGameEntities() {
        ArrayList<VGameEntity> entities = getVGameList();
        ArrayList<InstallGameEntity> list = new ArrayList<>(entities.size());
        for (VGameEntity entity : entities) {
            InstallGameEntity installGameEntity = new InstallGameEntity();
            String gameId = entity.getDownloadEntity().getGameId();
            installGameEntity.setGameId(gameId);
            installGameEntity.setGameIcon(entity.getDownloadEntity().getIcon());
            installGameEntity.setGameName(ExtensionsKt.getMetaValue(entity.getDownloadEntity(), "game_name"));
            installGameEntity.setGameVersion(entity.getDownloadEntity().getVersionName());
            installGameEntity.setPackageName(entity.getPackageName());
            AppInstallerInfo found = null;
            for (AppInstallerInfo info : installedGames) {
                if (Objects.equals(info.packageName, entity.getPackageName())) {
                    found = info;
                    break;
                }
            }
            installGameEntity.setInstallTime(found != null ? found.installTime : 0L);
            list.add(installGameEntity);
        }
        return ExtensionsKt.toArrayList(list);
    }

    /**
     * With no settings loaded, the space counts as enabled if it has been used; otherwise the
     * game_smooth setting must be "on".
     */
    public final boolean isVSpaceEnabled() {
        SettingsEntity entity = AppSettings.getSettings();
        return entity == null ? isVSpaceUsed() : Objects.equals("on", entity.getGameSmooth());
    }

    @WorkerThread
    @NotNull
    public final List<VGameEntity> getAllVGameEntities() {
        return getGameDatabase().getAll();
    }

    /**
     * True after any successful binding, since onServiceConnected stores the flag, or while any
     * saved row exists.
     */
    public final boolean isVSpaceUsed() {
        return SPUtils.getBoolean("v_is_used") || !getVGameList().isEmpty();
    }

    @NotNull
    public final ArrayList<VGameEntity> getVGameList() {
        // A copy, so callers can change it without touching the shared snapshot.
        return new ArrayList<>(vGameEntities);
    }

    public static final boolean isVSpaceInstalled(@NotNull Context context) {
        return PackageUtils.isInstalled(context, "com.lg.vspace");
    }

    /**
     * Plugin games are asked of the repository and everything else of the separate app, where
     * errors give 0.
     */
    public final long getPlayTime(@NotNull String packageName) {
        long playTime;
        if (isPluginGamePackage(packageName)) {
            playTime = getVSpaceRepository().getPlayTime(packageName);
        } else {
            try {
                playTime = getVSpaceManager().getPlayTime(packageName);
            } catch (Exception e) {
                e.printStackTrace();
                playTime = 0L;
            }
        }
        return playTime;
    }

    @NotNull
    public final PublishSubject<Integer> getLaunchCountSubject() {
        return launchCountSubject;
    }

    /**
     * A failed query returns a copy of the current list, so refreshInstalledGames then keeps the
     * old contents.
     */
    @WorkerThread
    @NotNull
    public final ArrayList<AppInstallerInfo> fetchInstalledGames() {
        List<AppInstallerInfo> list;
        try {
            list = getVSpaceManager().getInstalledGamesInfo();
        } catch (Exception e) {
            list = installedGames;
        }
        return new ArrayList<>(list);
    }

    /**
     * The logged category is looked up, not taken from the argument. With an empty argument and a
     * package, it comes from the installed-games list; otherwise from the download entity found by
     * package. Nothing found gives "".
     */
    public final void logGameLaunch(String gameId, String name, String category, String packageName) {
        String result = "";
        DownloadEntity downloadEntity = getDownloadEntity("", packageName);
        String value;
        if (category.length() == 0 && packageName.length() > 0) {
            GameInstall found = null;
            for (Object item : PackageRepository.INSTANCE.getGameInstalled()) {
                GameInstall install = (GameInstall) item;
                if (Objects.equals(install.getPkgName(), packageName)) {
                    found = install;
                    break;
                }
            }
            if (found != null) {
                value = found.getCategoryName();
                if (value != null) {
                    result = value;
                }
            }
        } else if (downloadEntity != null) {
            value = ExtensionsKt.getGameCategory(downloadEntity);
            if (value != null) {
                result = value;
            }
        }
        AnalyticsTracker.INSTANCE.logGameLaunch(gameId, name, result, "\u7545\u73a9");
    }

    /**
     * Packages from the separate app's list, skipping null names.
     */
    public final ArrayList<String> getInstalledPackageNames() {
        ArrayList<AppInstallerInfo> infos = installedGames;
        ArrayList<String> list = new ArrayList<>();
        for (AppInstallerInfo info : infos) {
            String packageName = info.packageName;
            if (packageName != null) {
                list.add(packageName);
            }
        }
        return list;
    }

    /**
     * The category is resolved the same way as in logGameLaunch. A null game id or name falls back
     * to the download entity found by package, then to "".
     */
    public final void logStartGame(@NotNull String packageName, @Nullable String gameId, @Nullable String name,
            @Nullable String category, @NotNull String location) {
        DownloadEntity downloadEntity = getDownloadEntity("", packageName);
        String gameCategory;
        if ((category == null || category.length() == 0) && packageName.length() > 0) {
            GameInstall found = null;
            for (Object item : PackageRepository.INSTANCE.getGameInstalled()) {
                GameInstall install = (GameInstall) item;
                if (Objects.equals(install.getPkgName(), packageName)) {
                    found = install;
                    break;
                }
            }
            if (found == null) {
                gameCategory = "";
            } else {
                gameCategory = found.getCategoryName();
                if (gameCategory == null) {
                    gameCategory = "";
                }
            }
        } else if (downloadEntity == null) {
            gameCategory = "";
        } else {
            gameCategory = ExtensionsKt.getGameCategory(downloadEntity);
            if (gameCategory == null) {
                gameCategory = "";
            }
        }
        AnalyticsTracker logUtils = AnalyticsTracker.INSTANCE;
        String resolvedGameId;
        if (gameId == null) {
            resolvedGameId = downloadEntity != null ? downloadEntity.getGameId() : null;
            if (resolvedGameId == null) {
                resolvedGameId = "";
            }
        } else {
            resolvedGameId = gameId;
        }
        String resolvedName;
        if (name == null) {
            String entityName = downloadEntity != null ? downloadEntity.getName() : null;
            resolvedName = entityName == null ? "" : entityName;
        } else {
            resolvedName = name;
        }
        logUtils.logStartGame(resolvedGameId, resolvedName, location, gameCategory, "\u7545\u73a9");
    }

    /**
     * Empty or missing metadata gives 0; any other non-numeric value throws NumberFormatException.
     */
    public final long getLastPlayedTime(@NotNull DownloadEntity downloadEntity) {
        String lastPlayedTime = ExtensionsKt.getMetaValue(downloadEntity, "last_played_time");
        return TextUtils.isEmpty(lastPlayedTime) ? 0L : Long.parseLong(lastPlayedTime);
    }

    public final VaRemoteManager getVSpaceManager() {
        return (VaRemoteManager) vSpaceManager$delegate.getValue();
    }

    /**
     * Only games whose first APK is "32" are checked; all others go straight to the callback.
     */
    public final void handle32BitLaunch(@NotNull Context context, @Nullable GameEntity entity,
            @NotNull Function0<Unit> callback) {
        String emptyText = "";
        String bit;
        if (entity == null || (bit = entity.getFirstApkArch()) == null) {
            bit = "";
        }
        if (Objects.equals(bit, "32")) {
            VNewSetting setting = AppSettings.getNewVSetting();
            VNewSetting.Va va;
            VNewSetting.VaArch arch;
            if (setting != null && (va = setting.getVa()) != null) {
                arch = va.getArch32();
            } else {
                arch = null;
            }
            // Without a 32-bit entry in the new settings, the launch stops with a toast.
            if (arch == null) {
                ToastUtils.showToast("\u7545\u73a9\u52a9\u624b\u7a7a\u95f4\u6682\u672a\u4e0a\u7ebf");
                return;
            }
            AppEntity remoteUpdate = appEntity32;
            if (!PackageUtils.isInstalled(context, arch.getPackageName())) {
                AppEntity appEntity = new AppEntity();
                // Example: configured version code 10 and cached update 12 offers version 12 with
                // its URL. With an update of 10 or lower, the configured version is offered.
                if (remoteUpdate != null && remoteUpdate.getVersionCode() > arch.getVersionCode()) {
                    appEntity.setVersionCode(remoteUpdate.getVersionCode());
                    appEntity.setVersion(remoteUpdate.getVersion());
                    appEntity.setUrl(remoteUpdate.getUrl());
                } else {
                    appEntity.setVersionCode(arch.getVersionCode());
                    appEntity.setVersion(arch.getVersionName());
                    appEntity.setUrl(arch.getUrl());
                }
                VSpace32NewDialogFragment.Companion companion = VSpace32NewDialogFragment.Companion;
                String gameId;
                if (entity == null || (gameId = entity.getId()) == null) {
                    gameId = "";
                }
                String gameName = emptyText;
                if (entity != null) {
                    String name = entity.getName();
                    if (name != null) {
                        gameName = name;
                    }
                }
                companion.showOnce(context, appEntity, gameId, gameName);
                return;
            }
            // The installed 32-bit app is older than the cached update, so the update dialog
            // replaces the launch; otherwise the callback at the end runs.
            if (remoteUpdate != null && app.analytics.PackageUtils.getPackageVersionCode(arch.getPackageName())
                    < remoteUpdate.getVersionCode()) {
                String updateType;
                if (remoteUpdate.isForceUpdate()) {
                    updateType = "\u5f3a\u5236\u66f4\u65b0";
                } else {
                    updateType = "\u63d0\u793a\u66f4\u65b0";
                }
                String gameId;
                if (entity == null || (gameId = entity.getId()) == null) {
                    gameId = "";
                }
                String gameName;
                if (entity == null || (gameName = entity.getName()) == null) {
                    gameName = "";
                }
                String versionName = remoteUpdate.getVersion();
                // The dialog is logged with its game and version before it is built.
                EventLogUtils.logUpdateDialogShow(gameId, gameName, "32\u4f4d", versionName != null ? versionName : emptyText);
                DialogHelper dialogHelper = DialogHelper.INSTANCE;
                String content = String.valueOf(remoteUpdate.getContent());
                String cancelText = remoteUpdate.isForceUpdate() ? "\u53d6\u6d88" : "\u7ee7\u7eed\u6e38\u620f";
                DialogHelper.DialogConfig config = new DialogHelper.DialogConfig("", false, true);
                // The update is the confirm button and continuing the cancel one, so a forced
                // update (cancel hidden by the binder) leaves only the update.
                dialogHelper.buildAlertDialog(context, "\u670d\u52a1\u5de5\u5177\u66f4\u65b0\u63d0\u793a", content, "\u7acb\u5373\u66f4\u65b0",
                        cancelText, new UpdateNow32Action(updateType, remoteUpdate, context, entity),
                        new ContinueUpdate32Action(updateType, remoteUpdate, callback), null, null, config,
                        new Update32ItemBinder(remoteUpdate, context));
                return;
            }
        }
        callback.invoke();
    }

    public final Set<String> getPendingFilePaths() {
        return (Set<String>) pendingFilePaths$delegate.getValue();
    }

    /**
     * Gates launches of games held by the separate space app. The space apps must first be
     * installed; then pending updates for the 64-bit app and, for 32-bit games, the 32-bit app are
     * shown in a dialog instead of launching.
     */
    public final void checkVaUpdate(Context context, GameEntity entity, Function0<Unit> callback) {
        String emptyText = "";
        String gameId;
        if (entity == null || (gameId = entity.getId()) == null) {
            gameId = "";
        }
        String gameName;
        if (entity == null || (gameName = entity.getName()) == null) {
            gameName = "";
        }
        String gameType;
        if (entity == null || (gameType = entity.getGameType()) == null) {
            gameType = "";
        }
        String gameBit;
        if (entity == null || (gameBit = entity.getFirstApkArch()) == null) {
            gameBit = "";
        }
        // When a dialog or toast stopped the launch, the callback and bit are parked in
        // pendingCallback and currentBit.
        if (checkVSpaceInstalled(context, gameId, gameName, gameType, gameBit)) {
            if (entity != null) {
                String bit = entity.getFirstApkArch();
                if (bit != null) {
                    emptyText = bit;
                }
            }
            currentBit = emptyText;
            pendingCallback = callback;
            return;
        }
        VSetting setting = AppSettings.getVersionSettings();
        VSetting.Va va;
        VSetting.VaArch arch64;
        if (setting != null && (va = setting.getVa()) != null) {
            arch64 = va.getArch64();
        } else {
            arch64 = null;
        }
        VSetting setting1 = AppSettings.getVersionSettings();
        VSetting.Va va1;
        VSetting.VaArch arch32;
        if (setting1 != null && (va1 = setting1.getVa()) != null) {
            arch32 = va1.getArch32();
        } else {
            arch32 = null;
        }
        int installed64Version = app.analytics.PackageUtils.getPackageVersionCode(arch64 != null ? arch64.getPackageName() : null);
        int installed32Version = app.analytics.PackageUtils.getPackageVersionCode(arch32 != null ? arch32.getPackageName() : null);
        // Only updates that shouldShowUpdate accepts count here: newer, and forced, or alerted and
        // not yet recorded.
        boolean update64 = shouldShowUpdate(appEntity64, installed64Version, false);
        boolean is32 = Objects.equals(entity != null ? entity.getFirstApkArch() : null, "32");
        int related64Version = 0;
        boolean update32;
        if (is32) {
            update32 = shouldShowUpdate(appEntity32, installed32Version, false);
        } else {
            update32 = false;
        }
        boolean updateRelated;
        // For a 32-bit update that names a related 64-bit app, that app is checked against the
        // installed 64-bit version while ignoring the alert record.
        if (update32) {
            AppEntity entity32 = appEntity32;
            if ((entity32 != null ? entity32.getRelatedApp() : null) != null) {
                AppEntity entity32Again = appEntity32;
                updateRelated = shouldShowUpdate(entity32Again != null ? entity32Again.getRelatedApp() : null,
                        installed64Version, true);
            } else {
                updateRelated = false;
            }
        } else {
            updateRelated = false;
        }
        // With nothing to update, the game launches at once.
        if (!update32 && !update64) {
            callback.invoke();
            return;
        }
        String bit;
        if (entity != null) {
            bit = entity.getFirstApkArch();
        } else {
            bit = null;
        }
        // The 32-bit update is the dialog's main entry only for a 32-bit game with a pending
        // 32-bit update; otherwise the 64-bit update is.
        AppEntity target = Objects.equals(bit, "32") && update32 ? appEntity32 : appEntity64;
        String updateType;
        if (target.isForceUpdate()) {
            updateType = "\u5f3a\u5236\u66f4\u65b0";
        } else {
            updateType = "\u63d0\u793a\u66f4\u65b0";
        }
        String logGameId;
        if (entity == null || (logGameId = entity.getId()) == null) {
            logGameId = "";
        }
        String logGameName;
        if (entity == null || (logGameName = entity.getName()) == null) {
            logGameName = "";
        }
        String bitLabel = Objects.equals(bit, "32") ? "32\u4f4d" : "64\u4f4d";
        String targetVersionName = target.getVersion();
        EventLogUtils.logUpdateDialogShow(logGameId, logGameName, bitLabel, targetVersionName == null ? "" : targetVersionName);
        // Remember the alerted update so a non-forced one is only shown once
        SPUtils.setString(Objects.equals(target.getArch(), "32-bit") ? "last_alert_32_update_url"
                : "last_alert_64_update_url", target.getUrl() + target.getMd5());
        AppEntity update64Entity;
        resolve:
        {
            // Example for a 32-bit game with both updates and a related app: a cached 64-bit
            // update at version code 20 beats a related app at 18 and is offered. At 20 against
            // 20, the related app is offered if updateRelated holds, else no 64-bit update.
            if (Objects.equals(bit, "32") && update32) {
                AppEntity entity32 = appEntity32;
                if ((entity32 != null ? entity32.getRelatedApp() : null) != null) {
                    if (update64) {
                        AppEntity entity64 = appEntity64;
                        int version64 = entity64 != null ? entity64.getVersionCode() : 0;
                        AppEntity entity32Again = appEntity32;
                        if (entity32Again != null) {
                            AppEntity related = entity32Again.getRelatedApp();
                            if (related != null) {
                                related64Version = related.getVersionCode();
                            }
                        }
                        if (version64 > related64Version) {
                            update64Entity = appEntity64;
                            break resolve;
                        }
                    }
                    if (updateRelated) {
                        AppEntity entity32Again = appEntity32;
                        if (entity32Again != null) {
                            update64Entity = entity32Again.getRelatedApp();
                            break resolve;
                        }
                    }
                    update64Entity = null;
                    break resolve;
                }
            }
            // Outside the related-app case, a 64-bit update is offered for non-32-bit games, or
            // for 32-bit games with no 32-bit update.
            if (!Objects.equals(bit, "32") && update64 || Objects.equals(bit, "32") && update64 && !update32) {
                update64Entity = appEntity64;
            } else {
                update64Entity = null;
            }
        }
        AppEntity update32Entity;
        // update32 can only be true for 32-bit games, and then target is the 32-bit update.
        if (update32) {
            update32Entity = target;
        } else {
            update32Entity = null;
        }
        // Labels which architectures the dialog updates; with neither entity set, the 32-bit label
        // is used.
        String updateBits;
        if (update64Entity != null && update32Entity != null) {
            updateBits = "32\u4f4d&64\u4f4d";
        } else if (update64Entity != null) {
            updateBits = "64\u4f4d";
        } else {
            updateBits = "32\u4f4d";
        }
        String updateVersionName;
        // The 64-bit version name is preferred, then the 32-bit one, then "".
        if (update64Entity == null || (updateVersionName = update64Entity.getVersion()) == null) {
            if (update32Entity != null) {
                updateVersionName = update32Entity.getVersion();
            } else {
                updateVersionName = null;
            }
            if (updateVersionName == null) {
                updateVersionName = "";
            }
        }
        DialogHelper dialogHelper = DialogHelper.INSTANCE;
        String content = String.valueOf(target.getContent());
        DialogHelper.DialogConfig config = new DialogHelper.DialogConfig("", false, true);
        // As in the 32-bit dialog: the update is the confirm button, continuing the cancel one.
        dialogHelper.buildAlertDialog(context, "\u670d\u52a1\u5de5\u5177\u66f4\u65b0\u63d0\u793a", content, "\u7acb\u5373\u66f4\u65b0",
                "\u7ee7\u7eed\u6e38\u620f", new UpdateNowDialogAction(updateType, updateBits, updateVersionName, context, update64Entity,
                        update32Entity, entity), new ContinueGameDialogAction(updateType, updateBits, updateVersionName, callback),
                null, null, config, new UpdateItemBinder(target, context));
    }

    public final Set<String> getPendingPluginPaths() {
        return (Set<String>) pendingPluginPaths$delegate.getValue();
    }

    /**
     * Persisting v_is_used makes isVSpaceUsed true from then on, so initIfReady binds at later
     * starts; the pending work runs as a posted task.
     */
    public final void onServiceConnected(boolean showLoading) {
        pluginEnabled = true;
        SPUtils.setBoolean("v_is_used", true);
        ThreadUtils.postTask$default(false, false, new RefreshPendingAction(showLoading), 3, null);
    }

    @NotNull
    public final MutableLiveData<String> getMessageLiveData() {
        return messageLiveData;
    }

    public final InstallEventHandler.InstallListener getAppInstallObserver() {
        return (InstallEventHandler.InstallListener) appInstallObserver$delegate.getValue();
    }

    /**
     * Runs at most once and only while canUseVSpace holds, so a later call can still initialise
     * after the conditions change. The binding with loading happens only if the space was used
     * before.
     */
    public final void initIfReady() {
        if (canUseVSpace() && !initialized) {
            initialized = true;
            if (isVSpaceUsed()) {
                bindVaService(true, false, null);
            }
            InstallEventHandler.INSTANCE.addListener(getAppInstallObserver());
            ProcessLifecycleOwner.get().getLifecycle().addObserver(new VSpaceLifecycleObserver());
        }
    }

    @NotNull
    public final MutableLiveData<Boolean> getLaunchingLiveData() {
        return launchingLiveData;
    }

    /**
     * Status changes are handled on a posted task.
     */
    public final void onGameStatusChanged(@NotNull String packageName, int status) {
        ThreadUtils.postTask$default(false, false, new PackageStatusHandler(packageName, status), 3,
                null);
    }

    @NotNull
    public final Map<String, String> getPageNames() {
        return pageNames;
    }

    @kotlin.Deprecated(message = "\u4e0d\u518d\u4f7f\u7528\u8fd9\u4e2a\u540e\u7f00\u6765\u533a\u5206\u6e38\u620f\uff0c\u4fdd\u7559\u53ea\u662f\u4e3a\u4e86\u517c\u5bb9\u65e7\u6570\u636e")
    @NotNull
    public final String removeVTypeSuffix(@Nullable String url) {
        // Example: "a?x=1&type=v" becomes "a?x=1" and "a?type=v" becomes "a"; null gives "".
        if (url != null && url.endsWith("type=v")) {
            return StringsKt.removeSuffix(StringsKt.removeSuffix(url, "&type=v"), "?type=v");
        }
        return url == null ? "" : url;
    }

    /**
     * Silent, so no reminder toast is scheduled.
     */
    public final void bindIfNotConnected() {
        if (!pluginEnabled) {
            bindVaService(false, true, null);
        }
    }

    /**
     * Example: a space reporting 0 with a saved "120" gives 120, while a space reporting 300 gives
     * 300 whatever is saved.
     */
    public final long getTotalPlayedTime(String packageName, DownloadEntity downloadEntity) {
        long installedPlayTime = getInstalledPlayTime(packageName);
        String savedPlayTime;
        if (downloadEntity != null) {
            savedPlayTime = ExtensionsKt.getMetaValue(downloadEntity, "total_played_time");
        } else {
            savedPlayTime = null;
        }
        return installedPlayTime == 0L && savedPlayTime != null && savedPlayTime.length() != 0
                ? Long.parseLong(savedPlayTime) : installedPlayTime;
    }

    /**
     * synchronized keeps two reloads from interleaving; on a disk error the old snapshot stays and
     * a toast is shown.
     */
    @WorkerThread
    public final synchronized void reloadVGameEntities() {
        try {
            vGameEntities = new ArrayList<>(getGameDatabase().getAll());
        } catch (SQLiteDiskIOException e) {
            ToastUtils.showToast("\u78c1\u76d8\u51fa\u73b0\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
            e.printStackTrace();
        }
    }

    public final void setResultCallback(@Nullable Function2<? super Boolean, ? super Boolean, Unit> callback) {
        resultCallback = callback;
    }

    /**
     * Returns the first x.y.z run of digits: "v1.2.3-beta" gives "1.2.3", and "1.2" gives "".
     */
    public final String extractVersion(String text) {
        Matcher matcher = Pattern.compile("\\d+\\.\\d+\\.\\d+").matcher(text);
        if (matcher.find()) {
            return matcher.group();
        }
        return "";
    }

    /**
     * Merges saved rows with downloads whose game id has no saved row. It lists the most recent
     * game first, by the later of its download start and last play, then never-played games, then
     * played ones, at most 8 in total.
     */
    @NotNull
    public final List<VGameItemData> getRecentGames() {
        List<DownloadEntity> downloads = DownloadManager.getManager().getAllTasks();
        ArrayList<VGameEntity> vGames = getVGameList();
        ArrayList<DownloadEntity> allEntities = new ArrayList<>();
        Ref.ObjectRef<VGameItemData> latest = new Ref.ObjectRef<>();
        ArrayList<VGameItemData> notPlayed = new ArrayList<>();
        ArrayList<VGameItemData> played = new ArrayList<>();
        ArrayList<VGameItemData> result = new ArrayList<>();
        HashSet<String> gameIds = new HashSet<>();
        for (VGameEntity entity : vGames) {
            gameIds.add(entity.getDownloadEntity().getGameId());
            allEntities.add(entity.getDownloadEntity());
        }
        for (DownloadEntity downloadEntity : downloads) {
            if (gameIds.contains(downloadEntity.getGameId())) {
                continue;
            }
            allEntities.add(downloadEntity);
        }
        gameIds.clear();
        for (DownloadEntity downloadEntity : allEntities) {
            long lastPlayedTime = getLastPlayedTime(downloadEntity);
            // A game replaces the current latest only when this later time is strictly greater, so
            // on a tie the earlier item in the merged list stays.
            long latestTime = Math.max(downloadEntity.getStart(), getLastPlayedTime(downloadEntity));
            VGameItemData current = latest.element;
            if (current == null) {
                latest.element = VGameItemData.Companion.fromEntity(downloadEntity);
            } else if (latestTime > Math.max(current.getDownloadEntity().getStart(),
                    getLastPlayedTime(latest.element.getDownloadEntity()))) {
                latest.element = VGameItemData.Companion.fromEntity(downloadEntity);
            }
            // A last-played time of 0 puts the game in the never-played group.
            if (lastPlayedTime == 0L) {
                notPlayed.add(VGameItemData.Companion.fromEntity(downloadEntity));
                continue;
            }
            played.add(VGameItemData.Companion.fromEntity(downloadEntity));
        }
        VGameItemData latestItem = latest.element;
        if (latestItem != null) {
            result.add(latestItem);
            // Both filters are built from the latest item and are applied before sorting.
            CollectionsKt.removeAll(notPlayed, new IsFixedTopPackageFilter(latest));
            CollectionsKt.removeAll(played, new IsFixedTopPackageCheck(latest));
        }
        ArrayList<VGameItemData> sortedNotPlayed = new ArrayList<>(notPlayed);
        sortedNotPlayed.sort(new DescendingStartComparator<>());
        result.addAll(sortedNotPlayed);
        ArrayList<VGameItemData> sortedPlayed = new ArrayList<>(played);
        sortedPlayed.sort(new PackageLastUsedComparator<>());
        result.addAll(sortedPlayed);
        return new ArrayList<>(result.subList(0, Math.min(8, result.size())));
    }

    public final void setLaunchingLiveData(@NotNull MutableLiveData<Boolean> liveData) {
        launchingLiveData = liveData;
    }

    /**
     * Plugin games read the repository's total; others read the separate app's cached entry, 0
     * when absent.
     */
    public final long getInstalledPlayTime(String packageName) {
        if (!isPluginGamePackage(packageName)) {
            AppInstallerInfo found = null;
            for (AppInstallerInfo info : installedGames) {
                if (Objects.equals(info.packageName, packageName)) {
                    found = info;
                    break;
                }
            }
            return found != null ? found.totalPlayTime : 0L;
        }
        return getVSpaceRepository().getTotalPlayTime(packageName);
    }

    /**
     * Lookup order: a download task by game id, then a saved row, then a download task by package
     * that is a smooth game; the first hit wins.
     */
    public final DownloadEntity getDownloadEntity(String gameId, String packageName) {
        DownloadEntity downloadEntity = DownloadManager.getManager().getTaskByIdOrUrl("", gameId);
        if (downloadEntity == null) {
            downloadEntity = findDownloadEntity(gameId, packageName);
        }
        if (downloadEntity == null) {
            DownloadEntity byPackage = DownloadManager.getManager().getTaskByPackage(packageName);
            if (byPackage != null && app.tracking.ExtensionsKt.isSmoothGame(byPackage)) {
                downloadEntity = byPackage;
            }
        }
        return downloadEntity;
    }

    public final boolean isUpdateCheckEnabled() {
        return updateCheckEnabled;
    }

    /**
     * Rules in order: no update info, or an installed version code at least as high, gives false;
     * ignoreAlertRecord or a forced update gives true. Otherwise the update must be marked alert,
     * and its URL plus MD5 must differ from the key stored for its architecture. Example:
     * installed 5, update 7, alert on and a different stored key gives true; once checkVaUpdate
     * stores the key, the same update gives false.
     */
    public final boolean shouldShowUpdate(AppEntity entity, int installedVersionCode, boolean ignoreAlertRecord) {
        if (entity == null) {
            return false;
        }
        if (installedVersionCode >= entity.getVersionCode()) {
            return false;
        }
        if (ignoreAlertRecord) {
            return true;
        }
        if (entity.isForceUpdate()) {
            return true;
        }
        String alertKey = entity.getUrl() + entity.getMd5();
        return entity.isAlert() && !Objects.equals(SPUtils.getString(Objects.equals(entity.getArch(), "32-bit")
                ? "last_alert_32_update_url" : "last_alert_64_update_url"), alertKey);
    }

    @NotNull
    public final VGameDao getGameDatabase() {
        return (VGameDao) gameDatabase$delegate.getValue();
    }

    /**
     * True means a toast or dialog stopped the launch. The 64-bit space app is needed for every
     * game, and the 32-bit one also for games whose bit is "32".
     */
    public final boolean checkVSpaceInstalled(@NotNull Context context, @NotNull String gameId,
            @NotNull String gameName, @NotNull String gameType, @NotNull String bit) {
        VSetting setting = AppSettings.getVersionSettings();
        VSetting.Va va;
        if (setting != null) {
            va = setting.getVa();
        } else {
            va = null;
        }
        if (va == null) {
            ToastUtils.showToast("\u7545\u73a9\u7a7a\u95f4\u6682\u672a\u4e0a\u7ebf");
            return true;
        }
        VSetting.VaArch arch64 = va.getArch64();
        boolean installed64 = PackageUtils.isInstalled(context, arch64 != null ? arch64.getPackageName() : null);
        VSetting.VaArch arch32 = va.getArch32();
        boolean installed32 = PackageUtils.isInstalled(context, arch32 != null ? arch32.getPackageName() : null);
        if (!installed64) {
            VSpaceDialogFragment.Companion.showWithDetails$default(VSpaceDialogFragment.Companion, context,
                    createVaAppEntity(true), createVaAppEntity(false), true, false, gameId, gameName, gameType, bit,
                    16, null);
            return true;
        }
        if (Objects.equals(bit, "32") && !installed32) {
            VSpace32DialogFragment.showDialog(context, createVaAppEntity(false), gameId, gameName);
            return true;
        }
        return false;
    }

    /**
     * Shown at most once per launch record, since the record is cleared only when the dialog is
     * shown.
     */
    public final void showFeedbackIfNeeded(@NotNull AppCompatActivity activity) {
        if (canUseVSpace()) {
            Pair<Long, String> record = lastLaunchRecord;
            Long launchTime;
            if (record != null) {
                launchTime = record.getFirst();
            } else {
                launchTime = null;
            }
            Pair<Long, String> record1 = lastLaunchRecord;
            String packageName;
            if (record1 != null) {
                packageName = record1.getSecond();
            } else {
                packageName = null;
            }
            // Shown when the user comes back within 5 seconds of launching a game
            if (!(activity instanceof SplashScreenActivity) && launchTime != null && packageName != null
                    && System.currentTimeMillis() - launchTime < 5000L
                    && !new VFeedbackSuppressedKey().containsRecord(packageName)) {
                // Without a saved row for the package no dialog appears, and the record stays.
                VGameEntity entity = findVGameEntity(null, packageName);
                if (entity != null) {
                    VFeedbackDialogFragment.Companion.show(activity,
                            INSTANCE.convertToGameEntity(entity.getDownloadEntity()));
                    lastLaunchRecord = null;
                }
            }
        }
    }

    /**
     * Version code 0, with null version and URL, when the settings lack that architecture.
     */
    public final AppEntity createVaAppEntity(boolean is64Bit) {
        AppEntity entity = new AppEntity();
        VSetting setting = AppSettings.getVersionSettings();
        VSetting.VaArch arch;
        if (is64Bit) {
            if (setting != null) {
                VSetting.Va va = setting.getVa();
                if (va != null) {
                    arch = va.getArch64();
                } else {
                    arch = null;
                }
            } else {
                arch = null;
            }
        } else if (setting != null) {
            VSetting.Va va = setting.getVa();
            if (va != null) {
                arch = va.getArch32();
            } else {
                arch = null;
            }
        } else {
            arch = null;
        }
        entity.setVersionCode(arch != null ? arch.getVersionCode() : 0);
        entity.setVersion(arch != null ? arch.getVersionName() : null);
        entity.setUrl(arch != null ? arch.getUrl() : null);
        return entity;
    }

    public final void showGameInstalledDialog(DownloadEntity downloadEntity) {
        // No dialog without a top activity, while it is finishing, or over the loading activity.
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }
        if (!activity.isFinishing() && !(activity instanceof VSpaceLoadingActivity)) {
            VGameInstalledLaunchDialog.Companion companion = VGameInstalledLaunchDialog.Companion;
            FragmentManager fragmentManager = activity.getFragmentManager();
            companion.showForDownload(fragmentManager, downloadEntity);
        }
    }

    @SuppressLint("CheckResult")
    public final void fetchVaUpdate(VSetting.VaArch arch, boolean is64Bit) {
        // Sends the installed version of that space app; VaAppEntityCallback handles the result on
        // the IO scheduler.
        String versionName = app.analytics.PackageUtils.getPackageVersionName(arch.getPackageName());
        int versionCode = app.analytics.PackageUtils.getPackageVersionCode(arch.getPackageName());
        RetrofitManager.getInstance().getVApi().getVaUpdate(versionName, versionCode, arch.getPackageName())
                .subscribeOn(Schedulers.io()).subscribe(new VaAppEntityCallback(is64Bit));
    }

    public final void showVSpaceDialog(@NotNull Context context, @Nullable GameEntity entity) {
        // Offers both space apps, built from the version settings.
        VSpaceDialogFragment.Companion.show$default(VSpaceDialogFragment.Companion, context,
                createVaAppEntity(true), createVaAppEntity(false), entity, false, false, 48, null);
    }

    /**
     * The plugin host (VCore) that installs and reads the space's plugin packages.
     */
    public final PluginBridge getPluginBridge() {
        return StubVCore.companion.obtain();
    }

    @NotNull
    public final VPluginManager getVSpaceRepository() {
        // Created lazily on first use.
        return (VPluginManager) vSpaceRepository$delegate.getValue();
    }

    public final void openRecommendSubject(@NotNull Context context, @Nullable ExposureEvent event) {
        // Opens a fixed recommendation subject page, passing the exposure event when one is given.
        GameRouter.openBlock(context,
                new SubjectRecommendEntity("62fc8047b07e0c0bb63058c2", "\u7545\u73a9\u5e7f\u573a",
                "\u7545\u73a9\u5e7f\u573a", null, null, null, false, false, null, null, null, null, null, null, 0,
                false, 0, 0.0F, 0, false, false, null, 4194296, null), "", event);
    }
}
