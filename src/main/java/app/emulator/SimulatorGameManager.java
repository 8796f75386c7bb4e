/*
 * Manages simulator games: it picks how a downloaded ROM is launched, reports play and download
 * records to the server under the push id, mirrors those records into a local Room table,
 * downloads cheat files and deletes downloaded ROM files with their download index rows. Launching
 * starts at launchGameEntity, which may route through a once-a-day update alert before calling
 * launchEmulator. launchEmulator either hands off to EmulatorLauncher when RETRO_EMU_PACKAGE is
 * installed, or runs an icon pipeline (cached URL, bitmap, compressed bitmap, WebP bytes) whose
 * result feeds LaunchEmulatorAction. upShowAlertKey is the shared state between launchGameEntity
 * and checkUpdate, and most network calls are subscribed once and act only on success.
 */
package app.emulator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.common.retrofit.EmptyResponse;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.SimulatorEntity;
import com.gh.gamecenter.feature.entity.SimulatorGameRecordEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.gh.gamecenter.room.AppDatabase;
import com.fenrovio.assistant.HaloApp;

import account.UserSession;

import app.analytics.CommonMeta;
import app.analytics.PackageUtils;
import app.download4.DownloadManager;
import app.room.dao.SimulatorGameRecordDao;
import app.tracking.BitmapUtils;
import app.tracking.ExtensionsKt;
import app.tracking.FileUtils;
import app.utils.KeyValueJoiner;
import app.utils.SharedPrefsHelper;
import app.utils.TimeUtils;
import app.utils.ToastUtils2;

import ui.events.PairListener;

import com.gh.download.DownloadEntity;
import com.gh.download.DownloadDao;

import gamehelper.GameEntityFilter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import json.JsonBuilder;
import json.JsonObjectBuilder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleSource;

import app.utils.ActivityStack;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;

import settings.AppSettings;

import io.reactivex.functions.Consumer;

/**
 * 模拟器游戏相关管理，进行数据入库、请求等事务
 */
public final class SimulatorGameManager {
    /**
     * Resolved on the first getEmulatorDir call, so HaloApp must already be initialised; cheat
     * files are written beneath this directory by buildCheatPath.
     */
    public static final Lazy emulatorDirLazy = LazyKt.lazy(new Function0<String>() {
        @Override
        public final String invoke() {
            return com.gh.common.util.FileUtils.getDownloadPath(HaloApp.getInstance().asApplication(), "emulator_game");
        }
    });
    /**
     * Seven standalone emulator packages; isAnyEmulatorInstalled scans them in this order and
     * stops at the first installed one.
     */
    public static final Lazy emulatorPackagesLazy = LazyKt.lazy(new Function0<List<String>>() {
        @NotNull
        @Override
        public final List<String> invoke() {
            return CollectionsKt.listOf(
                    "com.gh.fbnemu",
                    "com.gh.mame4droid",
                    "com.gh.nesemu",
                    "com.gh.ppsspp",
                    "com.gh.gbaemu",
                    "com.gh.gbcemu",
                    "com.gh.snes9xplus"
            );
        }
    });

    /**
     * When this package is installed it takes over launching, and the simulator entry from
     * AppSettings replaces the game's own simulator in the update check.
     */
    public static final String RETRO_EMU_PACKAGE = "com.gh.retroemu";

    /**
     * Singleton that the static methods and nested classes use to reach the instance methods.
     */
    public static final SimulatorGameManager INSTANCE = new SimulatorGameManager();

    /**
     * SharedPreferences key holding the TimeUtils.getTodayString value of the day the update alert
     * was last shown; a stored value equal to today suppresses the alert.
     */
    public static final String upShowAlertKey = "simulator-update-show-alert";

