/*
 * Builds JSON tracking events for share results, game collection actions and WeChat reminder
 * settings, and passes them to DalrerexUploader's flat submit path. Each static report method
 * wraps its arguments in a one-argument Kotlin lambda, lets JsonBuilder.build run it against a
 * JsonObjectBuilder, and sends the result through the singleton INSTANCE with isUrgent false. The
 * share-result event stores CommonMeta as one nested meta object, while the other two copy each
 * meta field to the top level through MetaFieldsBlock. Every event carries a timestamp in whole
 * seconds.
 */
package app.tracking;

import com.gh.gamecenter.common.entity.AdditionalParamsEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import json.JsonBuilder;
import json.JsonObjectBuilder;
import app.dalrerex.DalrerexUploader;
import app.analytics.CommonMeta;
import app.tracker.AppTracker;

import kotlin.Unit;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 事件追踪工具
 */
public final class EventTracker2 {
    /**
     * Key names for the event name and the seconds timestamp; the builders write the same keys as
     * literals, so renaming a key means changing both places.
     */
    @NotNull
    public static final String eventKey = "event";
    @NotNull
    public static final String timestampKey = "timestamp";
    /**
     * Singleton through which the static report methods reach sendEvent and the shared meta block.
     */
    @NotNull
    public static final EventTracker2 INSTANCE = new EventTracker2();

    /**
     * 上报分享结果事件
     */
    @JvmStatic
    public static void reportShareResult(@Nullable AdditionalParamsEntity additionalParams, boolean shareResult) {
        JSONObject jsonObject = JsonBuilder.build(new ShareResultBuilder(shareResult, additionalParams));
        INSTANCE.sendEvent(jsonObject, "bbs_community", false);
    }

    /**
     * 上报游戏单相关事件
     */
    @JvmStatic
    public static void reportGameCollect(@NotNull String event, @NotNull String title,
                                         @NotNull String id, @NotNull String shareType) {
        JSONObject jsonObject = JsonBuilder.build(new GameCollectBuilder(event, title, id, shareType));
        // The upload name here is the literal "event", the same text as eventKey, unlike the
        // topic-like names used by the other two reports.
        INSTANCE.sendEvent(jsonObject, "event", false);
    }

    /**
     * 上报微信提醒配置
     */
    @JvmStatic
    public static void reportWechatRemind(boolean isBind, boolean isFollow, boolean isRemind) {
        JSONObject jsonObject = JsonBuilder.build(new AppointmentBuilder(isBind, isFollow, isRemind));
        INSTANCE.sendEvent(jsonObject, "appointment", false);
    }

    /**
     * 通用事件上报
     */
    public final void sendEvent(JSONObject jsonObject, String eventName, boolean isUrgent) {
        // Within this class the last argument is always false; only eventName and isUrgent vary
        // per call.
        DalrerexUploader.submitJsonObjectFlat(jsonObject, eventName, isUrgent, false);
    }

    /**
     * 把设备元数据逐个写入 JSON 的构建块
     */
    public final Function1<JsonObjectBuilder, Unit> getMetaFieldsBlock() {
        // Returns the shared stateless MetaFieldsBlock instance, so repeated calls allocate
        // nothing.
        return MetaFieldsBlock.INSTANCE;
    }

    /**
     * 分享结果构建器
     */
    private static final class ShareResultBuilder extends Lambda implements Function1 {
        public final boolean shareResult;
        public final AdditionalParamsEntity additionalParams;

        /**
         * Bridge for the untyped Function1 contract: casts the argument to JsonObjectBuilder, so
         * any other argument type throws ClassCastException, and returns Unit as Kotlin expects.
         */
        @Override
        public Object invoke(Object o) {
            invoke((JsonObjectBuilder) o);
            return Unit.INSTANCE;
        }

        public final void invoke(@NotNull JsonObjectBuilder $this$json) {
            Intrinsics.checkNotNullParameter($this$json, "$this$json");

            // 基础信息
            $this$json.put("location", "分享面板");
            $this$json.put("event", "share_result");
            // Nested as one whole object here, unlike the flattened meta fields in the other two
            // events.
            $this$json.put("meta", CommonMeta.get());

            // 分享结果
            $this$json.put("share_success", shareResult);

            // 附加参数
            if (additionalParams != null) {
                // These five fields are omitted entirely when no additional params are given, so
                // receivers must treat them as optional.
                $this$json.put("content_type", additionalParams.getContentType());
                $this$json.put("content_id", additionalParams.getContentId());
                $this$json.put("bbs_id", additionalParams.getBbsId());
                $this$json.put("bbs_type", additionalParams.getBbsType());
                $this$json.put("ref_user_id", additionalParams.getRefUserId());
            }

            // 会话信息
            AppTracker appTracker = AppTracker.INSTANCE;
            // Launch and session ids are read from the AppTracker singleton at the moment the
            // event is built.
            $this$json.put("launch_id", appTracker.getLaunchId());
            $this$json.put("session_id", appTracker.getSessionId());

            // 时间戳
            $this$json.put("timestamp", System.currentTimeMillis() / 1000);
        }

