package com.gh.gamecenter.vote;

import a50.a_2;

import b40.s2_2;

import b50.n0_2;

import helper.AnalyticsTracker;

/**
 * Dismiss action of the cancel-vote dialog. It only logs the choice and leaves the vote state
 * untouched.
 */
public final class VoteAdapter$KeepVoteCallback extends n0_2 implements a_2 {

   public final VoteAdapter adapter;

   public VoteAdapter$KeepVoteCallback(VoteAdapter voteAdapter) {
      super(0);
      this.adapter = voteAdapter;
   }

   public final void invokeKeep() {
      AnalyticsTracker.INSTANCE.logCancelVoteDialogClick(VoteAdapter.accessGameId(this.adapter), VoteAdapter.accessGameName(this.adapter), "暂不取消");
   }

   @Override
   public Object invoke() {
      this.invokeKeep();
      return s2_2.a;
   }
}
