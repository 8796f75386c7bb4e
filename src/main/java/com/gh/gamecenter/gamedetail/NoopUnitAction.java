/*
 * No-op Kotlin function taking a Unit argument and returning Unit; the generic invoke casts its
 * Object parameter to Unit before delegating to the empty overload.
 */
package com.gh.gamecenter.gamedetail;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class NoopUnitAction extends Lambda implements Function1 {
    public static final NoopUnitAction INSTANCE = new NoopUnitAction();

    public NoopUnitAction() {
        super(1);
    }

    public final void invoke(Unit it) {
    }

    public Object invoke(Object param) {
        this.invoke((Unit)param);
        return Unit.INSTANCE;
    }
}
