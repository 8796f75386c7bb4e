/*
 * Reacts to package install and uninstall events. For each event it finds the download task that
 * produced the package, runs follow-up work for the event type, notifies registered listeners and
 * records an analytics event. On install it tracks the package, cancels the finished task, may
 * follow the game, and reports the install on a background executor. On uninstall it updates the
 * package tracker, may start installing the task's package, and reports the removal. Listeners
 * live in a copy-on-write list, so they can register or unregister while an event is being
 * dispatched.
 */
package app.download4;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;

import account.UserSession;

import app.analytics.InstallHelper;
import app.analytics.PackageUtils;
import app.analytics.RealNameHelper;
import core.AppExecutors;
import app.data.GameInstallCache;
import app.download6.BrowserInstallHelper;
import com.gh.download.DownloadEntity;
import app.dalrerex.DalrerexUploader;
import app.packagefilter.PackageFilterViewModel;
import app.packagefilter.PackageRepository;
import app.utils.TimeUtils;
import app.tracking.EventTracker;
import app.tracking.ExtensionsKt;
import app.tracking.SensorsBridge;
import app.utils.KeyValueJoiner;
import app.utils.SharedPrefsHelper;
import app.utils.UserSearchViewModel;
import com.gh.common.xapk.XapkInstaller;

import com.gh.gamecenter.common.retrofit.EmptyResponse;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.entity.GameDigestEntity;
import com.gh.gamecenter.eventbus.EBPackage;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.gh.vspace.VHelper;
import com.fenrovio.assistant.HaloApp;

