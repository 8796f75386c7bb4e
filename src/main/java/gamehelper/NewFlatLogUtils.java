/*
 * Builds flat JSON log events and submits them through DalrerexUploader. Each public log method
 * defines a local Function1 that fills a JsonObjectBuilder with the event name and its fields,
 * then appends the shared metadata from getJsonSetter. JsonBuilder.json turns that function into a
 * JSONObject. sendLogDefaults then sends it with event set to "event" and maxRetry set to false.
 */
package gamehelper;

import java.util.List;

import org.json.JSONObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.dalrerex.DalrerexUploader;

import kotlin.jvm.functions.Function1;

import json.JsonBuilder;
import json.JsonObjectBuilder;

import kotlin.jvm.JvmStatic;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nNewFlatLogUtils.kt\nKotlin\n*S Kotlin\n*F\n+ 1 NewFlatLogUtils.kt\ncom/gh/gamecenter/feature/utils/NewFlatLogUtils\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,67:1\n1#2:68\n*E\n")
public final class NewFlatLogUtils {
    /**
     * Field names written into the event JSON built here. EVENT_KEY holds the event type string,
     * and the other keys hold that event's details.
     */
    @NotNull
    public static final String EVENT_KEY = "event";
    @NotNull
    public static final String GAME_ID_KEY = "game_id";
    @NotNull
    public static final String GAME_NAME_KEY = "game_name";
    @NotNull
    public static final String TEXT_KEY = "text";
    @NotNull
    public static final String ERROR_KEY = "error";
    @NotNull
    public static final String INIT_SDK_FUN_KEY = "init_sdk_fun";
    @NotNull
    public static final NewFlatLogUtils INSTANCE = new NewFlatLogUtils();

    private NewFlatLogUtils() {
    }

    /**
     * Passes the JSON, event and retry flag straight to DalrerexUploader, and always passes true
     * as the last argument.
     */
    public final void sendLog(@NotNull JSONObject json,@NotNull String event,boolean maxRetry ) {
        DalrerexUploader.submitJsonObjectFlat(json,event, maxRetry, true);
    }

    /**
     * 上传加速器设置token失败的日志
     *
     * @param initResults 初始化sdk的结果
     * @param error       错误信息
     */
    @JvmStatic
    public static final void logInitError(@NotNull List<String> initResults,@NotNull String error ) {
        Intrinsics.checkNotNullParameter(initResults, "initResults");
        Intrinsics.checkNotNullParameter(error, "error");

        // Local function object that captures the error text and init results. JsonBuilder.json
        // calls it with the builder it is filling.
        final class InitErrorJson extends Lambda implements Function1 {
            final String $error;
            final List<String> $initResults;

            InitErrorJson(String error, List<String> initResults) {
                super(1);
                this.$error = error;
                this.$initResults = initResults;
            }

            @Override
            public Object invoke(Object o) {
                invoke((JsonObjectBuilder) o);
                return Unit.INSTANCE;
            }

            public final void invoke(@NotNull JsonObjectBuilder $this$json) {
                Intrinsics.checkNotNullParameter($this$json, "$this$json");

                $this$json.put(NewFlatLogUtils.EVENT_KEY, "accelerator_set_token_error");
                $this$json.put(NewFlatLogUtils.ERROR_KEY, $error);
                // The list is logged as its toString text, for example "[a, b]" for two elements,
                // not as a JSON array.
                $this$json.put(NewFlatLogUtils.INIT_SDK_FUN_KEY, $initResults.toString());
                // Common metadata is added after the event-specific fields.
                NewFlatLogUtils.INSTANCE.getJsonSetter().invoke($this$json);
            }

        }

        // Mask 6 sets bits 2 and 4, so sendLogDefaults replaces the null event with "event" and
        // forces maxRetry to false. The final argument is never read.
        sendLogDefaults(INSTANCE,JsonBuilder.json(new InitErrorJson(error,initResults)), (String)null, false, 6, (Object)null);
    }

