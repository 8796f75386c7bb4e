/*
 * Zero-argument callback for confirming a follow cancellation. It asks the view model to cancel
 * the follow for the captured game. It then logs the confirm click with the game's id and name,
 * using an empty name when it is null.
 */
package mygame;

import com.gh.gamecenter.mygame.MyFollowedGameViewModel;
import com.gh.gamecenter.feature.entity.GameEntity;

import app.analytics.EventLogUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CancelConcernAction extends Lambda implements Function0 {
   public final MyFollowedGameViewModel $viewModel;
   public final GameEntity $gameEntity;

   public CancelConcernAction(MyFollowedGameViewModel viewModel, GameEntity gameEntity) {
      super(0);
      this.$viewModel = viewModel;
      this.$gameEntity = gameEntity;
   }

   @Override
   public Object invoke() {
      this.run();
      return Unit.INSTANCE;
   }

   public final void run() {
      // cancelConcern only starts the request and reports through its callback, so this click is
      // logged right away, whether or not the cancellation later succeeds.
      this.$viewModel.cancelConcern(this.$gameEntity);
      String gameId = this.$gameEntity.getId();
      String gameName = this.$gameEntity.getName();
      EventLogUtils.logCancelFollowDialogClick("确定取消", gameId, gameName == null ? "" : gameName);
   }
}