import gamehelper.ConcernHelper;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmStatic;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class InstallEventHandler {
    @NotNull
    public static final InstallEventHandler INSTANCE = new InstallEventHandler();
    @NotNull
    public static final CopyOnWriteArrayList<InstallListener> listeners = new CopyOnWriteArrayList<>();
    @NotNull
    public static final Lazy trackerLazy = LazyKt.lazy(() -> {
        Application application = HaloApp.getInstance().asApplication();
        Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
        PackageRepository repository = PackageRepository.INSTANCE;
        return new PackageFilterViewModel(application, repository);
    });

    public interface InstallListener {
        void onEvent(@NotNull EBPackage ebPackage);
    }

    public final PackageFilterViewModel getTracker() {
        return (PackageFilterViewModel) trackerLazy.getValue();
    }

    @SuppressLint({"CheckResult"})
    public final void postInstallReport(String gameId, String packageName) {
        PackageRepository.uploadInstalledApps();
        JSONObject appInfo = PackageUtils.buildAppInfoJson(packageName);
        JSONObject payload = new JSONObject();
        JSONObject content = new JSONObject();
        try {
            payload.put("type", "POST");
            payload.put("device_id", HaloApp.getInstance().getPushId());
            payload.put("oaid", HaloApp.getInstance().getOaid());
            payload.put("app", appInfo);
            payload.put("time", com.fenvifen.utils.Utils.getTime(HaloApp.getInstance().asApplication()));
            // The payload is nested as a serialized string under "content", not as a JSON object.
            content.put("content", payload.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent even if building the JSON failed, in which case content may lack the "content"
        // field.
        DalrerexUploader.submitJsonObjectFlat$default(content, "halo-api-device-installed", true, false, 8, null);
        // gameId is the empty string when no download task matched, so unmatched or anonymous
        // installs skip the played-games post.
        if (!TextUtils.isEmpty(gameId) && UserSession.getInstance().isLoggedIn()) {
            JSONObject body = new JSONObject();
            try {
                body.put("game_id", gameId);
                body.put("package", packageName);
                RequestBody.Companion companion = RequestBody.Companion;
                String bodyJson = body.toString();
                Intrinsics.checkNotNullExpressionValue(bodyJson, "toString(...)");
                RequestBody requestBody = companion.create(bodyJson, MediaType.Companion.get("application/json"));
                // Fire-and-forget on the io scheduler; EmptyResponse discards the result.
                RetrofitManager.getInstance().getApi().postPlayedGames(UserSession.getInstance().getUserId(), requestBody).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new EmptyResponse());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressLint({"CheckResult"})
    public final void postUninstallReport(final String packageName) {
        PackageRepository.uploadInstalledApps();
        JSONObject payload = new JSONObject();
        JSONObject content = new JSONObject();
        try {
            payload.put("type", "DELETE");
            payload.put("device_id", HaloApp.getInstance().getPushId());
            payload.put("oaid", HaloApp.getInstance().getOaid());
            payload.put("package", packageName);
            payload.put("time", com.fenvifen.utils.Utils.getTime(HaloApp.getInstance().asApplication()));
            content.put("content", payload.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DalrerexUploader.submitJsonObjectFlat$default(content, "halo-api-device-installed", true, false, 8, null);
    }

    /**
     * Bit 1 of the mask drops the game entity. Example: mask 2 calls onPackageEvent(ebPackage,
     * null).
     */
    public static void onPackageEvent$default(EBPackage ebPackage, GameEntity gameEntity, int mask, Object marker) {
        if ((mask & 2) != 0) {
            gameEntity = null;
        }
        onPackageEvent(ebPackage, gameEntity);
    }

    /**
     * Reads the ref when the executor runs it. onPackageEvent sets the ref before scheduling this
     * and never changes it afterwards, so the final matched id is used.
     */
    public static final void reportInstallAsync(Ref.ObjectRef gameId, String packageName) {
        Intrinsics.checkNotNullParameter(gameId, "$gameId");
        Intrinsics.checkNotNullParameter(packageName, "$packageName");
        INSTANCE.postInstallReport((String) gameId.element, packageName);
    }

    public final void addListener(@NotNull InstallListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        listeners.add(listener);
    }

    public final void removeListener(@NotNull InstallListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        listeners.remove(listener);
    }

    @JvmStatic
    public static final void onPackageEvent(@NotNull EBPackage busFour, @Nullable GameEntity gameEntity) {
        Intrinsics.checkNotNullParameter(busFour, "busFour");
        Application asApplication = HaloApp.getInstance().asApplication();
        String packageName = busFour.getPackageName();
        String packageVersion = busFour.getVersionName();
        String packageGameId = busFour.getGameId();
        // Starts empty so the install report still runs, without a game id, when no task matches.
        Ref.ObjectRef<String> gameIdRef = new Ref.ObjectRef<>();
        String sameVersionGameId = "";
        gameIdRef.element = "";
        List<DownloadEntity> allTasks = DownloadManager.getManager().getAllTasks();
        Iterator<DownloadEntity> taskIterator = allTasks.iterator();
        DownloadEntity matchedEntity = null;
        DownloadEntity sameVersionEntity = null;
        boolean found;
        // A task matches when its package name equals the event's and, if the event carries a game
        // id, its game id matches too. Each match overwrites the id and matchedEntity, so the last
        // match wins unless the loop breaks. Example: tasks A (version 1.0) and B (version 2.0)
        // for the same package, an event of version 1.0 and no path hit. The loop ends on B with A
        // remembered as same-version, and the fallback below switches to A.
        while (true) {
            if (!taskIterator.hasNext()) {
                found = false;
                break;
            }
            DownloadEntity downloadEntity = taskIterator.next();
            if (!Intrinsics.areEqual(packageName, downloadEntity.getPackageName())
                    || (packageGameId != null && !Intrinsics.areEqual(packageGameId, downloadEntity.getGameId()))) {
                continue;
            }
            String gameId = downloadEntity.getGameId();
            // A matching task with a null game id throws NullPointerException here.
            Intrinsics.checkNotNullExpressionValue(gameId, "getGameId(...)");
            gameIdRef.element = gameId;
            // Stops at once when the event has no version name or the task's path equals the
            // cached "last_install_game" value.
            if (TextUtils.isEmpty(busFour.getVersionName())
                    || Intrinsics.areEqual(downloadEntity.getPath(), HaloApp.getCache("last_install_game", false))) {
                matchedEntity = downloadEntity;
                found = true;
                break;
            }
            if (Intrinsics.areEqual(packageVersion, downloadEntity.getVersionName())) {
                sameVersionGameId = (String) gameIdRef.element;
                sameVersionEntity = downloadEntity;
            }
            matchedEntity = downloadEntity;
        }
        // Without an early break, a same-version task overrides the last match, so the id and
        // matchedEntity refer to the same task.
        if (!found && sameVersionGameId.length() > 0) {
            // The test uses the id's length, so a same-version task with an empty game id does not
            // take over.
            gameIdRef.element = sameVersionGameId;
            matchedEntity = sameVersionEntity;
        }
        if (Intrinsics.areEqual("安装", busFour.getType())) {
            // Virtual-game installs skip package tracking and pending-file removal.
            if (!busFour.isVGame()) {
                InstallEventHandler installEventHandler = INSTANCE;
                installEventHandler.getTracker().addPackage(packageName, gameEntity);
                // Passes a null path when no task matched.
                BrowserInstallHelper.INSTANCE.removePendingFile(matchedEntity != null ? matchedEntity.getPath() : null);
            }
            if (matchedEntity != null) {
                // When the installed package has no "gh_id" meta-data, the package-to-game mapping
                // is saved from the task instead.
                String metaDataValue = (String) PackageUtils.getMetaDataValue(asApplication, matchedEntity.getPackageName(), "gh_id");
                if (metaDataValue == null) {
                    String entityPackageName = matchedEntity.getPackageName();
                    Intrinsics.checkNotNullExpressionValue(entityPackageName, "getPackageName(...)");
                    String entityGameId = matchedEntity.getGameId();
                    Intrinsics.checkNotNullExpressionValue(entityGameId, "getGameId(...)");
                    UserSearchViewModel.savePackageGameId(entityPackageName, entityGameId);
                }
                // xapk tasks need the extra install step, run with the task's file path.
                if (Intrinsics.areEqual(matchedEntity.getFormat(), "xapk")) {
                    XapkInstaller xapkInstaller = XapkInstaller.INSTANCE;
                    String path = matchedEntity.getPath();
                    Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
                    xapkInstaller.completeInstall(path);
                }
                // Dual-download tasks are cancelled only if the task is an update, the package is
                // installed both in the cache and the plugin, or the event is a virtual game and
                // the session code is not 2. All other tasks are always cancelled.
                if (app.tracking.ExtensionsKt.isDualDownloadVgame(matchedEntity) || app.tracking.ExtensionsKt.isDualDownloadLocal(matchedEntity)) {
                    if (matchedEntity.isUpdate() || (GameInstallCache.isInstalled(packageName) && VHelper.isInstalledInPlugin(packageName)) || (busFour.isVGame() && RealNameHelper.INSTANCE.getSessionCode() != 2)) {
                        DownloadManager.getManager().cancelTaskWithOptions(matchedEntity.getUrl(), true, true, false);
                    }
                } else {
                    DownloadManager.getManager().cancelTaskWithOptions(matchedEntity.getUrl(), true, true, false);
                }
                // The "concerngame" preference defaults to true. When it is on, games found for
                // the package whose id equals the task's game id are followed.
                if (SharedPrefsHelper.getBooleanOrDefault("concerngame", true)) {
                    // A final copy is needed for the anonymous callback because matchedEntity is
                    // reassigned above.
                    final DownloadEntity installedEntity = matchedEntity;
                    RetrofitManager.getInstance().getApi().getGamesDigestList(KeyValueJoiner.join("package", packageName))
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Response<List<GameDigestEntity>>() {
                        @Override
                        public void onResponse(@Nullable List<GameDigestEntity> list) {
                            // A null list throws here, inside the callback, so nothing is
                            // followed.
                            Intrinsics.checkNotNull(list);
                            for (GameDigestEntity gameDigestEntity : list) {
                                String digestGameId = null;
                                // Entries that are null or have an empty id are skipped.
                                if (!TextUtils.isEmpty(gameDigestEntity != null ? gameDigestEntity.getId() : null)) {
                                    if (gameDigestEntity != null) {
                                        digestGameId = gameDigestEntity.getId();
                                    }
                                    if (Intrinsics.areEqual(digestGameId, installedEntity.getGameId())) {
                                        ConcernHelper concernHelper = ConcernHelper.INSTANCE;
                                        String concernGameId = gameDigestEntity != null ? gameDigestEntity.getId() : null;
                                        if (concernGameId == null) {
                                            concernGameId = "";
                                        }
                                        concernHelper.addConcern(concernGameId, null, false);
                                    }
                                }
                            }
                        }
                    });
                }
            }
            // Runs for every install event, matched or not, off the calling thread.
            AppExecutors.ioExecutor().execute(() -> reportInstallAsync(gameIdRef, packageName));
        }
        // Independent of the install branch; an event type takes at most one of the two branches.
        if (Intrinsics.areEqual("卸载", busFour.getType())) {
            InstallEventHandler handler = INSTANCE;
            // Runs for every uninstall, before any task lookup result is used, and passes the
            // event's virtual-game flag.
            handler.getTracker().setPackageEnabled(packageName, busFour.isVGame());
            // Smooth-game tasks and unmatched events skip the install attempt.
            if (matchedEntity != null && !app.tracking.ExtensionsKt.isSmoothGame(matchedEntity)) {
                boolean isPluggable = matchedEntity.isPluggable();
                // The task's package is installed when the task is pluggable, or when it is an
                // update and its package has no launch intent.
                if (isPluggable || (matchedEntity.isUpdate() && !PackageUtils.hasLaunchIntent(asApplication, matchedEntity.getPackageName()))) {
                    String reportGameId = matchedEntity.getGameId();
                    Intrinsics.checkNotNullExpressionValue(reportGameId, "getGameId(...)");
                    String reportName = matchedEntity.getName();
                    Intrinsics.checkNotNullExpressionValue(reportName, "getName(...)");
                    // Both trackers record the action under the automatic-install label.
                    EventTracker.INSTANCE.reportGameInstall(reportGameId, reportName, "自动安装");
                    String trackGameId = matchedEntity.getGameId();
                    Intrinsics.checkNotNullExpressionValue(trackGameId, "getGameId(...)");
                    String trackName = matchedEntity.getName();
                    Intrinsics.checkNotNullExpressionValue(trackName, "getName(...)");
                    // The dsp and backup flags are true only when the task's meta value is exactly
                    // the string "true".
                    SensorsBridge.trackGameAction(trackGameId, trackName, "自动安装", Intrinsics.areEqual(com.gh.gamecenter.common.utils.ExtensionsKt.getMetaValue(matchedEntity, "dsp_game"), "true"), com.gh.gamecenter.common.utils.ExtensionsKt.getMetaValue(matchedEntity, "dsp_ad_id"), Intrinsics.areEqual(com.gh.gamecenter.common.utils.ExtensionsKt.getMetaValue(matchedEntity, "is_backup_apk"), "true"));
                    Intrinsics.checkNotNull(asApplication);
                    InstallHelper.installEntity(asApplication, matchedEntity);
                }
            }
            // Sent for every uninstall, whether or not a task matched.
            handler.postUninstallReport(packageName);
        }
        // Listeners hear every event, including other types, after the type-specific work has been
        // done.
        Iterator<InstallListener> listenerIterator = listeners.iterator();
        while (listenerIterator.hasNext()) {
            listenerIterator.next().onEvent(busFour);
        }
        // Recorded last for every event, with its raw type and package name.
        app.analytics.EventTracker.trackInstallOrUninstall(asApplication, busFour.getType(), busFour.getPackageName());
    }
}
