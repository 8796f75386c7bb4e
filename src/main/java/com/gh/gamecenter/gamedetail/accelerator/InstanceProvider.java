package com.gh.gamecenter.gamedetail.accelerator;

import android.app.Application;

import com.fenrovio.assistant.HaloApp;

import annotations3.l_2;

import functions.a_2;

import zb0.n0_2;

/**
 * Supplies the database held by AccelerationDataBase.instanceLazy.
 */
public final class InstanceProvider extends n0_2<AccelerationDataBase> implements a_2<AccelerationDataBase> {
    public static final InstanceProvider INSTANCE = new InstanceProvider();

    @Override
    @l_2
    public final AccelerationDataBase invoke() {
        AccelerationDataBase.Factory factory = AccelerationDataBase.Companion;
        // Uses the application object rather than a screen, so the database doesn't hold a
        // shorter-lived context.
        Application application = HaloApp.getInstance().asApplication();
        return AccelerationDataBase.Factory.buildDatabase(factory, application);
    }

    public InstanceProvider() {
        super(0);
    }
}
