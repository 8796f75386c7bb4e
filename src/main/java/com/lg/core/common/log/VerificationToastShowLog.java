package com.lg.core.common.log;

import appinfo.AppInfoManager;

import json.JsonObjectBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * 校验toast展示调用
 */
public final class VerificationToastShowLog extends Lambda implements Function1 {
    /**
     * Shared, stateless builder for JsonBuilder.build. The current package is read at each
     * invoke, so one instance serves every report.
     */
    public static final VerificationToastShowLog INSTANCE = new VerificationToastShowLog();

    public VerificationToastShowLog() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // Generic Function1 entry point. Any argument other than a JsonObjectBuilder throws
        // ClassCastException here.
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder $this$json) {
        Intrinsics.checkNotNullParameter($this$json, "$this$json");
        $this$json.put("event", "halo_fun_verification_toast_show");
        $this$json.put("package_name", AppInfoManager.get().getCurrentPackage());
    }
}
