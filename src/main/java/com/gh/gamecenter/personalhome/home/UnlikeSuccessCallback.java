/*
 * Runs after a cancel-like request succeeds and moves the rating item back to the unliked state,
 * updating the vote button and the cached entity together.
 */
package com.gh.gamecenter.personalhome.home;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import com.gh.gamecenter.adapter.viewholder.PersonalHomeRatingViewHolder;
import com.gh.gamecenter.entity.PersonalHistoryEntity;

public final class UnlikeSuccessCallback extends Lambda<Unit> implements Function0<Unit> {

    public final PersonalHistoryEntity historyEntity;
    public final PersonalHomeRatingViewHolder holder;

    @Override
    public Unit invoke() {
        invokeInternal();
        return Unit.INSTANCE;
    }

    public final void invokeInternal() {
        int count = this.historyEntity.getCount().getVote() - 1;
        // A zero count shows blank text, matching how the adapter binds zero votes. Going from 1
        // vote leaves an empty, unchecked button; going from 3 shows "2".
        this.holder.getBinding().vote.setText(count == 0 ? "" : String.valueOf(count));
        this.holder.getBinding().vote.setChecked(false);
        this.historyEntity.getCount().setVote(count);
        this.historyEntity.getMe().setVoted(false);
    }

    public UnlikeSuccessCallback(PersonalHistoryEntity historyEntity, PersonalHomeRatingViewHolder holder) {
        super(0);
        this.historyEntity = historyEntity;
        this.holder = holder;
    }
}
