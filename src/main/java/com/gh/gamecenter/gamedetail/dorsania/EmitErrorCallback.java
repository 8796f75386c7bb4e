/*
 * Fails the page-one Single with the list request's error, so the paging base class sees a failed
 * load.
 */
package com.gh.gamecenter.gamedetail.dorsania;

import com.gh.gamecenter.feature.entity.DorsaniaEntity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.Unit;

import io.reactivex.SingleEmitter;

public final class EmitErrorCallback extends Lambda implements Function1 {
    public final SingleEmitter<List<DorsaniaEntity>> emitter;

    public EmitErrorCallback(SingleEmitter<List<DorsaniaEntity>> emitter) {
        super(1);
        this.emitter = emitter;
    }

    /**
     * Casts the untyped argument to Throwable and forwards it.
     */
    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
        this.emitter.onError(it);
    }
}
