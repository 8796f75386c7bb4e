/*
 * An immutable event that carries exactly one AcctGameInfo. The constructor throws on a null
 * argument, so getAcctGameInfo never returns null.
 */
package com.gh.gamecenter.eventbus;

import com.gh.gamecenter.feature.entity.AcctGameInfo;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class EBStartupAcceleration {
    @NotNull
    private final AcctGameInfo acctGameInfo;

    public EBStartupAcceleration(@NotNull AcctGameInfo acctGameInfo) {
        Intrinsics.checkNotNullParameter(acctGameInfo, "acctGameInfo");
        this.acctGameInfo = acctGameInfo;
    }

    @NotNull
    public final AcctGameInfo getAcctGameInfo() {
        return acctGameInfo;
    }
}
