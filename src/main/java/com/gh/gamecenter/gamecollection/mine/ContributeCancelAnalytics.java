/*
 * Fills the JSON payload for a cancel click in the contribute confirmation dialog.
 * ContributeCancelAction passes it to JsonBuilder.json, which supplies the JsonObjectBuilder it
 * writes into. It records the holder's path as source_entrance, the button label, the game count,
 * and the collection's title and id.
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

public final class ContributeCancelAnalytics extends Lambda implements Function1 {
   public final GamesCollectionEntity $entity;
   public final MyGameCollectionViewHolder this$0;

   public ContributeCancelAnalytics(MyGameCollectionViewHolder holder, GamesCollectionEntity entity) {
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
      // This label is the same text the holder gives the dialog's second button.
      $this$json.put("button_name", "取消");
      // A null Count writes game_num as null, not 0. So a collection with no count data logs null
      // here, even though the holder's contribute check treats it as 0 games.
      Count count = this.$entity.getCount();
      $this$json.put("game_num", count != null ? Integer.valueOf(count.getGame()) : null);
      $this$json.put("game_collect_title", this.$entity.getTitle());
      $this$json.put("game_collect_id", this.$entity.getId());
   }
}
