/*
 * Handles the cancel button of the contribute confirmation dialog opened by the holder's
 * contribute click. It logs a GameCollectContributeConfirmDialogClick event with the payload from
 * ContributeCancelAnalytics and, unlike the confirm action, submits nothing.
 */
package com.gh.gamecenter.gamecollection.mine;

import com.gh.gamecenter.entity.GamesCollectionEntity;

import helper.AnalyticsTracker;

import json.JsonBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContributeCancelAction extends Lambda implements Function0 {
   public final GamesCollectionEntity $entity;
   public final MyGameCollectionViewHolder this$0;

   public ContributeCancelAction(MyGameCollectionViewHolder holder, GamesCollectionEntity entity) {
      super(0);
      this.this$0 = holder;
      this.$entity = entity;
   }

   @Override
   public Object invoke() {
      onInvoke();
      return Unit.INSTANCE;
   }

   /**
    * The holder and entity captured at construction feed the payload, so the event describes the
    * collection the dialog was opened for.
    */
   public final void onInvoke() {
      AnalyticsTracker.trackEvent("GameCollectContributeConfirmDialogClick", JsonBuilder.json(new ContributeCancelAnalytics(this.this$0, this.$entity)));
   }
}
