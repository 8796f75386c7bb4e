/*
 * Holds one process-wide IFlavorConfigProvider in a static field and forwards the version, host
 * API and test-flavor calls to it. setImpl (or a direct write to impl) must happen before any
 * other accessor, because getImpl throws an uninitialized-property exception while the field is
 * null.
 */
package com.va.host.env;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class EnvAdapter {
    @NotNull
    public static final EnvAdapter INSTANCE;

    /**
     * Public and static, so it can be assigned directly as well as through setImpl; getImpl reads
     * this same field on every call.
     */
    public static IFlavorConfigProvider impl;

    static {
        EnvAdapter instance = new EnvAdapter();
        INSTANCE = instance;
    }

    private EnvAdapter() {
    }

    @NotNull
    public final String getAppVersion() {
        return this.getImpl().getAppVersion();
    }

    @NotNull
    public final String getHostApi() {
        return this.getImpl().getHostApi();
    }

    @NotNull
    public final IFlavorConfigProvider getImpl() {
        IFlavorConfigProvider provider = EnvAdapter.impl;
        if(provider != null) {
            return provider;
        }
        Intrinsics.throwUninitializedPropertyAccessException("impl");
        return null;
    }

    public final boolean isTestFlavor() {
        return this.getImpl().isTestFlavor();
    }

    public final void setImpl(@NotNull IFlavorConfigProvider provider) {
        Intrinsics.checkNotNullParameter(provider, "<set-?>");
        EnvAdapter.impl = provider;
    }

    public final void setTestFlavor(boolean testFlavor) {
        this.getImpl().setTestFlavor(testFlavor);
    }
}
