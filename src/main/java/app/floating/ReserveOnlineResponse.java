/*
 * Delivers the reserve popup reply to the reserve handler, passing null on failure, and skips a
 * null handler. A success also posts ReloadFirstPageAction, so auto-download paging starts only
 * after a successful popup request.
 */
package app.floating;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.feature.entity.ReserveOnlineEntity;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import core.ThreadUtils;

public final class ReserveOnlineResponse extends BiResponse<ReserveOnlineEntity> {
   public final ReserveDialogHandler handler;
   public final boolean isTeenagerMode;

   public ReserveOnlineResponse(ReserveDialogHandler handler, boolean isTeenagerMode) {
      super();
      this.handler = handler;
      this.isTeenagerMode = isTeenagerMode;
   }

   @Override
   public void onSuccess(@NotNull ReserveOnlineEntity data) {
      Intrinsics.checkNotNullParameter(data, "data");
      ReserveDialogHandler reserveHandler = this.handler;
      if (reserveHandler != null) {
         reserveHandler.setReserveOnline(data);
      }

      // Paging is posted as a separate task instead of running inside this callback.
      ThreadUtils.postTask$default(false, false, new ReloadFirstPageAction(this.isTeenagerMode), 3, null);
   }

   @Override
   public void onFailure(@NotNull Exception exception) {
      Intrinsics.checkNotNullParameter(exception, "exception");
      ReserveDialogHandler reserveHandler = this.handler;
      if (reserveHandler != null) {
         reserveHandler.setReserveOnline(null);
      }
   }
}
