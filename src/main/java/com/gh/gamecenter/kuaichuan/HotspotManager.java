/*
 * Controls the device's Wi-Fi hotspot by calling WifiManager's hidden access point methods through
 * reflection. readHotspotConfig stores the current SSID, key and key management set in static
 * fields. applyHotspotConfig builds a new configuration from the stored SSID and key, so it
 * depends on an earlier successful read. enableHotspot switches off Wi-Fi and any running hotspot,
 * then starts the hotspot under a given SSID. Reflection failures are caught and logged rather
 * than thrown to callers.
 */
package com.gh.gamecenter.kuaichuan;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.fenvifen.utils.Utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class HotspotManager {
    /**
     * Static state shared by every caller; it stays null until readHotspotConfig succeeds.
     */
    private static String ssid;
    private static String password;
    private static String security;

    /**
     * 读取热点配置
     */
    public static void readHotspotConfig(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiConfiguration configuration;

            Method method = wifiManager.getClass().getDeclaredMethod("getWifiApConfiguration");
            configuration = (WifiConfiguration) method.invoke(wifiManager);
            ssid = configuration.SSID;
            password = configuration.preSharedKey;
            // BitSet.toString lists the indices of the set bits, for example "{1}".
            security = configuration.allowedKeyManagement.toString();
            Utils.log("=====名称：" + ssid);
            Utils.log("=====安全：" + security);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public static void applyHotspotConfig(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

        try {
            WifiConfiguration configuration = new WifiConfiguration();
            configuration.SSID = ssid;
            // Bit index 4 is set only when a key was read; with an empty or null password the key
            // management set stays empty.
            if (!TextUtils.isEmpty(password)) {
                configuration.preSharedKey = password;
                configuration.allowedKeyManagement.set(4);
            }
            // A running hotspot and Wi-Fi are switched off before the new configuration is stored;
            // nothing here turns the hotspot back on.
            if (isHotspotEnabled(context)) {
                wifiManager.setWifiEnabled(false);
                disableHotspot(context);
            }
            Method method = wifiManager.getClass().getMethod("setWifiApConfiguration", WifiConfiguration.class);
            // This only saves the configuration; it does not enable the hotspot.
            method.invoke(wifiManager, configuration);
        } catch (Exception e) {
            Utils.log("======" + e.toString());

            e.printStackTrace();
        }
    }

    public static boolean isHotspotEnabled(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        try {
            Method method = wifiManager.getClass().getDeclaredMethod("isWifiApEnabled");
            // setAccessible lets the found method be invoked even when it is not public. Any
            // failure, including a null result that fails to unbox, falls through to return false.
            method.setAccessible(true);
            return (Boolean) method.invoke(wifiManager);
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
        return false;
    }

    public static void disableHotspot(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

        try {
            Method method = wifiManager.getClass().getMethod("setWifiApEnabled", WifiConfiguration.class, boolean.class);
            // A null configuration with false asks the framework to stop the hotspot.
            method.invoke(wifiManager, null, false);
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }

    public static boolean enableHotspot(Context context,String sid) {
        if (WifiMgr.getInstance(context).isWifiEnabled()){
            WifiMgr.getInstance(context).disableWifi();
        }
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

        try {
            WifiConfiguration configuration = new WifiConfiguration();
            // Only the SSID is set; unlike applyHotspotConfig, no key is configured.
            configuration.SSID = sid;
            if (isHotspotEnabled(context)) {
                wifiManager.setWifiEnabled(false);
                disableHotspot(context);
            }
            Method method = wifiManager.getClass().getMethod("setWifiApEnabled", WifiConfiguration.class, boolean.class);
            // The flag is always true, so the hotspot is turned on with the new configuration.
            // A true result means only that no exception was thrown.
            method.invoke(wifiManager, configuration, true);
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            // false means the reflective lookup or call threw.
            return false;
        }
    }
}