    /**
     * Starts a completed simulator download, possibly after an update prompt. Example: with the
     * retro emulator installed and the settings' simulator MD5 differing from the installed file,
     * and the key not yet holding today, GameLaunchManager.launch is called with a callback that
     * later runs launchEmulator; in every other case launchEmulator runs directly.
     */
    @JvmStatic
    public static void launchGameEntity(@NotNull DownloadEntity downloadEntity, @NotNull GameEntity gameEntity) {
        SimulatorGameManager simulatorGameManager = INSTANCE;

        // Checked once here; launchEmulator checks again, so both decisions use the installed
        // state at their own call time.
        boolean retroInstalled = isRetroEmuInstalled(HaloApp.getInstance().asApplication());
        SimulatorEntity simulator = gameEntity.getSimulator();
        String packageName = null;
        // Package whose installed file is hashed, taken from the game's own simulator APK unless
        // the retro emulator overrides it below.
        String packageName1 = simulator != null && simulator.getApk() != null ? simulator.getApk().getPackageNameText() : null;
        SimulatorEntity newSimulator = gameEntity.getSimulator();
        if (retroInstalled) {
            // With the retro emulator installed but no simulator in AppSettings, the method
            // returns without launching anything.
            if (AppSettings.getSimulator() == null) {
                return;
            }
            SimulatorEntity settingsSimulator = AppSettings.getSimulator();
            packageName1 = RETRO_EMU_PACKAGE;
            newSimulator = settingsSimulator;
        }
        // Despite its name, packageName now holds the expected MD5 from the chosen simulator
        // entry, and stays null when that entry or its APK is missing.
        if (newSimulator != null && newSimulator.getApk() != null) {
            packageName = newSimulator.getApk().getMd5Value();
        }
        boolean showUpdate = PackageUtils.isFileHashChanged(packageName1, packageName);
        // The cheat-file lookup starts before the update decision, so it runs whether or not the
        // game is launched right away.
        simulatorGameManager.loadGameDigest(gameEntity.getId());
        if (showUpdate) {
            // The "" default means a never-shown alert always compares unequal to today's string.
            String lastShow = SharedPrefsHelper.getStringOrDefault(upShowAlertKey, "");
            String today = TimeUtils.getTodayString();
            if (!Intrinsics.areEqual(lastShow, today)) {
                GameLaunchManager launchManager = GameLaunchManager.getInstance();
                Activity activity = ActivityStack.getInstance().getTopActivity();
                GameLaunchManager.LaunchType launchType = GameLaunchManager.LaunchType.LAUNCH;
                String gameId = gameEntity.getId();
                String gameName = gameEntity.getName();
                if (gameName == null) gameName = "";
                // GameLaunchManager owns the prompt; launchEmulator only runs when it invokes this
                // callback.
                launchManager.launch(
                        activity, newSimulator, launchType, gameId, gameName, gameEntity.getCategory(),
                        new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                INSTANCE.launchEmulator(downloadEntity, gameEntity);
                                return Unit.INSTANCE;
                            }
                        }
                );
                // Returning here prevents a second, immediate launch alongside the deferred one.
                return;

            }
        }
        simulatorGameManager.launchEmulator(downloadEntity, gameEntity);
    }


    /**
     * Chooses between the retro emulator's launcher and a per-emulator Intent carrying the game
     * icon.
     */
    @SuppressLint("CheckResult")
    public final void launchEmulator(DownloadEntity downloadEntity, GameEntity gameEntity) {
        if (isRetroEmuInstalled(HaloApp.getInstance().asApplication())) {
            EmulatorLauncher.launchEmulator(downloadEntity, gameEntity);
        } else {
            // Icon source order: icon URL, then raw icon URL, then "".
            String gameIcon = gameEntity.getIconUrl();
            if (gameIcon == null) {
                gameIcon = gameEntity.getRawIcon();
                if (gameIcon == null) {
                    gameIcon = "";
                }
            }
            // 加载图标并压缩为 webp 字节，随启动 Intent 一并传给模拟器
            Single iconSource = Single.just(ImageUtils.INSTANCE.findCachedUrl(gameIcon));
            Function1 urlToBitmap = UrlToBitmapObservable.INSTANCE;
            // flatMap is needed because loading is asynchronous and itself returns a Single.
            Single bitmapSource = iconSource.flatMap(url -> (SingleSource) urlToBitmap.invoke(url));

            Function1 compressBitmap = CompressBitmapFunction.INSTANCE;

            // Compression happens before encoding so the WebP bytes stay small enough to ship as
            // an Intent extra, which travels through a size-limited Binder transaction.
            Single compressedSource = bitmapSource.map(bitmap -> (Bitmap) compressBitmap.invoke(bitmap));
            Function1 bitmapToWebp = BitmapToWebpFunction.INSTANCE;
            Single bytesSource = compressedSource.map(bitmap -> (byte[]) bitmapToWebp.invoke(bitmap));

            // Moves delivery to the main thread, since the action starts an activity.
            Single result = bytesSource.compose(ExtensionsKt.toMainThreadTransformer());

            // gameIcon is the resolved URL string, sent separately from the bytes as the "icon"
            // extra.
            Function1 launchAction = new LaunchEmulatorAction(downloadEntity, gameEntity, gameIcon);
            Consumer consumer = bytes -> launchAction.invoke(bytes);

            Function1 errorHandler = LaunchErrorHandler.INSTANCE;

            // The icon is optional: when it cannot be loaded, the emulator is still launched,
            // without icon bytes.
            result.subscribe(consumer, error -> launchAction.invoke((byte[]) null));
        }
    }

    /**
     * Function1 wrapper so the icon chain can flatMap a URL into loadBitmapObservable's Single,
     * which errors when loading fails.
     */
    public static final class UrlToBitmapObservable extends Lambda<SingleSource<? extends Bitmap>> implements Function1<String, SingleSource<? extends Bitmap>> {
        public static final UrlToBitmapObservable INSTANCE = new UrlToBitmapObservable();

        @Override
        public final SingleSource<? extends Bitmap> invoke(@NotNull String it) {
            return SimulatorGameManager.INSTANCE.loadBitmapObservable(it);
        }

        public UrlToBitmapObservable() {
            super(1);
        }
    }

    /**
     * Passes the bitmap to BitmapUtils.compressBitmapToKb with a limit of 100, ahead of WebP
     * encoding.
     */
    public static final class CompressBitmapFunction extends Lambda<Bitmap> implements Function1<Bitmap, Bitmap> {
        public static final CompressBitmapFunction INSTANCE = new CompressBitmapFunction();

        @Override
        public final Bitmap invoke(@NotNull Bitmap it) {
            return BitmapUtils.compressBitmapToKb(it, 100);
        }

        public CompressBitmapFunction() {
            super(1);
        }
    }

    /**
     * Encodes at quality 100 into an in-memory buffer; the array becomes the "iconStream" extra.
     */
    public static final class BitmapToWebpFunction extends Lambda<byte[]> implements Function1<Bitmap, byte[]> {
        public static final BitmapToWebpFunction INSTANCE = new BitmapToWebpFunction();

        @Override
        public final byte[] invoke(@NotNull Bitmap it) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            it.compress(Bitmap.CompressFormat.WEBP, 100, buffer);
            return buffer.toByteArray();
        }

        public BitmapToWebpFunction() {
            super(1);
        }
    }

    /**
     * Builds an explicit Intent for "com.gh.emu.RequestPermissionActivity" inside the game
     * simulator's package, carrying the ROM file URI and game metadata; bytes is null when the
     * icon failed to load.
     */
    public static final class LaunchEmulatorAction extends Lambda implements Function1 {
        public final DownloadEntity downloadEntity;
        public final GameEntity gameEntity;
        public final String gameIcon;

        /**
         * Untyped bridge used through the Function1 interface; it delegates to the typed overload.
         */
        @Override
        public Object invoke(Object bytes) {
            invoke((byte[]) bytes);
            return Unit.INSTANCE;
        }

        public final void invoke(byte[] bytes) {
            Intent intent = new Intent();
            // The ROM is passed as a file URI built from the download path.
            Uri data = Uri.fromFile(new File(downloadEntity.getPath()));
            intent.setData(data);
            // Only FBA and FBN games get "rom_name", taken from the first APK entry's package name
            // text, or "" when there is none.
            if (Intrinsics.areEqual(gameEntity.getSimulatorType(), "FBA") || Intrinsics.areEqual(gameEntity.getSimulatorType(), "FBN")) {
                ApkEntity firstOrNull = CollectionsKt.firstOrNull(gameEntity.getApkList());
                String packageName = firstOrNull != null ? firstOrNull.getPackageNameText() : null;
                if (packageName == null) packageName = "";
                intent.putExtra("rom_name", packageName);
            }

            String path = downloadEntity.getPath();
            // Strips the file name, e.g. "/x/emulator_game/kof.zip" gives "/x/emulator_game"; the
            // path must contain a '/', otherwise lastIndexOf returns -1 and substring(0, -1)
            // throws.
            String defaultPath = path.substring(0, path.lastIndexOf('/'));
            intent.putExtra("default_path", defaultPath);
            intent.putExtra("game_type", gameEntity.getSimulatorType());
            String title = downloadEntity.getName();
            intent.putExtra("title", title);
            intent.putExtra("icon", gameIcon);
            intent.putExtra("iconStream", bytes);
            intent.putExtra("meta", CommonMeta.get().toString());

            // "simulatorId" and "simulatorName" are put as null when the game has no simulator.
            SimulatorEntity simulator = gameEntity.getSimulator();
            String id = null;
            if (simulator != null)
                id = simulator.getId();
            intent.putExtra("simulatorId", id);
            id = null;
            simulator = gameEntity.getSimulator();
            if (simulator != null)
                id = simulator.getName();
            intent.putExtra("simulatorName", id);
            intent.putExtra("gameId", gameEntity.getId());
            // Falls back to "" when there is no simulator APK, leaving a component that cannot
            // resolve, so startActivity ends in the catch below.
            String packageName = "";
            simulator = gameEntity.getSimulator();
            if (simulator != null && simulator.getApk() != null) {
                String apkPackageName = simulator.getApk().getPackageNameText();
                if (apkPackageName != null)
                    packageName = apkPackageName;
            }
            intent.setClassName(packageName, "com.gh.emu.RequestPermissionActivity");
            try {
                // Without a top activity nothing is started, yet the launch time below is still
                // stored.
                Activity activity = ActivityStack.getInstance().getTopActivity();
                if (activity != null) activity.startActivity(intent);
                // Launch time is stored under the game id in "package_launch_time" only when
                // startActivity did not throw.
                SharedPreferences sp = HaloApp.getInstance().getSharedPreferences("package_launch_time", 0);
                SharedPrefsHelper.putLongSafely(sp, gameEntity.getId(), System.currentTimeMillis());
            } catch (ActivityNotFoundException e) {
                // Only ActivityNotFoundException is caught; it shows a toast instead of crashing.
                ToastUtils2.show("模拟器安装错误");
            }

            // The play stat is sent after the try/catch, so it is reported even when the start
            // failed.
            SimulatorGameManager.INSTANCE.submitGameStat(gameEntity.getId());
        }

        public LaunchEmulatorAction(DownloadEntity downloadEntity, GameEntity gameEntity, String gameIcon) {
            super(1);
            this.downloadEntity = downloadEntity;
            this.gameEntity = gameEntity;
            this.gameIcon = gameIcon;
        }

    }

    /**
     * Shows a fixed toast for any Throwable; the typed overload ignores the error's details.
     */
    public static final class LaunchErrorHandler extends Lambda implements Function1 {
        public static final LaunchErrorHandler INSTANCE = new LaunchErrorHandler();

        @Override
        public Object invoke(Object error) {
            invoke((Throwable) error);
            return Unit.INSTANCE;
        }

        public final void invoke(Throwable ex) {
            ToastUtils2.show("跳转失败");
        }

        public LaunchErrorHandler() {
            super(1);
        }
    }

    /**
     * Reports a played game for the logged-in user; an empty id or a logged-out session sends
     * nothing, and EmptyResponse discards the reply.
     */
    @SuppressLint("CheckResult")
    public final void submitGamePlay(@NotNull String gameId, @NotNull String packageName) {
        if (!TextUtils.isEmpty(gameId) && UserSession.getInstance().isLoggedIn()) {
            Map map = new HashMap();
            map.put("game_id", gameId);
            map.put("package", packageName);
            RequestBody body = ExtensionsKt.toJsonBody(map);
            RetrofitManager.getInstance().getApi()
                    .postPlayedGames(UserSession.getInstance().getUserId(), body)
                    .compose(ExtensionsKt.toMainThreadTransformer())
                    .subscribe(new EmptyResponse<>());
        }

    }

    /**
     * Posts a download record under the push id with "-" as the package; only on success does it
     * refresh the local records, passing type on as the list filter.
     */
    @JvmStatic
    @SuppressLint("CheckResult")
    public static void submitPlayRecord(@NotNull String gameId, @NotNull String type) {
        Map map = new HashMap();
        map.put("game_id", gameId);
        map.put("package", "-");
        RequestBody body = com.gh.gamecenter.common.utils.ExtensionsKt.toRequestBody(map);
        RetrofitManager.getInstance().getApi()
                .postDownloadSimulatorGames(HaloApp.getInstance().getPushId(), body)
                .compose(ExtensionsKt.toMainThreadTransformer())
                .subscribe(new BiResponse<ResponseBody>() {
                    @Override
                    public void onSuccess(@NotNull ResponseBody data) {
                        INSTANCE.refreshSimulatorGameRecords(gameId, type);
                    }
                });
    }

    /**
     * Fetches page 1 of the server's simulator-game list filtered by type and stores it through
     * RefreshSimulatorGameResponse.
     */
    @SuppressLint("CheckResult")
    public final void refreshSimulatorGameRecords(String gameId, String type) {
        SimulatorGameRecordDao simulatorGameRecordDao = AppDatabase.getInstance().getSimulatorGameRecordDao();
        RetrofitManager.getInstance().getApi()
                .getDownloadSimulatorGames(HaloApp.getInstance().getPushId(), 1, buildTypeFilter(type))
                .compose(ExtensionsKt.toMainThreadTransformer())
                .subscribe(new RefreshSimulatorGameResponse(simulatorGameRecordDao, gameId));
    }

    /**
     * Turns the fetched games into record rows and writes them with insertAllReplace, so existing
     * rows with the same keys are overwritten.
     */
    public static final class RefreshSimulatorGameResponse extends BiResponse<List<GameEntity>> {
        public RefreshSimulatorGameResponse(SimulatorGameRecordDao recordDao, String gameId) {
            super();
            this.recordDao = recordDao;
            this.gameId = gameId;
        }

        @Override
        public void onSuccess(@NotNull List<GameEntity> data) {
            List<SimulatorGameRecordEntity> entityList = new ArrayList<>();
            String currentGameId = this.gameId;

            for (GameEntity game : data) {
                SimulatorGameRecordEntity record = game.toSimulatorGameRecordEntity();
                // Only the game just recorded is flagged, e.g. fetched ids [a, b, c] with gameId b
                // mark b alone as recently played.
                record.setRecentlyPlayed(Intrinsics.areEqual(game.getId(), currentGameId));
                entityList.add(record);
            }

            // An SQLiteException is printed and not rethrown, so a failed write never reaches the
            // Rx error path.
            try {
                this.recordDao.insertAllReplace(entityList);
            } catch (SQLiteException e) {
                e.printStackTrace();
            }

        }

        private final SimulatorGameRecordDao recordDao;
        private final String gameId;
    }

    /**
     * Sends every non-deleted local record as a JSON array of {game_id, package: "-"}; records are
     * read synchronously on the calling thread.
     */
    @JvmStatic
    @SuppressLint("CheckResult")
    public static void uploadSimulatorRecords() {
        final JSONArray recordsJson = new JSONArray();

        for (SimulatorGameRecordEntity game : AppDatabase.getInstance().getSimulatorGameRecordDao().getAllRecords()) {
            if (!game.isDeleted()) {
                recordsJson.put(JsonBuilder.build(new Function1<JsonObjectBuilder, Unit>() {
                    @Override
                    public Unit invoke(@NotNull JsonObjectBuilder json) {
                        json.put("game_id", game.getId());
                        json.put("package", "-");
                        return Unit.INSTANCE;
                    }
                }));
            }
        }

        // With no rows left after filtering, no request is sent.
        if (recordsJson.length() == 0) {
            return;
        }

        RequestBody body = ExtensionsKt.toRequestBody(recordsJson);

        RetrofitManager.getInstance().getApi()
                .updateSimulatorGames(HaloApp.getInstance().getPushId(), body)
                .compose(ExtensionsKt.toMainThreadTransformer())
                .subscribe(new EmptyResponse<>());

    }

    /**
     * Requests the simulator list on the IO scheduler; EmptyResponse discards the result.
     */
    @JvmStatic
    @SuppressLint("CheckResult")
    public static void fetchSimulatorList() {
        RetrofitManager.getInstance().getApi().getSimulators()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new EmptyResponse<>());
    }

    /**
     * Reports a simulator-game play under the push id, with "-" as the package; called after every
     * LaunchEmulatorAction run.
     */
    @SuppressLint("CheckResult")
    public final void submitGameStat(@NotNull String gameId) {
        Map map = new HashMap();
        map.put("game_id", gameId);
        map.put("package", "-");
        RequestBody body = com.gh.gamecenter.common.utils.ExtensionsKt.toRequestBody(map);
        RetrofitManager.getInstance().getApi().postPlayedSimulatorGames(HaloApp.getInstance().getPushId(), body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new EmptyResponse<>());
    }

    /**
     * Fetches the game's digest and filters it with GameEntityFilter.filterEntityFunc; with no
     * observeOn, the response and any cheat download start on the IO thread.
     */
    public final void loadGameDigest(String gameId) {
        RetrofitManager.getInstance().getApi().getGameDigest(gameId).map(GameEntityFilter.filterEntityFunc)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new CheatFileDownloadResponse());
    }

    /**
     * Downloads a cheat file when the digest has a cheat URL, e.g. type "FBN" and first APK
     * package "kof" give "<emulator dir>/FBN/cheat/kof.ini"; with no APK entry StringBuilder
     * appends "null", giving "null.ini".
     */
    public static final class CheatFileDownloadResponse extends Response<GameEntity> {

        @Override
        public void onResponse(@Nullable GameEntity game) {
            if (game != null && !TextUtils.isEmpty(game.getCheatUrl())) {
                StringBuilder builder = new StringBuilder().append(game.getSimulatorType()).append("/cheat/");
                ApkEntity apk = CollectionsKt.firstOrNull(game.getApkList());
                String cheatPath = SimulatorGameManager.buildCheatPath(
                        builder.append(apk != null ? apk.getPackageNameText() : null).append(".ini").toString());
                FileUtils.downloadFile(game.getCheatUrl(), cheatPath);
            }
        }
    }

    /**
     * Calls the delete-download endpoint for this push id and game id, then runs callback on the
     * main thread only if the call succeeds.
     */
    @SuppressLint("CheckResult")
    public final void fetchGameThen(@NotNull String gameId, @NotNull Function0<Unit> callback) {
        RetrofitManager.getInstance().getApi().deleteDownloadSimulatorGame(HaloApp.getInstance().getPushId(), gameId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BitmapCallbackResponse(callback));
    }


    /**
     * Runs the stored callback on success; failures are left to BiResponse's own handling.
     */
    public static final class BitmapCallbackResponse extends BiResponse<ResponseBody> {
        public BitmapCallbackResponse(Function0<Unit> callback) {
            super();
            this.callback = callback;
        }

        @Override
        public void onSuccess(@NotNull ResponseBody data) {
            this.callback.invoke();
        }

        private final Function0<Unit> callback;
    }

    /**
     * Returns the task only when it exists, is completed and hasSimulatorGame confirms the game on
     * disk; otherwise null.
     */
    @JvmStatic
    @Nullable
    public static DownloadEntity findLaunchableDownload(@Nullable String gameId) {
        DownloadEntity downloadEntity = DownloadManager.getManager().getTaskByName(gameId);
        boolean isCompleted = downloadEntity != null ? DownloadManager.getManager().isCompleted(gameId) : false;
        boolean gameExist = downloadEntity != null ? app.tracking.ExtensionsKt.hasSimulatorGame(downloadEntity) : false;
        return (!gameExist || !isCompleted) ? null : downloadEntity;
    }


    /**
     * The task list is read once, and for each name the first task with that name is used; its
     * index row is removed only if the file existed, so a task whose file is already gone keeps
     * its row.
     */
    @JvmStatic
    public static void deleteDownloadedFiles(@NotNull final List<String> names) {
        DownloadManager downloadManager = DownloadManager.getManager();
        List downloadEntities = downloadManager.getAllTasks();
        Iterator it = names.iterator();
        while (it.hasNext()) {
            String name = (String) it.next();
            Iterator taskIterator = downloadEntities.iterator();
            DownloadEntity downloadEntity = null;
            while (taskIterator.hasNext()) {
                DownloadEntity entity = (DownloadEntity) taskIterator.next();
                if (Intrinsics.areEqual(entity.getName(), name)) {
                    downloadEntity = entity;
                    break;
                }
            }
            if (downloadEntity != null) {
                File file = new File(downloadEntity.getPath());
                // A repeated name finds the same task, but the file no longer exists after a
                // successful delete, so nothing more happens.
                if (file.exists()) {
                    file.delete();
                    DownloadDao dao = DownloadDao.getInstance(HaloApp.getInstance().asApplication());
                    dao.deleteEntity(downloadEntity.getUrl());
                }
            }
        }
    }

    /**
     * 删除下载的文件 包括文件索引及文件
     */
    @JvmStatic
    public static void deleteDownloadedFile(@NotNull String name) {
        // Same matching as deleteDownloadedFiles for a single name: first match only, row removed
        // only when the file existed.
        DownloadManager downloadManager = DownloadManager.getManager();
        List downloadTaskList = downloadManager.getAllTasks();
        Iterator it = downloadTaskList.iterator();
        DownloadEntity downloadEntity = null;
        while (it.hasNext()) {
            DownloadEntity entity = (DownloadEntity) it.next();
            if (Intrinsics.areEqual(entity.getName(), name)) {
                downloadEntity = entity;
                break;
            }
        }
        if (downloadEntity != null) {
            File file = new File(downloadEntity.getPath());
            if (file.exists()) {
                file.delete();
                DownloadDao.getInstance(HaloApp.getInstance().asApplication()).deleteEntity(downloadEntity.getUrl());
            }
        }
    }

    /**
     * Cold Single: each subscription starts a fresh image load, succeeding with the bitmap or
     * failing through BitmapCallback.
     */
    @NotNull
    public final Single<Bitmap> loadBitmapObservable(@NotNull String url) {
        Single<Bitmap> result = Single.create(emitter -> loadBitmapInto(url, emitter));
        return result;
    }


    /**
     * Adapts the image loader's two-way listener to a SingleEmitter: the first path emits the
     * bitmap, the second an error.
     */
    public static final class BitmapCallback implements PairListener<Bitmap, Boolean> {
        @Override
        public void onFirst(Bitmap bitmap) {
            this.onBitmapLoaded(bitmap);
        }

        @Override
        public void onSecond(Boolean failed) {
            this.onBitmapFailed(failed);
        }

        public void onBitmapLoaded(@NotNull Bitmap bitmap) {
            this.emitter.onSuccess(bitmap);
        }

        /**
         * The flag is not read; any call to this path emits the same error.
         */
        public void onBitmapFailed(boolean failed) {
            this.emitter.onError(new Throwable("获取bitmap失败"));
        }

        public BitmapCallback(SingleEmitter<Bitmap> emitter) {

            this.emitter = emitter;
        }

        private final SingleEmitter<Bitmap> emitter;
    }

    private static void loadBitmapInto(String url, SingleEmitter<Bitmap> emitter) {
        ImageUtils.loadBitmap(url, new BitmapCallback(emitter));
    }

    /**
     * Despite its name, type is a relative path, e.g. "FBN/cheat/kof.ini" becomes "<emulator
     * dir>/FBN/cheat/kof.ini".
     */
    @JvmStatic
    @NotNull
    public static String buildCheatPath(@NotNull String type) {
        return INSTANCE.getEmulatorDir() + "/" + type;
    }

    /**
     * Posts {"game_ids": [...]} as JSON to the batch delete endpoint under the push id and runs
     * callback on the main thread on success.
     */
    @JvmStatic
    @SuppressLint("CheckResult")
    public static void fetchGameStatusByIds(@NotNull List<String> gameIds, @NotNull Function0<Unit> callback) {
        Map map = new HashMap();
        map.put("game_ids", gameIds);
        RequestBody body = ExtensionsKt.toJsonBody(map);
        RetrofitManager.getInstance().getApi()
                .batchDeleteDownloadGames(HaloApp.getInstance().getPushId(), body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BiResponse<ResponseBody>() {
                    @Override
                    public void onSuccess(@NotNull ResponseBody data) {
                        callback.invoke();
                    }

                });
    }

    /**
     * The filter string for the list request is built by KeyValueJoiner from the "type" key and
     * the given value.
     */
    public final String buildTypeFilter(String type) {
        String filter = KeyValueJoiner.join("type", type);
        return filter;
    }

    public final String getEmulatorDir() {
        return (String) emulatorDirLazy.getValue();
    }

    public final List<String> getEmulatorPackages() {
        return (List) emulatorPackagesLazy.getValue();
    }

    /**
     * Decides both the launch route and whether the AppSettings simulator drives the update check.
     */
    @JvmStatic
    public static boolean isRetroEmuInstalled(@Nullable Context context) {
        return PackageUtils.isPackageInstalled(context, RETRO_EMU_PACKAGE);
    }

    @JvmStatic
    public static boolean isAnyEmulatorInstalled(@Nullable Context context) {
        for (String packageName : INSTANCE.getEmulatorPackages()) {
            if (PackageUtils.isPackageInstalled(context, packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A game counts as a simulator game only when its category is exactly "simulator".
     */
    @JvmStatic
    public static boolean isSimulatorGame(@NotNull GameEntity gameEntity) {
        return Intrinsics.areEqual(gameEntity.getCategory(), "simulator");
    }

    /**
     * Run once the app is ready (MainActivity): when the Retro Emu emulator app is installed and
     * its APK differs from the active simulator entry of the settings (the comparison
     * launchGameEntity makes), the simulator update alert is shown on the top activity, at most
     * once a day: upShowAlertKey keeps the day string it was shown on, which launchGameEntity reads.
     */
    @JvmStatic
    public static void checkUpdate() {
        Context context = HaloApp.getInstance().asApplication();
        SimulatorEntity simulator = AppSettings.getSimulator();
        // Any missing precondition, an inactive simulator entry included, ends the check silently.
        if (!isRetroEmuInstalled(context) || simulator == null || !simulator.isActive() || simulator.getApk() == null) {
            return;
        }
        if (!PackageUtils.isFileHashChanged(RETRO_EMU_PACKAGE, simulator.getApk().getMd5Value())) {
            return;
        }
        String today = TimeUtils.getTodayString();
        Activity activity = ActivityStack.getTopActivity();
        // Skipped when the alert was already shown today or no activity is on top to host it.
        if (Intrinsics.areEqual(SharedPrefsHelper.getStringOrDefault(upShowAlertKey, ""), today) || activity == null) {
            return;
        }
        // The alert's update button downloads the settings' simulator; the download is the
        // simulator's own, so the entity passed only carries the simulator's id.
        EmulatorLauncher.showSimulatorUpdateDialog(activity, new GameEntity(simulator.getId()), null);
        // The day is stored after the dialog is requested, so later checks today return early.
        SharedPrefsHelper.putString2(upShowAlertKey, today);
    }
}
