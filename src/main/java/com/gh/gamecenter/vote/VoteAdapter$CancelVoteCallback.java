package com.gh.gamecenter.vote;

import a50.a_2;

import b40.s2_2;

import b50.n0_2;

import com.gh.gamecenter.entity.VersionVoteEntity;

import helper.AnalyticsTracker;

/**
 * Confirm action of the cancel-vote dialog. After logging the click, it passes the entity to the
 * same voteCallback used for voting, and the entity's MeEntity still shows it as voted.
 */
public final class VoteAdapter$CancelVoteCallback extends n0_2 implements a_2 {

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
      return s2_2.a;
   }
}
