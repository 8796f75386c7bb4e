/*
 * Completes a welcome dialog once its game list has loaded. The first game in the list is attached
 * to the dialog entity, which then goes to the handler. An empty list or a failure gives the
 * handler null.
 */
package app.floating;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.WelcomeDialogEntity;

import java.io.IOException;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class WelcomeDialogGameCallback extends BiResponse<List<GameEntity>> {
   public final WelcomeDialogHandler handler;
   public final WelcomeDialogEntity welcomeEntity;

   public WelcomeDialogGameCallback(WelcomeDialogHandler handler, WelcomeDialogEntity welcomeEntity) {
      super();
      this.handler = handler;
      this.welcomeEntity = welcomeEntity;
   }

   @Override
   public void onSuccess(@NotNull List<GameEntity> data) {
      Intrinsics.checkNotNullParameter(data, "data");
      GameEntity game = CollectionsKt.firstOrNull(data);
      if (game == null) {
         this.handler.setWelcomeDialog(null);
      } else {
         this.welcomeEntity.setDspGame(game);
         this.handler.setWelcomeDialog(this.welcomeEntity);
      }
   }

   @Override
   public void onFailure(@NotNull Exception exception) throws IOException {
      Intrinsics.checkNotNullParameter(exception, "exception");
      // Base failure handling runs first; if it throws, setWelcomeDialog is never reached.
      super.onFailure(exception);
      this.handler.setWelcomeDialog(null);
   }
}
