/*
 * Builds flat JSON analytics events for game launch progress, crashes, inactivity, visibility
 * heartbeats, verification prompts and health tips, and hands them to RuntimeManager's sendJson or
 * sendMap. Most report methods pass a Function1 to JsonBuilder.build that writes an "event" name
 * plus a package name and a few caller values into a JsonObjectBuilder. Crashes of the server-dead
 * type take another path: they are not sent but cached in LogDB inside a transaction, merged with
 * the game's config fields and kept only once per server_pid. reportVisible owns the one piece of
 * shared mutable state, lastIntervalSeconds, which links each heartbeat to the one before it.
 */
package com.lg.core.common.log;

import android.content.Context;

import appinfo.AppInfoManager;

import com.lg.vspace.common.db.GameConfigDB;
import com.elrozo.virtual.remote.GameConfigEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import json.JsonBuilder;
import json.JsonObjectBuilder;

import kotlin.Deprecated;
import kotlin.ReplaceWith;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import logcontent.ContentEntry;
import logmodel.GameCollectionPlayerCreationAdapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

import runtime.CrashType;
import runtime.RuntimeManager;

/**
 * 新的扁平日志上报工具类
 */
@SourceDebugExtension("SMAP\nNewFlatLogUtils.kt\nKotlin\n*S Kotlin\n*F\n+ 1 NewFlatLogUtils.kt\ncom/lg/core/common/log/NewFlatLogUtils\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 Iterators.kt\nkotlin/collections/CollectionsKt__IteratorsKt\n*L\n1#1,280:1\n1549#2:281\n1620#2,3:282\n288#2,2:285\n1855#2,2:287\n32#3,2:289\n*S KotlinDebug\n*F\n+ 1 NewFlatLogUtils.kt\ncom/lg/core/common/log/NewFlatLogUtils\n*L\n151#1:281\n151#1:282,3\n157#1:285,2\n164#1:287,2\n167#1:289,2\n*E\n")
public final class NewFlatLogUtils {

    @NotNull
    public static final String gameInactive = "game_inactive";
    @NotNull
    public static final String vaProgressBegan = "va_progress_began";
    @NotNull
    public static final String vaProgressComplete = "va_progress_complete";
    @NotNull
    public static final String haloFunLaunch = "halo_fun_launch";
    @NotNull
    public static final String haloFunCrash = "halo_fun_crash";
    @NotNull
    public static final String xcrashTag = "xcrash";
    @NotNull
    public static final String haloFunMainProgressCreateFail = "halo_fun_main_progress_create_fail";
    @NotNull
    public static final String va32Launch = "va_32_launch";
    @NotNull
    public static final String va32Complete = "va_32_complete";
    @NotNull
    public static final String va32Fail = "va_32_fail";
    /**
     * Key under which reportCrash stores the raw crashMessage; cacheCrashLog reads the same key
     * back from stored logs to detect duplicates, so both sides must keep using this constant.
     */
    @NotNull
    public static final String gameProcessPid = "server_pid";



    /**
     * Written only by reportVisible: between uploads it holds the second mark of the last upload,
     * and while an upload is being built it briefly holds the interval since that mark instead.
     */
    public static long lastIntervalSeconds = 0;

    @NotNull
    public static final NewFlatLogUtils INSTANCE = new NewFlatLogUtils();

    /**
     * Read by the visible-event builder while the field holds the computed interval, not the
     * previous mark.
     */
    public static final long getLastIntervalSeconds() {
        return lastIntervalSeconds;
    }

    @JvmStatic
    @Deprecated(message = "bad funtion names", replaceWith = @ReplaceWith(expression = "logWithBaseParams(keyValues)", imports = {"com.lg.core.common.log.NewFlatLogUtils.logWithBaseParams"}))
    public static final void logKeyValues(@NotNull Map<String, String> keyValues) {
        Intrinsics.checkNotNullParameter(keyValues, "keyValues");
        // Pure delegation; no base parameters are added on this path, the map goes straight to
        // sendMap.
        logWithBaseParams(keyValues);
    }

