/*
 * Reads the device IMEI, ANDROID_ID and Wi-Fi MAC address from system services and returns them in
 * three forms: a comma-joined header string, a map with all three keys, or a single identifier
 * with fallbacks. Each method is synchronized on the class, so concurrent callers run one at a
 * time.
 */
package com.gh.common.util;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 设备信息
 */
public class DeviceUtils {

    /**
     * 获取设备header
     *
     * @param context 上下文
     * @return 设备header
     */
    public static synchronized String getDeviceHeader(Context context) {
        // Only non-empty values are written, and a comma goes before every value but the first. A
        // device without an IMEI yields android_id=...,mac=..., and one with none of the three
        // yields an empty string.
        StringBuffer buffer = new StringBuffer();
        // IMEI
        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String IMEI = tm.getDeviceId();
        if (!TextUtils.isEmpty(IMEI)) {
            buffer.append("imei=").append(IMEI);
        }
        String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(android_id)) {
            if (buffer.length() != 0) {
                buffer.append(",");
            }
            buffer.append("android_id=").append(android_id);
        }
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        String mac = wm.getConnectionInfo().getMacAddress();
        if (!TextUtils.isEmpty(mac)) {
            if (buffer.length() != 0) {
                buffer.append(",");
            }
            buffer.append("mac=").append(mac);
        }
        return buffer.toString();
    }

    /**
     * 获取设备参数
     *
     * @param context 上下文
     * @return 设备参数
     */
    public static synchronized Map<String, String> getDeviceParams(Context context) {
        // Unlike the header, every key is always put, even when its value is null or empty.
        Map<String, String> params = new HashMap<>();
        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String IMEI = tm.getDeviceId();
        params.put("imei", IMEI);
        String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        params.put("android_id", android_id);
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        String mac = wm.getConnectionInfo().getMacAddress();
        params.put("mac", mac);
        return params;
    }

    /**
     * 获取设备号
     *
     * @param context 上下文
     * @return 设备号
     */
    public static synchronized String getDeviceID(Context context) {
        // IMEI
        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = tm.getDeviceId();
        // The fallback order is IMEI, then ANDROID_ID, then the UUID from Installation, which is
        // used only when both system values are empty or null.
        if (TextUtils.isEmpty(deviceId)) {
            // android_id
            String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (!TextUtils.isEmpty(android_id)) {
                deviceId = android_id;
            } else {
                // uuid
                deviceId = Installation.getUUID(context);
            }
        }
        // An IMEI, when present, wins regardless of the other two values.
        return deviceId;
    }

}
