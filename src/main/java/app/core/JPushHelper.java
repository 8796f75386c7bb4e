/*
 * Wraps the JPush SDK for setup, badge counting, link-push dispatch and registration-id upload,
 * through the single INSTANCE whose state lives in static fields. preInit turns off auto-wakeup
 * and debug mode. initJPush does the same, also switches off smart push and link merging, enables
 * notification callbacks, and then starts the SDK. handleLinkPush decodes a link payload from a
 * deep link and passes it to the static callback installed by setCallback. The three badge methods
 * share badgeCount and send each new value to JPush. uploadRegistrationId posts device and channel
 * details to the backend and ignores the reply.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;

import app.bridge2.ChannelInfo;
import app.jpush.ApiServiceManager;
import com.therouter.TheRouter;
import app.tracking.ExtensionsKt;
import app.utils.JsonUtils;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.gh.gamecenter.common.entity.LinkEntity;

import java.nio.charset.Charset;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.functions.Consumer;

public final class JPushHelper {

    /**
     * Same key string as the registration_id entry in the uploadRegistrationId request body.
     */
    public static final String REGISTRATION_ID_KEY = "registration_id";

    public static final String TAG = "JPushHelper";

    public static final JPushHelper INSTANCE = new JPushHelper();

    public void initJPush(@NotNull Context applicationContext) {
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        // JPushInterface.init runs last, after every switch has been set.
        JCollectionAuth.enableAutoWakeup(applicationContext, false);
        JPushInterface.setSmartPushEnable(applicationContext, false);
        JPushInterface.setLinkMergeEnable(applicationContext, false);
        JPushInterface.setNotificationCallBackEnable(applicationContext, true);
        JPushInterface.setDebugMode(false);
        JPushInterface.init(applicationContext);
    }

    /**
     * Before the user's consent: JPush may not wake itself up; JPushInterface.init waits for initJPush.
     */
    public void preInit(@NotNull Context applicationContext) {
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        JCollectionAuth.enableAutoWakeup(applicationContext, false);
        JPushInterface.setDebugMode(false);
    }

    public void handleLinkPush(@NotNull String id, @NotNull String title, @NotNull String content, @NotNull String deepLink) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(deepLink, "deepLink");
        // Only the data query parameter is read; a deep link without it does nothing, and the
        // callback is not called.
        String queryParameter = Uri.parse(deepLink).getQueryParameter("data");
        if (queryParameter != null) {
            // The "data" parameter carries a Base64-encoded LinkEntity JSON
            LinkEntity linkEntity = JsonUtils.fromJson(new String(Base64.decode(queryParameter, 0), Charset.forName("UTF-8")), LinkEntity.class);
            // The static callback is read once, so the null check and the call use the same
            // listener.
            Function5<? super String, ? super String, ? super String, ? super String, ? super String, Unit> listener = callback;
            if (listener != null) {
                String type = linkEntity.getType();
                // A null type or link becomes an empty string, so a non-null listener always gets
                // five non-null strings.
                if (type == null) {
                    type = "";
                }
                String link = linkEntity.getLink();
                if (link == null) {
                    link = "";
                }
                listener.invoke(id, title, content, type, link);
            }
        }
    }

    public void incrementBadge(@NotNull Context applicationContext) {
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        // No upper bound: each call adds one and sends the new total.
        badgeCount++;
        JPushInterface.setBadgeNumber(applicationContext, badgeCount);
    }

    public void decrementBadge(@NotNull Context applicationContext) {
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        // Clamps at zero; decrementing from 0 leaves 0, and 0 is still sent to JPush.
        if (badgeCount > 0) {
            badgeCount--;
        } else {
            badgeCount = 0;
        }
        JPushInterface.setBadgeNumber(applicationContext, badgeCount);
    }

    public void clearBadge(@NotNull Context applicationContext) {
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        badgeCount = 0;
        JPushInterface.setBadgeNumber(applicationContext, badgeCount);
    }

    public void setCallback(@Nullable Function5<? super String, ? super String, ? super String, ? super String, ? super String, Unit> listener) {
        callback = listener;
    }

    @Nullable
    public Function5<String, String, String, String, String, Unit> getCallback() {
        return (Function5<String, String, String, String, String, Unit>) callback;
    }

    @SuppressLint("CheckResult")
    public void uploadRegistrationId(@Nullable String registrationId) {
        ChannelInfo channelInfo = TheRouter.get(ChannelInfo.class);
        // When TheRouter finds no ChannelInfo, oaid, application_version and channel go into the
        // map as null values.
        Map<String, String> params = MapsKt.mutableMapOf(TuplesKt.to("oaid", channelInfo != null ? channelInfo.getOaid() : null), TuplesKt.to("registration_id", registrationId), TuplesKt.to("system_version", Build.VERSION.RELEASE), TuplesKt.to("application_version", channelInfo != null ? channelInfo.getAppVersion() : null), TuplesKt.to("channel", channelInfo != null ? channelInfo.getChannel() : null));
        // The params map is serialized as a JSON request body, and the shared transformer is
        // composed in before subscribing.
        Single request = ApiServiceManager.companion.getInstance().getApiSecondary().bindJPush(ExtensionsKt.toJsonBody(params)).compose(ExtensionsKt.toMainThreadTransformer());
        Function1 noOpSuccessConsumer = NoOpSuccessConsumer.INSTANCE;
        Consumer onSuccess = response -> JPushHelper.invokeCallback(noOpSuccessConsumer, response);
        Function1 noOpErrorConsumer = NoOpErrorConsumer.INSTANCE;
        // Both outcomes go to no-op consumers. Because an error consumer is given, a failed upload
        // does not reach RxJava's global error handler. The returned Disposable is dropped, so the
        // request cannot be cancelled from here.
        request.subscribe(onSuccess, error -> JPushHelper.invokeErrorCallback(noOpErrorConsumer, error));
    }

    @NotNull
    public String getRegistrationId(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String registrationId = JPushInterface.getRegistrationID(context);
        // Throws if JPush returns a null registration id instead of passing null on.
        Intrinsics.checkNotNullExpressionValue(registrationId, "getRegistrationID(...)");
        return registrationId;
    }

    public void setChannel(@NotNull Context context, @NotNull String channel) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(channel, "channel");
        JPushInterface.setChannel(context, channel);
    }

    /**
     * Adapts a Kotlin Function1 to the RxJava consumers in uploadRegistrationId;
     * invokeErrorCallback works the same way for errors.
     */
    public static final void invokeCallback(Function1 block, Object value) {
        Intrinsics.checkNotNullParameter(block, "$tmp0");
        block.invoke(value);
    }

    public static final void invokeErrorCallback(Function1 block, Object error) {
        Intrinsics.checkNotNullParameter(block, "$tmp0");
        block.invoke(error);
    }

    /**
     * A single listener shared by the whole process; setCallback replaces it, and null clears it.
     */
    @Nullable
    public static Function5<? super String, ? super String, ? super String, ? super String, ? super String, Unit> callback;
    /**
     * Starts at 0 in each process and is never read back from JPush.
     */
    public static int badgeCount;
}
