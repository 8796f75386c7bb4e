package com.gh.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.NetworkInterface;
import java.util.Collections;

import app.tracking.NetworkUtils2;
import app.tracking.NetworkUtils3;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gh.gamecenter.core.provider.IQuickLoginProvider;

/**
 * The network checks of the app under the name most of its callers import: the connection state
 * is read as app.tracking.NetworkUtils2 reads it, the type, address and device details as
 * app.tracking.NetworkUtils3 builds them.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /** Whether the one-key (carrier number) login can run now, as the quick-login service says. */
    public static boolean isOneKeyLoginAvailable(Context context) {
        IQuickLoginProvider provider = ARouter.getInstance().navigation(IQuickLoginProvider.class);
        return provider != null && provider.isOneKeyLoginAvailable(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return NetworkUtils2.isNetworkConnected(context);
    }

    public static boolean isConnected(Context context) {
        return NetworkUtils2.isConnected(context);
    }

    public static boolean isAvailable(Context context) {
        return NetworkUtils2.isAvailable(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils2.isNetworkAvailable(context);
    }

    public static boolean isWifiConnected(Context context) {
        return NetworkUtils2.isWifiConnected(context);
    }

    public static boolean isWifi(Context context) {
        return NetworkUtils2.isWifi(context);
    }

    public static boolean isMobileConnected(Context context) {
        return NetworkUtils2.isMobileNetwork(context);
    }

    /**
     * True on mobile data faster than 2G (3G, 4G, 5G); false off mobile data and on GPRS, EDGE,
     * CDMA, 1xRTT and iDEN.
     */
    public static boolean isFastMobileNetwork(Context context) {
        if (!isMobileConnected(context)) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return false;
            default:
                return true;
        }
    }

    /** "WIFI", "MOBILE" or "无网络", as the download statistics send it. */
    public static String getConnectedType(Context context) {
        return NetworkUtils3.getNetworkType(context);
    }

    public static String getNetworkType(Context context) {
        return NetworkUtils3.getNetworkType(context);
    }

    public static String getIpAddress(Context context) {
        return NetworkUtils3.getLocalIpAddress(context);
    }

    /** The Wi-Fi interface's hardware address as aa:bb:cc:dd:ee:ff, or "" when it can't be read. */
    public static String getMacAddress(Context context) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(networkInterface.getName())) continue;
                byte[] address = networkInterface.getHardwareAddress();
                if (address == null) return "";
                StringBuilder builder = new StringBuilder();
                for (byte b : address) {
                    if (builder.length() > 0) builder.append(':');
                    builder.append(String.format("%02x", b));
                }
                return builder.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static JSONObject buildDeviceInfo(Context context) throws JSONException {
        return NetworkUtils3.buildDeviceInfo(context);
    }

    /** The output of five pings to the host, for the network diagnosis page. */
    public static String diagnoseHost(String host) {
        return NetworkUtils3.ping(host);
    }
}
