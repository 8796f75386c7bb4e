/*
 * Obtains a device key, either cached under "gid" or requested from VideoPlaybackHelper, and
 * spreads it through the app. initDeviceKey leads to onDeviceKeyAcquired, which sets the key as
 * the push id, refreshes ads and DeviceInfo, starts uploadCertification and, on the IO executor,
 * writes the key with the Android ID into a content provider. uploadCertification turns the
 * server's ID-card data into three flags, a RealNameHelper session code and another provider row.
 * Two static flags shared by all callers gate loadDeviceKey, which reports an OAID, or a
 * "GID"-prefixed push id, to SensorsBridge. The rest forwards channel reporting to a routed
 * Logger2 and crash traces to EventTracker.
 */
package app.analytics;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.gh.ad.AdDelegateHelper;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.login.entity.UserInfoEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import app.tracking.SensorsBridge;

import app.bridge2.Logger2;

import deviceid.DeviceKeyCallback;
import deviceid.VideoPlaybackHelper;

import app.utils.JsonUtils;
import app.utils.SharedPrefsHelper;

import core.AppExecutors;

import io.reactivex.schedulers.Schedulers;

import com.therouter.TheRouter;

import device.DeviceInfo;

public class DeviceRegistrar {
    /**
     * Set once a value has been reported to SensorsBridge; after that every loadDeviceKey call
     * returns at once.
     */
    public static boolean deviceKeySet;
    /**
     * Latched by the first loadDeviceKey(true) call, so that later calls with false also go on to
     * report.
     */
    public static boolean deviceKeyRequested;

    /**
     * Every member is static; constructing one always throws.
     */
    public DeviceRegistrar() {
        throw new IllegalStateException("Utility class");
    }

    public static void initDeviceKey() {
        // A key stored by an earlier successful request takes the fast path and skips the request.
        String gid = SharedPrefsHelper.getString2("gid");
        if (!TextUtils.isEmpty(gid)) {
            onDeviceKeyAcquired(gid);
        } else {
            VideoPlaybackHelper.getInstance().requestDeviceKey(HaloApp.getInstance().asApplication(), new DeviceKeyCallback() {
                @Override
                public void onSuccess(String deviceKey) {
                    // The key goes into two stores, "deviceKey" in the default preferences and
                    // "gid" through SharedPrefsHelper; the second is what the cache check above
                    // reads on the next call.
                    PreferenceManager.getDefaultSharedPreferences(HaloApp.getInstance().asApplication())
                            .edit()
                            .putString("deviceKey", deviceKey)
                            .apply();
                    SharedPrefsHelper.putString2("gid", deviceKey);
                    handleDeviceKey(deviceKey);
                }

                @Override
                public void onFailure(String errorMessage) {
                    // Without a key the ad delegate is still refreshed with the same arguments the
                    // success path uses.
                    AdDelegateHelper.instance.refresh(false, "", null);
                }
            });
        }
    }

    public static void handleDeviceKey(String deviceKey) {
        onDeviceKeyAcquired(deviceKey);
    }

    /**
     * The certification request and the provider write are asynchronous, so this returns before
     * either finishes.
     */
    public static void onDeviceKeyAcquired(String deviceKey) {
        // With false this only reports if an earlier call passed true; it runs before setPushId,
        // so a push-id fallback here uses the push id held before this key is set.
        loadDeviceKey(false);
        HaloApp.getInstance().setPushId(deviceKey);
        AdDelegateHelper.instance.refresh(false, "", null);
        uploadCertification(deviceKey);

        DeviceInfo.INSTANCE.refresh();
        // The provider insert runs on the IO executor, off the calling thread.
        AppExecutors.ioExecutor().execute(() -> saveDeviceProvider(deviceKey));
    }

