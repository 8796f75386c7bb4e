/*
 * Declares a VPN service for ARouter lookup: a caller checks whether a VPN is active, asks for one
 * limited to given package names, and passes a received file descriptor back through attachVpnFd.
 */
package com.gh.gamecenter.core.provider;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.HashSet;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public interface IVpnProvider extends IProvider {

    boolean isVpnActive(AppCompatActivity activity);

    /**
     * The first callback takes a Boolean and the second takes the ParcelFileDescriptor; in this
     * interface, the descriptor type links the second callback to attachVpnFd.
     */
    void requestVpn(AppCompatActivity activity, HashSet<String> allowedPkg, Function1<? super Boolean, Unit> callback, Function1<? super ParcelFileDescriptor, Unit> vpnCallback);

    void attachVpnFd(Context context, ParcelFileDescriptor fd);
}
