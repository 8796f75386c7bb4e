package com.gh.vspace.db;

import android.app.Application;

import com.fenrovio.assistant.HaloApp;

import annotations3.l_2;

import functions.a_2;

import zb0.l0_2;
import zb0.n0_2;

/**
 * Supplies the lazy singleton. It builds against the Application rather than any shorter-lived
 * context, so the database outlives activities.
 */
public final class InstanceProvider extends n0_2<VGameDatabase> implements a_2<VGameDatabase> {
    public static final InstanceProvider INSTANCE = new InstanceProvider();

    public InstanceProvider() {
        super(0);
    }

    @Override
    @l_2
    public final VGameDatabase invoke() {
        VGameDatabase.Companion companion = VGameDatabase.companion;
        Application application = HaloApp.getInstance().getApplication();
        l0_2.o(application, "getApplication(...)");
        return VGameDatabase.Companion.buildDatabaseStatic(companion, application);
    }
}
