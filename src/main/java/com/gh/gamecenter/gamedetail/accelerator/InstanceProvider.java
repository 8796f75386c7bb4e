/*
 * Supplies the function that AccelerationDataBase.instanceLazy runs on its first access. It builds
 * the shared database from the app's Application object through the Factory held in
 * AccelerationDataBase.Companion.
 */
package com.gh.gamecenter.gamedetail.accelerator;

import android.app.Application;

import com.fenrovio.assistant.HaloApp;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class InstanceProvider extends Lambda<AccelerationDataBase> implements Function0<AccelerationDataBase> {
    public static final InstanceProvider INSTANCE = new InstanceProvider();

    @Override
    @NotNull
    public final AccelerationDataBase invoke() {
        AccelerationDataBase.Factory factory = AccelerationDataBase.Companion;
        Application application = HaloApp.getInstance().asApplication();
        return AccelerationDataBase.Factory.buildDatabase(factory, application);
    }

    public InstanceProvider() {
        // 0 is the arity of this no-argument function.
        super(0);
    }
}
