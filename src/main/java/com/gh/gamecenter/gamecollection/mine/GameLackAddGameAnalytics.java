/*
 * Fills the payload for the add-games click in the game-lack dialog. It records source_entrance
 * from the holder's path, the button label, the game count, and the collection's title and id.
 */
package com.gh.gamecenter.gamecollection.mine;

import com.gh.gamecenter.entity.GamesCollectionEntity;
import com.gh.gamecenter.feature.entity.Count;

import json.JsonObjectBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class GameLackAddGameAnalytics extends Lambda implements Function1 {
   public final GamesCollectionEntity $entity;
   public final MyGameCollectionViewHolder this$0;

   public GameLackAddGameAnalytics(MyGameCollectionViewHolder holder, GamesCollectionEntity entity) {
      super(1);
      this.this$0 = holder;
      this.$entity = entity;
   }

   @Override
   public Object invoke(Object builder) {
      invoke((JsonObjectBuilder) builder);
      return Unit.INSTANCE;
   }

   public final void invoke(@NotNull JsonObjectBuilder $this$json) {
      Intrinsics.checkNotNullParameter($this$json, "$this$json");
      $this$json.put("source_entrance", this.this$0.getPath());
      // This matches the first button text the holder gives the game-lack dialog.
      $this$json.put("button_name", "添加游戏");
      // On this path the count is below 8 or missing. For example, 5 games logs game_num 5, and a
      // null Count logs null.
      Count count = this.$entity.getCount();
      $this$json.put("game_num", count != null ? Integer.valueOf(count.getGame()) : null);
      $this$json.put("game_collect_title", this.$entity.getTitle());
      $this$json.put("game_collect_id", this.$entity.getId());
   }
}
