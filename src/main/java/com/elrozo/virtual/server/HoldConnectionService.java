/*
 * Android service that gives clients an IHoldConnection binder whose hold call only logs and
 * returns null; each lifecycle callback logs, then defers to the base Service.
 */
package com.elrozo.virtual.server;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import util.Logger;

public class HoldConnectionService extends Service {
    public static final String TAG = "Va_hold";
    /**
     * One stub instance serves every bind, because onBind returns this same field.
     */
    public final IHoldConnection binder = new IHoldConnection.Stub() {
        @Override
        public Bundle hold(Bundle args) throws RemoteException {
            Logger.debug(TAG, "hold");
            return null;
        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Logger.debug(TAG, "onBind");
        return binder.asBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.debug(TAG, "HoldConnectionService onCreate");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.debug(TAG, "onStartCommand");
        // The restart mode is whatever the base Service returns.
        return super.onStartCommand(intent, flags, startId);
    }
}
