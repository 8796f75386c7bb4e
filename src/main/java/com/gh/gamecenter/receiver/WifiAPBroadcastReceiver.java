package com.gh.gamecenter.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Listens to the hotspot state broadcast ("android.net.wifi.WIFI_AP_STATE_CHANGED") and tells the
 * subclass when the hotspot has come on.
 */
public abstract class WifiAPBroadcastReceiver extends BroadcastReceiver {

    /**
     * The hotspot state value of WifiManager.WIFI_AP_STATE_ENABLED (a hidden constant).
     */
    private static final int WIFI_AP_STATE_ENABLED = 13;

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("android.net.wifi.WIFI_AP_STATE_CHANGED".equals(intent.getAction())
                && intent.getIntExtra("wifi_state", 0) == WIFI_AP_STATE_ENABLED) {
            onWifiApEnabled();
        }
    }

    public abstract void onWifiApEnabled();
}
