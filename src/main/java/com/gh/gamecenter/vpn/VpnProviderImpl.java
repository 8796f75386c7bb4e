/*
 * Exposes VPN operations as a routed provider. requestVpn asks the user for VPN consent only when
 * a prepare intent is returned, then startVpnService builds the tunnel descriptor and starts
 * HaloVpnService. attachVpnFd sends the service a stop request and closes the given descriptor,
 * and isVpnActive reports whether consent is already held. requestVpn returns its results only
 * through its two callbacks, the descriptor callback first.
 */
package com.gh.gamecenter.vpn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.functions.Function1;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gh.gamecenter.core.provider.IVpnProvider;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashSet;

import activityresult.ActivityLauncher;

import kotlin.Unit;

@Route(path = "/vpn/vpn", name = "VPN 暴露服务")
public final class VpnProviderImpl implements IVpnProvider {
    @Override
    public void init(Context context) {
    }

    /**
     * 开启 VPN 服务需要前置操作，所以使用此方法做统一处理
     *
     * @param activity AppCompatActivity
     * @param packageNameSet 应用包名集合
     * @param vpnStartedCallback VPN 开启成功/失败的回调
     * @param pfdCreatedCallback 创建 ParcelFileDescriptor 后的回调
     */
    @Override
    public void requestVpn(AppCompatActivity activity, HashSet<String> packageNameSet, Function1<? super Boolean, Unit> vpnStartedCallback, Function1<? super ParcelFileDescriptor, Unit> pfdCreatedCallback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(packageNameSet, "packageNameSet");
        Intrinsics.checkNotNullParameter(vpnStartedCallback, "vpnStartedCallback");
        Intrinsics.checkNotNullParameter(pfdCreatedCallback, "pfdCreatedCallback");
        // A null intent means VPN consent is already granted; isVpnActive relies on the
        // same rule.
        Intent prepareIntent = HaloVpnService.Companion.buildPrepareIntent(activity);
        if (prepareIntent != null) {
            try {
                // The consent screen is launched, and its result code is passed on to
                // handleVpnActivityResult together with the original arguments.
                ActivityLauncher.from(activity).launch(prepareIntent, (resultCode, data) -> handleVpnActivityResult(pfdCreatedCallback, VpnProviderImpl.this, activity, packageNameSet, vpnStartedCallback, resultCode, data));
            } catch (Exception e) {
                // If the launch throws, both callbacks report failure: the descriptor callback
                // gets null and the started callback gets false.
                e.printStackTrace();
                pfdCreatedCallback.invoke(null);
                vpnStartedCallback.invoke(false);
            }
        } else {
            pfdCreatedCallback.invoke(startVpnService(activity, packageNameSet));
            vpnStartedCallback.invoke(true);
        }
    }

    /**
     * On RESULT_CANCELED only the started callback runs, with false, so the descriptor callback is
     * never called. Result codes other than canceled or OK invoke neither callback.
     */
    public static final void handleVpnActivityResult(Function1<? super ParcelFileDescriptor, Unit> pfdCreatedCallback, VpnProviderImpl receiver, AppCompatActivity activity, HashSet<String> packageNameSet, Function1<? super Boolean, Unit> vpnStartedCallback, int resultCode, Intent data) {
        switch (resultCode) {
            case Activity.RESULT_CANCELED:
                vpnStartedCallback.invoke(false);
                break;
            case Activity.RESULT_OK:
                pfdCreatedCallback.invoke(receiver.startVpnService(activity, packageNameSet));
                vpnStartedCallback.invoke(true);
                break;
        }
    }

    public final ParcelFileDescriptor startVpnService(AppCompatActivity activity, HashSet<String> packageNameSet) {
        // The tunnel is built before the service starts, and the descriptor is returned whether or
        // not the service start succeeds.
        ParcelFileDescriptor pfd = HaloVpnService.Companion.establishTunnel(packageNameSet);

        Intent intent = new Intent(activity, HaloVpnService.class);
        // From API 26 (O) onward, startForegroundService is used instead of startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity.startForegroundService(intent);
        } else {
            activity.startService(intent);
        }

        return pfd;
    }

    @Override
    public void attachVpnFd(Context context, ParcelFileDescriptor pfd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent vpnIntent = new Intent(context, HaloVpnService.class);
        // The extra marks this intent as a stop request, not a start.
        vpnIntent.putExtra("action_type", "stop");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(vpnIntent);
        } else {
            context.startService(vpnIntent);
        }

        // 关闭流
        HaloVpnService.Companion.closeQuietly(pfd);
    }

    @Override
    public boolean isVpnActive(AppCompatActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // True when no consent screen is needed, whether or not a tunnel is running now.
        return HaloVpnService.Companion.buildPrepareIntent(activity) == null;
    }
}
