/*
 * Success callback for the related games request. It gives each GameEntity the recommend tag found
 * under its id in the view model's recommendTags map. It then replaces the view model's
 * relatedGames contents with the list and emits the list as a successful Result.
 */
package com.gh.gamecenter.gamedetail;

import kotlin.jvm.functions.Function1;

import kotlin.Result;

import app.gamedetail.Results;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.List;

import io.reactivex.SingleEmitter;

public final class EveryonePlayingSuccessHandler extends Lambda implements Function1 {
   public final GameDetailViewModel this$0;
   public final SingleEmitter<Result<Object>> $emitter;

   public EveryonePlayingSuccessHandler(GameDetailViewModel viewModel, SingleEmitter<Result<Object>> emitter) {
      super(1);
      this.this$0 = viewModel;
      this.$emitter = emitter;
   }

   @Override
   public Object invoke(Object o) {
      this.invoke((List) o);
      return Unit.INSTANCE;
   }

   public final void invoke(List<GameEntity> it) {
      Intrinsics.checkNotNull(it);
      GameDetailViewModel viewModel = this.this$0;
      for (GameEntity game : it) {
         String newTag = (String) viewModel.recommendTags.get(game.getId());
         // Games with no entry in the map get an empty string, which overwrites any tag the entity
         // already had.
         if (newTag == null) {
            newTag = "";
         } else {
            Intrinsics.checkNotNull(newTag);
         }

         game.setRecommendTag(newTag);
      }

      // Cleared and refilled rather than reassigned, so anyone holding the relatedGames list
      // object sees the new games.
      this.this$0.relatedGames.clear();
      this.this$0.relatedGames.addAll(it);
      this.$emitter.onSuccess((Result) Results.success(it));
   }
}
