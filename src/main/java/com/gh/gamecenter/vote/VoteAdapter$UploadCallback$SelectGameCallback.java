package com.gh.gamecenter.vote;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import com.gh.gamecenter.entity.VersionVoteEntity;

/**
 * Runs once the login check passes. It records which row was tapped, then opens the game selection
 * dialog.
 */
public final class VoteAdapter$UploadCallback$SelectGameCallback extends Lambda implements Function0 {

   public final VersionVoteEntity versionVoteEntity;

   public final VoteAdapter adapter;

   public final int position;

   public VoteAdapter$UploadCallback$SelectGameCallback(VersionVoteEntity versionVoteEntity, VoteAdapter voteAdapter, int i) {
      super(0);
      this.versionVoteEntity = versionVoteEntity;
      this.adapter = voteAdapter;
      this.position = i;
   }

   public final void invokeSelect() {
      String id = this.versionVoteEntity.getId();
      if (id != null) {
         VoteAdapter voteAdapter = this.adapter;
         // Set before the dialog opens so markSelectedUploaded later finds this entry.
         voteAdapter.setSelectedPosition(this.position);
         VoteAdapter.accessShowSelectGameDialog(voteAdapter, id);
      }
   }

   @Override
   public Object invoke() {
      this.invokeSelect();
      return Unit.INSTANCE;
   }
}
