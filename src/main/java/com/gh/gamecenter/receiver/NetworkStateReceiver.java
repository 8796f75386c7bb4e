/*
 * Reacts to a connectivity broadcast. When connected, it refreshes region settings and
 * reservations, posts a network state event, retries failed downloads and, on Wi-Fi, sets the
 * video mobile warning flag. When disconnected, it posts a false network state event.
 */
package com.gh.gamecenter.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.gh.common.filter.RegionSettingHelper;
import app.reserve.ReserveManager;
import com.lg.common.extensions.ExtensionsKt;
import com.gh.common.util.NetworkUtils;
import app.download4.DownloadManager;
import com.gh.gamecenter.eventbus.EBNetworkState;
import com.fenrovio.assistant.HaloApp;

import org.greenrobot.eventbus.EventBus;

public class NetworkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        ExtensionsKt.runSafely(() -> {
            handleNetworkState(context);
            // Returns null because the helper takes a Kotlin function, which a Java lambda
            // satisfies by returning null for Unit.
            return null;
        });
    }

    /**
     * While disconnected only the network state event is posted; every other step below runs only when a connection is present.
     */
    private static void handleNetworkState(Context context) {
        if (NetworkUtils.isNetworkConnected(context)) {
            RegionSettingHelper.getRegionSetting();
            ReserveManager.refresh();
            // The event value comes from a second connectivity check, so it can read false if the
            // network drops between the two checks.
            EventBus.getDefault().post(new EBNetworkState(NetworkUtils.isNetworkConnected(context)));

            //网络重连后，强行重试网络标为失败的各个任务
            DownloadManager.getManager().retryFailedTasks(false);

            //用于控制视频播放移动网络提示
            boolean hasShownMobileWarningUnderSize = NetworkUtils.isWifiConnected(context);
            // Only ever writes true here; no branch in this receiver sets the flag back to false.
            if (hasShownMobileWarningUnderSize) {
                HaloApp.put("should_show_video_mobile_warning", true);
            }

        } else {
            EventBus.getDefault().post(new EBNetworkState(false));
        }
    }
}
