/*
 * A response callback that routes a loaded AppEntity to one of two static VHelper handlers:
 * handleVaAppSuccess when built with true, and handleLegacyVaAppSuccess otherwise. Only onSuccess
 * is overridden here.
 */
package com.gh.vspace;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.entity.AppEntity;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class VaAppLoadCallback extends BiResponse<AppEntity> {
    public final boolean isVa;

    public VaAppLoadCallback(boolean z) {
        this.isVa = z;
    }

    @Override
    public void onSuccess(@NotNull AppEntity data) {
        Intrinsics.checkNotNullParameter(data, "data");
        if (this.isVa) {
            VHelper.handleVaAppSuccess(data);
        } else {
            VHelper.handleLegacyVaAppSuccess(data);
        }
    }
}