    /**
     * 上报游戏主进程创建失败
     */
    @JvmStatic
    public static final void reportProgressCreateFail(@NotNull final String packageName, @NotNull final String errorMessage) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        // The error text is sent exactly as given, with no truncation or formatting.
        RuntimeManager.get().sendJson(JsonBuilder.build(new Function1<JsonObjectBuilder, Unit>() {
            @Override
            public final Unit invoke(@NotNull JsonObjectBuilder $this$json) {
                Intrinsics.checkNotNullParameter($this$json, "$this$json");
                $this$json.put("package_name", packageName);
                $this$json.put("event", NewFlatLogUtils.haloFunMainProgressCreateFail);
                $this$json.put("error", errorMessage);
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * 校验弹窗点击
     */
    @JvmStatic
    public static final void reportVerificationDialogClick() {
        // The shared builder reads the current package from AppInfoManager when the JSON is built,
        // so no arguments are needed here.
        RuntimeManager.get().sendJson(JsonBuilder.build(VerificationDialogClickLog.INSTANCE));
    }

    /**
     * 校验弹窗展示调用
     */
    @JvmStatic
    public static final void reportVerificationDialogShow() {
        RuntimeManager.get().sendJson(JsonBuilder.build(VerificationDialogShowLog.INSTANCE));
    }


    /**
     * 上报校验结果
     *
     * @param result 结果
     */
    @JvmStatic
    public static final void reportVerificationResult(@NotNull final String result) {
        Intrinsics.checkNotNullParameter(result, "result");
        RuntimeManager.get().sendJson(JsonBuilder.build(new Function1<JsonObjectBuilder, Unit>() {
            @Override
            public final Unit invoke(@NotNull JsonObjectBuilder $this$json) {
                Intrinsics.checkNotNullParameter($this$json, "$this$json");
                $this$json.put("event", "halo_fun_verification_result");
                // The package comes from AppInfoManager at build time rather than from the caller,
                // unlike reportProgressCreateFail.
                $this$json.put("package_name", AppInfoManager.get().getCurrentPackage());
                $this$json.put("result", result);
                return Unit.INSTANCE;
            }
        }));
    }


    /**
     * 校验toast展示调用
     */
    @JvmStatic
    public static final void reportVerificationToastShow() {
        RuntimeManager.get().sendJson(JsonBuilder.build(VerificationToastShowLog.INSTANCE));
    }

    @JvmStatic
    public static final void reportCrash(@NotNull final String packageName, @NotNull final String crashType, @NotNull final String crashMessage) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(crashType, "crashType");
        Intrinsics.checkNotNullParameter(crashMessage, "crashMessage");
        // This flag picks the path: for the server-dead type crashMessage carries a process id,
        // and the event is cached locally instead of sent.
        final boolean isServerDead = Intrinsics.areEqual(crashType, CrashType.SERVER_DEAD.getCrashType());
        JSONObject jsonObj = JsonBuilder.build(new Function1<JsonObjectBuilder, Unit>() {
            @Override
            public final Unit invoke(@NotNull JsonObjectBuilder $this$json) {
                Intrinsics.checkNotNullParameter($this$json, "$this$json");
                $this$json.put("event", NewFlatLogUtils.haloFunCrash);
                $this$json.put("crash_type", crashType);
                // Only the display message gets the prefix; with a server-dead crash and
                // crashMessage "1234", crash_message is "pid = 1234" while server_pid below stays
                // "1234" for matching.
                $this$json.put("crash_message", isServerDead ? "pid = " + crashMessage : crashMessage);
                // True only when the type equals the process-dead type; every other type,
                // server-dead included, gives false.
                $this$json.put("is_main_process", Intrinsics.areEqual(crashType, CrashType.PROCESS_DEAD.getCrashType()));
                $this$json.put("package_name", packageName);
                $this$json.put(gameProcessPid, crashMessage);
                return Unit.INSTANCE;
            }
        });
        // Every crash type other than server-dead is sent at once and never reaches the cache
        // below.
        if (!isServerDead) {
            RuntimeManager.get().sendJson(jsonObj);
            return;
        }


        LogDB database = LogDB.COMPANION.getDatabase(RuntimeManager.get().getContext());
        // The runtime's in-memory config is tried first, then GameConfigDB by package name; if
        // neither has an entry, the crash is dropped without being sent or cached.
        GameConfigEntity configEntity = RuntimeManager.get().getGameConfig(packageName);
        if (configEntity == null) {
            GameConfigDB.Companion gameConfigDbCompanion = GameConfigDB.Companion;
            Context context = RuntimeManager.get().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            configEntity = gameConfigDbCompanion.getDatabase(context).getGameDao().getConfigByPackage(packageName);
            if (configEntity == null) {
                return;
            }
        }

        // configEntity may have been reassigned above, so the Runnable needs this final copy to
        // capture it.
        final GameConfigEntity resolvedConfigEntity = configEntity;

        // The duplicate lookup and the insert inside cacheCrashLog run in one transaction on this
        // database, so they happen as a single unit.
        database.runInTransaction(new Runnable() {
            public final void run() {
                NewFlatLogUtils.cacheCrashLog(database, resolvedConfigEntity, crashMessage, jsonObj);
            }
        });

    }


    /**
     * 缓存服务进程崩溃日志，相同 server_pid 的日志只缓存一次
     */
    public static final void cacheCrashLog(LogDB $database, GameConfigEntity $configEntity, String $crashMessage, JSONObject $jsonObj) {
        // The whole body sits in one try so any Throwable, including the checked JSONException
        // from JSONObject.put, leaves through rethrow unchanged instead of being wrapped.
        try {
            Intrinsics.checkNotNullParameter($database, "$database");
            Intrinsics.checkNotNullParameter($configEntity, "$configEntity");
            Intrinsics.checkNotNullParameter($crashMessage, "$crashMessage");
            Intrinsics.checkNotNullParameter($jsonObj, "$jsonObj");
            // If getAll returns null the duplicate scan is skipped and existingMessage stays null,
            // so the log is inserted.
            Iterable allLogs = $database.getLogDao().getAll();
            String existingMessage = null;
            if (allLogs != null) {
                // Maps each stored log to its server_pid: unparsable JSON yields null, a missing
                // key yields "". Example: stored pids "100" and "" with crashMessage "100" set
                // existingMessage to "100" and nothing is inserted.
                ArrayList<String> serverPids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allLogs, 10));
                for (Object item : allLogs) {
                    LogEntity it = (LogEntity) item;
                    String serverPid;
                    try {
                        String logJson = it.getLogJson();
                        serverPid = new JSONObject(logJson).optString(gameProcessPid);
                    } catch (Exception ignored) {
                        serverPid = null;
                    }
                    serverPids.add(serverPid);
                }
                for (String element : serverPids) {
                    if (Intrinsics.areEqual(element, $crashMessage)) {
                        existingMessage = element;
                        break;
                    }
                }
            }
            // A new row is written only when no stored log has the same server_pid.
            if (existingMessage == null) {
                GameCollectionPlayerCreationAdapter logContents = new GameCollectionPlayerCreationAdapter();
                // Base fields from the game config are filled in first; the crash fields copied
                // afterwards overwrite any base field with the same key.
                LogWriter.fillLogFields(logContents, $configEntity);
                JSONObject finalJson = new JSONObject();
                Iterable<ContentEntry> contents = logContents.getContents();
                Intrinsics.checkNotNullExpressionValue(contents, "getContents(...)");
                for (ContentEntry contentEntry : contents) {
                    finalJson.put(contentEntry.getKey(), contentEntry.getValue());
                }
                Iterator<String> keys = $jsonObj.keys();
                Intrinsics.checkNotNullExpressionValue(keys, "keys(...)");
                while (keys.hasNext()) {
                    String key = keys.next();
                    // Each value is copied through optString, so non-string values are stored as
                    // text, for example is_main_process false becomes "false".
                    finalJson.put(key, $jsonObj.optString(key));
                }
                String message = "缓存日志：" + finalJson.toString(4);
                // Each row gets a fresh random UUID as its id, and the merged JSON is stored in
                // compact form.
                $database.getLogDao().insert(new LogEntity(UUID.randomUUID().toString(), finalJson.toString()));
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally; the throw keyword only satisfies the compiler's flow
            // checks.
            throw rethrow(thrown);
        }
    }

    @JvmStatic
    public static final void reportGameInactive(@NotNull final String gamePackageName) {
        Intrinsics.checkNotNullParameter(gamePackageName, "gamePackageName");
        RuntimeManager.get().sendJson(JsonBuilder.build(new Function1<JsonObjectBuilder, Unit>() {
            @Override
            public final Unit invoke(@NotNull JsonObjectBuilder $this$json) {
                Intrinsics.checkNotNullParameter($this$json, "$this$json");
                // Carries only the event name and the package the caller passed, with no timing
                // data.
                $this$json.put("event", NewFlatLogUtils.gameInactive);
                $this$json.put("package_name", gamePackageName);
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * Sends the three caller strings unchanged, with the package taken from AppInfoManager rather
     * than from the caller.
     */
    @JvmStatic
    public static final void reportHealthTipsShow(@NotNull final String dialog_type, @NotNull final String entrance, @NotNull final String result) {
        Intrinsics.checkNotNullParameter(dialog_type, "dialog_type");
        Intrinsics.checkNotNullParameter(entrance, "entrance");
        Intrinsics.checkNotNullParameter(result, "result");
        RuntimeManager.get().sendJson(JsonBuilder.build(new Function1<JsonObjectBuilder, Unit>() {
            @Override
            public final Unit invoke(@NotNull JsonObjectBuilder $this$json) {
                Intrinsics.checkNotNullParameter($this$json, "$this$json");
                $this$json.put("event", "halo_fun_health_tips_show");
                $this$json.put("package_name", AppInfoManager.get().getCurrentPackage());
                $this$json.put("dialog_type", dialog_type);
                $this$json.put("entrance", entrance);
                $this$json.put("result", result);
                return Unit.INSTANCE;
            }
        }));
    }


    /**
     * Throttles visibility heartbeats by elapsed play time. An upload happens only when the call
     * lands exactly on a scheduled second, so a mark whose second is never passed in produces no
     * upload.
     */
    @JvmStatic
    public static final void reportVisible(long currentTimeMillis, @NotNull final String gamePackageName) {
        long currentTimeSeconds;
        Intrinsics.checkNotNullParameter(gamePackageName, "gamePackageName");
        // 游戏开始为0时，不上报
        if (currentTimeMillis <= 0) {
            return;
        }

        // Integer division truncates: 9999 ms gives 9 s. Any positive value under 1000 ms gives
        // second 0, which matches 0 % 10 below and uploads.
        currentTimeSeconds = currentTimeMillis / 1000;
        // 1分钟之内，每10秒上报一次
        boolean shouldUpload = false;
        // Schedule examples: 50 s uploads (every 10 s up to 60), 90 s does not, 120 s does (every
        // 60 s up to 300), 600 s does (every 300 s up to 1800), 2700 s does (every 900 s up to
        // 7200), and 9000 s does (every 1800 s after that).
        if (currentTimeSeconds <= 60) {
            if (currentTimeSeconds % 10 == 0L) {
                shouldUpload = true;
                String message = "cw visible upload, 1min interval: " + currentTimeSeconds;
            }
            // 1分钟到5分钟，每1分钟上报一次

        } else if (currentTimeSeconds >= 61 && currentTimeSeconds <= 300) {
            if (currentTimeSeconds % 60 == 0L) {
                shouldUpload = true;
                String message = "cw visible upload, 1~5min interval: " + currentTimeSeconds;

            }
            // 5分钟到30分钟，每5分钟上报一次

        } else if (currentTimeSeconds >= 301 && currentTimeSeconds <= 1800) {
            if (currentTimeSeconds % 300 == 0L) {
                shouldUpload = true;
                String message = "cw visible upload, 5~30min interval: " + currentTimeSeconds;

            }
            // 30分钟到2小时，每15分钟上报一次

        } else if (currentTimeSeconds >= 1801 && currentTimeSeconds <= 7200) {
            if (currentTimeSeconds % 900 == 0L) {
                shouldUpload = true;
                String message = "cw visible upload, 30min~2h interval: " + currentTimeSeconds;

            }
            // 2小时之后，每30分钟上报一次
        } else {
            if (currentTimeSeconds % 1800 == 0L) {
                shouldUpload = true;
                String message = "cw visible upload, 2h later: " + currentTimeSeconds;

            }
        }
        if (shouldUpload) {
            // A stored mark later than now means the clock has restarted, so counting starts again
            // from zero; after a restart the upload at second 10 reports interval 10.
            if (lastIntervalSeconds > currentTimeSeconds) {
                lastIntervalSeconds = 0;
            }
            if (lastIntervalSeconds >= 0) {
                // The field now holds the interval: a previous mark of 20 and a current second of
                // 30 give 10.
                lastIntervalSeconds = currentTimeSeconds - lastIntervalSeconds;
            }

            RuntimeManager.get().sendJson(JsonBuilder.build(new Function1<JsonObjectBuilder, Unit>() {
                @Override
                public final Unit invoke(@NotNull JsonObjectBuilder $this$json) {
                    Intrinsics.checkNotNullParameter($this$json, "$this$json");
                    $this$json.put("event", "halo_fun_visible");
                    // Reads the field while it still holds the interval computed just above.
                    $this$json.put("interval", NewFlatLogUtils.getLastIntervalSeconds());
                    $this$json.put("package_name", gamePackageName);
                    return Unit.INSTANCE;
                }
            }));
            // Storing the current second after the send gives the next upload its starting point.
            lastIntervalSeconds = currentTimeSeconds;
        }
    }

    @JvmStatic
    public static final void reportProgressBegan(@NotNull final String gamePackageName) {
        Intrinsics.checkNotNullParameter(gamePackageName, "gamePackageName");
        RuntimeManager.get().sendJson(JsonBuilder.build(new Function1<JsonObjectBuilder, Unit>() {
            @Override
            public final Unit invoke(@NotNull JsonObjectBuilder $this$json) {
                Intrinsics.checkNotNullParameter($this$json, "$this$json");
                $this$json.put("event", NewFlatLogUtils.vaProgressBegan);
                $this$json.put("package_name", gamePackageName);
                return Unit.INSTANCE;
            }
        }));
    }

    @JvmStatic
    public static final void reportProgressComplete(@NotNull final String gamePackageName, final long duration) {
        Intrinsics.checkNotNullParameter(gamePackageName, "gamePackageName");
        RuntimeManager.get().sendJson(JsonBuilder.build(new Function1<JsonObjectBuilder, Unit>() {
            @Override
            public final Unit invoke(@NotNull JsonObjectBuilder $this$json) {
                Intrinsics.checkNotNullParameter($this$json, "$this$json");
                $this$json.put("event", NewFlatLogUtils.vaProgressComplete);
                $this$json.put("package_name", gamePackageName);
                // duration is sent unchanged; its unit is set by the caller, not converted here.
                $this$json.put("duration", duration);
                return Unit.INSTANCE;
            }
        }));
    }

    @JvmStatic
    public static final void logWithBaseParams(@NotNull Map<String, String> keyValues) {
        Intrinsics.checkNotNullParameter(keyValues, "keyValues");
        RuntimeManager runtimeManager = RuntimeManager.get();
        // The map goes to sendMap as given, with no fields added or removed.
        runtimeManager.sendMap(keyValues);
    }

    @JvmStatic
    public static final void reportJsonLog(@Nullable JSONObject data) throws JSONException {
        // A null argument is ignored: nothing is sent and no exception is thrown.
        if (data != null) {
            String optString = data.optString("package_name");
            Intrinsics.checkNotNullExpressionValue(optString, "optString(...)");
            // optString returns "" for a missing key, so both a missing and an empty package_name
            // are filled with the current package; the caller's object itself is changed before
            // sending.
            if (optString.length() == 0) {
                data.put("package_name", AppInfoManager.get().getCurrentPackage());
            }
            RuntimeManager runtimeManager = RuntimeManager.get();
            runtimeManager.sendJson(data);
        }
    }

    // 不经包装地抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the checked Throwable leaves a method that
        // declares no checked exceptions; the method never returns normally.
        throw (T) thrown;
    }
}
