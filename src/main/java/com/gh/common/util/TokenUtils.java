/*
 * Supplies device identifiers and records server time. getDeviceImei and getDeviceId delegate to
 * other helpers. syncServerTime asks the API for the server clock and stores it in default
 * SharedPreferences as "server_time" beside "client_time", both in seconds and written together.
 */
package com.gh.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.gh.gamecenter.retrofit.RetrofitManager;
import com.gh.gamecenter.retrofit.StringResponse;
import com.gh.common.util.Util_System_Phone_State;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TokenUtils {

    /**
     * 获取Android设备的IMEI码
     *
     * @param context android上下文
     */
    @Deprecated
    public synchronized static String getDeviceImei(Context context) {
        return Util_System_Phone_State.getDeviceId2(context);
    }

    /** The device id requests carry: the device key (gid) that device.DeviceInfo.getDeviceId() reads; "" until it is handed out. */
    public static String getDeviceId(Context context) {
        return device.DeviceInfo.getDeviceId();
    }

    /*
     * 获取并同步服务器时间
     *
     * @param context android上下文
     */
    public synchronized static void syncServerTime(Context context) {
        // The preferences are obtained up front and captured by the callback, which runs after
        // this method returns, so the lock covers only issuing the request.
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

        RetrofitManager.getInstance(context).getApiServiceImpl()
                .getTime(new StringResponse() {
                    @Override
                    public void onResponse(String time) {
                        // 服务器时间
                        if (!time.matches("^[0-9]{10}$")) {
                            return;
                        }
                        try {
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putLong("server_time", Long.parseLong(time));
                            // Dividing by 1000 puts the local clock in seconds, the same unit as
                            // the server value.
                            editor.putLong("client_time", System.currentTimeMillis() / 1000);
                            editor.apply();

                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
