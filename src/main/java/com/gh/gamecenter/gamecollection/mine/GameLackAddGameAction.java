/*
 * Handles the first button of the game-lack dialog, which the holder shows when a collection has
 * fewer than 8 games. It logs a GameCollectContributeGameLackDialogClick event with the
 * GameLackAddGameAnalytics payload. It then starts GameCollectionEditActivity for this collection
 * using the holder's binding context, entrance and path.
 */
package com.gh.gamecenter.gamecollection.mine;

import android.content.Context;

import com.gh.gamecenter.entity.GamesCollectionEntity;
import com.gh.gamecenter.gamecollection.publish.GameCollectionEditActivity;

import helper.AnalyticsTracker;

import json.JsonBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GameLackAddGameAction extends Lambda implements Function0 {
   public final GamesCollectionEntity $entity;
   public final MyGameCollectionViewHolder this$0;

   public GameLackAddGameAction(MyGameCollectionViewHolder holder, GamesCollectionEntity entity) {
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
      // The event is logged before the activity starts, so it is recorded even if startActivity
      // throws.
      AnalyticsTracker.trackEvent("GameCollectContributeGameLackDialogClick", JsonBuilder.json(new GameLackAddGameAnalytics(this.this$0, this.$entity)));
      Context context = this.this$0.getBinding().getRoot().getContext();
      GameCollectionEditActivity.Companion companion = GameCollectionEditActivity.Companion;
      Context intentContext = this.this$0.getBinding().getRoot().getContext();
      Intrinsics.checkNotNullExpressionValue(intentContext, "getContext(...)");
      // This uses Companion.getIntent with a final true. The holder's own edit button uses
      // createEditIntent with false for the same entity, entrance and path.
      context.startActivity(companion.getIntent(intentContext, this.$entity, this.this$0.getEntrance(), this.this$0.getPath(), true));
   }
}
