/*
 * Reports a one-time app activation to the server and, later, a one-time retention ping, keeping
 * the "already sent" flags both in static fields and in shared preferences. The static flags are
 * loaded from preferences when the class initialises. sendRetentionInfo does nothing until the
 * activation flag is true, and it reads the activation time that sendActivatedInfo's response
 * handler stores. Both requests run on the io scheduler and update memory and preferences only
 * inside onResponse.
 */
package app.analytics;

import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.retrofit.RetrofitManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.utils.SharedPrefsHelper;
import app.utils.TimeUtils;

import okhttp3.ResponseBody;

import kotlin.jvm.JvmStatic;

import io.reactivex.schedulers.Schedulers;

public final class ActivationTracker {
    @NotNull
    public static final String SENT_ACTIVATED_INFO_KEY = "has_sent_activated_info";
    @NotNull
    public static final String SENT_ACTIVATED_INFO_TIME_KEY = "sent_activated_info_time";
    @NotNull
    public static final String SENT_RETENTION_INFO_KEY = "has_sent_retention_info";
    @NotNull
    public static final ActivationTracker INSTANCE = new ActivationTracker();
    /**
     * Read once at class load. The setters change only this in-memory copy, so the response
     * handlers also write preferences for the value to survive a restart.
     */
    public static boolean hasSentActivatedInfo = SharedPrefsHelper.getBooleanOrDefault(SENT_ACTIVATED_INFO_KEY, false);
    public static boolean hasSentRetentionInfo = SharedPrefsHelper.getBooleanOrDefault(SENT_RETENTION_INFO_KEY, false);

    public static final void setHasSentActivatedInfo(boolean hasSent) {
        hasSentActivatedInfo = hasSent;
    }

    public static final void setHasSentRetentionInfo(boolean hasSent) {
        hasSentRetentionInfo = hasSent;
    }

    @JvmStatic
    public static final void sendActivatedInfo() {
        // The in-memory flag flips only in onResponse, so each call made before a reply arrives
        // sends another request.
        if (!hasSentActivatedInfo) {
            RetrofitManager.getInstance().getApi().postAppActivate().subscribeOn(Schedulers.io()).subscribe(new Response<ResponseBody>() {
                @Override
                public void onResponse(@Nullable ResponseBody responseBody) {
                    super.onResponse(responseBody);
                    ActivationTracker activationTracker = ActivationTracker.INSTANCE;
                    ActivationTracker.setHasSentActivatedInfo(true);
                    SharedPrefsHelper.putBoolean2(ActivationTracker.SENT_ACTIVATED_INFO_KEY, true);
                    // This timestamp is the baseline that sendRetentionInfo compares with the
                    // current time.
                    SharedPrefsHelper.putLong2(ActivationTracker.SENT_ACTIVATED_INFO_TIME_KEY, System.currentTimeMillis());
                }
            });
        }
    }

    @JvmStatic
    public static final void sendRetentionInfo() {
        if (hasSentActivatedInfo && !hasSentRetentionInfo) {
            // Falls back to 0 when no activation time was stored.
            long longOrDefault = SharedPrefsHelper.getLongOrDefault(SENT_ACTIVATED_INFO_TIME_KEY, 0);
            // 仅在激活后的下一天上报留存
            if (TimeUtils.INSTANCE.isNextDay(longOrDefault, System.currentTimeMillis())) {
                RetrofitManager.getInstance().getApi().postAppRetention().subscribeOn(Schedulers.io()).subscribe(new Response<ResponseBody>() {
                    @Override
                    public void onResponse(@Nullable ResponseBody responseBody) {
                        super.onResponse(responseBody);
                        ActivationTracker activationTracker = ActivationTracker.INSTANCE;
                        ActivationTracker.setHasSentRetentionInfo(true);
                        SharedPrefsHelper.putBoolean2(ActivationTracker.SENT_RETENTION_INFO_KEY, true);
                    }
                });
            }
        }
    }
}
