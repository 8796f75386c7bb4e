/*
 * Collects game digests for one history page into the shared games list. When the merged stream
 * finishes, or fails with an HTTP error, it hands the collected list and the original history
 * entries to mergeResults, which settles the emitter.
 */
package history;

import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.entity.HistoryGameEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import gamehelper.GameEntityFilter;

import io.reactivex.SingleEmitter;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.HttpException;

public final class GameDigestSubscriber extends Response<GameEntity> {
   public final HistoryGameListViewModel this$0;
   public final SingleEmitter<List<GameEntity>> $emitter;
   public final List<HistoryGameEntity> $it;
   public final ArrayList<GameEntity> $games;

   public GameDigestSubscriber(HistoryGameListViewModel viewModel, SingleEmitter<List<GameEntity>> emitter, List<HistoryGameEntity> historyGames, ArrayList<GameEntity> games) {
      super();
      this.this$0 = viewModel;
      this.$emitter = emitter;
      this.$it = historyGames;
      this.$games = games;
   }

   @Override
   public void onNext(@NotNull GameEntity response) {
      // Each digest passes through GameEntityFilter.filterApks before it is kept.
      GameEntityFilter.filterApks(response);
      this.$games.add(response);
   }

   @Override
   public void onComplete() {
      HistoryGameListViewModel.access$mergeResults(this.this$0, this.$emitter, this.$it, this.$games);
   }

   @Override
   public void onFailure(@Nullable HttpException exception) {
      // On failure, any digests that arrived before it are still used; with none, mergeResults
      // falls back to the stored entries.
      HistoryGameListViewModel.access$mergeResults(this.this$0, this.$emitter, this.$it, this.$games);
   }
}
