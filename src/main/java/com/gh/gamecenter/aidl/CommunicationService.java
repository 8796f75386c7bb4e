/*
 * A bound service that gives every client the binder created with this service object, so that
 * client callbacks reach the CommunicationBinder handlers.
 */
package com.gh.gamecenter.aidl;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.communication.CommunicationManager;

public final class CommunicationService extends Service {
    @NotNull
    public CommunicationManager.Stub binder = new CommunicationBinder();

    @Override
    @NotNull
    public IBinder onBind(@Nullable Intent intent) {
        return this.binder;
    }
}
