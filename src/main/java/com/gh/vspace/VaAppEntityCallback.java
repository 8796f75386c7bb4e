/*
 * Stores a fetched AppEntity into one of two static fields on VHelper, chosen by is64Bit.
 */
package com.gh.vspace;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.entity.AppEntity;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class VaAppEntityCallback extends BiResponse<AppEntity> {
    public final boolean is64Bit;

    public VaAppEntityCallback(boolean is64Bit) {
        this.is64Bit = is64Bit;
    }

    @Override // com.gh.gamecenter.common.retrofit.BiResponse
    public void onSuccess(@NotNull AppEntity data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // true writes appEntity64 and false writes appEntity32. onSuccess is the only override
        // here, so only a successful response changes either field.
        if (this.is64Bit) {
            VHelper vHelper = VHelper.INSTANCE;
            VHelper.appEntity64 = data;
        } else {
            VHelper vHelper2 = VHelper.INSTANCE;
            VHelper.appEntity32 = data;
        }
    }
}