    /**
     * 热推点击：game_self_follow_hot_recommend_click
     */
    @JvmStatic
    public static final void logHotRecommendClick(@NotNull String content, @NotNull String gameId, @NotNull String gameName) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");

        // Captures the three strings for the hot-recommend click event.
        final class HotRecommendClickJson extends Lambda implements Function1 {
            final String $content;
            final String $gameId;
            final String $gameName;

            HotRecommendClickJson(String content, String gameId, String gameName) {
                super(1);
                this.$content = content;
                this.$gameId = gameId;
                this.$gameName = gameName;
            }

            @Override
            public Object invoke(Object o) {
                invoke((JsonObjectBuilder) o);
                return Unit.INSTANCE;
            }

            public final void invoke(@NotNull JsonObjectBuilder $this$json) {
                Intrinsics.checkNotNullParameter($this$json, "$this$json");

                $this$json.put(NewFlatLogUtils.EVENT_KEY, "game_self_follow_hot_recommend_click");
                // The clicked content goes under the generic text key.
                $this$json.put(NewFlatLogUtils.TEXT_KEY, $content);
                $this$json.put(NewFlatLogUtils.GAME_ID_KEY, $gameId);
                $this$json.put(NewFlatLogUtils.GAME_NAME_KEY, $gameName);
                NewFlatLogUtils.INSTANCE.getJsonSetter().invoke($this$json);
            }

        }

        sendLogDefaults(INSTANCE,JsonBuilder.json(new HotRecommendClickJson(content,gameId,gameName)), (String)null, false, 6, (Object)null);
    }

    /**
     * Always returns the one shared ExtraJsonFiller instance, which each event builder calls to
     * append the common metadata.
     */
    public final Function1<JsonObjectBuilder, Unit> getJsonSetter() {
        return ExtraJsonFiller.INSTANCE;
    }

    /**
     * QQ快游戏，click
     */
    @JvmStatic
    public static final void logQqGameClick(@NotNull String qqGameId, @Nullable String qqGameName) {
        Intrinsics.checkNotNullParameter(qqGameId, "qqGameId");

        // Captures the game ID and the optional game name for the click event.
        final class QqGameClickJson extends Lambda implements Function1 {
            final String $qqGameId;
            final String $qqGameName;

            QqGameClickJson(String qqGameId, String qqGameName) {
                super(1);
                this.$qqGameId = qqGameId;
                this.$qqGameName = qqGameName;
            }

            @Override
            public Object invoke(Object o) {
                invoke((JsonObjectBuilder) o);
                return Unit.INSTANCE;
            }

            public final void invoke(@NotNull JsonObjectBuilder $this$json) {
                Intrinsics.checkNotNullParameter($this$json, "$this$json");

                $this$json.put(NewFlatLogUtils.EVENT_KEY, "qq_game_click");
                $this$json.put("qq_game_id", $qqGameId);
                String gameName = $qqGameName;
                // A null game name is written as an empty string, so the field is always present.
                // The ID is already known to be non-null from the check above.
                $this$json.put("qq_game_name", gameName == null ? "" : gameName);
                NewFlatLogUtils.INSTANCE.getJsonSetter().invoke($this$json);
            }

        }

        // Same defaults as the other log methods: mask 6 gives event "event" and maxRetry false.
        sendLogDefaults(INSTANCE,JsonBuilder.json(new QqGameClickJson(qqGameId,qqGameName)), (String)null, false, 6, (Object)null)
                ;
    }

    /**
     * 按 mask 决定 event 与 maxRetry 是否取默认值后调用 sendLog
     */
    public static void sendLogDefaults(NewFlatLogUtils helper, JSONObject json, String event, boolean maxRetry, int mask, Object marker) {
        // Bit 2 replaces event with "event" whatever was passed. With mask 6 both bits apply, so
        // (json, null, true, 6) becomes sendLog(json, "event", false).
        if ((mask & 2) != 0) {
            event = "event";
        }

        // Bit 4 forces maxRetry to false, and without it the passed value is kept. marker is never
        // read.
        if ((mask & 4) != 0) {
            maxRetry = false;
        }

        helper.sendLog(json, event, maxRetry);
    }
}
