// Stand-in for GSYVideoPlayer's NetInfoModule (com.shuyu.gsyvideoplayer, not served): watches the
// connectivity broadcast while resumed and reports the connection type when it changes.
package com.shuyu.gsyvideoplayer.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetInfoModule {
    public interface NetChangeListener {
        void changed(String state);
    }

    private final Context context;
    private final NetChangeListener listener;
    private String connectionType = "NONE";
    private boolean registered;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String type = readType();
            if (!type.equals(connectionType)) {
                connectionType = type;
                if (listener != null) listener.changed(type);
            }
        }
    };

    public NetInfoModule(Context context, NetChangeListener listener) {
        this.context = context;
        this.listener = listener;
        connectionType = readType();
    }

    public String getCurrentConnectionType() {
        return connectionType;
    }

    public void onHostResume() {
        if (registered) return;
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        registered = true;
    }

    public void onHostPause() {
        if (!registered) return;
        context.unregisterReceiver(receiver);
        registered = false;
    }

    private String readType() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return "NONE";
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE";
    }
}
