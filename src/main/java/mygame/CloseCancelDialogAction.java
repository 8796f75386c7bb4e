/*
 * Callback for dismissing the cancel-follow dialog. It only logs the close click with the game's
 * id and name (empty when null) and leaves the follow unchanged.
 */
package mygame;

import com.gh.gamecenter.feature.entity.GameEntity;

import app.analytics.EventLogUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CloseCancelDialogAction extends Lambda implements Function0 {
   public final GameEntity $gameEntity;

   public CloseCancelDialogAction(GameEntity gameEntity) {
      super(0);
      this.$gameEntity = gameEntity;
   }

   @Override
   public Object invoke() {
      this.run();
      return Unit.INSTANCE;
   }

   public final void run() {
      String gameId = this.$gameEntity.getId();
      String gameName = this.$gameEntity.getName();
      EventLogUtils.logCancelFollowDialogClick("关闭弹窗", gameId, gameName == null ? "" : gameName);
   }
}
