/*
 * Supplies the zero-argument function that the lazy instance in VGameDatabase calls once to build
 * its database, passing HaloApp's application as the context Room builds it with.
 */
package com.gh.vspace.db;

import android.app.Application;

import com.fenrovio.assistant.HaloApp;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InstanceProvider extends Lambda<VGameDatabase> implements Function0<VGameDatabase> {
    public static final InstanceProvider INSTANCE = new InstanceProvider();

    public InstanceProvider() {
        super(0);
    }

    @Override
    @NotNull
    public final VGameDatabase invoke() {
        VGameDatabase.Companion companion = VGameDatabase.companion;
        Application application = HaloApp.getInstance().getApplication();
        // Throws if getApplication() returns null rather than handing Room a null context.
        Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
        return companion.buildDatabase(application);
    }
}
