/*
 * Works out whether this is a first launch or an update launch, and records the server clock.
 * getLaunchType scans every key in the default shared preferences and reports UPDATE when one key
 * contains a marker substring; otherwise it reports FIRST. syncServerTime asks the API for the
 * server time. On the main thread it saves that value, together with the local clock in seconds,
 * to the same preferences.
 */
package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.feature.entity.TimeEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import java.util.Map;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AppLaunchHelper {
    @NonNull
    public static final AppLaunchHelper INSTANCE = new AppLaunchHelper();

    @JvmStatic
    @NonNull
    public static final FirstOrUpdateType getLaunchType() {
        // 存在包含 isNewFirstLaunchV 的配置项时视为更新启动
        Map<String, ?> result = PreferenceManager.getDefaultSharedPreferences(HaloApp.getInstance().asApplication()).getAll();
        Intrinsics.checkNotNull(result);

        FirstOrUpdateType launchType = null;

        // Empty preferences skip the loop and end as FIRST. The substring match is case-sensitive
        // and may appear anywhere in the key, so one hit is enough and the loop stops there.
        if (!result.isEmpty()) {
            for (Map.Entry<String, ?> entry : result.entrySet()) {
                String key = entry.getKey();
                Intrinsics.checkNotNullExpressionValue(key, "<get-key>(...)");
                if (StringsKt.contains((CharSequence) key, "isNewFirstLaunchV", false)) {
                    launchType = FirstOrUpdateType.UPDATE;
                    break;
                }
            }
        }

        if (launchType == null) {
            launchType = FirstOrUpdateType.FIRST;
        }
        return launchType;
    }

    @JvmStatic
    public static final synchronized void syncServerTime(@NonNull Context context) {
        // The class lock only covers building and subscribing the request. The response arrives
        // later on the main thread, so overlapping calls can each write their own pair.
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        RetrofitManager.getInstance().getApi().getTime()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Response<TimeEntity>() {
                    @Override
                    public void onResponse(@Nullable TimeEntity response) {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        // A null response writes nothing and leaves any earlier pair in place.
                        // Both longs go through one editor so they are stored together.
                        // client_time is in whole seconds: for example, 5,432 ms becomes 5.
                        if (response != null) {
                            editor.putLong("server_time", response.getTime());
                            editor.putLong("client_time", System.currentTimeMillis() / 1000);
                            editor.apply();
                        }
                    }
                });
    }
}
