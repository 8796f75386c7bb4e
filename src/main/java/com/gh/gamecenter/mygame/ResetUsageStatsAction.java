/*
 * Wraps UsageStatsHelper.reset as a shared no-argument Kotlin function object, so it can be handed
 * to ThreadUtils.postTask as a task.
 */
package com.gh.gamecenter.mygame;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import usage.UsageStatsHelper;

public final class ResetUsageStatsAction extends Lambda implements Function0 {
    public static final ResetUsageStatsAction INSTANCE = new ResetUsageStatsAction();

    public ResetUsageStatsAction() {
        // The 0 passed up is the lambda's arity, matching Function0.
        super(0);
    }

    public final void resetUsageStats() {
        UsageStatsHelper.reset();
    }

    @Override
    public Object invoke() {
        this.resetUsageStats();
        return Unit.INSTANCE;
    }
}
