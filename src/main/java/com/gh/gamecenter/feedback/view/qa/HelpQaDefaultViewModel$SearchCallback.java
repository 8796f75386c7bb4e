/*
 * Adapts a BiResponse callback to an RxJava SingleEmitter for the help search request in
 * HelpQaDefaultViewModel. A successful list is handed straight to the emitter, which completes the
 * Single. On failure the base handling runs first, and then the owning model's load status is set
 * to INIT_FAILED. The failure therefore reaches the screen through that LiveData rather than
 * through the emitter.
 */
package com.gh.gamecenter.feedback.view.qa;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.feedback.entity.HelpEntity;

import io.reactivex.SingleEmitter;

import java.io.IOException;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.paging.LoadState;

public final class HelpQaDefaultViewModel$SearchCallback extends BiResponse {
    public final SingleEmitter<List<HelpEntity>> emitter;
    public final HelpQaDefaultViewModel model;

    public HelpQaDefaultViewModel$SearchCallback(SingleEmitter<List<HelpEntity>> singleEmitter, HelpQaDefaultViewModel helpQaDefaultViewModel) {
        super();
        this.emitter = singleEmitter;
        this.model = helpQaDefaultViewModel;
    }

    public void onSuccess(@NotNull List<HelpEntity> list) {
        this.emitter.onSuccess(list);
    }

    @Override
    public void onFailure(@NotNull Exception exc) throws IOException {
        super.onFailure(exc);
        HelpQaDefaultViewModel.getSourceLiveData(this.model).postValue(LoadState.INIT_FAILED);
    }

    // Raw-type entry point that forwards to the typed onSuccess
    @Override
    public void onSuccess(Object o) {
        onSuccess((List) o);
    }
}
