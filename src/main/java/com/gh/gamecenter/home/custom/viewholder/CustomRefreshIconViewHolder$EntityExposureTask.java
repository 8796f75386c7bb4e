/*
 * Exposes each game of one captured subject by calling the holder's exposeGame with the game's
 * position in that subject, counting from 0. The collection-level labels come from whatever item
 * the holder has bound when the task runs, not from the item it had when the task was scheduled.
 */
package com.gh.gamecenter.home.custom.viewholder;

import com.gh.gamecenter.feature.entity.GameEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import model.CollectionEntity;

public final class CustomRefreshIconViewHolder$EntityExposureTask extends Lambda implements Function0 {
    public final CollectionEntity.CollectionData.SubjectEntity subjectEntity;
    public final CustomRefreshIconViewHolder holder;

    @Override
    public Object invoke() {
        this.exposeEntities();
        return Unit.INSTANCE;
    }

    public final void exposeEntities() {
        int index = 0;
        for (GameEntity gameEntity : this.subjectEntity.getGames()) {
            this.holder.exposeGame(this.subjectEntity, gameEntity, index);
            index++;
        }
    }

    public CustomRefreshIconViewHolder$EntityExposureTask(CollectionEntity.CollectionData.SubjectEntity subjectEntity, CustomRefreshIconViewHolder holder) {
        super(0);
        this.subjectEntity = subjectEntity;
        this.holder = holder;
    }
}
