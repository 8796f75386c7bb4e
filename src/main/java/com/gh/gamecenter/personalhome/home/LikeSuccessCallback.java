/*
 * Runs after a like request succeeds and moves the rating item into the liked state. It updates
 * both the shown vote button and the cached entity, so a later rebind of the row agrees with the
 * button.
 */
package com.gh.gamecenter.personalhome.home;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import com.gh.gamecenter.adapter.viewholder.PersonalHomeRatingViewHolder;
import com.gh.gamecenter.entity.PersonalHistoryEntity;

public final class LikeSuccessCallback extends Lambda<Unit> implements Function0<Unit>  {
    public final PersonalHistoryEntity historyEntity;
    public final PersonalHomeRatingViewHolder holder;

    @Override
    public Unit invoke() {
        invokeInternal();
        return Unit.INSTANCE;
    }

    /**
     * Counts up from the entity's vote count, not from the button text. With 4 votes the button
     * shows "5" and is checked, and the entity stores 5 with voted set to true.
     */
    public final void invokeInternal() {
        int count = historyEntity.getCount().getVote() + 1;
        holder.getBinding().vote.setText(String.valueOf(count));
        holder.getBinding().vote.setChecked(true);
        historyEntity.getCount().setVote(count);
        historyEntity.getMe().setVoted(true);
    }

    public LikeSuccessCallback(PersonalHistoryEntity historyEntity, PersonalHomeRatingViewHolder holder) {
        super(0);
        this.historyEntity = historyEntity;
        this.holder = holder;
    }
}