    /**
     * Inserts one row with "gid" and "android_id"; any exception from the resolver is printed and
     * dropped, so the caller never sees a failure.
     */
    public static void saveDeviceProvider(String deviceKey) {
        ContentValues values = new ContentValues();
        values.put("gid", deviceKey);
        values.put("android_id", DeviceInfo.getAndroidId());
        try {
            HaloApp.getInstance().getContentResolver().insert(
                    Uri.parse("content://com.gh.gamecenter.provider/device"), values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If the OAID is empty or equals one of the three constant strings, the push id with a "GID"
     * prefix is reported instead; if the push id is null nothing is reported and deviceKeySet
     * stays false, so a later call can try again.
     */
    public static void loadDeviceKey(boolean forceUpdate) {
        if (deviceKeySet) {
            return;
        }
        String oaid = HaloApp.getInstance().getOaid();
        if (forceUpdate || deviceKeyRequested) {
            deviceKeyRequested = true;
            if ("00000000-0000-0000-0000-000000000000".equals(oaid)
                    || "0000000000000000000000000000000000000000000000000000000000000000".equals(oaid)
                    || "00000000000000000000000000000000".equals(oaid)
                    || TextUtils.isEmpty(oaid)) {
                if (HaloApp.getInstance().getPushId() != null) {
                    oaid = "GID" + HaloApp.getInstance().getPushId();
                    SensorsBridge.INSTANCE.reportOaid(oaid);
                    deviceKeySet = true;
                }
            } else {
                SensorsBridge.INSTANCE.reportOaid(oaid);
                deviceKeySet = true;
            }
        }
    }

    /**
     * Fetches certification data on the IO scheduler; the result is cached as JSON under
     * "device_certification_prefix" plus gid and written to the certification provider.
     */
    @SuppressLint("CheckResult")
    public static void uploadCertification(final String gid) {
        RetrofitManager.getInstance().getApi()
                .getCertification()
                .subscribeOn(Schedulers.io())
                .subscribe(new BiResponse<UserInfoEntity>() {
                    @Override
                    public void onSuccess(UserInfoEntity response) {
                        SharedPrefsHelper.putString2("device_certification_prefix" + gid, JsonUtils.toJson(response));
                        ContentValues values = new ContentValues();

                        if (response.getIdCard() != null) {
                            // Certified means a non-empty ID, adult means the minor flag is not
                            // true (null counts as adult), and status 1 sets certificating.
                            // Example: ID present and minor true give certified true, adult false
                            // and session code 1.
                            boolean isCertificated = !TextUtils.isEmpty(response.getIdCard().getId());
                            boolean isAdult = true;
                            if (response.getIdCard().getMinor() != null && response.getIdCard().getMinor()) {
                                isAdult = false;
                            }
                            boolean isCertificating = response.getIdCard().getStatus() == 1;
                            values.put("is_certificated", isCertificated);
                            values.put("is_adult", isAdult);
                            values.put("is_certificating", isCertificating);
                            // Session codes: 0 uncertified, 1 certified minor, 2 certified adult.
                            if (!isCertificated) {
                                RealNameHelper.setSessionCode(0);
                            } else if (isAdult) {
                                RealNameHelper.setSessionCode(2);
                            } else {
                                RealNameHelper.setSessionCode(1);
                            }
                        } else {
                            // With no ID card all three flags are false and the session code is 0.
                            values.put("is_certificated", false);
                            values.put("is_adult", false);
                            values.put("is_certificating", false);
                            RealNameHelper.setSessionCode(0);
                        }

                        // The result is posted before the provider insert, so it is posted even if
                        // that insert throws.
                        RealNameHelper.INSTANCE.postResult();
                        try {
                            HaloApp.getInstance().getContentResolver().insert(
                                    Uri.parse("content://com.gh.gamecenter.provider/certification"), values);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public static void initChannel(Application application, String channel) {
        initPlatform(application, channel);
    }

    /**
     * Does nothing when TheRouter has no Logger2 registered.
     */
    public static void initPlatform(Context context, String channel) {
        Logger2 logger = TheRouter.get(Logger2.class);
        if (logger != null) {
            logger.reportToServer(context, channel, "publishCn", "5.47.1");
        }
    }

    /**
     * Sends the full stack trace text as an "error" event; exceptions from tracking are printed
     * and swallowed, so reporting a crash cannot throw here.
     */
    public static void trackException(Context context, Throwable error) {
        try {
            EventTracker.trackError(context, Log.getStackTraceString(error));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
