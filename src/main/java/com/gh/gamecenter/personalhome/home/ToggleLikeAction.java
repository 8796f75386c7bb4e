/*
 * Runs when the vote button of a rating item is tapped, after the adapter hands it to
 * openEntrance. It sends a like or a cancel-like for that comment through the adapter's view
 * model. The matching success callback then updates the button and the entity.
 */
package com.gh.gamecenter.personalhome.home;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import com.gh.gamecenter.adapter.viewholder.PersonalHomeRatingViewHolder;
import com.gh.gamecenter.entity.PersonalHistoryEntity;

public final class ToggleLikeAction extends Lambda<Unit> implements Function0<Unit> {
    public final PersonalHomeRatingViewHolder holder;
    public final UserHistoryAdapter adapter;
    public final PersonalHistoryEntity historyEntity;

    @Override
    public Unit invoke() {
        invokeInternal();
        return Unit.INSTANCE;
    }

    public final void invokeInternal() {
        // The choice follows the button's checked state rather than the entity's voted flag.
        // Unchecked sends like and checked sends cancelLike, each with the game id and the comment
        // id.
        if (!this.holder.getBinding().vote.isChecked()) {
            UserHistoryAdapter.getViewModel(this.adapter).like(this.historyEntity.getComment().getGame().getId(), this.historyEntity.getComment().getId(), new LikeSuccessCallback(this.historyEntity, this.holder));
        } else {
            UserHistoryAdapter.getViewModel(this.adapter).cancelLike(this.historyEntity.getComment().getGame().getId(), this.historyEntity.getComment().getId(), new UnlikeSuccessCallback(this.historyEntity, this.holder));
        }
    }

    public ToggleLikeAction(PersonalHomeRatingViewHolder holder, UserHistoryAdapter adapter, PersonalHistoryEntity historyEntity) {
        super(0);
        this.holder = holder;
        this.adapter = adapter;
        this.historyEntity = historyEntity;
    }
}
