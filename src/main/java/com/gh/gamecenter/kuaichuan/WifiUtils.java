package com.gh.gamecenter.kuaichuan;

import android.net.wifi.ScanResult;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * Helpers for finding and reaching a receiver's hotspot.
 */
public class WifiUtils {

    /**
     * A receiver's hotspot is named "ghZS-" followed by two letters and its avatar number.
     */
    public static final String HOTSPOT_PREFIX = "ghZS-";

    /**
     * The scanned networks that are receivers' hotspots, each name once, in scan order.
     */
    public static List<ScanResult> filterScanResults(List<ScanResult> scanResults) {
        List<ScanResult> hotspots = new ArrayList<>();
        if (scanResults == null) return hotspots;
        List<String> names = new ArrayList<>();
        for (ScanResult result : scanResults) {
            if (result.SSID != null && result.SSID.startsWith(HOTSPOT_PREFIX) && !names.contains(result.SSID)) {
                names.add(result.SSID);
                hotspots.add(result);
            }
        }
        return hotspots;
    }

    /**
     * Whether the address answers within half a second.
     */
    public static boolean isAddressReady(String ip) {
        try {
            return InetAddress.getByName(ip).isReachable(500);
        } catch (IOException e) {
            return false;
        }
    }
}
