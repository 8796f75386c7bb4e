package com.gh.gamecenter.gamedetail;

import a50.l_2;

import b40.d1_2;
import b40.s2_2;

import b50.l0_2;
import b50.n0_2;

import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.List;

import n20.m0_2;

/**
 * Success callback: tags each game, replaces the view model's related games with the list, then
 * emits the same list.
 */
public final class EveryonePlayingSuccessHandler extends n0_2 implements l_2 {
   public final GameDetailViewModel this$0;
   public final m0_2<d1_2<Object>> $emitter;

   public EveryonePlayingSuccessHandler(GameDetailViewModel viewModel, m0_2<d1_2<Object>> emitter) {
      super(1);
      this.this$0 = viewModel;
      this.$emitter = emitter;
   }

   @Override
   public Object invoke(Object o) {
      this.invoke((List) o);
      return s2_2.a;
   }

   public final void invoke(List<GameEntity> it) {
      l0_2.m(it);
      GameDetailViewModel viewModel = this.this$0;
      for (GameEntity game : it) {
         String newTag = (String) GameDetailViewModel.getRecommendTags(viewModel).get(game.getId());
         // A game with no entry in the recommend tags gets an empty tag, which overwrites any
         // earlier tag.
         if (newTag == null) {
            newTag = "";
         } else {
            l0_2.m(newTag);
         }

         game.setRecommendTag(newTag);
      }

      // Clear then add, so only the latest list is kept and earlier loads leave no duplicates.
      GameDetailViewModel.getRelatedGames(this.this$0).clear();
      GameDetailViewModel.getRelatedGames(this.this$0).addAll(it);
      this.$emitter.onSuccess((d1_2) d1_2.box_impl(d1_2.constructor_impl(it)));
   }
}
