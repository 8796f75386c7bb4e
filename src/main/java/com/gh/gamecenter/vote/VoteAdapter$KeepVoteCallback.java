package com.gh.gamecenter.vote;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import helper.AnalyticsTracker;

/**
 * Dismiss action of the cancel-vote dialog. It only logs the choice and leaves the vote state
 * untouched.
 */
public final class VoteAdapter$KeepVoteCallback extends Lambda implements Function0 {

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
      return Unit.INSTANCE;
   }
}
