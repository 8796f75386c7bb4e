/*
 * Handles a failed status request by showing a toast through the application context. It still
 * completes the Single successfully with the gift list, which keeps the games attached earlier but
 * has no statuses.
 */
package com.gh.gamecenter.gamedetail.dorsania;

import com.gh.gamecenter.feature.entity.DorsaniaEntity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import io.reactivex.SingleEmitter;

import toast.ToastUtils;

public final class StatusErrorCallback extends Lambda implements Function1 {
    public final DorsaniaListViewModel model;
    public final SingleEmitter<List<DorsaniaEntity>> emitter;
    /**
     * The same list object that DorsaniaStatusLoader built the id string from.
     */
    public final ArrayList<DorsaniaEntity> dorsaniaList;

    public StatusErrorCallback(DorsaniaListViewModel model, SingleEmitter<List<DorsaniaEntity>> emitter, ArrayList<DorsaniaEntity> dorsaniaList) {
        super(1);
        this.model = model;
        this.emitter = emitter;
        this.dorsaniaList = dorsaniaList;
    }

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable throwable) {
        ToastUtils.showToast(model.getApplication(), "获取礼包状态失败");
        emitter.onSuccess(this.dorsaniaList);
    }
}
