/*
 * A shared, stateless one-argument callback that receives the ReserveModifyEntity returned after
 * calendar notices are switched on and discards it, returning Unit, so that request's success
 * needs no handling.
 */
package app.reserve;

import com.gh.gamecenter.entity.ReserveModifyEntity;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class OnNoticeSuccess extends Lambda implements Function1 {
    public static final OnNoticeSuccess INSTANCE = new OnNoticeSuccess();

    @Override
    public Object invoke(Object o) {
        // The cast fails with ClassCastException for any other argument type.
        invoke((ReserveModifyEntity) o);
        return Unit.INSTANCE;
    }

    public OnNoticeSuccess() {
        super(1);
    }

    public final void invoke(ReserveModifyEntity reserveModify) {
    }
}
