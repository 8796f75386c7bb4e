/*
 * Wraps the system WifiManager as a process-wide singleton built once from the application
 * context. It switches Wi-Fi on or off, scans, joins a network using a configuration from
 * createConfiguration, and renders DHCP addresses as dotted text. scan stores the latest results
 * and configured networks in fields. getScanResults returns null until scan has run at least once.
 */
package com.gh.gamecenter.kuaichuan;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import java.util.List;

public class WifiMgr {
    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully built
     * instance.
     */
    private static volatile WifiMgr instance;
    private Context context;
    List<ScanResult> scanResults;
    List<WifiConfiguration> configuredNetworks;

    private WifiManager wifiManager;

    private WifiMgr(Context context) {
        // Keeping the application context means the static singleton holds no activity.
        this.context = context.getApplicationContext();
        wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
    }

    public static WifiMgr getInstance(Context context) {
        if (instance == null) {
            synchronized (WifiMgr.class) {
                if (instance == null) {
                    // Only the first caller's context is used, and context arguments on later
                    // calls are ignored.
                    instance = new WifiMgr(context);
                }
            }
        }
        return instance;
    }

    public static WifiConfiguration createConfiguration(String ssid, String password, int type) {
        WifiConfiguration ret = new WifiConfiguration();
        ret.allowedAuthAlgorithms.clear();
        ret.allowedGroupCiphers.clear();
        ret.allowedKeyManagement.clear();
        ret.allowedPairwiseCiphers.clear();
        ret.allowedProtocols.clear();
        // WifiConfiguration expects the SSID in double quotes, so AP becomes "AP" with the quotes
        // included.
        ssid = "\"" + ssid + "\"";
        ret.SSID = ssid;
        // type 1 is open, 2 is WEP and 3 is WPA-PSK; any other value returns a configuration with
        // only the quoted SSID and all allowed sets cleared.
        switch (type) {
            case 1: {
                // 无密码设备
                ret.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                break;
            }
            case 2: {
                // WEP加密设备
                ret.hiddenSSID = true;
                // The password is wrapped in double quotes, the same way as the SSID.
                password = "\"" + password + "\"";
                ret.wepKeys[0] = password;
                ret.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
                ret.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
                ret.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
                ret.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
                ret.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
                ret.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                ret.wepTxKeyIndex = 0;
                break;
            }
            case 3: {
                // 加密设备
                password = "\"" + password + "\"";
                ret.preSharedKey = password;
                ret.hiddenSSID = true;
                ret.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
                ret.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
                ret.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
                ret.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
                ret.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
                ret.status = WifiConfiguration.Status.ENABLED;
                break;
            }
        }
        return ret;
    }

    public void enableWifi() {
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
    }

    public void disableWifi() {
        if (wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(false);
        }
    }


    public boolean isWifiEnabled() {
        if (wifiManager == null) return false;
        return wifiManager.isWifiEnabled();
    }

    public void scan() {
        wifiManager.startScan();
        // startScan only requests a scan, so these lists hold whatever the system has at this
        // moment, which may come from an earlier scan.
        scanResults = wifiManager.getScanResults();
        configuredNetworks = wifiManager.getConfiguredNetworks();
    }

    public List<ScanResult> getScanResults() {
        return scanResults;
    }

    public boolean connect(WifiConfiguration config) {
        // The current network is disabled and dropped before the new one is added and enabled.
        disconnect();
        int wcgID = wifiManager.addNetwork(config);
        // addNetwork returns -1 on failure, and enableNetwork then returns false, so the caller
        // sees the failure.
        return wifiManager.enableNetwork(wcgID, true);
    }

    public boolean disconnect() {
        if (wifiManager != null && wifiManager.isWifiEnabled()) {
            int id = wifiManager.getConnectionInfo().getNetworkId();
            wifiManager.disableNetwork(id);
            return wifiManager.disconnect();
        }
        return false;
    }

    public String getIpAddress() {
        return intToIp(wifiManager.getDhcpInfo().ipAddress);
    }

    public String getGateway() {
        return intToIp(wifiManager.getDhcpInfo().gateway);
    }

    public String getServerAddress() {
        return intToIp(wifiManager.getDhcpInfo().serverAddress);
    }

    private String intToIp(int i) {
        // DHCP addresses are stored with the first octet in the lowest byte, so 0x0100A8C0 gives
        // 192.168.0.1.
        return (i & 0xFF) + "." +
                ((i >> 8) & 0xFF) + "." +
                ((i >> 16) & 0xFF) + "." +
                (i >> 24 & 0xFF);
    }
}
