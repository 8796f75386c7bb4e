package com.gh.gamecenter.gamedetail.dorsania;

import com.gh.gamecenter.feature.entity.DorsaniaEntity;
import com.gh.gamecenter.feature.entity.DorsaniaStatusEntity;
import com.gh.gamecenter.gamedetail.GameDetailViewModel;

import kotlin.jvm.functions.Function1;

import app.analytics.DorsaniaUtils;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import io.reactivex.SingleEmitter;

public final class StatusSuccessCallback extends Lambda implements Function1 {
    public final ArrayList<DorsaniaEntity> dorsaniaList;
    public final SingleEmitter<List<DorsaniaEntity>> emitter;

    public StatusSuccessCallback(ArrayList<DorsaniaEntity> dorsaniaList, SingleEmitter<List<DorsaniaEntity>> emitter) {
        super(1);
        this.dorsaniaList = dorsaniaList;
        this.emitter = emitter;
    }

    @Override
    public Object invoke(Object o) {
        invoke((List<DorsaniaStatusEntity>) o);
        return Unit.INSTANCE;
    }

    /**
     * Statuses are written into dorsaniaList in place, then the list is processed, then the same
     * object is emitted. Processing must come after applying so it sees the statuses.
     */
    public final void invoke(List<DorsaniaStatusEntity> list) {
        DorsaniaUtils.applyGiftStatuses(list, this.dorsaniaList);
        GameDetailViewModel.Companion.sortDorsaniaByStatus(this.dorsaniaList);
        this.emitter.onSuccess(this.dorsaniaList);
    }
}
