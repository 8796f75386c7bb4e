/*
 * Handles the second button of the game-lack dialog. It logs a
 * GameCollectContributeGameLackDialogClick event with the GameLackDismissAnalytics payload and,
 * unlike the add-games action, opens nothing.
 */
package com.gh.gamecenter.gamecollection.mine;

import com.gh.gamecenter.entity.GamesCollectionEntity;

import helper.AnalyticsTracker;

import json.JsonBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GameLackDismissAction extends Lambda implements Function0 {
   public final GamesCollectionEntity $entity;
   public final MyGameCollectionViewHolder this$0;

   public GameLackDismissAction(MyGameCollectionViewHolder holder, GamesCollectionEntity entity) {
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
      // The entity is used only for the payload; no view model or activity call follows.
      AnalyticsTracker.trackEvent("GameCollectContributeGameLackDialogClick", JsonBuilder.json(new GameLackDismissAnalytics(this.this$0, this.$entity)));
   }
}
