/*
 * Unfollows the owner of the poster fragment's game collection and serves as the confirm action of
 * that fragment's unfollow dialog. It reads the fragment's view model and detail entity only when
 * invoked. It does nothing if the view model is null, and it sends an empty id when the user or
 * the id is missing.
 */
package com.gh.gamecenter.gamecollection.detail;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import com.gh.gamecenter.feature.entity.UserEntity;

public final class CancelFollowAction extends Lambda<Unit> implements Function0<Unit> {
    public final GameCollectionPosterFragment fragment;

    public CancelFollowAction(GameCollectionPosterFragment gameCollectionPosterFragment) {
        super(0);
        this.fragment = gameCollectionPosterFragment;
    }

    @Override
    public Unit invoke() {
        GameCollectionPosterViewModel gameCollectionPosterViewModel = this.fragment.viewModel;
        if (gameCollectionPosterViewModel != null) {
            UserEntity user = this.fragment.detailEntity.getUser();
            String userId;
            if (user == null || (userId = user.getId()) == null) {
                userId = "";
            }
            gameCollectionPosterViewModel.followUser(userId, false);
        }
        return Unit.INSTANCE;
    }
}
