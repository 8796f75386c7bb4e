package com.gh.gamecenter.vote;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import com.gh.gamecenter.entity.VersionVoteEntity;

import helper.AnalyticsTracker;

/**
 * Confirm action of the cancel-vote dialog. After logging the click, it passes the entity to the
 * same voteCallback used for voting, and the entity's MeEntity still shows it as voted.
 */
public final class VoteAdapter$CancelVoteCallback extends Lambda implements Function0 {

   public final VoteAdapter adapter;

   public final VersionVoteEntity versionVoteEntity;

   public VoteAdapter$CancelVoteCallback(VoteAdapter voteAdapter, VersionVoteEntity voteEntity) {
      super(0);
      this.adapter = voteAdapter;
      this.versionVoteEntity = voteEntity;
   }

   public final void invokeCancel() {
      AnalyticsTracker.INSTANCE.logCancelVoteDialogClick(VoteAdapter.accessGameId(this.adapter), VoteAdapter.accessGameName(this.adapter), "确定取消");
      VoteAdapter.accessVoteCallback(this.adapter).invoke(this.versionVoteEntity);
   }

   @Override
   public Object invoke() {
      this.invokeCancel();
      return Unit.INSTANCE;
   }
}
