/*
 * Success branch of the schedule request made by fetchHealthTime. It stores the returned
 * HealthyTime as JSON in preferences, so checkHealthTime can rebuild it when the live status
 * request fails.
 */
package app.realname;

import app.healthytime.HealthyTime;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class HealthTimeSaver extends Lambda implements Function1 {
    public static final HealthTimeSaver INSTANCE = new HealthTimeSaver();

    public HealthTimeSaver() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((HealthyTime) o);
        return Unit.INSTANCE;
    }

    public final void invoke(HealthyTime healthyTime) {
        RealNameHelper realNameHelper = RealNameHelper.INSTANCE;
        RealNameHelper.persistHealthTime(realNameHelper, healthyTime);
    }
}
