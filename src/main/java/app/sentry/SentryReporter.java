/*
 * Connects the app's Logger2 interface to Sentry. reportToServer is expected to run first: it
 * initializes the SDK through configureSentry and then tags the global scope with version and
 * channel through ScopeTagger. After that, logInfo and logWarning build message events whose tags
 * come from alternating key/value arguments, and logException passes throwables straight on.
 * configureSentry also installs the pass-through before-send callback and the addBusinessIds
 * breadcrumb hook.
 */
package app.sentry;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.gh.gamecenter.common.base.activity.BaseActivity;

import io.sentry.Breadcrumb;
import io.sentry.Hint;
import io.sentry.Sentry;
import io.sentry.SentryEvent;
import io.sentry.SentryLevel;
import io.sentry.android.core.SentryAndroid;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.android.fragment.FragmentLifecycleIntegration;
import io.sentry.protocol.User;

import org.jetbrains.annotations.NotNull;

import app.utils.ActivityStack;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import core.ApplicationDelegate;

import device.DeviceInfo;

import app.bridge2.ChannelInfo;
import app.bridge2.Logger2;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

@Keep
public final class SentryReporter implements Logger2 {

    @Override
    public void logInfo(@NotNull String eventId, @NotNull String... kv) {
        // The event ID becomes the event's message text, not a tag, and the level is fixed to
        // INFO.
        SentryEvent event = new SentryEvent();
        io.sentry.protocol.Message id = new io.sentry.protocol.Message();
        id.setMessage(eventId);
        event.setMessage(id);
        event.setLevel(SentryLevel.INFO);
        for (int i = 0; i < kv.length; i++) {
            // Only odd indexes act, pairing kv[i-1] as key with kv[i] as value; e.g. {"a","1","b"}
            // tags a=1 and ignores the unpaired trailing "b". A pair with an empty or null key or
            // value is skipped.
            if (i % 2 != 0) {
                // 如果i是奇数，则对应的上一个下标为key
                String key = kv[i - 1];
                String value = kv[i];
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    event.setTag(key, value);
                }
            }
        }
        // Info events are captured only when the channel resolved through TheRouter equals
        // "GH_206"; a missing ChannelInfo compares as null, so nothing is sent.
        ChannelInfo channelInfo = TheRouter.get(ChannelInfo.class);
        if (Intrinsics.areEqual("GH_206", channelInfo != null ? channelInfo.getChannel() : null)) {
            Sentry.captureEvent(event);
        }
    }

    /**
     * Sentry is initialized with configureSentry before the common tags are put on the scope.
     */
    @Override
    public void reportToServer(@NotNull Context context,
                               @NotNull String channel, @NotNull String flavor, @NotNull String versionName) {
        // 配置sentry
        SentryAndroid.init(context, options -> configureSentry(channel, flavor, options));

        // 配置常用tag
        Sentry.configureScope(new ScopeTagger(versionName, channel));
    }

    @Override
    public void logWarning(@NotNull String eventId, @NotNull String... kv) {
        SentryEvent event = new SentryEvent();
        io.sentry.protocol.Message id = new io.sentry.protocol.Message();
        id.setMessage(eventId);
        event.setMessage(id);
        // Same steps as logInfo but at WARNING level, and the event is captured whatever the
        // channel.
        event.setLevel(SentryLevel.WARNING);

        for (int i = 0; i < kv.length; i++) {
            if (i % 2 != 0) {
                // 如果i是奇数，则对应的上一个下标为key
                String key = kv[i - 1];
                String value = kv[i];
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    event.setTag(key, value);
                }
            }
        }

        Sentry.captureEvent(event);
    }

    @Override
    public void logException(@NotNull Throwable e) {
        Sentry.captureException(e);
    }

    /**
     * Runs inside SentryAndroid.init's options callback. ANR detection is on only for channel
     * "GH_206", with a 6000 ms timeout; any other channel turns it off.
     */
    public static final void configureSentry(String channel, String flavor, SentryAndroidOptions options) {
        if (Intrinsics.areEqual("GH_206", channel)) {
            options.setAnrEnabled(true);
            options.setAnrTimeoutIntervalMillis(6000);
        } else {
            options.setAnrEnabled(false);
        }
        // A non-empty device ID is set as the Sentry user ID; an empty one leaves the user unset.
        String deviceID = DeviceInfo.getDeviceId();
        if (deviceID.length() > 0) {
            User user = new User();
            user.setId(deviceID);
            Sentry.setUser(user);
        }
        // The environment is the build flavor, so events are grouped per flavor; root checks and
        // system-event breadcrumbs are off.
        options.setDebug(false);
        options.setEnableAutoSessionTracking(true);
        options.setEnvironment(flavor);
        options.setEnableRootCheck(false);
        options.setEnableSystemEventBreadcrumbs(false);
        options.setDsn("https://SENTRY_PUBLIC_KEY@sentry.example/22");
        options.addIntegration(new FragmentLifecycleIntegration(ApplicationDelegate.Companion.getApplication(), false, false));
        options.setBeforeSend(new PassthroughBeforeSend());
        // 添加自定义BeforeBreadcrumb，用来添加businessID
        options.setBeforeBreadcrumb((breadcrumb, hint) -> addBusinessIds(breadcrumb, hint));
    }

    // 用于监控面包屑增加businessid:
    public static final Breadcrumb addBusinessIds(Breadcrumb breadcrumb,
                                                  Hint hint) {
        // Only breadcrumbs with category "ui.lifecycle" and "state" data "started" are enriched,
        // and only when the top activity is a BaseActivity with non-null business IDs; the Pair's
        // first and second values become businessId1 and businessId2.
        if (Intrinsics.areEqual("ui.lifecycle", breadcrumb.getCategory())) {
            if (Intrinsics.areEqual("started", breadcrumb.getData("state"))) {
                if (ActivityStack.getInstance().getTopActivity() instanceof BaseActivity) {
                    Activity a = ActivityStack.getInstance().getTopActivity();
                    BaseActivity b = a instanceof BaseActivity ? (BaseActivity) a : null;
                    Pair<String, String> lables = b != null ? b.getBusinessIds() : null;
                    if (lables != null) { // top activity 是BaseActivity，添加BusinessID
                        breadcrumb.setData("businessId1", lables.component1());
                        breadcrumb.setData("businessId2", lables.component2());
                    }
                }
            }
        }
        // The breadcrumb is returned in every case, so this hook never drops one.
        return breadcrumb;
    }


    // Checks for characters in the CJK unified ideographs range U+4E00..U+9FA5
    public final boolean containsChinese(String text) {
        if (text == null) return false;

        char[] chars = text.toCharArray();
        boolean isChinese = false;
        for (char c : chars) {
            // The upper bound 0x9FA6 is exclusive, so U+9FA5 is the last accepted char; the loop
            // stops at the first match, and an empty string gives false.
            if (c >= 0x4e00 && c < 0x9fa6) {
                isChinese = true;
                break;
            }
        }

        return isChinese;
    }
}
