/*
 * Handles the confirm button of the delete confirmation dialog. It logs a
 * GameCollectDeleteDialogClick event with the DeleteConfirmAnalytics payload, then calls
 * deleteCollection on the holder's view model.
 */
package com.gh.gamecenter.gamecollection.mine;

import com.gh.gamecenter.entity.GamesCollectionEntity;

import helper.AnalyticsTracker;

import json.JsonBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeleteConfirmAction extends Lambda implements Function0 {
   public final GamesCollectionEntity $entity;
   public final MyGameCollectionViewHolder this$0;

   public DeleteConfirmAction(MyGameCollectionViewHolder holder, GamesCollectionEntity entity) {
      super(0);
      this.this$0 = holder;
      this.$entity = entity;
   }

   @Override
   public Object invoke() {
      onInvoke();
      return Unit.INSTANCE;
   }

   public final void onInvoke() {
      // Logging comes first, so the click is recorded before, and regardless of, the deletion
      // request.
      AnalyticsTracker.trackEvent("GameCollectDeleteDialogClick", JsonBuilder.json(new DeleteConfirmAnalytics(this.this$0, this.$entity)));
      this.this$0.getViewModel().deleteCollection(this.$entity);
   }
}
