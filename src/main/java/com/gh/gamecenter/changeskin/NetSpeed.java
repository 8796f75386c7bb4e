/*
 * Estimates download speed from the device's received-byte counter. Each call compares the current
 * kilobyte total and clock with the values saved by the previous call, converts the difference to
 * KB per second, and sends it to the handler as MSG_NETWORK_SPEED text.
 */
package com.gh.gamecenter.changeskin;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Message;

public class NetSpeed {
    private  static  long lastTotalRxBytes = 0;
    private  static long lastTimeStamp = 0;


    private static long getTotalRxBytes(Context context) {
        // Reports the whole device's received total in KB, or 0 when per-uid stats are
        // unsupported.
        return TrafficStats.getUidRxBytes(context.getApplicationInfo().uid) == TrafficStats.UNSUPPORTED ? 0 : (TrafficStats.getTotalRxBytes() / 1024);//转为KB
    }

    public static void showNetSpeed(Context context, Handler handler) {

        long nowTotalRxBytes = getTotalRxBytes(context);
        long nowTimeStamp = System.currentTimeMillis();
        // e.g. 2048 KB more over 2000 ms gives 1024 KB/s.
        long speed = ((nowTotalRxBytes - lastTotalRxBytes) * 1000 / (nowTimeStamp - lastTimeStamp));//毫秒转换

        lastTimeStamp = nowTimeStamp;
        lastTotalRxBytes = nowTotalRxBytes;
        Message msg = handler.obtainMessage();
        msg.what = SkinConfig.MSG_NETWORK_SPEED;
        msg.obj = String.valueOf(speed) + " KB/s";
        handler.sendMessage(msg);
    }
}
