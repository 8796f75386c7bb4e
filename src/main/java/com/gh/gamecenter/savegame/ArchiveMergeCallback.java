/*
 * Completes the local-game branch of the archive list load. When the archive configs request
 * answers, it copies each returned config URL onto the matching games through the view model. It
 * then resolves the waiting Single with the games whose config URL is non-empty. A failed request
 * resolves the same Single with an empty list instead of an error, after the base class's own
 * failure handling.
 */
package com.gh.gamecenter.savegame;

import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.entity.ArchiveEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.SingleEmitter;

import org.jetbrains.annotations.Nullable;

public final class ArchiveMergeCallback extends Response<List<ArchiveEntity>> {
    public final SingleEmitter<List<GameEntity>> emitter;
    public final ArrayList<GameEntity> games;
    public final GameArchiveListViewModel viewModel;

    public ArchiveMergeCallback(SingleEmitter<List<GameEntity>> singleEmitter, ArrayList<GameEntity> arrayList, GameArchiveListViewModel gameArchiveListViewModel) {
        super();
        this.emitter = singleEmitter;
        this.games = arrayList;
        this.viewModel = gameArchiveListViewModel;
    }

    @Override
    public void onResponse(@Nullable List<ArchiveEntity> response) {
        ArrayList result = new ArrayList();
        ArrayList<GameEntity> arrayList = this.games;
        GameArchiveListViewModel gameArchiveListViewModel = this.viewModel;
        for (GameEntity gameEntity : arrayList) {
            // This check sits inside the loop, so a null response throws only when there is at
            // least one game.
            Intrinsics.checkNotNull(response);
            gameArchiveListViewModel.applyArchives(gameEntity, response);
            // Only games that received archive data are kept
            if (gameEntity.getConfigUrl().length() > 0) {
                result.add(gameEntity);
            }
        }
        this.emitter.onSuccess(result);
    }

    @Override
    public void onFailure(@Nullable HttpException exception) {
        this.emitter.onSuccess(new ArrayList());
        super.onFailure(exception);
    }
}