        ShareResultBuilder(boolean shareResult, AdditionalParamsEntity additionalParams) {
            // Arity 1 tells the Kotlin Lambda base class that this function takes one argument.
            super(1);
            this.shareResult = shareResult;
            this.additionalParams = additionalParams;
        }
    }

    /**
     * 游戏收藏构建器
     */
    private static final class GameCollectBuilder extends Lambda implements Function1 {
        public final String event;
        public final String title;
        public final String id;
        public final String shareType;

        @Override
        public Object invoke(Object builder) {
            invoke((JsonObjectBuilder) builder);
            return Unit.INSTANCE;
        }

        public final void invoke(@NotNull JsonObjectBuilder $this$json) {
            Intrinsics.checkNotNullParameter($this$json, "$this$json");

            // 基础事件信息
            $this$json.put("event", this.event);
            $this$json.put("game_collect_title", this.title);
            $this$json.put("game_collect_id", this.id);

            // 可选的分享类型
            if (this.shareType.length() > 0) {
                // shareType is declared non-null, so an empty string is how a caller leaves
                // share_type out; any non-empty value is written.
                $this$json.put("share_type", this.shareType);
            }

            // 时间戳
            $this$json.put("timestamp", System.currentTimeMillis() / 1000);

            // 元数据字段
            INSTANCE.getMetaFieldsBlock().invoke($this$json);
        }

        GameCollectBuilder(String event, String title, String id, String shareType) {
            super(1);
            this.event = event;
            this.title = title;
            this.id = id;
            this.shareType = shareType;
        }
    }

    /**
     * 预约构建器
     */
    private static final class AppointmentBuilder extends Lambda implements Function1 {
        public final boolean isBind;
        public final boolean isFollow;
        public final boolean isRemind;

        @Override
        public Object invoke(Object builder) {
            invoke((JsonObjectBuilder) builder);
            return Unit.INSTANCE;
        }

        public final void invoke(@NotNull JsonObjectBuilder $this$json) {
            Intrinsics.checkNotNullParameter($this$json, "$this$json");

            $this$json.put("event", "appointment_wechat_remind_config_click");
            $this$json.put("wechat_is_bind", this.isBind);
            $this$json.put("wechat_is_follow", this.isFollow);
            $this$json.put("wechat_is_remind", this.isRemind);
            // Integer division truncates milliseconds to whole seconds, e.g. 12345 ms becomes 12.
            $this$json.put("timestamp", System.currentTimeMillis() / 1000);
            // Meta fields are copied last, after the event fields, as flat top-level entries.
            INSTANCE.getMetaFieldsBlock().invoke($this$json);
        }

        AppointmentBuilder(boolean isBind, boolean isFollow, boolean isRemind) {
            super(1);
            this.isBind = isBind;
            this.isFollow = isFollow;
            this.isRemind = isRemind;
        }
    }

    /**
     * 元数据字段构建块
     */
    public static final class MetaFieldsBlock extends Lambda implements Function1 {
        public static final MetaFieldsBlock INSTANCE = new MetaFieldsBlock();

        @Override
        public Object invoke(Object builder) {
            invoke((JsonObjectBuilder) builder);
            return Unit.INSTANCE;
        }

        public final void invoke(@NotNull JsonObjectBuilder $this$null) {
            try {
                // Each call takes the current CommonMeta snapshot and copies every key through
                // getString; a value getString cannot return raises JSONException.
                JSONObject deviceMeta = CommonMeta.get();

                java.util.Iterator<String> keys = deviceMeta.keys();
                while (keys.hasNext()) {
                    String nextKey = keys.next().toString();
                    String key = nextKey;
                    $this$null.put(key, deviceMeta.getString(key));
                }
            } catch (JSONException e) {
                // sneakyThrow rethrows the original JSONException unwrapped and without a throws
                // clause; its RuntimeException return type only lets this line be written as a
                // throw statement, since it never actually returns.
                throw sneakyThrow(e);
            }
        }

        MetaFieldsBlock() {
            super(1);
        }

        // 不包装地重新抛出受检异常
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is erased at runtime, so the original throwable is thrown as is, while
            // the caller's inferred T keeps the compiler from demanding a checked-exception
            // declaration.
            throw (T) thrown;
        }
    }
}
