/*
 * Handles the confirm button of the contribute confirmation dialog. It logs a
 * GameCollectContributeConfirmDialogClick event with the ContributeConfirmClickAnalytics payload,
 * then asks the holder's view model to submit the collection.
 */
package com.gh.gamecenter.gamecollection.mine;

import com.gh.gamecenter.entity.GamesCollectionEntity;

import helper.AnalyticsTracker;

import json.JsonBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContributeConfirmAction extends Lambda implements Function0 {
   public final GamesCollectionEntity $entity;
   public final MyGameCollectionViewHolder this$0;

   public ContributeConfirmAction(MyGameCollectionViewHolder holder, GamesCollectionEntity entity) {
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
      // The event is tracked before submitCollection is called, so it is recorded whatever the
      // submission then does.
      AnalyticsTracker.trackEvent("GameCollectContributeConfirmDialogClick", JsonBuilder.json(new ContributeConfirmClickAnalytics(this.this$0, this.$entity)));
      this.this$0.getViewModel().submitCollection(this.$entity);
   }
}
