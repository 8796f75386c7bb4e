/*
 * Turns a list of GameEntity values into SearchItemData rows, one per game in the same order, for
 * use as an RxJava map step; INSTANCE is a shared, stateless instance.
 */
package minigame;

import java.util.ArrayList;
import java.util.List;

import com.gh.gamecenter.feature.entity.GameEntity;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import search.SearchItemData;

public final class GameItemMapper extends Lambda<List<? extends SearchItemData>> implements Function1<List<GameEntity>, List<? extends SearchItemData>> {
   public static final GameItemMapper INSTANCE = new GameItemMapper();

   public GameItemMapper() {
      super(1);
   }

   @Override
   @NotNull
   public final List<SearchItemData> invoke(@NotNull List<GameEntity> data) {
      // Presized to the input's size, or to 10 when the argument is not a Collection.
      ArrayList<SearchItemData> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(data, 10));
      for (GameEntity game : data) {
         items.add(new SearchItemData(game, null, null, null, 0, null, false, "", false, null, 894, null));
      }

      return items;
   }
}
